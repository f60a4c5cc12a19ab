/*
 * Wires the app's object graph. A Builder takes one ApplicationModule, and the component's
 * constructor runs initialize once to chain module and class factories into providers, most of
 * them wrapped so each yields a single shared instance per component. The component then hands out
 * those shared objects through getter methods and fills fields on activities, a service and
 * fragments through its inject overloads. Use cases are rebuilt on every request by private helper
 * methods that pull the shared APIs, repositories, executor and post-execution thread from the
 * providers. Each provider must be assigned in initialize before any later factory receives it,
 * because a factory keeps the provider reference it was given.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.UiThread;
import co.renrorio.directed.directlink.presentation.UiThread_Factory;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.PairingActivity;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4DevicesActivity;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4DevicesActivity_MembersInjector;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4ThDevicesActivity;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4ThDevicesActivity_MembersInjector;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices.SearchCCMDevicesForAPS;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices.SearchDS4DeviceActivityForCCM;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices.SearchDS4DeviceActivityForCCM_MembersInjector;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices.SearchDs4DevicesActivityForWss;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices.SearchDs4DevicesActivityForWss_MembersInjector;
import co.renrorio.directed.directlink.presentation.data.api.AppUpgradeApi;
import co.renrorio.directed.directlink.presentation.data.api.ChatUrlApi;
import co.renrorio.directed.directlink.presentation.data.api.DeviceApi;
import co.renrorio.directed.directlink.presentation.data.api.DirectedApi;
import co.renrorio.directed.directlink.presentation.data.api.ExceptionApi;
import co.renrorio.directed.directlink.presentation.data.api.InstallationApi;
import co.renrorio.directed.directlink.presentation.data.api.Key2GoApi;
import co.renrorio.directed.directlink.presentation.data.api.LoginApi;
import co.renrorio.directed.directlink.presentation.data.api.NewsApi;
import co.renrorio.directed.directlink.presentation.data.api.VehicleApi;
import co.renrorio.directed.directlink.presentation.data.executor.JobExecutor;
import co.renrorio.directed.directlink.presentation.data.executor.JobExecutor_Factory;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformForgotPassUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformLoginUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformLoginUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformLogoutUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.core.ReportErrorUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetProductUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.UpdateKitDumpUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.ExtractDataFromDeviceUseCase;
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository;
import co.renrorio.directed.directlink.presentation.data.repository.session.RealmSessionRepository_Factory;
import co.renrorio.directed.directlink.presentation.data.repository.user.RealmUserRepository_Factory;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.BluetoothOperationStatusFragment;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.BluetoothOperationStatusFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.Ds4ThBluetoothOperationStatusFragment;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.Ds4ThBluetoothOperationStatusFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideAppUpgradeApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideChatUrlApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideDeviceApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideDirectedApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideExceptionApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideHttpClientFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideInstallationApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideKey2GoApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideLoginApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideNewsApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideNgmmDeviceConnectionManagerFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvidePostExecutionThreadFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideRetrofitFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideRxBleClientFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideSessionRepositoryFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideThreadExecutorFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideUserRepositoryFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvideVehicleApiFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule_ProvidesNgmmDeviceScannerFactory;
import co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivity;
import co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivity_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.core.settings.ActivitySettings;
import co.renrorio.directed.directlink.presentation.screen.core.settings.ActivitySettings_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.core.settings.about.ActivityAbout;
import co.renrorio.directed.directlink.presentation.screen.core.settings.terms.ActivityTerms;
import co.renrorio.directed.directlink.presentation.screen.core.splash.NewSplashScreen;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.InstallationSensorChannelActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.InstallationVirtualClusterActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience.InstallationConvenienceConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.InstallationDefaultSelectorActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.InstallationOtherFeaturesSelectorActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus.InstallationDataBusConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware.InstallationFirmwareConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration.InstallationInputOutputConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter.InstallationRemoteStarterConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.security.InstallationSecurityConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.flashing.InstallationFlashActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.lockstart.InstallationLockStartActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.PreviousInstallationsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.InstallationRemoteBrandsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.InstallationRemotesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuideActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.SearchSolutionVersionSelectionActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.smartstart.InstallationSmartStartActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.systemtype.InstallationSystemTypeActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.transmission.VehicleTransmissionActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.update.UpdateActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.write.WriteInstallationActivity;
import co.renrorio.directed.directlink.presentation.screen.news.NewsActivity;
import co.renrorio.directed.directlink.presentation.screen.news.detail.NewsDetailActivity;
import co.renrorio.directed.directlink.presentation.screen.other.chat.ChatActivity;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.DirectWireActivity;
import co.renrorio.directed.directlink.presentation.screen.other.guides.GuidesActivity;
import co.renrorio.directed.directlink.presentation.screen.other.smartstart.SmartStartActivationActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.make.VehicleMakeActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNoteActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearActivity;
import co.renrorio.directed.directlink.presentation.service.ReportErrorService;
import co.renrorio.directed.directlink.presentation.service.ReportErrorService_MembersInjector;

import com.polidea.rxandroidble2.RxBleClient;
import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceScanner;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds only the static builder entry point; the private constructor blocks direct instantiation,
 * so callers must go through builder(), applicationModule(...) and build().
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {}

  /**
   * Returns a fresh Builder on each call, so two builds give two independent components, each with
   * its own separate set of shared instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keeps one provider field per binding. Only initialize fills these fields, so every field stays
   * null until the constructor has finished.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Memoized through DoubleCheck, so every login-related use case and the login screen share one
     * LoginApi built on the shared Retrofit.
     */
    private Provider<LoginApi> provideLoginApiProvider;

    /**
     * One Retrofit instance, built on the shared HTTP client and reused by every API provider
     * assigned in initialize.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<OkHttpClient> provideHttpClientProvider;

    /**
     * A shared user repository, read by the login, menu and settings injections and by every use
     * case that needs user data.
     */
    private Provider<UserRepository> provideUserRepositoryProvider;

    /**
     * A shared session repository that also reaches both Bluetooth status fragments directly.
     */
    private Provider<SessionRepository> provideSessionRepositoryProvider;

    /**
     * Backs the thread executor binding. The JobExecutor it yields is passed to the module's
     * thread-executor factory rather than used directly.
     */
    private Provider<JobExecutor> jobExecutorProvider;

    /**
     * The ThreadExecutor that every use case built in this component receives.
     */
    private Provider<ThreadExecutor> provideThreadExecutorProvider;

    /**
     * Backs the post-execution thread binding by feeding a UiThread into the module's factory.
     */
    private Provider<UiThread> uiThreadProvider;

    /**
     * The PostExecutionThread passed to every use case next to the thread executor.
     */
    private Provider<PostExecutionThread> providePostExecutionThreadProvider;

    /**
     * Not memoized, so each get() builds a new PerformLoginUseCase. In this component it is handed
     * only to the re-login provider.
     */
    private Provider<PerformLoginUseCase> performLoginUseCaseProvider;

    /**
     * Not memoized. It supplies new GetSessionUseCase instances to the logged-in-user factory and
     * to the DirectedApi factory.
     */
    private Provider<GetSessionUseCase> getSessionUseCaseProvider;

    private Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

    /**
     * Not memoized. It is passed, together with the session provider, into the DirectedApi
     * factory.
     */
    private Provider<PerformReLoginUseCase> performReLoginUseCaseProvider;

    /**
     * The chat URL API is one of the eight Retrofit-based APIs that DirectedApi aggregates, and it
     * is also exposed directly through chatUrlApi().
     */
    private Provider<ChatUrlApi> provideChatUrlApiProvider;

    private Provider<AppUpgradeApi> provideAppUpgradeApiProvider;

    private Provider<ExceptionApi> provideExceptionApiProvider;

    private Provider<DeviceApi> provideDeviceApiProvider;

    private Provider<InstallationApi> provideInstallationApiProvider;

    private Provider<Key2GoApi> provideKey2GoApiProvider;

    private Provider<NewsApi> provideNewsApiProvider;

    private Provider<VehicleApi> provideVehicleApiProvider;

    /**
     * A memoized DirectedApi composed from eight API providers plus the session and re-login
     * use-case providers. It is the only API that the device, error and kit-dump use cases
     * receive.
     */
    private Provider<DirectedApi> provideDirectedApiProvider;

    /**
     * The module supplies the application context, and the BLE client provider is built on it.
     */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<RxBleClient> provideRxBleClientProvider;

    /**
     * A connection manager created by the module with no other dependencies. All four
     * device-search activities share it.
     */
    private Provider<NgmmDeviceConnectionManager> provideNgmmDeviceConnectionManagerProvider;

    /**
     * A scanner built from the shared RxBleClient. In this component it is exposed only through
     * ngmmDeviceScanner().
     */
    private Provider<NgmmDeviceScanner> providesNgmmDeviceScannerProvider;

    /**
     * Wires the whole provider graph at construction. The objects themselves are created lazily on
     * the first get() of each provider.
     */
    private ApplicationComponentImpl(ApplicationModule applicationModule) {
      initialize(applicationModule);
    }

    @SuppressWarnings("unchecked")
    private PerformLoginUseCase performLoginUseCase() {
      return new PerformLoginUseCase(
          provideLoginApiProvider.get(),
          provideUserRepositoryProvider.get(),
          provideSessionRepositoryProvider.get(),
          provideThreadExecutorProvider.get(),
          providePostExecutionThreadProvider.get());
    }

    @SuppressWarnings("unchecked")
    private PerformForgotPassUseCase performForgotPassUseCase() {
      return new PerformForgotPassUseCase(
          provideLoginApiProvider.get(),
          provideThreadExecutorProvider.get(),
          providePostExecutionThreadProvider.get());
    }

    @SuppressWarnings("unchecked")
    private GetSessionUseCase getSessionUseCase() {
      return new GetSessionUseCase(
          provideSessionRepositoryProvider.get(),
          provideThreadExecutorProvider.get(),
          providePostExecutionThreadProvider.get());
    }

    @SuppressWarnings("unchecked")
    private GetLoggedInUserUseCase getLoggedInUserUseCase() {
      // Each call also builds its own GetSessionUseCase through getSessionUseCase() instead of
      // sharing one, so every logged-in-user use case carries a distinct session use case.
      return new GetLoggedInUserUseCase(
          getSessionUseCase(),
          provideUserRepositoryProvider.get(),
          provideThreadExecutorProvider.get(),
          providePostExecutionThreadProvider.get());
    }

    @SuppressWarnings("unchecked")
    private ReportErrorUseCase reportErrorUseCase() {
      // One call creates two GetSessionUseCase objects: one inside the GetLoggedInUserUseCase
      // argument and one passed directly. The API, executor and thread are still the shared
      // singletons.
      return new ReportErrorUseCase(
          provideDirectedApiProvider.get(),
          getLoggedInUserUseCase(),
          getSessionUseCase(),
          provideThreadExecutorProvider.get(),
          providePostExecutionThreadProvider.get());
    }

    @SuppressWarnings("unchecked")
    private GetProductUseCase getProductUseCase() {
      // Pairs a new logged-in-user use case (with its own session use case) with the shared
      // DirectedApi.
      return new GetProductUseCase(
          getLoggedInUserUseCase(),
          provideDirectedApiProvider.get(),
          provideThreadExecutorProvider.get(),
          providePostExecutionThreadProvider.get());
    }

    @SuppressWarnings("unchecked")
    private UpdateKitDumpUseCase updateKitDumpUseCase() {
      // Creates two session use cases per call: one passed directly and one nested in the
      // logged-in-user use case.
      return new UpdateKitDumpUseCase(
          getSessionUseCase(),
          getLoggedInUserUseCase(),
          provideDirectedApiProvider.get(),
          provideThreadExecutorProvider.get(),
          providePostExecutionThreadProvider.get());
    }

    @SuppressWarnings("unchecked")
    private ExtractDataFromDeviceUseCase extractDataFromDeviceUseCase() {
      // Builds a whole tree of new objects per call. getProductUseCase and updateKitDumpUseCase
      // each build a GetLoggedInUserUseCase, so one call makes 1 ExtractDataFromDeviceUseCase, 1
      // GetProductUseCase, 1 UpdateKitDumpUseCase, 2 GetLoggedInUserUseCase and 3
      // GetSessionUseCase objects. The API, executor and thread inside them are shared.
      return new ExtractDataFromDeviceUseCase(
          getProductUseCase(),
          updateKitDumpUseCase(),
          provideThreadExecutorProvider.get(),
          providePostExecutionThreadProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModule) {
      // The nested assignments build the chain from the inside out: the HTTP client provider
      // first, then Retrofit on top of it, then the login API on Retrofit. All three fields are
      // therefore set by this one statement.
      this.provideLoginApiProvider = DoubleCheck.provider(ApplicationModule_ProvideLoginApiFactory.create(applicationModule, provideRetrofitProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitFactory.create(applicationModule, provideHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideHttpClientFactory.create(applicationModule)))))
      );
      // The module factory receives a provider of the Realm-backed repository class, and
      // DoubleCheck keeps whatever the module returns as one shared instance.
      this.provideUserRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideUserRepositoryFactory.create(applicationModule, RealmUserRepository_Factory.create())
      );
      this.provideSessionRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideSessionRepositoryFactory.create(applicationModule, RealmSessionRepository_Factory.create())
      );
      // Both the JobExecutor provider and the ThreadExecutor provider are memoized, so repeated
      // gets on either return the same object.
      this.provideThreadExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideThreadExecutorFactory.create(applicationModule, jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create()))
      );
      this.providePostExecutionThreadProvider = DoubleCheck.provider(ApplicationModule_ProvidePostExecutionThreadFactory.create(applicationModule, uiThreadProvider = DoubleCheck.provider(UiThread_Factory.create()))
      );
      // These four use-case providers are plain factories without DoubleCheck, so each get()
      // constructs a new use case. The DirectedApi binding below takes the session and re-login
      // providers, and re-login in turn needs the login and logged-in-user providers.
      this.performLoginUseCaseProvider = PerformLoginUseCase_Factory.create(provideLoginApiProvider, provideUserRepositoryProvider, provideSessionRepositoryProvider, provideThreadExecutorProvider, providePostExecutionThreadProvider);
      this.getSessionUseCaseProvider = GetSessionUseCase_Factory.create(provideSessionRepositoryProvider, provideThreadExecutorProvider, providePostExecutionThreadProvider);
      // Must come after the session provider assignment above, because this factory captures that
      // provider.
      this.getLoggedInUserUseCaseProvider = GetLoggedInUserUseCase_Factory.create(getSessionUseCaseProvider, provideUserRepositoryProvider, provideThreadExecutorProvider, providePostExecutionThreadProvider);
      // Depends on both the logged-in-user provider and the login provider, so it must come after
      // both of them.
      this.performReLoginUseCaseProvider = PerformReLoginUseCase_Factory.create(getLoggedInUserUseCaseProvider, performLoginUseCaseProvider, provideThreadExecutorProvider, providePostExecutionThreadProvider);
      // Each of these eight API providers reuses the Retrofit provider set in the first statement,
      // and all of them must be assigned before the DirectedApi line.
      this.provideAppUpgradeApiProvider = DoubleCheck.provider(ApplicationModule_ProvideAppUpgradeApiFactory.create(applicationModule, provideRetrofitProvider));
      this.provideExceptionApiProvider = DoubleCheck.provider(ApplicationModule_ProvideExceptionApiFactory.create(applicationModule, provideRetrofitProvider));
      this.provideDeviceApiProvider = DoubleCheck.provider(ApplicationModule_ProvideDeviceApiFactory.create(applicationModule, provideRetrofitProvider));
      this.provideInstallationApiProvider = DoubleCheck.provider(ApplicationModule_ProvideInstallationApiFactory.create(applicationModule, provideRetrofitProvider));
      this.provideKey2GoApiProvider = DoubleCheck.provider(ApplicationModule_ProvideKey2GoApiFactory.create(applicationModule, provideRetrofitProvider));
      this.provideNewsApiProvider = DoubleCheck.provider(ApplicationModule_ProvideNewsApiFactory.create(applicationModule, provideRetrofitProvider));
      this.provideVehicleApiProvider = DoubleCheck.provider(ApplicationModule_ProvideVehicleApiFactory.create(applicationModule, provideRetrofitProvider));
      this.provideChatUrlApiProvider = DoubleCheck.provider(ApplicationModule_ProvideChatUrlApiFactory.create(applicationModule, provideRetrofitProvider));
      // Combines the eight API providers with the session and re-login providers. Moving this
      // statement above any of them would pass a null reference into the factory.
      this.provideDirectedApiProvider = DoubleCheck.provider(ApplicationModule_ProvideDirectedApiFactory.create(applicationModule, provideAppUpgradeApiProvider, provideExceptionApiProvider, provideDeviceApiProvider, provideInstallationApiProvider, provideKey2GoApiProvider, provideNewsApiProvider, provideVehicleApiProvider, getSessionUseCaseProvider, performReLoginUseCaseProvider, provideChatUrlApiProvider)
      );
      // The context must be wired before the BLE client, which in turn must exist before the
      // scanner.
      this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModule));
      this.provideRxBleClientProvider = DoubleCheck.provider(ApplicationModule_ProvideRxBleClientFactory.create(applicationModule, provideApplicationContextProvider));
      // Takes nothing besides the module, so its position in the sequence is free.
      this.provideNgmmDeviceConnectionManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideNgmmDeviceConnectionManagerFactory.create(applicationModule));
      // Captures the BLE client provider assigned two lines above; the scanner and the
      // device-search activities therefore share that one client.
      this.providesNgmmDeviceScannerProvider = DoubleCheck.provider(ApplicationModule_ProvidesNgmmDeviceScannerFactory.create(applicationModule, provideRxBleClientProvider));
    }

    /**
     * Delegates to the private injector and discards the instance that helper returns.
     */
    @Override
    public void inject(MainLoginActivity mainLoginActivity) {
      injectMainLoginActivity(mainLoginActivity);
    }

    /**
     * These getters expose memoized bindings. Callers anywhere get the same instance the injected
     * classes received; for example, two calls to appUpgradeApi() return the same object.
     */
    @Override
    public AppUpgradeApi appUpgradeApi() {
      return provideAppUpgradeApiProvider.get();
    }

    @Override
    public Context context() {
      // Returns the same context object that the BLE client was built from.
      return provideApplicationContextProvider.get();
    }

    @Override
    public DeviceApi deviceApi() {
      return provideDeviceApiProvider.get();
    }

    @Override
    public InstallationApi installationApi() {
      return provideInstallationApiProvider.get();
    }

    @Override
    public Key2GoApi key2GoApi() {
      return provideKey2GoApiProvider.get();
    }

    @Override
    public LoginApi loginApi() {
      return provideLoginApiProvider.get();
    }

    @Override
    public NewsApi newsApi() {
      return provideNewsApiProvider.get();
    }

    @Override
    public ExceptionApi exceptionApi() {
      return provideExceptionApiProvider.get();
    }

    @Override
    public NgmmDeviceScanner ngmmDeviceScanner() {
      // The first call creates the scanner, which pulls the BLE client and, through it, the
      // context.
      return providesNgmmDeviceScannerProvider.get();
    }

    @Override
    public NgmmDeviceConnectionManager ngmmDeviceConnectionManager() {
      return provideNgmmDeviceConnectionManagerProvider.get();
    }

    @Override
    public PostExecutionThread postExecutionThread() {
      // Returns the same post-execution thread that every use case built here receives.
      return providePostExecutionThreadProvider.get();
    }

    @Override
    public RxBleClient bleClient() {
      return provideRxBleClientProvider.get();
    }

    @Override
    public SessionRepository sessionRepository() {
      return provideSessionRepositoryProvider.get();
    }

    @Override
    public ThreadExecutor threadExecutor() {
      // Returns the same executor that every use case built here receives, so work started from a
      // getter and from a use case runs on one executor.
      return provideThreadExecutorProvider.get();
    }

    @Override
    public UserRepository userRepository() {
      return provideUserRepositoryProvider.get();
    }

    @Override
    public VehicleApi vehicleApi() {
      return provideVehicleApiProvider.get();
    }

    @Override
    public ChatUrlApi chatUrlApi() {
      return provideChatUrlApiProvider.get();
    }

    /**
     * Gives each injected login activity its own new login and forgot-password use cases, while
     * both repositories are the shared singletons.
     */
    private MainLoginActivity injectMainLoginActivity(MainLoginActivity instance) {
      MainLoginActivity_MembersInjector.injectMyPerformLoginUseCase(instance, performLoginUseCase());
      MainLoginActivity_MembersInjector.injectMyPerformForgotPassUseCase(instance, performForgotPassUseCase());
      MainLoginActivity_MembersInjector.injectMSessionRepository(instance, provideSessionRepositoryProvider.get());
      MainLoginActivity_MembersInjector.injectMUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MenuActivity menuActivity) {
      injectMenuActivity(menuActivity);
    }

    /**
     * The menu receives only the two shared repositories and no use case.
     */
    private MenuActivity injectMenuActivity(MenuActivity instance) {
      MenuActivity_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      MenuActivity_MembersInjector.injectSessionRepository(instance, provideSessionRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets nothing on the pairing activity; the call returns at once.
     */
    @Override
    public void inject(PairingActivity pairingActivity) {
      
    }

    @Override
    public void inject(ReportErrorService reportErrorService) {
      injectReportErrorService(reportErrorService);
    }

    /**
     * The error-report use case set here brings along one logged-in-user use case and two session
     * use cases of its own.
     */
    private ReportErrorService injectReportErrorService(ReportErrorService instance) {
      ReportErrorService_MembersInjector.injectMReportErrorUseCase(instance, reportErrorUseCase());
      return instance;
    }

    @Override
    public void inject(SearchDs4DevicesActivity searchDs4DevicesActivity) {
      injectSearchDs4DevicesActivity(searchDs4DevicesActivity);
    }

    @Override
    public void inject(SearchDs4DevicesActivityForWss searchDs4DevicesActivityForWss) {
      injectSearchDs4DevicesActivityForWss(searchDs4DevicesActivityForWss);
    }

    @Override
    public void inject(SearchDs4ThDevicesActivity searchDs4ThDevicesActivity) {
      injectSearchDs4ThDevicesActivity(searchDs4ThDevicesActivity);
    }

    /**
     * The device-search injectors (including the WSS, Ds4Th and CCM variants below) each set the
     * same trio: a new extraction use-case tree plus the shared BLE client and connection manager.
     * All four screens therefore drive one client and one manager.
     */
    private SearchDs4DevicesActivity injectSearchDs4DevicesActivity(
        SearchDs4DevicesActivity instance) {
      SearchDs4DevicesActivity_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      SearchDs4DevicesActivity_MembersInjector.injectMBleClient(instance, provideRxBleClientProvider.get());
      SearchDs4DevicesActivity_MembersInjector.injectMConnectionManager(instance, provideNgmmDeviceConnectionManagerProvider.get());
      return instance;
    }

    private SearchDs4DevicesActivityForWss injectSearchDs4DevicesActivityForWss(
        SearchDs4DevicesActivityForWss instance) {
      SearchDs4DevicesActivityForWss_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      SearchDs4DevicesActivityForWss_MembersInjector.injectMBleClient(instance, provideRxBleClientProvider.get());
      SearchDs4DevicesActivityForWss_MembersInjector.injectMConnectionManager(instance, provideNgmmDeviceConnectionManagerProvider.get());
      return instance;
    }

    private SearchDs4ThDevicesActivity injectSearchDs4ThDevicesActivity(
        SearchDs4ThDevicesActivity instance) {
      SearchDs4ThDevicesActivity_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      SearchDs4ThDevicesActivity_MembersInjector.injectMBleClient(instance, provideRxBleClientProvider.get());
      SearchDs4ThDevicesActivity_MembersInjector.injectMConnectionManager(instance, provideNgmmDeviceConnectionManagerProvider.get());
      return instance;
    }

    /**
     * Like the other empty overloads below, this one sets nothing on its argument.
     */
    @Override
    public void inject(ScanningComponent scanningComponent) {
      
    }

    @Override
    public void inject(ActivitySettings settingsActivity) {
      injectActivitySettings(settingsActivity);
    }

    /**
     * Sets the logged-in user and logout use cases, each new per injection.
     */
    private ActivitySettings injectActivitySettings(ActivitySettings instance) {
      ActivitySettings_MembersInjector.injectMGetLoggedInUserUseCase(instance, getLoggedInUserUseCase());
      // The logout use case is constructed inline here rather than through a helper method. It
      // still receives the shared repositories, executor and post-execution thread.
      ActivitySettings_MembersInjector.injectMLogoutUseCase(instance, new PerformLogoutUseCase(
          provideUserRepositoryProvider.get(),
          provideSessionRepositoryProvider.get(),
          provideThreadExecutorProvider.get(),
          providePostExecutionThreadProvider.get()));
      return instance;
    }

    @Override
    public void inject(ActivityAbout aboutActivity) {
      
    }

    @Override
    public void inject(ActivityTerms termsActivity) {
      
    }

    /**
     * Leaves the splash screen untouched.
     */
    @Override
    public void inject(NewSplashScreen splashActivity) {
      
    }

    @Override
    public void inject(TrustedDevicesActivity trustedDevicesActivity) {
      
    }

    @Override
    public void inject(InstallationSensorAdjustmentActivity installationSensorAdjustmentActivity) {
      
    }

    @Override
    public void inject(InstallationSensorChannelActivity installationSensorAdjustmentActivity) {
      
    }

    @Override
    public void inject(InstallationVirtualClusterActivity installationVirtualClusterActivity) {
      
    }

    @Override
    public void inject(InstallationConvenienceConfigurationFeatureActivity installationConvenienceConfigurationFeatureActivity) {
      
    }

    @Override
    public void inject(InstallationDefaultSelectorActivity installationDefaultSelectorActivity) {
      
    }

    @Override
    public void inject(InstallationOtherFeaturesSelectorActivity installationOtherFeaturesSelectorActivity) {
      
    }

    @Override
    public void inject(InstallationDataBusConfigurationFeatureActivity installationDataBusConfigurationFeatureActivity) {
      
    }

    @Override
    public void inject(InstallationFirmwareConfigurationFeatureActivity installationFirmwareConfigurationFeatureActivity) {
      
    }

    @Override
    public void inject(InstallationInputOutputConfigurationFeatureActivity installationInputOutputConfigurationFeatureActivity) {
      
    }

    @Override
    public void inject(InstallationRemoteStarterConfigurationFeatureActivity installationRemoteStarterConfigurationFeatureActivity) {
      
    }

    @Override
    public void inject(InstallationSecurityConfigurationFeatureActivity installationSecurityConfigurationFeatureActivity) {
      
    }

    @Override
    public void inject(InstallationFlashActivity installationFlashActivity) {
      
    }

    @Override
    public void inject(InstallationFlashSuccessActivity installationFlashSuccessActivity) {
      
    }

    @Override
    public void inject(GenerateKey2GoActivity generateKey2GoActivity) {
      
    }

    @Override
    public void inject(InstallationLockStartActivity installationLockStartActivity) {
      
    }

    /**
     * Sets nothing on the installation main menu.
     */
    @Override
    public void inject(InstallationMainMenuActivity installationMainMenuActivity) {
      
    }

    @Override
    public void inject(InstallationOverviewActivity installationOverviewActivity) {
      
    }

    @Override
    public void inject(PdfViewerActivity pdfViewerActivity) {
      
    }

    @Override
    public void inject(PreviousInstallationsActivity previousInstallationsActivity) {
      
    }

    @Override
    public void inject(InstallationRemoteBrandsActivity installationRemoteBrandsActivity) {
      
    }

    @Override
    public void inject(InstallationRemotesActivity installationRemotesActivity) {
      
    }

    @Override
    public void inject(SearchSolutionCategoriesActivity searchSolutionCategoriesActivity) {
      
    }

    @Override
    public void inject(SearchSolutionsDetailsActivity searchSolutionsDetailsActivity) {
      
    }

    @Override
    public void inject(SearchSolutionsApplicationGuideActivity searchSolutionsApplicationGuideActivity) {
      
    }

    @Override
    public void inject(SearchSolutionProductsActivity searchSolutionProductsActivity) {
      
    }

    @Override
    public void inject(FirmwareRevisionHistoryActivity firmwareRevisionHistoryActivity) {
      
    }

    @Override
    public void inject(SearchSolutionVersionSelectionActivity searchSolutionVersionSelectionActivity) {
      
    }

    @Override
    public void inject(InstallationSmartStartActivity installationSmartStartActivity) {
      
    }

    @Override
    public void inject(InstallationSystemTypeActivity installationSystemTypeActivity) {
      
    }

    @Override
    public void inject(VehicleTransmissionActivity vehicleTransmissionActivity) {
      
    }

    @Override
    public void inject(UpdateActivity updateActivity) {
      
    }

    @Override
    public void inject(WriteInstallationActivity writeInstallationActivity) {
      
    }

    /**
     * Sets nothing on the news screen. Any API such a screen needs would have to come from the
     * component getters.
     */
    @Override
    public void inject(NewsActivity newsActivity) {
      
    }

    @Override
    public void inject(NewsDetailActivity newsDetailActivity) {
      
    }

    @Override
    public void inject(ChatActivity chatActivity) {
      
    }

    @Override
    public void inject(DirectWireActivity directWireActivity) {
      
    }

    @Override
    public void inject(GuidesActivity guidesActivity) {
      
    }

    @Override
    public void inject(SmartStartActivationActivity smartStartActivationActivity) {
      
    }

    @Override
    public void inject(VehicleMakeActivity vehicleMakeActivity) {
      
    }

    @Override
    public void inject(VehicleModelActivity vehicleModelActivity) {
      
    }

    @Override
    public void inject(VehicleNoteActivity vehicleNoteActivity) {
      
    }

    @Override
    public void inject(VehicleScanningActivity vehicleScanningActivity) {
      
    }

    @Override
    public void inject(VehicleSelectionActivity vehicleSelectionActivity) {
      
    }

    @Override
    public void inject(VehicleVinScannerActivity vehicleVinScannerActivity) {
      
    }

    /**
     * Sets nothing on the vehicle year screen, as with the other pairing screens above.
     */
    @Override
    public void inject(VehicleYearActivity vehicleYearActivity) {
      
    }

    /**
     * Both Bluetooth status fragment overloads set only the shared session repository.
     */
    @Override
    public void inject(BluetoothOperationStatusFragment fragment) {
      injectBluetoothOperationStatusFragment(fragment);
    }

    private BluetoothOperationStatusFragment injectBluetoothOperationStatusFragment(
        BluetoothOperationStatusFragment instance) {
      BluetoothOperationStatusFragment_MembersInjector.injectSessionRepository(instance, provideSessionRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(Ds4ThBluetoothOperationStatusFragment fragment) {
      injectDs4ThBluetoothOperationStatusFragment(fragment);
    }

    private Ds4ThBluetoothOperationStatusFragment injectDs4ThBluetoothOperationStatusFragment(
        Ds4ThBluetoothOperationStatusFragment instance) {
      // This is the same session repository instance that the other fragment, the login screen and
      // the menu receive.
      Ds4ThBluetoothOperationStatusFragment_MembersInjector.injectSessionRepository(instance, provideSessionRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets nothing on this activity, whereas the DS4 CCM overload below receives the full
     * device-search trio.
     */
    @Override
    public void inject(SearchCCMDevicesForAPS searchCCMDevicesForAPS) {
      
    }

    @Override
    public void inject(SearchDS4DeviceActivityForCCM searchDs4DeviceActivityForCCM) {
      injectSearchDS4DeviceActivityForCCM(searchDs4DeviceActivityForCCM);
    }

    private SearchDS4DeviceActivityForCCM injectSearchDS4DeviceActivityForCCM(
        SearchDS4DeviceActivityForCCM instance) {
      // Builds a new extraction tree of nine use-case objects for this activity, while the BLE
      // client and connection manager are the shared ones.
      SearchDS4DeviceActivityForCCM_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      SearchDS4DeviceActivityForCCM_MembersInjector.injectMBleClient(instance, provideRxBleClientProvider.get());
      SearchDS4DeviceActivityForCCM_MembersInjector.injectMConnectionManager(instance, provideNgmmDeviceConnectionManagerProvider.get());
      return instance;
    }
  }

  /**
   * Collects the single required module; build() refuses to proceed without it.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Throws NullPointerException at once when given null. Calling it twice keeps the last module
     * passed.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationModule(...) was never called. Each call builds a
     * new component, runs initialize again and starts a separate set of shared instances.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new ApplicationComponentImpl(applicationModule);
    }
  }
}
