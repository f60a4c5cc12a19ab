/*
 * Builds the dependency graph behind CoreComponent. The Builder collects an ActivityModule and an
 * ApplicationComponent, and build creates a CoreComponentImpl whose initialize wires providers for
 * the activity, the session and user use cases and the update presenter. Repositories and
 * executors are not built here; small provider classes fetch them from the ApplicationComponent
 * each time they are asked. inject then hands an UpdateFragment the presenter. That presenter is
 * created once per component and shared by every fragment injected through it.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import android.app.Activity;

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.core.UpdateUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.UpdateUserUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule_ActivityFactory;
import co.renrorio.directed.directlink.presentation.screen.installation.update.UpdateFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.update.UpdateFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.update.UpdatePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.update.UpdatePresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point for a CoreComponent. Each build() makes a separate graph.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCoreComponent {
  private DaggerCoreComponent() {
  }

  // Each call gives a fresh Builder, and its setters return it for chaining.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module fails here with NullPointerException rather than later inside build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public CoreComponent build() {
      // Both setters must have been called. A missing one makes checkBuilderRequirement throw
      // IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Example: two build() calls on one builder give two components whose UpdatePresenter
      // instances differ.
      return new CoreComponentImpl(activityModule, applicationComponent);
    }
  }

  private static final class CoreComponentImpl implements CoreComponent {
    private final CoreComponentImpl coreComponentImpl = this;

    private Provider<Activity> activityProvider;

    private Provider<SessionRepository> sessionRepositoryProvider;

    private Provider<ThreadExecutor> threadExecutorProvider;

    private Provider<PostExecutionThread> postExecutionThreadProvider;

    private Provider<GetSessionUseCase> getSessionUseCaseProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

    private Provider<UpdateUserUseCase> updateUserUseCaseProvider;

    private Provider<UpdatePresenter> updatePresenterProvider;

    private CoreComponentImpl(ActivityModule activityModuleParam,
        ApplicationComponent applicationComponentParam) {

      initialize(activityModuleParam, applicationComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // Providers are created in dependency order, and each factory receives providers already
      // assigned above it. Moving a line below its users would pass a null field into that
      // factory.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.sessionRepositoryProvider = new SessionRepositoryProvider(applicationComponentParam);
      this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponentParam);
      this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponentParam);
      // The use case factories are not wrapped in DoubleCheck, so each get builds a new use case.
      // The thread executor and post-execution thread providers are shared by all three of them.
      this.getSessionUseCaseProvider = GetSessionUseCase_Factory.create(sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam);
      this.getLoggedInUserUseCaseProvider = GetLoggedInUserUseCase_Factory.create(getSessionUseCaseProvider, userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.updateUserUseCaseProvider = UpdateUserUseCase_Factory.create(userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // DoubleCheck keeps the first presenter it builds and returns it on every later get from
      // this component. As a result, the two use cases the presenter receives are built only once
      // per component.
      this.updatePresenterProvider = DoubleCheck.provider(UpdatePresenter_Factory.create(getLoggedInUserUseCaseProvider, updateUserUseCaseProvider));
    }

    @Override
    public Activity activity() {
      // This is the ActivityModule's activity, cached by DoubleCheck after the first call.
      return activityProvider.get();
    }

    @Override
    public void inject(UpdateFragment fragment) {
      injectUpdateFragment(fragment);
    }

    private UpdateFragment injectUpdateFragment(UpdateFragment instance) {
      // Writes the presenter into the fragment's mPresenter. Calling inject on a second
      // UpdateFragment gives it the same presenter object.
      UpdateFragment_MembersInjector.injectMPresenter(instance, updatePresenterProvider.get());
      return instance;
    }

    /**
     * These four providers share one pattern: each holds the ApplicationComponent and asks it
     * again on every get. Any scoping of the returned objects is therefore decided there, not
     * here.
     */
    private static final class SessionRepositoryProvider implements Provider<SessionRepository> {
      private final ApplicationComponent applicationComponent;

      SessionRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public SessionRepository get() {
        // checkNotNullFromComponent throws NullPointerException if the ApplicationComponent
        // returns null.
        return Preconditions.checkNotNullFromComponent(applicationComponent.sessionRepository());
      }
    }

    private static final class ThreadExecutorProvider implements Provider<ThreadExecutor> {
      private final ApplicationComponent applicationComponent;

      ThreadExecutorProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor());
      }
    }

    private static final class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
      private final ApplicationComponent applicationComponent;

      PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public PostExecutionThread get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread());
      }
    }

    private static final class UserRepositoryProvider implements Provider<UserRepository> {
      private final ApplicationComponent applicationComponent;

      UserRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.userRepository());
      }
    }
  }
}
