/*
 * Builds the dependency graph for the news, chat, guides and smart-start activation fragments and
 * gives each one its presenter. A caller gets a Builder, supplies an ActivityModule and an
 * ApplicationComponent, and calls build. The constructor then runs initialize once, which chains
 * providers from the application component's shared services through the use cases and the
 * combined DirectedApi up to the presenters. Each inject call takes a presenter from those
 * providers and stores it in the fragment. Presenters and the activity are created once per
 * component and reused, while the use cases and DirectedApi are built anew on every request.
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
import co.renrorio.directed.directlink.presentation.data.interactor.news.GetLatestNewsUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.news.GetLatestNewsUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.other.GetChatUrlUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.other.GetChatUrlUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule_ActivityFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.OtherModule;
import co.renrorio.directed.directlink.presentation.screen.news.NewsFragment;
import co.renrorio.directed.directlink.presentation.screen.news.NewsFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.news.NewsPresenter;
import co.renrorio.directed.directlink.presentation.screen.news.NewsPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.other.chat.ChatFragment;
import co.renrorio.directed.directlink.presentation.screen.other.chat.ChatFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.other.chat.ChatPresenter;
import co.renrorio.directed.directlink.presentation.screen.other.chat.ChatPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.other.guides.GuidesFragment;
import co.renrorio.directed.directlink.presentation.screen.other.guides.GuidesFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.other.guides.GuidesPresenter;
import co.renrorio.directed.directlink.presentation.screen.other.guides.GuidesPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.other.smartstart.SmartStartActivationFragment;
import co.renrorio.directed.directlink.presentation.screen.other.smartstart.SmartStartActivationFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.other.smartstart.SmartStartActivationPresenter;
import co.renrorio.directed.directlink.presentation.screen.other.smartstart.SmartStartActivationPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes only the static builder(); the working component is the private OtherComponentImpl,
 * which callers see only through the OtherComponent interface.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOtherComponent {
  // Private, so the class is never instantiated and serves only as the holder of builder().
  private DaggerOtherComponent() {
  }

  // Returns a new Builder on each call; builders share no state, so each build yields an
  // independent graph with its own presenter instances.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the two required inputs; the setters may be called in any order, but build must come
  // last.
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder otherModule(OtherModule otherModule) {
      Preconditions.checkNotNull(otherModule);
      return this;
    }

    /**
     * Rejects null at once with a NullPointerException, so a bad argument fails at this call
     * rather than later in build.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same null rule; the stored component supplies every shared service that the nested Provider
     * classes below read.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Fails with an IllegalStateException naming the missing type if activityModule or
     * applicationComponent was never set; otherwise the whole graph is wired inside the
     * constructor before the component is returned.
     */
    public OtherComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new OtherComponentImpl(activityModule, applicationComponent);
    }
  }

  // Holds one Provider field per dependency; each is assigned exactly once in initialize, so the
  // object is fully wired before any caller can reach it.
  private static final class OtherComponentImpl implements OtherComponent {
    private final OtherComponentImpl otherComponentImpl = this;

    /**
     * Shared by every use-case factory below; each get asks the application component again rather
     * than caching.
     */
    private Provider<ThreadExecutor> threadExecutorProvider;

    private Provider<PostExecutionThread> postExecutionThreadProvider;

    private Provider<SessionRepository> sessionRepositoryProvider;

    private Provider<GetSessionUseCase> getSessionUseCaseProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

    private Provider<AppUpgradeApi> appUpgradeApiProvider;

    private Provider<ExceptionApi> exceptionApiProvider;

    private Provider<DeviceApi> deviceApiProvider;

    private Provider<InstallationApi> installationApiProvider;

    private Provider<Key2GoApi> key2GoApiProvider;

    private Provider<NewsApi> newsApiProvider;

    private Provider<LoginApi> loginApiProvider;

    private Provider<VehicleApi> vehicleApiProvider;

    private Provider<PerformLoginUseCase> performLoginUseCaseProvider;

    private Provider<PerformReLoginUseCase> performReLoginUseCaseProvider;

    private Provider<ChatUrlApi> chatUrlApiProvider;

    /**
     * Unscoped: each get builds a new DirectedApi from its ten dependencies, so the chat URL and
     * news use cases never share one instance.
     */
    private Provider<DirectedApi> directedApiProvider;

    private Provider<GetChatUrlUseCase> getChatUrlUseCaseProvider;

    private Provider<ChatPresenter> chatPresenterProvider;

    private Provider<Activity> activityProvider;

    private Provider<GuidesPresenter> guidesPresenterProvider;

    private Provider<GetLatestNewsUseCase> getLatestNewsUseCaseProvider;

    private Provider<NewsPresenter> newsPresenterProvider;

    private Provider<SmartStartActivationPresenter> smartStartActivationPresenterProvider;

    private OtherComponentImpl(ActivityModule activityModuleParam,
        ApplicationComponent applicationComponentParam) {

      initialize(activityModuleParam, applicationComponentParam);

    }

    /**
     * Assigns providers in dependency order, because each create call captures the provider
     * objects held in the fields at that moment. A field passed as an argument must already be
     * set, or the factory would hold null and fail on its first get. For example,
     * getLoggedInUserUseCaseProvider needs getSessionUseCaseProvider and userRepositoryProvider,
     * and both are assigned before it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final ApplicationComponent applicationComponentParam) {
      this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponentParam);
      this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponentParam);
      this.sessionRepositoryProvider = new SessionRepositoryProvider(applicationComponentParam);
      // Unscoped, so every consumer's get creates a new GetSessionUseCase, backed by whatever the
      // application component returns for the session repository and the two thread services.
      this.getSessionUseCaseProvider = GetSessionUseCase_Factory.create(sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam);
      this.getLoggedInUserUseCaseProvider = GetLoggedInUserUseCase_Factory.create(getSessionUseCaseProvider, userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.appUpgradeApiProvider = new AppUpgradeApiProvider(applicationComponentParam);
      this.exceptionApiProvider = new ExceptionApiProvider(applicationComponentParam);
      this.deviceApiProvider = new DeviceApiProvider(applicationComponentParam);
      this.installationApiProvider = new InstallationApiProvider(applicationComponentParam);
      this.key2GoApiProvider = new Key2GoApiProvider(applicationComponentParam);
      this.newsApiProvider = new NewsApiProvider(applicationComponentParam);
      this.loginApiProvider = new LoginApiProvider(applicationComponentParam);
      this.vehicleApiProvider = new VehicleApiProvider(applicationComponentParam);
      this.performLoginUseCaseProvider = PerformLoginUseCase_Factory.create(loginApiProvider, userRepositoryProvider, sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Re-login combines the logged-in-user lookup and the login use case, so both must exist
      // first; DirectedApi, assigned after it, takes this provider as one of its inputs.
      this.performReLoginUseCaseProvider = PerformReLoginUseCase_Factory.create(getLoggedInUserUseCaseProvider, performLoginUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.chatUrlApiProvider = new ChatUrlApiProvider(applicationComponentParam);
      // Ten providers feed DirectedApi; loginApiProvider is not among them and reaches it only
      // through the login and re-login use cases.
      this.directedApiProvider = DirectedApi_Factory.create(appUpgradeApiProvider, exceptionApiProvider, deviceApiProvider, installationApiProvider, key2GoApiProvider, newsApiProvider, vehicleApiProvider, getSessionUseCaseProvider, performReLoginUseCaseProvider, chatUrlApiProvider);
      // Chat URL lookups depend on the session, the logged-in user and the combined API; the chat
      // presenter on the next line is built from this provider.
      this.getChatUrlUseCaseProvider = GetChatUrlUseCase_Factory.create(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider);
      // DoubleCheck creates the presenter lazily on the first get, with thread-safe creation, and
      // reuses it for the component's life; a ChatFragment injected twice from one component
      // receives the same presenter.
      this.chatPresenterProvider = DoubleCheck.provider(ChatPresenter_Factory.create(getLoggedInUserUseCaseProvider, getChatUrlUseCaseProvider));
      // The activity comes from the module once and is then cached; only activity() reads this
      // provider, and no presenter here depends on it.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      // GuidesPresenter, like SmartStartActivationPresenter below, depends only on the
      // logged-in-user use case, so neither depends on DirectedApi.
      this.guidesPresenterProvider = DoubleCheck.provider(GuidesPresenter_Factory.create(getLoggedInUserUseCaseProvider));
      // Takes the same five dependencies as the chat URL use case, but since directedApiProvider
      // is unscoped it receives its own DirectedApi instance.
      this.getLatestNewsUseCaseProvider = GetLatestNewsUseCase_Factory.create(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.newsPresenterProvider = DoubleCheck.provider(NewsPresenter_Factory.create(getLatestNewsUseCaseProvider));
      this.smartStartActivationPresenterProvider = DoubleCheck.provider(SmartStartActivationPresenter_Factory.create(getLoggedInUserUseCaseProvider));
    }

    /**
     * Hands out the cached activity; the first call runs the ActivityModule factory and later
     * calls return the same object.
     */
    @Override
    public Activity activity() {
      return activityProvider.get();
    }

    /**
     * Each public inject delegates to a private helper whose return value is discarded; the
     * fragment passed in is changed in place.
     */
    @Override
    public void inject(NewsFragment newsFragment) {
      injectNewsFragment(newsFragment);
    }

    @Override
    public void inject(ChatFragment chatFragment) {
      injectChatFragment(chatFragment);
    }

    @Override
    public void inject(GuidesFragment guidesFragment) {
      injectGuidesFragment(guidesFragment);
    }

    @Override
    public void inject(SmartStartActivationFragment smartStartActivationFragment) {
      injectSmartStartActivationFragment(smartStartActivationFragment);
    }

    /**
     * Stores the component's single NewsPresenter in the fragment's mPresenter; the first call
     * creates the presenter, and later calls reuse it.
     */
    private NewsFragment injectNewsFragment(NewsFragment instance) {
      NewsFragment_MembersInjector.injectMPresenter(instance, newsPresenterProvider.get());
      return instance;
    }

    /**
     * Same pattern for ChatFragment: the cached ChatPresenter goes into mPresenter.
     */
    private ChatFragment injectChatFragment(ChatFragment instance) {
      ChatFragment_MembersInjector.injectMPresenter(instance, chatPresenterProvider.get());
      return instance;
    }

    /**
     * GuidesFragment receives the cached GuidesPresenter, so every guides fragment injected from
     * this component shares it.
     */
    private GuidesFragment injectGuidesFragment(GuidesFragment instance) {
      GuidesFragment_MembersInjector.injectMPresenter(instance, guidesPresenterProvider.get());
      return instance;
    }

    /**
     * Gives the fragment the one SmartStartActivationPresenter held by this component.
     */
    private SmartStartActivationFragment injectSmartStartActivationFragment(
        SmartStartActivationFragment instance) {
      SmartStartActivationFragment_MembersInjector.injectMPresenter(instance, smartStartActivationPresenterProvider.get());
      return instance;
    }

    /**
     * Exposes one application-component accessor as a Provider; get calls threadExecutor() each
     * time without caching and throws a NullPointerException if the parent returns null. The
     * nested classes that follow repeat this pattern for the other shared services.
     */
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

    /**
     * Its provider is passed to every use-case factory in initialize, alongside the thread
     * executor.
     */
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

    /**
     * Its provider feeds both the session use case and the login use case.
     */
    private static final class SessionRepositoryProvider implements Provider<SessionRepository> {
      private final ApplicationComponent applicationComponent;

      SessionRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public SessionRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.sessionRepository());
      }
    }

    /**
     * Its provider is read by the logged-in-user use case and the login use case.
     */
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

    /**
     * This and the exception, device, installation, news and vehicle API providers are read only
     * by DirectedApi's factory.
     */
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

    /**
     * Read only by DirectedApi's factory, like the other API providers above.
     */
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

    /**
     * Read only by the login use case, which the re-login use case wraps in turn.
     */
    private static final class LoginApiProvider implements Provider<LoginApi> {
      private final ApplicationComponent applicationComponent;

      LoginApiProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public LoginApi get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.loginApi());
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

    /**
     * Read only by DirectedApi; the chat URL use case reaches it through that combined API rather
     * than directly.
     */
    private static final class ChatUrlApiProvider implements Provider<ChatUrlApi> {
      private final ApplicationComponent applicationComponent;

      ChatUrlApiProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ChatUrlApi get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.chatUrlApi());
      }
    }
  }
}
