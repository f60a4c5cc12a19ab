/*
 * Root of the app's object graph: a Singleton-scoped Dagger component built from ApplicationModule
 * that exposes shared services and fills the @Inject members of activities, fragments and a
 * service. The provision methods at the top are the only bindings that dependent components such
 * as ActivityComponent and BleDebugComponent can reach. The inject overloads below write fields
 * into objects the platform creates itself. Scoped bindings are cached per component object, so
 * one instance must be kept and reused, and a target's fields stay unset until its inject call has
 * run.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.activities.searchDevices.PairingActivity;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4DevicesActivity;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4ThDevicesActivity;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices.SearchCCMDevicesForAPS;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices.SearchDS4DeviceActivityForCCM;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices.SearchDs4DevicesActivityForWss;
import co.renrorio.directed.directlink.presentation.data.api.AppUpgradeApi;
import co.renrorio.directed.directlink.presentation.data.api.ChatUrlApi;
import co.renrorio.directed.directlink.presentation.data.api.DeviceApi;
import co.renrorio.directed.directlink.presentation.data.api.ExceptionApi;
import co.renrorio.directed.directlink.presentation.data.api.InstallationApi;
import co.renrorio.directed.directlink.presentation.data.api.Key2GoApi;
import co.renrorio.directed.directlink.presentation.data.api.LoginApi;
import co.renrorio.directed.directlink.presentation.data.api.NewsApi;
import co.renrorio.directed.directlink.presentation.data.api.VehicleApi;
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.BluetoothOperationStatusFragment;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.Ds4ThBluetoothOperationStatusFragment;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule;
import co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivity;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity;
import co.renrorio.directed.directlink.presentation.screen.core.settings.ActivitySettings;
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

import com.polidea.rxandroidble2.RxBleClient;
import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceScanner;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

	/**
	 * Each provision method returns this graph's binding for its type. ActivityComponent and
	 * BleDebugComponent list this interface as a dependency, so these methods are their only route
	 * to application bindings. Deleting one breaks the build of any dependent that needs the type,
	 * even though this component can still use the type internally.
	 */
	SessionRepository sessionRepository();
	UserRepository userRepository();
	Context context();
	ThreadExecutor threadExecutor();
	PostExecutionThread postExecutionThread();
	/**
	 * The API types from InstallationApi through AppUpgradeApi are exposed one by one. A dependent
	 * component that needs a further API type first needs its own provision method here.
	 */
	InstallationApi installationApi();
	/**
	 * RxBleClient and the Ngmm connection manager and scanner come from outside this app's
	 * packages, so Dagger cannot build them through constructors and the module graph has to
	 * provide them. If a binding is unscoped, each request yields a new object, so sharing one BLE
	 * client across screens relies on a Singleton binding in the module.
	 */
	RxBleClient bleClient();
	Key2GoApi key2GoApi();
	LoginApi loginApi();
	DeviceApi deviceApi();
	VehicleApi vehicleApi();
	NewsApi newsApi();
	ExceptionApi exceptionApi();
	ChatUrlApi chatUrlApi();
	AppUpgradeApi appUpgradeApi();
	NgmmDeviceConnectionManager ngmmDeviceConnectionManager();
	NgmmDeviceScanner ngmmDeviceScanner();

	void inject(PairingActivity pairingActivity);
	/**
	 * Dagger ignores the parameter name shared with the next line; the declared types
	 * SearchDs4DevicesActivity and SearchDs4ThDevicesActivity select separate injection code.
	 */
	void inject(SearchDs4DevicesActivity baseSearchDevicesActivity);
	void inject(SearchDs4ThDevicesActivity baseSearchDevicesActivity);
	void inject(SearchCCMDevicesForAPS searchCCMDevicesForAPS);
	void inject(SearchDS4DeviceActivityForCCM searchDS4DeviceActivityForCCM);
	/**
	 * For the operation-status fragments the component writes sessionRepository through the
	 * matching members injector shown earlier. It takes the value from this graph's
	 * SessionRepository binding, the same one returned by sessionRepository(), and the fragment's
	 * field stays null until this call.
	 */
	void inject(BluetoothOperationStatusFragment bluetoothOperationStatusFragment);
	/**
	 * The declared type Ds4ThBluetoothOperationStatusFragment, not the parameter name, sends calls
	 * with that static type to the Ds4Th injector.
	 */
	void inject(Ds4ThBluetoothOperationStatusFragment bluetoothOperationStatusFragment);

	/**
	 * ScanningComponent has no import, so it is a type from this same package. It is injected like
	 * any other target and receives only members declared on it or its supertypes.
	 */
	void inject(ScanningComponent scanningComponent);
	void inject(SearchDs4DevicesActivityForWss searchDs4DevicesActivityForWss);

	void inject(MainLoginActivity activity);

	void inject(MenuActivity activity);

	void inject(ActivitySettings activity);

	void inject(ActivityAbout activity);

	void inject(ActivityTerms activity);

	/**
	 * NewSplashScreen draws from this same graph. Anything it reads from a Singleton binding is
	 * the same instance later screens receive, as long as the same component object is used.
	 */
	void inject(NewSplashScreen newSplashScreen);

	void inject(TrustedDevicesActivity trustedDevicesActivity);

	/**
	 * The installation targets from here through WriteInstallationActivity resolve
	 * SessionRepository and UserRepository from the single binding each has here. State held in a
	 * Singleton-scoped repository therefore carries from one of these screens to the next.
	 */
	void inject(InstallationSensorAdjustmentActivity installationSensorAdjustmentActivity);

	void inject(InstallationSensorChannelActivity installationSensorChannelActivity);

	void inject(InstallationVirtualClusterActivity installationVirtualClusterActivity);

	void inject(InstallationConvenienceConfigurationFeatureActivity installationConvenienceConfigurationFeatureActivity);

	void inject(InstallationDefaultSelectorActivity installationDefaultSelectorActivity);

	void inject(InstallationOtherFeaturesSelectorActivity installationOtherFeaturesSelectorActivity);

	void inject(InstallationDataBusConfigurationFeatureActivity installationDataBusConfigurationFeatureActivity);

	void inject(InstallationFirmwareConfigurationFeatureActivity installationFirmwareConfigurationFeatureActivity);

	void inject(InstallationInputOutputConfigurationFeatureActivity installationInputOutputConfigurationFeatureActivity);

	void inject(InstallationRemoteStarterConfigurationFeatureActivity installationRemoteStarterConfigurationFeatureActivity);

	void inject(InstallationSecurityConfigurationFeatureActivity installationSecurityConfigurationFeatureActivity);

	void inject(InstallationFlashActivity installationFlashActivity);

	void inject(InstallationFlashSuccessActivity installationFlashSuccessActivity);

	void inject(GenerateKey2GoActivity generateKey2GoActivity);

	void inject(InstallationLockStartActivity installationLockStartActivity);

	void inject(InstallationMainMenuActivity installationMainMenuActivity);

	void inject(InstallationOverviewActivity installationOverviewActivity);

	void inject(PdfViewerActivity pdfViewerActivity);

	void inject(PreviousInstallationsActivity previousInstallationsActivity);

	void inject(InstallationRemoteBrandsActivity installationRemoteBrandsActivity);

	void inject(InstallationRemotesActivity installationRemotesActivity);

	void inject(SearchSolutionCategoriesActivity searchSolutionCategoriesActivity);

	void inject(SearchSolutionsDetailsActivity searchSolutionsDetailsActivity);

	void inject(SearchSolutionsApplicationGuideActivity searchSolutionsApplicationGuideActivity);

	void inject(SearchSolutionProductsActivity searchSolutionProductsActivity);

	void inject(FirmwareRevisionHistoryActivity firmwareRevisionHistoryActivity);

	void inject(SearchSolutionVersionSelectionActivity searchSolutionVersionSelectionActivity);

	void inject(InstallationSmartStartActivity installationSmartStartActivity);

	void inject(InstallationSystemTypeActivity installationSystemTypeActivity);

	void inject(VehicleTransmissionActivity vehicleTransmissionActivity);

	void inject(UpdateActivity updateActivity);

	void inject(WriteInstallationActivity writeInstallationActivity);

	/**
	 * News, chat, guides and pairing screens follow the same pattern. Adding a screen means adding
	 * an overload here and calling it before the screen reads any injected field.
	 */
	void inject(NewsActivity newsActivity);

	void inject(NewsDetailActivity newsDetailActivity);

	void inject(ChatActivity chatActivity);

	void inject(DirectWireActivity directWireActivity);

	void inject(GuidesActivity guidesActivity);

	void inject(SmartStartActivationActivity smartStartActivationActivity);

	void inject(VehicleMakeActivity vehicleMakeActivity);

	void inject(VehicleModelActivity vehicleModelActivity);

	void inject(VehicleNoteActivity vehicleNoteActivity);

	void inject(VehicleScanningActivity vehicleScanningActivity);

	void inject(VehicleSelectionActivity vehicleSelectionActivity);

	void inject(VehicleVinScannerActivity vehicleVinScannerActivity);

	void inject(VehicleYearActivity vehicleYearActivity);

	/**
	 * ReportErrorService is a service rather than an activity, yet it is injected from this
	 * application graph, so it receives only Singleton or unscoped bindings. This component cannot
	 * hold bindings scoped with PerIntentService, so that scope does not apply to anything
	 * injected here.
	 */
	void inject(ReportErrorService reportErrorService);
}
