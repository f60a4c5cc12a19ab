/*
 * Assembles the objects for a screen scope tied to one vehicle. A fluent builder collects an
 * activity module, a vehicle module and the application-wide component, and the private
 * implementation wires provider chains that end in presenters for two fragments. Data flows from
 * the application component (repositories, executors, API clients) through session and login use
 * cases into a DirectedApi bundle, which together with the module's Vehicle feeds the use cases
 * behind DirectWirePresenter and SearchSolutionCategoriesPresenter. Providers wrapped in
 * DoubleCheck hold one instance per component, while the rest are asked again on each request. The
 * only way in is builder(), and build() fails unless every input was supplied.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import android.app.Activity;

import co.renrorio.directed.directlink.presentation.data.api.AppUpgradeApi;
import co.renrorio.directed.directlink.presentation.data.api.ChatUrlApi;
import co.renrorio.directed.directlink.presentation.data.api.DeviceApi;
import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.DirectedApi_Factory;
import co.renrorio.directed.directlink.presentation.data.api.ExceptionApi;
import co.renrorio.directed.directlink.presentation.data.api.InstallationApi;
import co.renrorio.directed.directlink.presentation.data.api.Key2GoApi;
import co.renrorio.directed.directlink.presentation.data.api.LoginApi;
import co.renrorio.directed.directlink.presentation.data.api.NewsApi;
import co.renrorio.directed.directlink.presentation.data.api.VehicleApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformLoginUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformLoginUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.other.GetDirectWireUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.other.GetDirectWireUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.other.GetSolutionsUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.other.GetSolutionsUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule_ActivityFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleModule_ProvideVehicleFactory;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.DirectWireFragment;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.DirectWireFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.DirectWirePresenter;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.DirectWirePresenter_Factory;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the static builder() entry point; the private constructor keeps it from being
 * instantiated, so components come only from Builder.build().
 */
public final class DaggerVehicleComponent {
  private DaggerVehicleComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three inputs the component needs. Setters may be called in any order, and calling
   * one again replaces its value; each returns the same builder for chaining.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private VehicleModule vehicleModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a bad module
     * fails here rather than later at build(); the other two setters behave the same way.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder vehicleModule(VehicleModule vehicleModule) {
      this.vehicleModule = Preconditions.checkNotNull(vehicleModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the class of any input that was
     * never set, so for example omitting vehicleModule(...) fails before any provider is created.
     * Each call creates a new VehicleComponentImpl with its own cached instances, so two built
     * components share no presenter or vehicle.
     */
    public VehicleComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(vehicleModule, VehicleModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new VehicleComponentImpl(activityModule, vehicleModule, applicationComponent);
    }
  }

  /**
   * Holds one Provider field per binding. The constructor fills these fields once through
   * initialize and nothing reassigns them, so every inject call walks the same provider chain.
   */
  private static final class VehicleComponentImpl implements VehicleComponent {
    private final VehicleComponentImpl vehicleComponentImpl = this;

    private Provider<Activity> activityProvider;

    private Provider<SessionRepository> sessionRepositoryProvider;

    private Provider<ThreadExecutor> threadExecutorProvider;

    private Provider<PostExecutionThread> postExecutionThreadProvider;

    private Provider<GetSessionUseCase> getSessionUseCaseProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

    private Provider<AppUpgradeApi> appUpgradeApiProvider;

    private Provider<ExceptionApi> exceptionApiProvider;

    private Provider<DeviceApi> deviceApiProvider;

    private Provider<InstallationApi> installationApiProvider;

    private Provider<Key2GoApi> key2GoApiProvider;

    private Provider<NewsApi> newsApiProvider;

    private Provider<VehicleApi> vehicleApiProvider;

    private Provider<PerformLoginUseCase> performLoginUseCaseProvider;

    private Provider<LoginApi> loginApiProvider;

    private Provider<PerformReLoginUseCase> performReLoginUseCaseProvider;

    private Provider<ChatUrlApi> chatUrlApiProvider;

    private Provider<DirectedApi> directedApiProvider;

    /**
     * The single Vehicle for this component, taken from the vehicle module and passed to both use
     * cases and both presenters.
     */
    private Provider<Vehicle> provideVehicleProvider;

    private Provider<GetDirectWireUseCase> getDirectWireUseCaseProvider;

    /**
     * Scoped presenter: every DirectWireFragment injected through the same component receives the
     * identical presenter instance, so a fragment recreated and re-injected with this component
     * gets back the presenter it had before.
     */
    private Provider<DirectWirePresenter> directWirePresenterProvider;

    private Provider<GetSolutionsUseCase> getSolutionsUseCaseProvider;

    private Provider<SearchSolutionCategoriesPresenter> searchSolutionCategoriesPresenterProvider;

    /**
     * Builder.build() has already checked that the three arguments are non-null, so initialize
     * runs no checks of its own.
     */
    private VehicleComponentImpl(ActivityModule activityModuleParam,
        VehicleModule vehicleModuleParam, ApplicationComponent applicationComponentParam) {

      initialize(activityModuleParam, vehicleModuleParam, applicationComponentParam);
    }

    /**
     * Providers must be assigned strictly in dependency order. Each factory receives the current
     * value of the field it is given, so moving an assignment below its first use would pass null
     * into that factory. For example, loginApiProvider is set before performLoginUseCaseProvider,
     * and directedApiProvider is set before both use cases that need it.
     */
    private void initialize(final ActivityModule activityModuleParam,
        final VehicleModule vehicleModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // DoubleCheck memoizes the module's activity, so activity() and any other consumer get the
      // same object for this component's lifetime.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      // These adapters ask the application component on every get(); any caching of repositories,
      // executors or API clients is left to that component.
      this.sessionRepositoryProvider = new SessionRepositoryProvider(applicationComponentParam);
      this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponentParam);
      this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponentParam);
      // Use-case factories are not wrapped in DoubleCheck, so this component holds no instance of
      // them; each consumer built here asks the factory itself.
      this.getSessionUseCaseProvider = GetSessionUseCase_Factory.create(sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam);
      this.getLoggedInUserUseCaseProvider = GetLoggedInUserUseCase_Factory.create(getSessionUseCaseProvider, userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.appUpgradeApiProvider = new AppUpgradeApiProvider(applicationComponentParam);
      this.exceptionApiProvider = new ExceptionApiProvider(applicationComponentParam);
      this.deviceApiProvider = new DeviceApiProvider(applicationComponentParam);
      this.installationApiProvider = new InstallationApiProvider(applicationComponentParam);
      this.key2GoApiProvider = new Key2GoApiProvider(applicationComponentParam);
      this.newsApiProvider = new NewsApiProvider(applicationComponentParam);
      this.vehicleApiProvider = new VehicleApiProvider(applicationComponentParam);
      this.loginApiProvider = new LoginApiProvider(applicationComponentParam);
      this.performLoginUseCaseProvider = PerformLoginUseCase_Factory.create(loginApiProvider, userRepositoryProvider, sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Re-login chains two earlier use cases, so GetSessionUseCase is reached both directly and
      // through GetLoggedInUserUseCase, and the login API plus both repositories are reached
      // through PerformLoginUseCase.
      this.performReLoginUseCaseProvider = PerformReLoginUseCase_Factory.create(getLoggedInUserUseCaseProvider, performLoginUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.chatUrlApiProvider = new ChatUrlApiProvider(applicationComponentParam);
      // DirectedApi bundles seven application API clients with session lookup, re-login and the
      // chat URL client. It is not memoized here, so this component keeps no shared DirectedApi
      // object.
      this.directedApiProvider = DirectedApi_Factory.create(appUpgradeApiProvider, exceptionApiProvider, deviceApiProvider, installationApiProvider, key2GoApiProvider, newsApiProvider, vehicleApiProvider, getSessionUseCaseProvider, performReLoginUseCaseProvider, chatUrlApiProvider);
      // Memoized so that the use case and the presenter built below receive the same Vehicle
      // object rather than separate results from the module.
      this.provideVehicleProvider = DoubleCheck.provider(VehicleModule_ProvideVehicleFactory.create(vehicleModuleParam));
      this.getDirectWireUseCaseProvider = GetDirectWireUseCase_Factory.create(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, provideVehicleProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Wrapping in DoubleCheck ties the presenter to this component: it is created on the first
      // request, not in initialize, and reused after that.
      this.directWirePresenterProvider = DoubleCheck.provider(DirectWirePresenter_Factory.create(getDirectWireUseCaseProvider, provideVehicleProvider));
      this.getSolutionsUseCaseProvider = GetSolutionsUseCase_Factory.create(directedApiProvider, getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider, provideVehicleProvider);
      // Follows the same pattern as the direct-wire presenter. It is created lazily on the first
      // injection of SearchSolutionCategoriesFragment and reused for later injections through this
      // component.
      this.searchSolutionCategoriesPresenterProvider = DoubleCheck.provider(SearchSolutionCategoriesPresenter_Factory.create(getSolutionsUseCaseProvider, provideVehicleProvider));
    }

    /**
     * Exposes the memoized module activity; repeated calls return the same object.
     */
    @Override
    public Activity activity() {
      return activityProvider.get();
    }

    @Override
    public void inject(DirectWireFragment fragment) {
      injectDirectWireFragment(fragment);
    }

    @Override
    public void inject(SearchSolutionCategoriesFragment fragment) {
      injectSearchSolutionCategoriesFragment(fragment);
    }

    /**
     * Calling get() here may build the presenter and, through its factory, the whole use-case
     * chain down to the application component adapters. A null returned by the application
     * component therefore surfaces at the first injection rather than at build().
     */
    private DirectWireFragment injectDirectWireFragment(DirectWireFragment instance) {
      DirectWireFragment_MembersInjector.injectMPresenter(instance, directWirePresenterProvider.get());
      return instance;
    }

    private SearchSolutionCategoriesFragment injectSearchSolutionCategoriesFragment(
        SearchSolutionCategoriesFragment instance) {
      // The categories presenter works the same way: injecting this fragment type twice hands over
      // the same presenter both times.
      SearchSolutionCategoriesFragment_MembersInjector.injectPresenter(instance, searchSolutionCategoriesPresenterProvider.get());
      return instance;
    }

    /**
     * Adapters like this one let the application component serve as a Provider. Each holds only
     * the component reference passed in by initialize.
     */
    private static final class SessionRepositoryProvider implements Provider<SessionRepository> {
      private final ApplicationComponent applicationComponent;

      SessionRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public SessionRepository get() {
        // checkNotNullFromComponent throws NullPointerException if the application component
        // returns null for this non-nullable binding; every adapter below applies the same check
        // to its own accessor.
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

    private static final class AppUpgradeApiProvider implements Provider<AppUpgradeApi> {
      private final ApplicationComponent applicationComponent;

      AppUpgradeApiProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public AppUpgradeApi get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.appUpgradeApi());
      }
    }

    private static final class ExceptionApiProvider implements Provider<ExceptionApi> {
      private final ApplicationComponent applicationComponent;

      ExceptionApiProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ExceptionApi get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.exceptionApi());
      }
    }

    private static final class DeviceApiProvider implements Provider<DeviceApi> {
      private final ApplicationComponent applicationComponent;

      DeviceApiProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public DeviceApi get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.deviceApi());
      }
    }

    private static final class InstallationApiProvider implements Provider<InstallationApi> {
      private final ApplicationComponent applicationComponent;

      InstallationApiProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public InstallationApi get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.installationApi());
      }
    }

    private static final class Key2GoApiProvider implements Provider<Key2GoApi> {
      private final ApplicationComponent applicationComponent;

      Key2GoApiProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Key2GoApi get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.key2GoApi());
      }
    }

    private static final class NewsApiProvider implements Provider<NewsApi> {
      private final ApplicationComponent applicationComponent;

      NewsApiProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public NewsApi get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.newsApi());
      }
    }

    private static final class VehicleApiProvider implements Provider<VehicleApi> {
      private final ApplicationComponent applicationComponent;

      VehicleApiProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public VehicleApi get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.vehicleApi());
      }
    }

    private static final class LoginApiProvider implements Provider<LoginApi> {
      private final ApplicationComponent applicationComponent;

      LoginApiProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public LoginApi get() {
        // LoginApi is requested only by PerformLoginUseCase's factory, so this adapter runs only
        // while a re-login use case is being built.
        return Preconditions.checkNotNullFromComponent(applicationComponent.loginApi());
      }
    }

    private static final class ChatUrlApiProvider implements Provider<ChatUrlApi> {
      private final ApplicationComponent applicationComponent;

      ChatUrlApiProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ChatUrlApi get() {
        // ChatUrlApi is requested only by DirectedApi's factory, so this adapter runs only when a
        // use case that needs DirectedApi is built.
        return Preconditions.checkNotNullFromComponent(applicationComponent.chatUrlApi());
      }
    }
  }
}
