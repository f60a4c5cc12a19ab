/*
 * Builds the object graph for the vehicle-solution screens: a Builder collects an ActivityModule,
 * a VehicleSolutionModule and an ApplicationComponent, and refuses to build unless all three are
 * set. VehicleSolutionComponentImpl then runs initialize once to link a chain of Provider objects.
 * Application-level APIs, repositories and threading objects are fetched from the
 * ApplicationComponent through small adapter providers. Use cases are assembled on top of them.
 * Module values and presenters are wrapped in DoubleCheck, so each is created at most once per
 * component. Each inject method then gives the matching fragment its presenter through that
 * fragment's members injector.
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
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetFirmwareRevisionHistoryUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetFirmwareRevisionHistoryUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetFirmwareSummaryUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetFirmwareSummaryUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.solution.Solution;
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule_ActivityFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule_ProvideFirmwareFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule_ProvideFirmwaresBySolutionFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule_ProvideFirmwaresFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule_ProvideVehicleFactory;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuideFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuideFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuidePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuidePresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.SearchSolutionVersionSelectionFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.SearchSolutionVersionSelectionFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.SearchSolutionVersionSelectionPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.SearchSolutionVersionSelectionPresenter_Factory;

import com.google.common.collect.Multimap;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds no state of its own; a component can only be obtained by going through builder() and then
 * build().
 */
public final class DaggerVehicleSolutionComponent {
  /**
   * Private so that no instance of the outer class can exist; it only carries the static entry
   * point and the nested types.
   */
  private DaggerVehicleSolutionComponent() {}

  /**
   * Returns a fresh Builder on each call, so components built from different builders share no
   * memoized providers with each other.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keeps one Provider field per binding. The fields are written only in initialize and are read
   * by the activity and inject methods afterwards.
   */
  private static final class VehicleSolutionComponentImpl implements VehicleSolutionComponent {
    /**
     * Like the other API providers below, this one asks the ApplicationComponent again on every
     * get() and caches nothing, so whether instances are shared depends on what the
     * ApplicationComponent returns.
     */
    private Provider<InstallationApi> installationApiProvider;

    private Provider<Key2GoApi> key2GoApiProvider;

    private Provider<LoginApi> loginApiProvider;

    private Provider<NewsApi> newsApiProvider;

    private Provider<ChatUrlApi> chatUrlApiProvider;

    private Provider<AppUpgradeApi> appUpgradeApiProvider;

    private Provider<ExceptionApi> exceptionApiProvider;

    private Provider<DeviceApi> deviceApiProvider;

    private Provider<VehicleApi> vehicleApiProvider;

    /**
     * Not wrapped in DoubleCheck, so this component does not cache the DirectedApi; each
     * consumer's get() goes back through DirectedApi_Factory.
     */
    private Provider<DirectedApi> directedApiProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<SessionRepository> sessionRepositoryProvider;

    private Provider<ThreadExecutor> threadExecutorProvider;

    private Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * The use-case providers are also left unmemoized here, so each presenter or use case that
     * asks for one gets whatever the factory yields on that call.
     */
    private Provider<PerformLoginUseCase> performLoginUseCaseProvider;

    private Provider<GetSessionUseCase> getSessionUseCaseProvider;

    private Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

    private Provider<PerformReLoginUseCase> performReLoginUseCaseProvider;

    private Provider<GetFirmwareRevisionHistoryUseCase> getFirmwareRevisionHistoryUseCaseProvider;

    /**
     * Memoized and shared by the revision history, application guide and details presenters, so
     * all three see the same Firmware object for the life of this component.
     */
    private Provider<Firmware> provideFirmwareProvider;

    private Provider<FirmwareRevisionHistoryPresenter>
        firmwareRevisionHistoryPresenterProvider;

    /**
     * Memoized and shared by four presenters and by GetFirmwareSummaryUseCase, so each of them
     * works against one Vehicle instance.
     */
    private Provider<Vehicle> provideVehicleProvider;

    private Provider<SearchSolutionsApplicationGuidePresenter>
        searchSolutionsApplicationGuidePresenterProvider;

    private Provider<GetFirmwareSummaryUseCase> getFirmwareSummaryUseCaseProvider;

    private Provider<SearchSolutionsDetailsPresenter> searchSolutionsDetailsPresenterProvider;

    /**
     * Read only by the products presenter.
     */
    private Provider<Multimap<Solution, Firmware>> provideFirmwaresBySolutionProvider;

    private Provider<SearchSolutionProductsPresenter> searchSolutionProductsPresenterProvider;

    /**
     * Read only by the version selection presenter.
     */
    private Provider<List<Firmware>> provideFirmwaresProvider;

    private Provider<SearchSolutionVersionSelectionPresenter>
        searchSolutionVersionSelectionPresenterProvider;

    /**
     * Read only by activity(); no other binding in this component depends on it.
     */
    private Provider<Activity> activityProvider;

    private final VehicleSolutionComponentImpl vehicleSolutionComponentImpl = this;

    /**
     * Only Builder.build calls this, and only after its null checks, so all three arguments are
     * non-null here.
     */
    private VehicleSolutionComponentImpl(ActivityModule activityModuleParam, VehicleSolutionModule vehicleSolutionModuleParam, ApplicationComponent applicationComponentParam) {

      initialize(activityModuleParam, vehicleSolutionModuleParam, applicationComponentParam);
    }

    /**
     * The order of assignments matters. Each create call captures the provider fields as they
     * stand at that moment. If a line moved above the assignment of a provider it uses, the
     * factory would hold null and fail on its first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam, final VehicleSolutionModule vehicleSolutionModuleParam, final ApplicationComponent applicationComponentParam) {
      // These adapters only store the ApplicationComponent reference; nothing is fetched from it
      // until some provider's get() runs.
      this.installationApiProvider = new InstallationApiProvider(applicationComponentParam);
      this.key2GoApiProvider = new Key2GoApiProvider(applicationComponentParam);
      this.loginApiProvider = new LoginApiProvider(applicationComponentParam);
      this.newsApiProvider = new NewsApiProvider(applicationComponentParam);
      this.chatUrlApiProvider = new ChatUrlApiProvider(applicationComponentParam);
      this.appUpgradeApiProvider = new AppUpgradeApiProvider(applicationComponentParam);
      this.exceptionApiProvider = new ExceptionApiProvider(applicationComponentParam);
      this.deviceApiProvider = new DeviceApiProvider(applicationComponentParam);
      this.vehicleApiProvider = new VehicleApiProvider(applicationComponentParam);
      this.userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam);
      this.sessionRepositoryProvider = new SessionRepositoryProvider(applicationComponentParam);
      this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponentParam);
      this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponentParam);
      // Needs the login API, both repositories, the executor and the post-execution thread, so all
      // five must already be assigned above.
      this.performLoginUseCaseProvider = PerformLoginUseCase_Factory.create(loginApiProvider, userRepositoryProvider, sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.getSessionUseCaseProvider = GetSessionUseCase_Factory.create(sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Depends on getSessionUseCaseProvider, which is why the session use case is wired first.
      this.getLoggedInUserUseCaseProvider = GetLoggedInUserUseCase_Factory.create(getSessionUseCaseProvider, userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Composes the logged-in-user and login use cases, so both must exist before this line.
      this.performReLoginUseCaseProvider = PerformReLoginUseCase_Factory.create(getLoggedInUserUseCaseProvider, performLoginUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Takes seven API providers plus the session and re-login use cases, making it the last
      // application-level binding that can be built. Every firmware use case below depends on it.
      this.directedApiProvider = DirectedApi_Factory.create(appUpgradeApiProvider, exceptionApiProvider, deviceApiProvider, installationApiProvider, key2GoApiProvider, newsApiProvider, vehicleApiProvider, getSessionUseCaseProvider, performReLoginUseCaseProvider, chatUrlApiProvider);
      // Built from the session, logged-in-user and DirectedApi providers plus the two threading
      // providers.
      this.getFirmwareRevisionHistoryUseCaseProvider = GetFirmwareRevisionHistoryUseCase_Factory.create(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider);
      // On the first get() this calls the module's firmware provision method, and later get()
      // calls return that same object.
      this.provideFirmwareProvider = DoubleCheck.provider(VehicleSolutionModule_ProvideFirmwareFactory.create(vehicleSolutionModuleParam));
      // Memoized, so injecting two FirmwareRevisionHistoryFragment instances through one component
      // gives both the same presenter. Only the first get() creates the use case it holds.
      this.firmwareRevisionHistoryPresenterProvider = DoubleCheck.provider(FirmwareRevisionHistoryPresenter_Factory.create(getFirmwareRevisionHistoryUseCaseProvider, provideFirmwareProvider));
      this.provideVehicleProvider = DoubleCheck.provider(VehicleSolutionModule_ProvideVehicleFactory.create(vehicleSolutionModuleParam));
      // Receives the unmemoized logged-in-user provider, but because the presenter itself is
      // memoized that provider is read only when the presenter is first created.
      this.searchSolutionsApplicationGuidePresenterProvider = DoubleCheck.provider(SearchSolutionsApplicationGuidePresenter_Factory.create(provideVehicleProvider, provideFirmwareProvider, getLoggedInUserUseCaseProvider));
      // The use case is not memoized, yet it receives the memoized vehicle provider, so every new
      // GetFirmwareSummaryUseCase sees the same Vehicle.
      this.getFirmwareSummaryUseCaseProvider = GetFirmwareSummaryUseCase_Factory.create(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, provideVehicleProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Shares the vehicle and firmware instances with the application guide presenter because
      // both read the same DoubleCheck providers.
      this.searchSolutionsDetailsPresenterProvider = DoubleCheck.provider(SearchSolutionsDetailsPresenter_Factory.create(provideVehicleProvider, provideFirmwareProvider, getFirmwareSummaryUseCaseProvider));
      // Memoized; the module method runs at most once per component, when the products presenter
      // is first created.
      this.provideFirmwaresBySolutionProvider = DoubleCheck.provider(VehicleSolutionModule_ProvideFirmwaresBySolutionFactory.create(vehicleSolutionModuleParam));
      // The products presenter takes only the vehicle and the solution-to-firmware multimap and
      // needs no use case.
      this.searchSolutionProductsPresenterProvider = DoubleCheck.provider(SearchSolutionProductsPresenter_Factory.create(provideVehicleProvider, provideFirmwaresBySolutionProvider));
      this.provideFirmwaresProvider = DoubleCheck.provider(VehicleSolutionModule_ProvideFirmwaresFactory.create(vehicleSolutionModuleParam));
      // The version selection presenter takes only the vehicle and the memoized firmware list.
      this.searchSolutionVersionSelectionPresenterProvider = DoubleCheck.provider(SearchSolutionVersionSelectionPresenter_Factory.create(provideVehicleProvider, provideFirmwaresProvider));
      // Assigned last because no other provider uses it.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    }

    @Override
    public Activity activity() {
      return activityProvider.get();
    }

    @Override
    public void inject(FirmwareRevisionHistoryFragment firmwareRevisionHistoryFragment) {
      injectFirmwareRevisionHistoryFragment(firmwareRevisionHistoryFragment);
    }

    @Override
    public void inject(SearchSolutionsApplicationGuideFragment searchSolutionsApplicationGuideFragment) {
      injectSearchSolutionsApplicationGuideFragment(searchSolutionsApplicationGuideFragment);
    }

    @Override
    public void inject(SearchSolutionsDetailsFragment searchSolutionsDetailsFragment) {
      injectSearchSolutionsDetailsFragment(searchSolutionsDetailsFragment);
    }

    @Override
    public void inject(SearchSolutionProductsFragment searchSolutionProductsFragment) {
      injectSearchSolutionProductsFragment(searchSolutionProductsFragment);
    }

    @Override
    public void inject(SearchSolutionVersionSelectionFragment searchSolutionVersionSelectionFragment) {
      injectSearchSolutionVersionSelectionFragment(searchSolutionVersionSelectionFragment);
    }

    /**
     * The first call creates the memoized presenter, which pulls the Firmware and a new revision
     * history use case. Later calls reuse that presenter.
     */
    private FirmwareRevisionHistoryFragment injectFirmwareRevisionHistoryFragment(FirmwareRevisionHistoryFragment instance) {
      FirmwareRevisionHistoryFragment_MembersInjector.injectMPresenter(instance, firmwareRevisionHistoryPresenterProvider.get());
      return instance;
    }

    /**
     * The first get() here creates or reuses the Vehicle and Firmware, and asks for a
     * logged-in-user use case once.
     */
    private SearchSolutionsApplicationGuideFragment injectSearchSolutionsApplicationGuideFragment(SearchSolutionsApplicationGuideFragment instance) {
      SearchSolutionsApplicationGuideFragment_MembersInjector.injectMPresenter(instance, searchSolutionsApplicationGuidePresenterProvider.get());
      return instance;
    }

    /**
     * The first get() builds the details presenter with a fresh GetFirmwareSummaryUseCase that
     * shares the memoized Vehicle.
     */
    private SearchSolutionsDetailsFragment injectSearchSolutionsDetailsFragment(SearchSolutionsDetailsFragment instance) {
      SearchSolutionsDetailsFragment_MembersInjector.injectMPresenter(instance, searchSolutionsDetailsPresenterProvider.get());
      return instance;
    }

    /**
     * Gives the fragment the memoized products presenter. Its first creation reads the vehicle and
     * the firmware multimap.
     */
    private SearchSolutionProductsFragment injectSearchSolutionProductsFragment(SearchSolutionProductsFragment instance) {
      SearchSolutionProductsFragment_MembersInjector.injectMPresenter(instance, searchSolutionProductsPresenterProvider.get());
      return instance;
    }

    /**
     * Gives the fragment the memoized version selection presenter, built from the vehicle and the
     * firmware list.
     */
    private SearchSolutionVersionSelectionFragment injectSearchSolutionVersionSelectionFragment(SearchSolutionVersionSelectionFragment instance) {
      SearchSolutionVersionSelectionFragment_MembersInjector.injectMPresenter(instance, searchSolutionVersionSelectionPresenterProvider.get());
      return instance;
    }

    /**
     * An adapter that turns the ApplicationComponent's chatUrlApi accessor into a Provider. The
     * same pattern repeats for each adapter below.
     */
    private static final class ChatUrlApiProvider implements Provider<ChatUrlApi> {
      private final ApplicationComponent applicationComponent;

      ChatUrlApiProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ChatUrlApi get() {
        // The accessor is called on every get(), and checkNotNullFromComponent throws if it
        // returns null, so a missing binding shows up at first use rather than at build time.
        return Preconditions.checkNotNullFromComponent(applicationComponent.chatUrlApi());
      }
    }

    /**
     * Used only by PerformLoginUseCase, and through it by the re-login and DirectedApi chains.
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

    /**
     * Passed into DirectedApi alongside the other API providers.
     */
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
     * Like the other API adapters, this is consumed only through DirectedApi_Factory.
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

    /**
     * Shared by the login and logged-in-user use cases; each get() asks the ApplicationComponent
     * again.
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
     * Handed to every use case in this component, together with the thread executor.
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
     * Read by the login and session use cases; the same null check applies on each get().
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
  }

  /**
   * Each setter rejects null at once through checkNotNull and returns the builder for chaining.
   * The setters can be called in any order, and calling one again replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private VehicleSolutionModule vehicleSolutionModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder vehicleSolutionModule(VehicleSolutionModule vehicleSolutionModule) {
      this.vehicleSolutionModule = Preconditions.checkNotNull(vehicleSolutionModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks ActivityModule first, then VehicleSolutionModule, then ApplicationComponent. For
     * example, with only applicationComponent set, the exception names ActivityModule, and fixing
     * that alone would make the next build report VehicleSolutionModule.
     */
    public VehicleSolutionComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (vehicleSolutionModule == null) {
        throw new IllegalStateException(VehicleSolutionModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The builder's module references are passed straight in. Calling build twice creates two
      // components that share the module objects but memoize their own Firmware, Vehicle and
      // presenters separately.
      return new VehicleSolutionComponentImpl(activityModule, vehicleSolutionModule, applicationComponent);
    }
  }
}
