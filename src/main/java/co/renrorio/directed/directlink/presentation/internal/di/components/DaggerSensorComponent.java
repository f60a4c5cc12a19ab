/*
 * Builds the dependency graph for the sensor screens and for a long list of activities, fragments
 * and one service, using the Dagger runtime. A Builder collects a SensorModule and a parent
 * InstallationComponent, and build() turns them into SensorComponentImpl. Most objects are pulled
 * from the parent on demand, and a whole chain of use cases and presenters is assembled fresh for
 * every inject call. Only the SensorChannel, the ShockSensor and the sensor adjustment presenter
 * are memoized, created once per component through DoubleCheck providers set up in initialize. The
 * required order is builder(), both required setters, build(), and then inject or provision calls
 * on the result.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import android.content.Context;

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
import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformForgotPassUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformLoginUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.ReportErrorUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetFirmwareFromDeviceUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetFirmwaresUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetLatestAnalogFirmwareUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetProductUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.device.ResetDeviceUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.AbstractRestoreInstallationUseCase_MembersInjector;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.ClearInstallationUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.EditInstallationUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.EditInstallationUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.FetchNvfsAuthSignatureUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.FetchNvfsDumpUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.GetPreviousInstallationByKitIdUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.GetPreviousInstallationUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.GetRemoteBrandsUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.GetRemotesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.GetTempSensorsUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.ListPreviousInstallationsUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.LoadPreviousInstallationUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.LoadPreviousInstallationUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.SaveInstallationUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.UpdateFavoriteInstallationUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.UpdateKitDumpUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.WriteFirmwareUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.WriteInstallationFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.WriteInstallationUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.WriteTempSensorUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.WriteTransmissionUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.battery.GetBatteryStatusUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.battery.IsBatteryLowUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.FilterConvenienceFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.FilterDataBusFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.FilterFirmwareFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.FilterInputOutputFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.FilterRemoteStarterFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.FilterSecurityFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.GetFeatureNamesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.GetFeatureValuesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.DeleteKey2GoLogsUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.GetKey2GoCompletionStatusUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.GetKey2GoKeyTypesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.GetKey2GoReadyStatusUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.FetchSensorsValueUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.FetchSensorsValueUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.FetchShockSensorUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.FetchShockSensorUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.SetSensorsInFactoryReportModeUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.SetSensorsInFactoryReportModeUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.SetSensorsInTestModeUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.SetSensorsInTestModeUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.WriteSensorsValuesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.sensors.WriteSensorsValuesUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.virtualcluster.ExecuteCommandUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.virtualcluster.ExecuteCommandUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.virtualcluster.FetchVirtualClusterDataUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.virtualcluster.FetchVirtualClusterDataUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.virtualcluster.ScanVehicleStatusUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.DeletePairedPhoneUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.GetPairedPhonesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.MakePairedPhonePrimaryUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.RequestPairingModeUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.ExtractDataFromDeviceUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.BluetoothOperationStatusFragment;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.BluetoothOperationStatusFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.Ds4ThBluetoothOperationStatusFragment;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.Ds4ThBluetoothOperationStatusFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.SensorModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.SensorModule_ProvideSensorChannelFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.SensorModule_ProvideShockSensorFactory;
import co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivity;
import co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivity_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.core.settings.ActivitySettings;
import co.renrorio.directed.directlink.presentation.screen.core.settings.about.ActivityAbout;
import co.renrorio.directed.directlink.presentation.screen.core.settings.terms.ActivityTerms;
import co.renrorio.directed.directlink.presentation.screen.core.splash.NewSplashScreen;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu.InstallationAdvancedOptionsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu.InstallationAdvancedOptionsFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu.InstallationAdvancedOptionsPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesActivity;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.DeletePairedRemoteUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.GetPairedRemotesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.MakePairedRemotePrimaryUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.NamePairedRemoteUseCase;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.remotes.InstallationRemotesManagementFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.remotes.InstallationRemotesManagementFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.remotes.InstallationRemotesManagementPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.InstallationSensorChannelActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.InstallationSensorChannelFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.InstallationSensorChannelFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.InstallationSensorChannelPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.InstallationVirtualClusterActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.InstallationVirtualClusterFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.InstallationVirtualClusterFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.InstallationVirtualClusterPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience.InstallationConvenienceConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience.InstallationConvenienceConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience.InstallationConvenienceConfigurationFeatureFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience.InstallationConvenienceConfigurationFeaturePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.InstallationDefaultSelectorActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.InstallationDefaultSelectorFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.InstallationDefaultSelectorFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.InstallationDefaultSelectorPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.InstallationOtherFeaturesSelectorActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.InstallationOtherFeaturesSelectorFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.InstallationOtherFeaturesSelectorFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.InstallationOtherFeaturesSelectorPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus.InstallationDataBusConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus.InstallationDataBusConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus.InstallationDataBusConfigurationFeatureFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus.InstallationDataBusConfigurationFeaturePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware.InstallationFirmwareConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware.InstallationFirmwareConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware.InstallationFirmwareConfigurationFeatureFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware.InstallationFirmwareConfigurationFeaturePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration.InstallationInputOutputConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration.InstallationInputOutputConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration.InstallationInputOutputConfigurationFeatureFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration.InstallationInputOutputConfigurationFeaturePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter.InstallationRemoteStarterConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter.InstallationRemoteStarterConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter.InstallationRemoteStarterConfigurationFeatureFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter.InstallationRemoteStarterConfigurationFeaturePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.security.InstallationSecurityConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.security.InstallationSecurityConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.security.InstallationSecurityConfigurationFeatureFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.security.InstallationSecurityConfigurationFeaturePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.features.InstallationFeaturesConfigurationActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.features.InstallationFeaturesConfigurationFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.features.InstallationFeaturesConfigurationFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.features.InstallationFeaturesConfigurationPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.firmwares.VehicleFirmwaresFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.firmwares.VehicleFirmwaresFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.firmwares.VehicleFirmwaresPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.flashing.InstallationFlashActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.flashing.InstallationFlashFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.flashing.InstallationFlashFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.flashing.InstallationFlashPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessPresenter_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.lockstart.InstallationLockStartActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.lockstart.InstallationLockStartFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.lockstart.InstallationLockStartFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.lockstart.InstallationLockStartPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.PreviousInstallationsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.PreviousInstallationsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.PreviousInstallationsFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.PreviousInstallationsPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.InstallationRemoteBrandsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.InstallationRemoteBrandsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.InstallationRemoteBrandsFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.InstallationRemoteBrandsPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.InstallationRemotesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.InstallationRemotesFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.InstallationRemotesFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.InstallationRemotesPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuideActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.SearchSolutionVersionSelectionActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.smartstart.InstallationSmartStartActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.smartstart.InstallationSmartStartFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.smartstart.InstallationSmartStartFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.smartstart.InstallationSmartStartPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.systemtype.InstallationSystemTypeActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.systemtype.InstallationSystemTypeFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.systemtype.InstallationSystemTypeFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.systemtype.InstallationSystemTypePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.TempSensorsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.TempSensorsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.TempSensorsFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.TempSensorsPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.transmission.VehicleTransmissionActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.transmission.VehicleTransmissionFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.transmission.VehicleTransmissionFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.transmission.VehicleTransmissionPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.update.UpdateActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.write.WriteInstallationActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.write.WriteInstallationFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.write.WriteInstallationFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.write.WriteInstallationPresenter;
import co.renrorio.directed.directlink.presentation.screen.news.NewsActivity;
import co.renrorio.directed.directlink.presentation.screen.news.detail.NewsDetailActivity;
import co.renrorio.directed.directlink.presentation.screen.other.chat.ChatActivity;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.DirectWireActivity;
import co.renrorio.directed.directlink.presentation.screen.other.guides.GuidesActivity;
import co.renrorio.directed.directlink.presentation.screen.other.smartstart.SmartStartActivationActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.make.VehicleMakeActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNoteActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNoteFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNoteFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNotePresenter;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearActivity;
import co.renrorio.directed.directlink.presentation.service.ReportErrorService;
import co.renrorio.directed.directlink.presentation.service.ReportErrorService_MembersInjector;

import com.polidea.rxandroidble2.RxBleClient;
import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceScanner;
import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel;
import com.ixsafen.voxxware.ble.protocol.sensor.ShockSensor;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point for the component: it cannot be instantiated, so callers get a Builder from
 * builder(), set the sensor module and the parent component, and call build() to get a
 * SensorComponent.
 */
public final class DaggerSensorComponent {
  /**
   * The private constructor keeps the static builder() as the only way in.
   */
  private DaggerSensorComponent() {}

  /**
   * Every call returns a new, empty Builder, so separate builders share no state and each build()
   * yields a graph with its own memoized sensor objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the two required inputs. The setters can be called in any order and more
   * than once; the last value set is the one build() uses.
   */
  public static final class Builder {
    /**
     * Stays null until sensorModule(...) is called, and build() refuses to proceed while it is
     * null.
     */
    private SensorModule sensorModule;

    /**
     * The parent that supplies every non-sensor dependency. It is kept by reference and queried on
     * each use, not copied at build time.
     */
    private InstallationComponent installationComponent;

    /**
     * Private, so builders are only obtained through DaggerSensorComponent.builder().
     */
    private Builder() {}

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The argument is only null-checked and then dropped: passing null throws
      // NullPointerException, and passing a real module changes nothing in the graph.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Stores the module whose factory methods supply the SensorChannel and the ShockSensor. A null
     * argument throws NullPointerException here, at the call, rather than later in build().
     */
    public Builder sensorModule(SensorModule sensorModule) {
      this.sensorModule = Preconditions.checkNotNull(sensorModule);
      return this;
    }

    /**
     * Stores the parent component. A null argument throws NullPointerException immediately. The
     * parent's own methods are not called here, so a parent that returns null for some binding is
     * only caught when that binding is first needed.
     */
    public Builder installationComponent(InstallationComponent installationComponent) {
      this.installationComponent = Preconditions.checkNotNull(installationComponent);
      return this;
    }

    /**
     * Validates both required inputs and creates the component. For example,
     * builder().sensorModule(m).build() throws IllegalStateException whose message is the
     * canonical name of InstallationComponent followed by " must be set".
     */
    public SensorComponent build() {
      // The sensor module is checked first, so when neither input was set the exception names
      // SensorModule, not InstallationComponent.
      if (sensorModule == null) {
        throw new IllegalStateException(SensorModule.class.getCanonicalName() + " must be set");
      }
      if (installationComponent == null) {
        throw new IllegalStateException(
            InstallationComponent.class.getCanonicalName() + " must be set");
      }
      // Each call creates a new implementation. Calling build() twice on one builder gives two
      // components that share the module and parent but hold separate memoizing providers, so
      // their SensorChannel and presenter are not shared.
      return new SensorComponentImpl(sensorModule, installationComponent);
    }
  }

  /**
   * The working component. Its constructor wires nine provider fields once. The inject methods
   * then fill members of the target object, and the provision methods re-export the parent's
   * bindings, checking each for null.
   */
  private static final class SensorComponentImpl implements SensorComponent {
    private final SensorComponentImpl sensorComponentImpl = this;

    /**
     * An adapter that asks the parent for the connection provider on every get(). It caches
     * nothing, so whether repeated calls return the same object depends entirely on the parent.
     */
    private Provider<NgmmDeviceConnectionProvider> ngmmDeviceConnectionProvider;

    /**
     * An uncached adapter over the parent's threadExecutor(), passed to the three sensor use-case
     * factories.
     */
    private Provider<ThreadExecutor> threadExecutorProvider;

    /**
     * An uncached adapter over the parent's postExecutionThread(), passed alongside the thread
     * executor adapter.
     */
    private Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Memoized by DoubleCheck, so the module's SensorChannel factory runs at most once per
     * component. The fragment and the adjustment presenter both draw from this provider.
     */
    private Provider<SensorChannel> provideSensorChannelProvider;

    /**
     * An unscoped factory: every get() builds a new SetSensorsInTestModeUseCase from the current
     * values of the three adapter providers.
     */
    private Provider<SetSensorsInTestModeUseCase> setSensorsInTestModeUseCaseProvider;

    /**
     * An unscoped factory like the test-mode one. It takes the same connection provider and
     * executor adapters, and each get() yields a new instance.
     */
    private Provider<SetSensorsInFactoryReportModeUseCase>
        setSensorsInFactoryReportModeUseCaseProvider;

    /**
     * An unscoped factory for writing sensor values. It is called only when the memoized presenter
     * provider builds its presenter, so in practice one instance exists per component.
     */
    private Provider<WriteSensorsValuesUseCase> writeSensorsValuesUseCaseProvider;

    /**
     * Memoized by DoubleCheck, so the ShockSensor from the module is created at most once and then
     * reused by the adjustment presenter.
     */
    private Provider<ShockSensor> provideShockSensorProvider;

    /**
     * Memoized, so every InstallationSensorAdjustmentFragment injected through this component
     * receives the same presenter instance, together with the five objects it was built with.
     */
    private Provider<InstallationSensorAdjustmentPresenter>
        installationSensorAdjustmentPresenterProvider;

    /**
     * The parent reference read by almost every method below. Each read goes back to the parent,
     * so nothing from it is cached in this class.
     */
    private final InstallationComponent installationComponent;

    /**
     * Stores the parent before wiring the providers. No provider field is usable until initialize
     * has run, which is why it is called here and not lazily.
     */
    private SensorComponentImpl(
        SensorModule sensorModuleParam, InstallationComponent installationComponentParam) {
      this.installationComponent = installationComponentParam;
      // Must finish before any inject call. injectInstallationSensorAdjustmentFragment calls get()
      // on two of these fields and would throw NullPointerException if they were still null.
      initialize(sensorModuleParam, installationComponentParam);
    }

    /**
     * Wires the provider fields in dependency order. A factory stores the Provider references it
     * is given when create() runs, so every input provider must already be assigned; reordering so
     * that a factory is created before its input field is set would make it capture null and fail
     * on the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final SensorModule sensorModuleParam,
        final InstallationComponent installationComponentParam) {
      // Assigned first because the presenter factory at the end needs it. DoubleCheck uses
      // double-checked locking, so concurrent first calls still yield one SensorChannel.
      this.provideSensorChannelProvider =
          DoubleCheck.provider(SensorModule_ProvideSensorChannelFactory.create(sensorModuleParam));
      // These three adapters must exist before the use-case factories below, which take them as
      // constructor arguments.
      this.ngmmDeviceConnectionProvider =
          new NgmmDeviceConnectionProviderProvider(installationComponentParam);
      this.threadExecutorProvider = new ThreadExecutorProvider(installationComponentParam);
      this.postExecutionThreadProvider = new PostExecutionThreadProvider(installationComponentParam);
      // The test-mode use case gets the connection provider and both executor adapters, in the
      // order its factory's create() declares.
      this.setSensorsInTestModeUseCaseProvider =
          SetSensorsInTestModeUseCase_Factory.create(
              ngmmDeviceConnectionProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Same three inputs as the test-mode factory. Because it is an unscoped factory, it shares
      // providers with that factory but no instances.
      this.setSensorsInFactoryReportModeUseCaseProvider =
          SetSensorsInFactoryReportModeUseCase_Factory.create(
              ngmmDeviceConnectionProvider, threadExecutorProvider, postExecutionThreadProvider);
      // The write-values factory is wired like the other two sensor use cases. Its output is used
      // only through the presenter below.
      this.writeSensorsValuesUseCaseProvider =
          WriteSensorsValuesUseCase_Factory.create(
              ngmmDeviceConnectionProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Created after the use-case factories, but it only has to come before the presenter factory
      // that consumes it.
      this.provideShockSensorProvider =
          DoubleCheck.provider(SensorModule_ProvideShockSensorFactory.create(sensorModuleParam));
      // Built last because it takes all five providers above. Wrapping it in DoubleCheck means the
      // first get() builds the three use cases, resolves the ShockSensor and SensorChannel once,
      // and later get() calls return that same presenter.
      this.installationSensorAdjustmentPresenterProvider =
          DoubleCheck.provider(
              InstallationSensorAdjustmentPresenter_Factory.create(
                  setSensorsInTestModeUseCaseProvider,
                  setSensorsInFactoryReportModeUseCaseProvider,
                  writeSensorsValuesUseCaseProvider,
                  provideShockSensorProvider,
                  provideSensorChannelProvider));
    }

    /**
     * Like the other non-empty inject overloads, it delegates to a private inject helper and
     * discards the returned instance; the target is changed in place.
     */
    @Override
    public void inject(SearchDs4DevicesActivityForWss searchDs4DevicesActivityForWss) {
      injectSearchDs4DevicesActivityForWss(searchDs4DevicesActivityForWss);
    }

    /**
     * The DS4 TH search activity receives the same three members as the other device search
     * screens: an extraction use case, the BLE client and the connection manager.
     */
    @Override
    public void inject(SearchDs4ThDevicesActivity searchDs4ThDevicesActivity) {
      injectSearchDs4ThDevicesActivity(searchDs4ThDevicesActivity);
    }

    /**
     * Only the session repository is injected into this fragment.
     */
    @Override
    public void inject(BluetoothOperationStatusFragment fragment) {
      injectBluetoothOperationStatusFragment(fragment);
    }

    /**
     * Mirrors the plain Bluetooth status fragment and injects just the session repository.
     */
    @Override
    public void inject(Ds4ThBluetoothOperationStatusFragment fragment) {
      injectDs4ThBluetoothOperationStatusFragment(fragment);
    }

    /**
     * The CCM variant of the DS4 search screen is wired identically to the WSS and TH variants.
     */
    @Override
    public void inject(SearchDS4DeviceActivityForCCM searchDs4DeviceActivityForCCM) {
      injectSearchDS4DeviceActivityForCCM(searchDs4DeviceActivityForCCM);
    }

    /**
     * The base DS4 search activity gets a new ExtractDataFromDeviceUseCase graph on every call.
     */
    @Override
    public void inject(SearchDs4DevicesActivity searchDs4DevicesActivity) {
      injectSearchDs4DevicesActivity(searchDs4DevicesActivity);
    }

    /**
     * Login injection builds new login and forgot-password use cases on each call, so two injected
     * activities never share them.
     */
    @Override
    public void inject(MainLoginActivity mainLoginActivity) {
      injectMainLoginActivity(mainLoginActivity);
    }

    /**
     * The menu activity is given only the two repositories from the parent.
     */
    @Override
    public void inject(MenuActivity menuActivity) {
      injectMenuActivity(menuActivity);
    }

    /**
     * The body is empty, so passing a ScanningComponent here has no effect.
     */
    @Override
    public void inject(ScanningComponent scanningComponent) {}

    /**
     * No members are injected into the settings activity, and the call leaves the instance
     * unchanged.
     */
    @Override
    public void inject(ActivitySettings settingsActivity) {}

    /**
     * Also empty; the about screen takes nothing from this component.
     */
    @Override
    public void inject(ActivityAbout aboutActivity) {}

    /**
     * Also empty; the terms screen is left as passed in.
     */
    @Override
    public void inject(ActivityTerms termsActivity) {}

    /**
     * Also empty, so the splash screen gets nothing from this component.
     */
    @Override
    public void inject(NewSplashScreen splashActivity) {}

    /**
     * The service gets a ReportErrorUseCase whose whole dependency chain is rebuilt on each call.
     */
    @Override
    public void inject(ReportErrorService reportErrorService) {
      injectReportErrorService(reportErrorService);
    }

    /**
     * The note fragment gets a new presenter bound to the parent's current vehicle and
     * installation.
     */
    @Override
    public void inject(VehicleNoteFragment vehicleNoteFragment) {
      injectVehicleNoteFragment(vehicleNoteFragment);
    }

    /**
     * Like the other configuration feature fragments below, it receives a new presenter built from
     * a filter use case plus the parent's installation and vehicle.
     */
    @Override
    public void inject(
        InstallationSecurityConfigurationFeatureFragment
            installationSecurityConfigurationFeatureFragment) {
      injectInstallationSecurityConfigurationFeatureFragment(
          installationSecurityConfigurationFeatureFragment);
    }

    @Override
    public void inject(
        InstallationConvenienceConfigurationFeatureFragment
            installationConvenienceConfigurationFeatureFragment) {
      injectInstallationConvenienceConfigurationFeatureFragment(
          installationConvenienceConfigurationFeatureFragment);
    }

    @Override
    public void inject(
        InstallationDataBusConfigurationFeatureFragment
            installationDataBusConfigurationFeatureFragment) {
      injectInstallationDataBusConfigurationFeatureFragment(
          installationDataBusConfigurationFeatureFragment);
    }

    /**
     * The default selector fragment's presenter depends only on the installation.
     */
    @Override
    public void inject(InstallationDefaultSelectorFragment installationDefaultSelectorFragment) {
      injectInstallationDefaultSelectorFragment(installationDefaultSelectorFragment);
    }

    /**
     * This features fragment receives a presenter with no use cases, only the installation and
     * vehicle.
     */
    @Override
    public void inject(
        InstallationFeaturesConfigurationFragment installationFeaturesConfigurationFragment) {
      injectInstallationFeaturesConfigurationFragment(installationFeaturesConfigurationFragment);
    }

    @Override
    public void inject(
        InstallationFirmwareConfigurationFeatureFragment
            installationFirmwareConfigurationFeatureFragment) {
      injectInstallationFirmwareConfigurationFeatureFragment(
          installationFirmwareConfigurationFeatureFragment);
    }

    @Override
    public void inject(
        InstallationInputOutputConfigurationFeatureFragment
            installationInputOutputConfigurationFeatureFragment) {
      injectInstallationInputOutputConfigurationFeatureFragment(
          installationInputOutputConfigurationFeatureFragment);
    }

    @Override
    public void inject(
        InstallationOtherFeaturesSelectorFragment installationOtherFeaturesSelectorFragment) {
      injectInstallationOtherFeaturesSelectorFragment(installationOtherFeaturesSelectorFragment);
    }

    @Override
    public void inject(
        InstallationRemoteStarterConfigurationFeatureFragment
            installationRemoteStarterConfigurationFeatureFragment) {
      injectInstallationRemoteStarterConfigurationFeatureFragment(
          installationRemoteStarterConfigurationFeatureFragment);
    }

    /**
     * The parameter name differs from the type, but the call still routes to the remote brands
     * injector.
     */
    @Override
    public void inject(InstallationRemoteBrandsFragment installationBrandFragment) {
      injectInstallationRemoteBrandsFragment(installationBrandFragment);
    }

    @Override
    public void inject(InstallationRemotesFragment installationRemotesFragment) {
      injectInstallationRemotesFragment(installationRemotesFragment);
    }

    /**
     * The lock-start presenter is built from the installation and vehicle only.
     */
    @Override
    public void inject(InstallationLockStartFragment installationLockStartFragment) {
      injectInstallationLockStartFragment(installationLockStartFragment);
    }

    /**
     * The system-type presenter includes a GetFeaturesUseCase, so each injection builds two
     * DirectedApi instances for it.
     */
    @Override
    public void inject(InstallationSystemTypeFragment installationSystemTypeFragment) {
      injectInstallationSystemTypeFragment(installationSystemTypeFragment);
    }

    @Override
    public void inject(InstallationOverviewFragment installationOverviewFragment) {
      injectInstallationOverviewFragment(installationOverviewFragment);
    }

    @Override
    public void inject(InstallationSmartStartFragment installationSmartStartFragment) {
      injectInstallationSmartStartFragment(installationSmartStartFragment);
    }

    /**
     * This triggers the largest write chain in the component; see writeInstallationUseCase for its
     * size.
     */
    @Override
    public void inject(InstallationFlashFragment installationFlashFragment) {
      injectInstallationFlashFragment(installationFlashFragment);
    }

    /**
     * The main menu injection builds around a dozen DirectedApi instances; see
     * installationMainMenuPresenter for the count.
     */
    @Override
    public void inject(InstallationMainMenuFragment installationMainMenuFragment) {
      injectInstallationMainMenuFragment(installationMainMenuFragment);
    }

    @Override
    public void inject(InstallationFlashSuccessFragment installationFlashSuccessFragment) {
      injectInstallationFlashSuccessFragment(installationFlashSuccessFragment);
    }

    @Override
    public void inject(WriteInstallationFragment writeInstallationFragment) {
      injectWriteInstallationFragment(writeInstallationFragment);
    }

    @Override
    public void inject(PreviousInstallationsFragment previousInstallationsFragment) {
      injectPreviousInstallationsFragment(previousInstallationsFragment);
    }

    /**
     * The sensor channel fragment gets a presenter through a plain method, not through the
     * memoized providers used for the adjustment fragment.
     */
    @Override
    public void inject(InstallationSensorChannelFragment installationSensorChannelFragment) {
      injectInstallationSensorChannelFragment(installationSensorChannelFragment);
    }

    @Override
    public void inject(InstallationVirtualClusterFragment installationVirtualClusterFragment) {
      injectInstallationVirtualClusterFragment(installationVirtualClusterFragment);
    }

    @Override
    public void inject(InstallationAdvancedOptionsFragment installationAdvancedOptionsFragment) {
      injectInstallationAdvancedOptionsFragment(installationAdvancedOptionsFragment);
    }

    @Override
    public void inject(VehicleTransmissionFragment vehicleTransmissionFragment) {
      injectVehicleTransmissionFragment(vehicleTransmissionFragment);
    }

    @Override
    public void inject(VehicleFirmwaresFragment vehicleFirmwaresFragment) {
      injectVehicleFirmwaresFragment(vehicleFirmwaresFragment);
    }

    @Override
    public void inject(TempSensorsFragment tempSensorsFragment) {
      injectTempSensorsFragment(tempSensorsFragment);
    }

    /**
     * The trusted devices fragment receives a presenter built from four whitelist use cases that
     * talk only to the device connection.
     */
    @Override
    public void inject(TrustedDevicesFragment trustedDevicesFragment) {
      injectTrustedDevicesFragment(trustedDevicesFragment);
    }

    /**
     * The trusted devices activity receives nothing; only its fragment is injected.
     */
    @Override
    public void inject(TrustedDevicesActivity trustedDevicesActivity) {}

    /**
     * This is the only inject path that reads the memoized provider fields set in initialize.
     */
    @Override
    public void inject(
        InstallationSensorAdjustmentFragment installationSensorAdjustmentFragment) {
      injectInstallationSensorAdjustmentFragment(installationSensorAdjustmentFragment);
    }

    /**
     * Empty, unlike the matching fragment: the sensor adjustment activity gets no members.
     */
    @Override
    public void inject(InstallationSensorAdjustmentActivity installationSensorAdjustmentActivity) {}

    /**
     * Empty. The parameter name mentions adjustment, but the type is the sensor channel activity,
     * and nothing is injected into it.
     */
    @Override
    public void inject(InstallationSensorChannelActivity installationSensorAdjustmentActivity) {}

    @Override
    public void inject(InstallationVirtualClusterActivity installationVirtualClusterActivity) {}

    @Override
    public void inject(
        InstallationConvenienceConfigurationFeatureActivity
            installationConvenienceConfigurationFeatureActivity) {}

    @Override
    public void inject(InstallationDefaultSelectorActivity installationDefaultSelectorActivity) {}

    @Override
    public void inject(
        InstallationOtherFeaturesSelectorActivity installationOtherFeaturesSelectorActivity) {}

    @Override
    public void inject(
        InstallationDataBusConfigurationFeatureActivity
            installationDataBusConfigurationFeatureActivity) {}

    @Override
    public void inject(
        InstallationFirmwareConfigurationFeatureActivity
            installationFirmwareConfigurationFeatureActivity) {}

    @Override
    public void inject(
        InstallationInputOutputConfigurationFeatureActivity
            installationInputOutputConfigurationFeatureActivity) {}

    @Override
    public void inject(
        InstallationRemoteStarterConfigurationFeatureActivity
            installationRemoteStarterConfigurationFeatureActivity) {}

    @Override
    public void inject(
        InstallationSecurityConfigurationFeatureActivity
            installationSecurityConfigurationFeatureActivity) {}

    @Override
    public void inject(
        InstallationFeaturesConfigurationActivity installationFeaturesConfigurationActivity) {}

    /**
     * Empty. The flash activity receives nothing; the flashing logic is wired through its
     * fragment.
     */
    @Override
    public void inject(InstallationFlashActivity installationFlashActivity) {}

    @Override
    public void inject(InstallationFlashSuccessActivity installationFlashSuccessActivity) {}

    /**
     * Empty; this component injects nothing into the Key2Go generation activity.
     */
    @Override
    public void inject(GenerateKey2GoActivity generateKey2GoActivity) {}

    @Override
    public void inject(InstallationLockStartActivity installationLockStartActivity) {}

    @Override
    public void inject(InstallationMainMenuActivity installationMainMenuActivity) {}

    @Override
    public void inject(InstallationOverviewActivity installationOverviewActivity) {}

    /**
     * Empty; the PDF viewer is left untouched.
     */
    @Override
    public void inject(PdfViewerActivity pdfViewerActivity) {}

    @Override
    public void inject(PreviousInstallationsActivity previousInstallationsActivity) {}

    @Override
    public void inject(InstallationRemoteBrandsActivity installationRemoteBrandsActivity) {}

    @Override
    public void inject(InstallationRemotesActivity installationRemotesActivity) {}

    @Override
    public void inject(SearchSolutionCategoriesActivity searchSolutionCategoriesActivity) {}

    @Override
    public void inject(SearchSolutionsDetailsActivity searchSolutionsDetailsActivity) {}

    @Override
    public void inject(
        SearchSolutionsApplicationGuideActivity searchSolutionsApplicationGuideActivity) {}

    @Override
    public void inject(SearchSolutionProductsActivity searchSolutionProductsActivity) {}

    @Override
    public void inject(FirmwareRevisionHistoryActivity firmwareRevisionHistoryActivity) {}

    @Override
    public void inject(
        SearchSolutionVersionSelectionActivity searchSolutionVersionSelectionActivity) {}

    @Override
    public void inject(InstallationSmartStartActivity installationSmartStartActivity) {}

    @Override
    public void inject(InstallationSystemTypeActivity installationSystemTypeActivity) {}

    @Override
    public void inject(TempSensorsActivity tempSensorsActivity) {}

    @Override
    public void inject(VehicleTransmissionActivity vehicleTransmissionActivity) {}

    /**
     * Empty; the update activity receives no members here.
     */
    @Override
    public void inject(UpdateActivity updateActivity) {}

    @Override
    public void inject(WriteInstallationActivity writeInstallationActivity) {}

    @Override
    public void inject(NewsActivity newsActivity) {}

    @Override
    public void inject(NewsDetailActivity newsDetailActivity) {}

    @Override
    public void inject(ChatActivity chatActivity) {}

    @Override
    public void inject(DirectWireActivity directWireActivity) {}

    @Override
    public void inject(GuidesActivity guidesActivity) {}

    @Override
    public void inject(SmartStartActivationActivity smartStartActivationActivity) {}

    @Override
    public void inject(VehicleMakeActivity vehicleMakeActivity) {}

    @Override
    public void inject(VehicleModelActivity vehicleModelActivity) {}

    @Override
    public void inject(VehicleNoteActivity vehicleNoteActivity) {}

    @Override
    public void inject(VehicleScanningActivity vehicleScanningActivity) {}

    @Override
    public void inject(VehicleSelectionActivity vehicleSelectionActivity) {}

    @Override
    public void inject(VehicleVinScannerActivity vehicleVinScannerActivity) {}

    @Override
    public void inject(VehicleYearActivity vehicleYearActivity) {}

    /**
     * Empty; the pairing activity is accepted but not injected.
     */
    @Override
    public void inject(PairingActivity pairingActivity) {}

    /**
     * Empty; the APS CCM search screen is not injected by this component.
     */
    @Override
    public void inject(SearchCCMDevicesForAPS searchCCMDevicesForAPS) {}

    /**
     * The leaf of most chains. It creates a new GetSessionUseCase on every call from the parent's
     * session repository and the two executors, and it throws NullPointerException if the parent
     * returns null for any of them.
     */
    private GetSessionUseCase getSessionUseCase() {
      return new GetSessionUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.sessionRepository()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Each call builds its own GetSessionUseCase first, so a logged-in-user use case never shares
     * its session use case with other objects.
     */
    private GetLoggedInUserUseCase getLoggedInUserUseCase() {
      return new GetLoggedInUserUseCase(
          getSessionUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.userRepository()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Takes the login API, both repositories and the executors straight from the parent. It
     * creates no nested use cases, so it contributes no GetSessionUseCase instances.
     */
    private PerformLoginUseCase performLoginUseCase() {
      return new PerformLoginUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.loginApi()),
          Preconditions.checkNotNullFromComponent(installationComponent.userRepository()),
          Preconditions.checkNotNullFromComponent(installationComponent.sessionRepository()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Composes a new logged-in-user use case and a new login use case. Counting nested objects,
     * one call creates one GetSessionUseCase, through getLoggedInUserUseCase.
     */
    private PerformReLoginUseCase performReLoginUseCase() {
      return new PerformReLoginUseCase(
          getLoggedInUserUseCase(),
          performLoginUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Builds a new DirectedApi per call from eight parent APIs plus two use cases. Counting
     * through the chain: getSessionUseCase gives one GetSessionUseCase and performReLoginUseCase
     * gives one more, so each DirectedApi carries two.
     */
    private DirectedApi directedApi() {
      return new DirectedApi(
          Preconditions.checkNotNullFromComponent(installationComponent.appUpgradeApi()),
          Preconditions.checkNotNullFromComponent(installationComponent.exceptionApi()),
          Preconditions.checkNotNullFromComponent(installationComponent.deviceApi()),
          Preconditions.checkNotNullFromComponent(installationComponent.installationApi()),
          Preconditions.checkNotNullFromComponent(installationComponent.key2GoApi()),
          Preconditions.checkNotNullFromComponent(installationComponent.newsApi()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicleApi()),
          getSessionUseCase(),
          performReLoginUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.chatUrlApi()));
    }

    /**
     * Worked count: getLoggedInUserUseCase contributes one GetSessionUseCase and directedApi
     * contributes two, so each GetProductUseCase holds three session use cases and one
     * DirectedApi.
     */
    private GetProductUseCase getProductUseCase() {
      return new GetProductUseCase(
          getLoggedInUserUseCase(),
          directedApi(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Worked count: one session use case directly, one through the logged-in-user use case and two
     * through directedApi, which gives four GetSessionUseCase instances and one DirectedApi per
     * call.
     */
    private UpdateKitDumpUseCase updateKitDumpUseCase() {
      return new UpdateKitDumpUseCase(
          getSessionUseCase(),
          getLoggedInUserUseCase(),
          directedApi(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Combines the product and kit-dump use cases. By the counts above, one call creates 3 + 4 = 7
     * GetSessionUseCase instances and 2 DirectedApi instances, and every search-screen injection
     * pays that cost.
     */
    private ExtractDataFromDeviceUseCase extractDataFromDeviceUseCase() {
      return new ExtractDataFromDeviceUseCase(
          getProductUseCase(),
          updateKitDumpUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Like the provision methods below, it forwards to the parent and wraps the result in
     * checkNotNullFromComponent, so a null from the parent becomes a NullPointerException here
     * instead of being handed to the caller.
     */
    @Override
    public AppUpgradeApi appUpgradeApi() {
      return Preconditions.checkNotNullFromComponent(installationComponent.appUpgradeApi());
    }

    /**
     * Re-exports the parent's Context. GetBatteryStatusUseCase also takes its Context directly
     * from the parent, not through this method.
     */
    @Override
    public Context context() {
      return Preconditions.checkNotNullFromComponent(installationComponent.context());
    }

    @Override
    public DeviceApi deviceApi() {
      return Preconditions.checkNotNullFromComponent(installationComponent.deviceApi());
    }

    @Override
    public InstallationApi installationApi() {
      return Preconditions.checkNotNullFromComponent(installationComponent.installationApi());
    }

    @Override
    public Key2GoApi key2GoApi() {
      return Preconditions.checkNotNullFromComponent(installationComponent.key2GoApi());
    }

    @Override
    public LoginApi loginApi() {
      return Preconditions.checkNotNullFromComponent(installationComponent.loginApi());
    }

    @Override
    public NewsApi newsApi() {
      return Preconditions.checkNotNullFromComponent(installationComponent.newsApi());
    }

    @Override
    public ExceptionApi exceptionApi() {
      return Preconditions.checkNotNullFromComponent(installationComponent.exceptionApi());
    }

    /**
     * Re-exports the scanner. Nothing else in this class consumes it, so it is reachable only
     * through this provision method.
     */
    @Override
    public NgmmDeviceScanner ngmmDeviceScanner() {
      return Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceScanner());
    }

    /**
     * Forwards to the parent on every call. Whether the same manager is returned each time is
     * decided by the parent, not here.
     */
    @Override
    public NgmmDeviceConnectionManager ngmmDeviceConnectionManager() {
      return Preconditions
          .checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionManager());
    }

    @Override
    public PostExecutionThread postExecutionThread() {
      return Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread());
    }

    /**
     * The same parent bleClient() is also read directly by the search-screen injectors, bypassing
     * this method.
     */
    @Override
    public RxBleClient bleClient() {
      return Preconditions.checkNotNullFromComponent(installationComponent.bleClient());
    }

    @Override
    public SessionRepository sessionRepository() {
      return Preconditions.checkNotNullFromComponent(installationComponent.sessionRepository());
    }

    @Override
    public ThreadExecutor threadExecutor() {
      return Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor());
    }

    @Override
    public UserRepository userRepository() {
      return Preconditions.checkNotNullFromComponent(installationComponent.userRepository());
    }

    @Override
    public VehicleApi vehicleApi() {
      return Preconditions.checkNotNullFromComponent(installationComponent.vehicleApi());
    }

    @Override
    public ChatUrlApi chatUrlApi() {
      return Preconditions.checkNotNullFromComponent(installationComponent.chatUrlApi());
    }

    /**
     * Re-exports the installation. Many presenters below take it from the parent at construction
     * time, so they keep whatever object the parent returned then.
     */
    @Override
    public Installation installation() {
      return Preconditions.checkNotNullFromComponent(installationComponent.installation());
    }

    /**
     * Re-exports the vehicle, read at construction time by most presenters and use cases below.
     */
    @Override
    public Vehicle vehicle() {
      return Preconditions.checkNotNullFromComponent(installationComponent.vehicle());
    }

    /**
     * Re-exports the configuration feature. It is not used by any construction method in this
     * class.
     */
    @Override
    public ConfigurationFeature configurationFeature() {
      return Preconditions.checkNotNullFromComponent(installationComponent.configurationFeature());
    }

    /**
     * Re-exports the connection provider directly. The sensor use cases instead reach it through
     * NgmmDeviceConnectionProviderProvider, which calls the same parent method.
     */
    @Override
    public NgmmDeviceConnectionProvider ngmmDeviceConnectionProvider() {
      return Preconditions
          .checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider());
    }

    /**
     * Members are set in a fixed order: extraction use case, BLE client, connection manager. If
     * the parent returns null for the BLE client, the use case has already been injected and the
     * activity is left partly injected when the exception propagates.
     */
    private SearchDs4DevicesActivityForWss injectSearchDs4DevicesActivityForWss(
        SearchDs4DevicesActivityForWss instance) {
      // This runs the full extraction chain, creating 7 session use cases and 2 DirectedApi
      // instances for this one field.
      SearchDs4DevicesActivityForWss_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      SearchDs4DevicesActivityForWss_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNullFromComponent(installationComponent.bleClient()));
      SearchDs4DevicesActivityForWss_MembersInjector.injectMConnectionManager(instance, Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionManager()));
      return instance;
    }

    /**
     * Wired exactly like the WSS search activity, each member through its own MembersInjector
     * static method.
     */
    private SearchDs4ThDevicesActivity injectSearchDs4ThDevicesActivity(
        SearchDs4ThDevicesActivity instance) {
      SearchDs4ThDevicesActivity_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      SearchDs4ThDevicesActivity_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNullFromComponent(installationComponent.bleClient()));
      SearchDs4ThDevicesActivity_MembersInjector.injectMConnectionManager(instance, Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionManager()));
      return instance;
    }

    /**
     * Single member. A null session repository from the parent throws before anything is written
     * to the fragment.
     */
    private BluetoothOperationStatusFragment injectBluetoothOperationStatusFragment(
        BluetoothOperationStatusFragment instance) {
      BluetoothOperationStatusFragment_MembersInjector.injectSessionRepository(instance, Preconditions.checkNotNullFromComponent(installationComponent.sessionRepository()));
      return instance;
    }

    /**
     * Same single-field injection as the non-TH status fragment.
     */
    private Ds4ThBluetoothOperationStatusFragment injectDs4ThBluetoothOperationStatusFragment(
        Ds4ThBluetoothOperationStatusFragment instance) {
      Ds4ThBluetoothOperationStatusFragment_MembersInjector.injectSessionRepository(instance, Preconditions.checkNotNullFromComponent(installationComponent.sessionRepository()));
      return instance;
    }

    /**
     * The CCM search screen repeats the three-member pattern. The order of the injector calls
     * fixes which fields are already set if a later parent lookup throws.
     */
    private SearchDS4DeviceActivityForCCM injectSearchDS4DeviceActivityForCCM(
        SearchDS4DeviceActivityForCCM instance) {
      SearchDS4DeviceActivityForCCM_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      SearchDS4DeviceActivityForCCM_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNullFromComponent(installationComponent.bleClient()));
      SearchDS4DeviceActivityForCCM_MembersInjector.injectMConnectionManager(instance, Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionManager()));
      return instance;
    }

    /**
     * Base DS4 search activity, with the same three members in the same order as its variants.
     */
    private SearchDs4DevicesActivity injectSearchDs4DevicesActivity(
        SearchDs4DevicesActivity instance) {
      SearchDs4DevicesActivity_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      SearchDs4DevicesActivity_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNullFromComponent(installationComponent.bleClient()));
      SearchDs4DevicesActivity_MembersInjector.injectMConnectionManager(instance, Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionManager()));
      return instance;
    }

    /**
     * Sets four members in order: login use case, forgot-password use case, session repository,
     * user repository. The two use cases are built before the repositories are looked up.
     */
    private MainLoginActivity injectMainLoginActivity(MainLoginActivity instance) {
      MainLoginActivity_MembersInjector.injectMyPerformLoginUseCase(instance, performLoginUseCase());
      MainLoginActivity_MembersInjector.injectMyPerformForgotPassUseCase(instance, performForgotPassUseCase());
      MainLoginActivity_MembersInjector.injectMSessionRepository(instance, Preconditions.checkNotNullFromComponent(installationComponent.sessionRepository()));
      MainLoginActivity_MembersInjector.injectMUserRepository(instance, Preconditions.checkNotNullFromComponent(installationComponent.userRepository()));
      return instance;
    }

    /**
     * Defined after its first use in injectMainLoginActivity; Java method order does not matter.
     * It needs only the login API and the executors.
     */
    private PerformForgotPassUseCase performForgotPassUseCase() {
      return new PerformForgotPassUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.loginApi()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The user repository is injected before the session repository. A null from either parent
     * method stops injection at that point.
     */
    private MenuActivity injectMenuActivity(MenuActivity instance) {
      MenuActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(installationComponent.userRepository()));
      MenuActivity_MembersInjector.injectSessionRepository(instance, Preconditions.checkNotNullFromComponent(installationComponent.sessionRepository()));
      return instance;
    }

    /**
     * Worked count: directedApi brings two GetSessionUseCase instances, getLoggedInUserUseCase one
     * more and the direct getSessionUseCase one more, so each ReportErrorUseCase has four.
     */
    private ReportErrorUseCase reportErrorUseCase() {
      return new ReportErrorUseCase(
          directedApi(),
          getLoggedInUserUseCase(),
          getSessionUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The service gets its only member here, and every injected service receives an independent
     * use-case graph.
     */
    private ReportErrorService injectReportErrorService(ReportErrorService instance) {
      ReportErrorService_MembersInjector.injectMReportErrorUseCase(instance, reportErrorUseCase());
      return instance;
    }

    /**
     * The vehicle is passed before the installation, in the order of the presenter's constructor;
     * both come from the parent at this moment.
     */
    private VehicleNotePresenter vehicleNotePresenter() {
      return new VehicleNotePresenter(
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()),
          Preconditions.checkNotNullFromComponent(installationComponent.installation()));
    }

    /**
     * Every injection creates a new presenter, so recreating the fragment drops the old
     * presenter's state.
     */
    private VehicleNoteFragment injectVehicleNoteFragment(VehicleNoteFragment instance) {
      VehicleNoteFragment_MembersInjector.injectMPresenter(instance, vehicleNotePresenter());
      return instance;
    }

    /**
     * Filter use cases need only the two executors; they take no API or session, so building them
     * does no network-related wiring.
     */
    private FilterSecurityFeaturesUseCase filterSecurityFeaturesUseCase() {
      return new FilterSecurityFeaturesUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Arguments are filter use case, installation, vehicle, matching the constructor order shared
     * by the configuration presenters in this class.
     */
    private InstallationSecurityConfigurationFeaturePresenter
        installationSecurityConfigurationFeaturePresenter() {
      return new InstallationSecurityConfigurationFeaturePresenter(
          filterSecurityFeaturesUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * A single-member injector that returns the instance for chaining; the public inject caller
     * ignores that return value.
     */
    private InstallationSecurityConfigurationFeatureFragment
        injectInstallationSecurityConfigurationFeatureFragment(
            InstallationSecurityConfigurationFeatureFragment instance) {
      InstallationSecurityConfigurationFeatureFragment_MembersInjector.injectMPresenter(
          instance, installationSecurityConfigurationFeaturePresenter());
      return instance;
    }

    /**
     * Built like the security filter, from only the two executors.
     */
    private FilterConvenienceFeaturesUseCase filterConvenienceFeaturesUseCase() {
      return new FilterConvenienceFeaturesUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Same three-argument shape as the security presenter, using the convenience filter.
     */
    private InstallationConvenienceConfigurationFeaturePresenter
        installationConvenienceConfigurationFeaturePresenter() {
      return new InstallationConvenienceConfigurationFeaturePresenter(
          filterConvenienceFeaturesUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Injects a new convenience presenter on each call.
     */
    private InstallationConvenienceConfigurationFeatureFragment
        injectInstallationConvenienceConfigurationFeatureFragment(
            InstallationConvenienceConfigurationFeatureFragment instance) {
      InstallationConvenienceConfigurationFeatureFragment_MembersInjector.injectMPresenter(
          instance, installationConvenienceConfigurationFeaturePresenter());
      return instance;
    }

    /**
     * The data-bus filter again takes only the two executors.
     */
    private FilterDataBusFeaturesUseCase filterDataBusFeaturesUseCase() {
      return new FilterDataBusFeaturesUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The data-bus presenter follows the same argument order: filter, installation, vehicle.
     */
    private InstallationDataBusConfigurationFeaturePresenter
        installationDataBusConfigurationFeaturePresenter() {
      return new InstallationDataBusConfigurationFeaturePresenter(
          filterDataBusFeaturesUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Single-member injection of a new data-bus presenter.
     */
    private InstallationDataBusConfigurationFeatureFragment
        injectInstallationDataBusConfigurationFeatureFragment(
            InstallationDataBusConfigurationFeatureFragment instance) {
      InstallationDataBusConfigurationFeatureFragment_MembersInjector.injectMPresenter(
          instance, installationDataBusConfigurationFeaturePresenter());
      return instance;
    }

    /**
     * The only presenter here that needs just the installation and no vehicle.
     */
    private InstallationDefaultSelectorPresenter installationDefaultSelectorPresenter() {
      return new InstallationDefaultSelectorPresenter(
          Preconditions.checkNotNullFromComponent(installationComponent.installation()));
    }

    /**
     * Each call gives the fragment a new default-selector presenter.
     */
    private InstallationDefaultSelectorFragment injectInstallationDefaultSelectorFragment(
        InstallationDefaultSelectorFragment instance) {
      InstallationDefaultSelectorFragment_MembersInjector.injectMPresenter(
          instance, installationDefaultSelectorPresenter());
      return instance;
    }

    /**
     * Two-argument presenter: installation, then vehicle, with no use cases.
     */
    private InstallationFeaturesConfigurationPresenter installationFeaturesConfigurationPresenter() {
      return new InstallationFeaturesConfigurationPresenter(
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Single-member injection with the presenter built just above.
     */
    private InstallationFeaturesConfigurationFragment injectInstallationFeaturesConfigurationFragment(
        InstallationFeaturesConfigurationFragment instance) {
      InstallationFeaturesConfigurationFragment_MembersInjector.injectMPresenter(
          instance, installationFeaturesConfigurationPresenter());
      return instance;
    }

    /**
     * The firmware filter is built from the two executors only.
     */
    private FilterFirmwareFeaturesUseCase filterFirmwareFeaturesUseCase() {
      return new FilterFirmwareFeaturesUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Firmware presenter with the usual filter, installation and vehicle arguments.
     */
    private InstallationFirmwareConfigurationFeaturePresenter
        installationFirmwareConfigurationFeaturePresenter() {
      return new InstallationFirmwareConfigurationFeaturePresenter(
          filterFirmwareFeaturesUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Injects a new firmware configuration presenter.
     */
    private InstallationFirmwareConfigurationFeatureFragment
        injectInstallationFirmwareConfigurationFeatureFragment(
            InstallationFirmwareConfigurationFeatureFragment instance) {
      InstallationFirmwareConfigurationFeatureFragment_MembersInjector.injectMPresenter(
          instance, installationFirmwareConfigurationFeaturePresenter());
      return instance;
    }

    /**
     * The input/output filter is built from executors only.
     */
    private FilterInputOutputFeaturesUseCase filterInputOutputFeaturesUseCase() {
      return new FilterInputOutputFeaturesUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Same shape as the other filtered configuration presenters.
     */
    private InstallationInputOutputConfigurationFeaturePresenter
        installationInputOutputConfigurationFeaturePresenter() {
      return new InstallationInputOutputConfigurationFeaturePresenter(
          filterInputOutputFeaturesUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Single-member injection for the input/output fragment.
     */
    private InstallationInputOutputConfigurationFeatureFragment
        injectInstallationInputOutputConfigurationFeatureFragment(
            InstallationInputOutputConfigurationFeatureFragment instance) {
      InstallationInputOutputConfigurationFeatureFragment_MembersInjector.injectMPresenter(
          instance, installationInputOutputConfigurationFeaturePresenter());
      return instance;
    }

    /**
     * The other-features selector uses only the installation and vehicle, with no filter use case.
     */
    private InstallationOtherFeaturesSelectorPresenter installationOtherFeaturesSelectorPresenter() {
      return new InstallationOtherFeaturesSelectorPresenter(
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Injects the selector presenter built above.
     */
    private InstallationOtherFeaturesSelectorFragment
        injectInstallationOtherFeaturesSelectorFragment(
            InstallationOtherFeaturesSelectorFragment instance) {
      InstallationOtherFeaturesSelectorFragment_MembersInjector.injectMPresenter(
          instance, installationOtherFeaturesSelectorPresenter());
      return instance;
    }

    /**
     * The remote-starter filter takes only the two executors.
     */
    private FilterRemoteStarterFeaturesUseCase filterRemoteStarterFeaturesUseCase() {
      return new FilterRemoteStarterFeaturesUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Remote-starter presenter: filter, installation, vehicle.
     */
    private InstallationRemoteStarterConfigurationFeaturePresenter
        installationRemoteStarterConfigurationFeaturePresenter() {
      return new InstallationRemoteStarterConfigurationFeaturePresenter(
          filterRemoteStarterFeaturesUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Single-member injection with a new remote-starter presenter.
     */
    private InstallationRemoteStarterConfigurationFeatureFragment
        injectInstallationRemoteStarterConfigurationFeatureFragment(
            InstallationRemoteStarterConfigurationFeatureFragment instance) {
      InstallationRemoteStarterConfigurationFeatureFragment_MembersInjector.injectMPresenter(
          instance, installationRemoteStarterConfigurationFeaturePresenter());
      return instance;
    }

    /**
     * Unlike most use cases, this one takes the vehicle as its last argument after the executors.
     * It brings one DirectedApi and three GetSessionUseCase instances: one direct and two inside
     * the API.
     */
    private GetRemoteBrandsUseCase getRemoteBrandsUseCase() {
      return new GetRemoteBrandsUseCase(
          directedApi(),
          getSessionUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * The presenter holds the brands use case plus the installation and vehicle.
     */
    private InstallationRemoteBrandsPresenter installationRemoteBrandsPresenter() {
      return new InstallationRemoteBrandsPresenter(
          getRemoteBrandsUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Injects a new brands presenter each time the fragment is injected.
     */
    private InstallationRemoteBrandsFragment injectInstallationRemoteBrandsFragment(
        InstallationRemoteBrandsFragment instance) {
      InstallationRemoteBrandsFragment_MembersInjector.injectMPresenter(
          instance, installationRemoteBrandsPresenter());
      return instance;
    }

    /**
     * Worked count: one direct session, one through the logged-in user and two through
     * directedApi, so four GetSessionUseCase instances and one DirectedApi.
     */
    private GetRemotesUseCase getRemotesUseCase() {
      return new GetRemotesUseCase(
          getSessionUseCase(),
          getLoggedInUserUseCase(),
          directedApi(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Wraps the remotes use case with the installation and vehicle.
     */
    private InstallationRemotesPresenter installationRemotesPresenter() {
      return new InstallationRemotesPresenter(
          getRemotesUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Single-member injection of the remotes presenter.
     */
    private InstallationRemotesFragment injectInstallationRemotesFragment(
        InstallationRemotesFragment instance) {
      InstallationRemotesFragment_MembersInjector.injectMPresenter(
          instance, installationRemotesPresenter());
      return instance;
    }

    /**
     * No use cases, only the two parent models.
     */
    private InstallationLockStartPresenter installationLockStartPresenter() {
      return new InstallationLockStartPresenter(
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Injects a new lock-start presenter.
     */
    private InstallationLockStartFragment injectInstallationLockStartFragment(
        InstallationLockStartFragment instance) {
      InstallationLockStartFragment_MembersInjector.injectMPresenter(
          instance, installationLockStartPresenter());
      return instance;
    }

    /**
     * Here the vehicle precedes the installation, after the executors, in the order of this
     * constructor's parameters. Building it creates one DirectedApi.
     */
    private GetFeatureNamesUseCase getFeatureNamesUseCase() {
      return new GetFeatureNamesUseCase(
          getSessionUseCase(),
          directedApi(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()),
          Preconditions.checkNotNullFromComponent(installationComponent.installation()));
    }

    /**
     * This constructor puts the vehicle between the API and the executors, unlike
     * GetFeatureNamesUseCase, so the order is specific to each class.
     */
    private GetFeatureValuesUseCase getFeatureValuesUseCase() {
      return new GetFeatureValuesUseCase(
          getSessionUseCase(),
          directedApi(),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Composes names and values. Each side builds its own session use case and DirectedApi, so one
     * call creates two DirectedApi and six GetSessionUseCase instances.
     */
    private GetFeaturesUseCase getFeaturesUseCase() {
      return new GetFeaturesUseCase(
          getFeatureNamesUseCase(),
          getFeatureValuesUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The installation comes first and the features use case sits between the two models.
     */
    private InstallationSystemTypePresenter installationSystemTypePresenter() {
      return new InstallationSystemTypePresenter(
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          getFeaturesUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Injects the system-type presenter and with it the two-DirectedApi features chain.
     */
    private InstallationSystemTypeFragment injectInstallationSystemTypeFragment(
        InstallationSystemTypeFragment instance) {
      InstallationSystemTypeFragment_MembersInjector.injectMPresenter(
          instance, installationSystemTypePresenter());
      return instance;
    }

    /**
     * Installation, vehicle, then features use case, which is a different order from the
     * system-type presenter.
     */
    private InstallationOverviewPresenter installationOverviewPresenter() {
      return new InstallationOverviewPresenter(
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()),
          getFeaturesUseCase());
    }

    /**
     * Single-member injection for the overview fragment.
     */
    private InstallationOverviewFragment injectInstallationOverviewFragment(
        InstallationOverviewFragment instance) {
      InstallationOverviewFragment_MembersInjector.injectMPresenter(
          instance, installationOverviewPresenter());
      return instance;
    }

    /**
     * Seven arguments ending with the vehicle, then the installation. It creates one DirectedApi
     * and four GetSessionUseCase instances.
     */
    private GetTempSensorsUseCase getTempSensorsUseCase() {
      return new GetTempSensorsUseCase(
          getSessionUseCase(),
          getLoggedInUserUseCase(),
          directedApi(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()),
          Preconditions.checkNotNullFromComponent(installationComponent.installation()));
    }

    /**
     * Combines the features chain (2 DirectedApi) and the temp-sensor chain (1 DirectedApi), so
     * three DirectedApi instances per presenter.
     */
    private InstallationSmartStartPresenter installationSmartStartPresenter() {
      return new InstallationSmartStartPresenter(
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()),
          getFeaturesUseCase(),
          getTempSensorsUseCase());
    }

    /**
     * Injects the smart-start presenter, building all three DirectedApi instances anew.
     */
    private InstallationSmartStartFragment injectInstallationSmartStartFragment(
        InstallationSmartStartFragment instance) {
      InstallationSmartStartFragment_MembersInjector.injectMPresenter(
          instance, installationSmartStartPresenter());
      return instance;
    }

    /**
     * Takes the connection provider straight from the parent, not from the adapter field. The
     * installation sits between the logged-in-user use case and the API.
     */
    private SaveInstallationUseCase saveInstallationUseCase() {
      return new SaveInstallationUseCase(
          getSessionUseCase(),
          getLoggedInUserUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          directedApi(),
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Session, API, connection provider and executors, with one DirectedApi per call.
     */
    private WriteFirmwareUseCase writeFirmwareUseCase() {
      return new WriteFirmwareUseCase(
          getSessionUseCase(),
          directedApi(),
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Needs no API: only the installation, the connection provider and the executors.
     */
    private WriteInstallationFeaturesUseCase writeInstallationFeaturesUseCase() {
      return new WriteInstallationFeaturesUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The session plus one DirectedApi. Transmission and temp-sensor writes each build their own
     * copy.
     */
    private FetchNvfsAuthSignatureUseCase fetchNvfsAuthSignatureUseCase() {
      return new FetchNvfsAuthSignatureUseCase(
          getSessionUseCase(),
          directedApi(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Gets a new auth-signature use case, so it does not share one with WriteTempSensorUseCase.
     */
    private WriteTransmissionUseCase writeTransmissionUseCase() {
      return new WriteTransmissionUseCase(
          fetchNvfsAuthSignatureUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Same constructor shape as the transmission writer, with its own signature-fetching use case.
     */
    private WriteTempSensorUseCase writeTempSensorUseCase() {
      return new WriteTempSensorUseCase(
          fetchNvfsAuthSignatureUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Here the post-execution thread comes before the thread executor, which is the reverse of
     * most constructors above. The order must follow this constructor's parameters.
     */
    private ClearInstallationUseCase clearInstallationUseCase() {
      return new ClearInstallationUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()));
    }

    /**
     * Aggregates six write-related use cases. Worked count of DirectedApi: save (1) + firmware (1)
     * + transmission signature (1) + temp-sensor signature (1) = 4 per call.
     */
    private WriteInstallationUseCase writeInstallationUseCase() {
      return new WriteInstallationUseCase(
          saveInstallationUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()),
          writeFirmwareUseCase(),
          writeInstallationFeaturesUseCase(),
          writeTransmissionUseCase(),
          writeTempSensorUseCase(),
          clearInstallationUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Reads readiness from the device connection only, with no API or session.
     */
    private GetKey2GoReadyStatusUseCase getKey2GoReadyStatusUseCase() {
      return new GetKey2GoReadyStatusUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Built from the installation, the vehicle, the four-DirectedApi write chain and the Key2Go
     * readiness check.
     */
    private InstallationFlashPresenter installationFlashPresenter() {
      return new InstallationFlashPresenter(
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()),
          writeInstallationUseCase(),
          getKey2GoReadyStatusUseCase());
    }

    /**
     * Each flash fragment injection rebuilds the entire write chain described above.
     */
    private InstallationFlashFragment injectInstallationFlashFragment(
        InstallationFlashFragment instance) {
      InstallationFlashFragment_MembersInjector.injectMPresenter(
          instance, installationFlashPresenter());
      return instance;
    }

    /**
     * One DirectedApi and four GetSessionUseCase instances, shared by nothing else.
     */
    private GetFirmwaresUseCase getFirmwaresUseCase() {
      return new GetFirmwaresUseCase(
          getSessionUseCase(),
          getLoggedInUserUseCase(),
          directedApi(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The connection provider comes first, then the firmwares use case, then the vehicle, then the
     * executors.
     */
    private GetFirmwareFromDeviceUseCase getFirmwareFromDeviceUseCase() {
      return new GetFirmwareFromDeviceUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          getFirmwaresUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The post-execution thread precedes the thread executor in this constructor.
     */
    private GetKey2GoKeyTypesUseCase getKey2GoKeyTypesUseCase() {
      return new GetKey2GoKeyTypesUseCase(
          getSessionUseCase(),
          directedApi(),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()));
    }

    /**
     * Worked count: firmware-from-device brings one DirectedApi through GetFirmwaresUseCase and
     * key types bring one, so two per call.
     */
    private GetKey2GoCompletionStatusUseCase getKey2GoCompletionStatusUseCase() {
      return new GetKey2GoCompletionStatusUseCase(
          getFirmwareFromDeviceUseCase(),
          getKey2GoKeyTypesUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Gets its own key-types use case, separate from the one inside the completion-status use
     * case.
     */
    private DeleteKey2GoLogsUseCase deleteKey2GoLogsUseCase() {
      return new DeleteKey2GoLogsUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          getKey2GoKeyTypesUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Wraps a new GetFirmwaresUseCase. The vehicle is the last argument.
     */
    private GetLatestAnalogFirmwareUseCase getLatestAnalogFirmwareUseCase() {
      return new GetLatestAnalogFirmwareUseCase(
          getFirmwaresUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Mixed order: latest-analog use case, post-execution thread, thread executor, connection
     * provider, then the firmware writer. It brings two DirectedApi, one from each nested chain.
     */
    private ResetDeviceUseCase resetDeviceUseCase() {
      return new ResetDeviceUseCase(
          getLatestAnalogFirmwareUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          writeFirmwareUseCase());
    }

    /**
     * Reads the dump over the device connection. It needs no API, so it adds no DirectedApi.
     */
    private FetchNvfsDumpUseCase fetchNvfsDumpUseCase() {
      return new FetchNvfsDumpUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * One DirectedApi plus a session, with the vehicle last.
     */
    private GetPreviousInstallationByKitIdUseCase getPreviousInstallationByKitIdUseCase() {
      return new GetPreviousInstallationByKitIdUseCase(
          directedApi(),
          getSessionUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Built through the factory's newInstance and then passed through
     * injectEditInstallationUseCase, because three members inherited from
     * AbstractRestoreInstallationUseCase are field-injected, not constructor arguments. Worked
     * count: features (2) + brands (1) + remotes (1) + firmwares (1) + by-kit-id (1) + injected
     * API (1) = 7 DirectedApi.
     */
    private EditInstallationUseCase editInstallationUseCase() {
      return injectEditInstallationUseCase(EditInstallationUseCase_Factory.newInstance(
          fetchNvfsDumpUseCase(),
          getFeaturesUseCase(),
          getRemoteBrandsUseCase(),
          getRemotesUseCase(),
          getFirmwaresUseCase(),
          getPreviousInstallationByKitIdUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle())));
    }

    /**
     * Sets the inherited session, logged-in-user and API fields after construction, so the use
     * case's constructor cannot rely on them: they are still null while it runs.
     */
    private EditInstallationUseCase injectEditInstallationUseCase(
        EditInstallationUseCase instance) {
      AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(
          instance, getSessionUseCase());
      AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(
          instance, getLoggedInUserUseCase());
      AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(
          instance, directedApi());
      return instance;
    }

    /**
     * Worked count of DirectedApi per presenter: completion status (2) + delete logs (1) + reset
     * device (2) + edit installation (7) = 12, all rebuilt on every injection.
     */
    private InstallationMainMenuPresenter installationMainMenuPresenter() {
      return new InstallationMainMenuPresenter(
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionManager()),
          getKey2GoCompletionStatusUseCase(),
          deleteKey2GoLogsUseCase(),
          resetDeviceUseCase(),
          editInstallationUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * The presenter is injected before the vehicle field. If the parent returns null for the
     * vehicle, the fragment is left with a presenter but no vehicle.
     */
    private InstallationMainMenuFragment injectInstallationMainMenuFragment(
        InstallationMainMenuFragment instance) {
      InstallationMainMenuFragment_MembersInjector.injectPresenter(
          instance, installationMainMenuPresenter());
      InstallationMainMenuFragment_MembersInjector.injectMInstallationVehicle(
          instance, Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
      return instance;
    }

    /**
     * Favorite updates take the API, logged-in-user and session use cases plus the installation.
     */
    private UpdateFavoriteInstallationUseCase updateFavoriteInstallationUseCase() {
      return new UpdateFavoriteInstallationUseCase(
          directedApi(),
          getLoggedInUserUseCase(),
          getSessionUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Constructed through the factory with the connection manager and favorite use case, then
     * given its installation and vehicle by field injection.
     */
    private InstallationFlashSuccessPresenter installationFlashSuccessPresenter() {
      return injectInstallationFlashSuccessPresenter(InstallationFlashSuccessPresenter_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionManager()),
          updateFavoriteInstallationUseCase()));
    }

    /**
     * These two fields are set only after the constructor returns, so they are null during
     * construction and become usable once this helper finishes.
     */
    private InstallationFlashSuccessPresenter injectInstallationFlashSuccessPresenter(
        InstallationFlashSuccessPresenter instance) {
      InstallationFlashSuccessPresenter_MembersInjector.injectMInstallation(
          instance, Preconditions.checkNotNullFromComponent(installationComponent.installation()));
      InstallationFlashSuccessPresenter_MembersInjector.injectMVehicle(
          instance, Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
      return instance;
    }

    /**
     * Injects the fully assembled flash-success presenter.
     */
    private InstallationFlashSuccessFragment injectInstallationFlashSuccessFragment(
        InstallationFlashSuccessFragment instance) {
      InstallationFlashSuccessFragment_MembersInjector.injectMPresenter(
          instance, installationFlashSuccessPresenter());
      return instance;
    }

    /**
     * Takes the Context from the parent. The post-execution thread precedes the thread executor
     * here.
     */
    private GetBatteryStatusUseCase getBatteryStatusUseCase() {
      return new GetBatteryStatusUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.context()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()));
    }

    /**
     * Wraps a new battery-status use case, keeping the post-then-thread argument order.
     */
    private IsBatteryLowUseCase isBatteryLowUseCase() {
      return new IsBatteryLowUseCase(
          getBatteryStatusUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()));
    }

    /**
     * The write screen's presenter needs only the two models and the low-battery check, with no
     * API.
     */
    private WriteInstallationPresenter writeInstallationPresenter() {
      return new WriteInstallationPresenter(
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()),
          isBatteryLowUseCase());
    }

    /**
     * Single-member injection with a new write presenter.
     */
    private WriteInstallationFragment injectWriteInstallationFragment(
        WriteInstallationFragment instance) {
      WriteInstallationFragment_MembersInjector.injectMPresenter(
          instance, writeInstallationPresenter());
      return instance;
    }

    /**
     * One DirectedApi with session and logged-in user, and the vehicle last.
     */
    private ListPreviousInstallationsUseCase listPreviousInstallationsUseCase() {
      return new ListPreviousInstallationsUseCase(
          getSessionUseCase(),
          getLoggedInUserUseCase(),
          directedApi(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Session, API and executors; this one takes no vehicle.
     */
    private GetPreviousInstallationUseCase getPreviousInstallationUseCase() {
      return new GetPreviousInstallationUseCase(
          getSessionUseCase(),
          directedApi(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Factory-built, then given inherited fields like EditInstallationUseCase. Worked count:
     * features (2) + previous (1) + brands (1) + remotes (1) + firmwares (1) + injected API (1) =
     * 7 DirectedApi.
     */
    private LoadPreviousInstallationUseCase loadPreviousInstallationUseCase() {
      return injectLoadPreviousInstallationUseCase(LoadPreviousInstallationUseCase_Factory.newInstance(
          getFeaturesUseCase(),
          getPreviousInstallationUseCase(),
          getRemoteBrandsUseCase(),
          getRemotesUseCase(),
          getFirmwaresUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle())));
    }

    /**
     * Same three post-construction field injections as injectEditInstallationUseCase, applied to
     * the load use case.
     */
    private LoadPreviousInstallationUseCase injectLoadPreviousInstallationUseCase(
        LoadPreviousInstallationUseCase instance) {
      AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(
          instance, getSessionUseCase());
      AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(
          instance, getLoggedInUserUseCase());
      AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(
          instance, directedApi());
      return instance;
    }

    /**
     * The list chain gives one DirectedApi and the load chain seven, so eight per presenter.
     */
    private PreviousInstallationsPresenter previousInstallationsPresenter() {
      return new PreviousInstallationsPresenter(
          listPreviousInstallationsUseCase(), loadPreviousInstallationUseCase());
    }

    /**
     * Sets three members: the presenter, then the installation, then the vehicle. A failing parent
     * lookup stops the later fields from being set.
     */
    private PreviousInstallationsFragment injectPreviousInstallationsFragment(
        PreviousInstallationsFragment instance) {
      PreviousInstallationsFragment_MembersInjector.injectMPresenter(
          instance, previousInstallationsPresenter());
      PreviousInstallationsFragment_MembersInjector.injectMInstallation(
          instance, Preconditions.checkNotNullFromComponent(installationComponent.installation()));
      PreviousInstallationsFragment_MembersInjector.injectMVehicle(
          instance, Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
      return instance;
    }

    /**
     * Built through the factory's newInstance, not a constructor. It calls the parent directly and
     * does not go through the adapter providers.
     */
    private FetchShockSensorUseCase fetchShockSensorUseCase() {
      return FetchShockSensorUseCase_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Same construction path as the shock-sensor fetch, reading from the device connection.
     */
    private FetchSensorsValueUseCase fetchSensorsValueUseCase() {
      return FetchSensorsValueUseCase_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The presenter combines both fetch use cases with the vehicle; neither fetch use case is
     * memoized.
     */
    private InstallationSensorChannelPresenter installationSensorChannelPresenter() {
      return new InstallationSensorChannelPresenter(
          fetchShockSensorUseCase(),
          fetchSensorsValueUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Injects a new sensor channel presenter on each call, unlike the memoized adjustment
     * presenter.
     */
    private InstallationSensorChannelFragment injectInstallationSensorChannelFragment(
        InstallationSensorChannelFragment instance) {
      InstallationSensorChannelFragment_MembersInjector.injectMPresenter(
          instance, installationSensorChannelPresenter());
      return instance;
    }

    /**
     * Factory-built, from the connection provider and executors only.
     */
    private ExecuteCommandUseCase executeCommandUseCase() {
      return ExecuteCommandUseCase_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Gets its own ExecuteCommandUseCase as the fourth argument, so this fetch use case never
     * shares one with other callers.
     */
    private FetchVirtualClusterDataUseCase fetchVirtualClusterDataUseCase() {
      return FetchVirtualClusterDataUseCase_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()),
          executeCommandUseCase());
    }

    /**
     * Scanning reads vehicle status over the device connection, again with no API.
     */
    private ScanVehicleStatusUseCase scanVehicleStatusUseCase() {
      return new ScanVehicleStatusUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The two device-side use cases are combined into a new presenter.
     */
    private InstallationVirtualClusterPresenter installationVirtualClusterPresenter() {
      return new InstallationVirtualClusterPresenter(
          fetchVirtualClusterDataUseCase(), scanVehicleStatusUseCase());
    }

    /**
     * Single-member injection for the virtual cluster fragment.
     */
    private InstallationVirtualClusterFragment injectInstallationVirtualClusterFragment(
        InstallationVirtualClusterFragment instance) {
      InstallationVirtualClusterFragment_MembersInjector.injectMPresenter(
          instance, installationVirtualClusterPresenter());
      return instance;
    }

    /**
     * Gets a new shock-sensor fetch use case, separate from the one inside the sensor channel
     * presenter.
     */
    private InstallationAdvancedOptionsPresenter installationAdvancedOptionsPresenter() {
      return new InstallationAdvancedOptionsPresenter(
          fetchShockSensorUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Injects the advanced options presenter built above.
     */
    private InstallationAdvancedOptionsFragment injectInstallationAdvancedOptionsFragment(
        InstallationAdvancedOptionsFragment instance) {
      InstallationAdvancedOptionsFragment_MembersInjector.injectMPresenter(
          instance, installationAdvancedOptionsPresenter());
      return instance;
    }

    /**
     * Installation and vehicle only.
     */
    private VehicleTransmissionPresenter vehicleTransmissionPresenter() {
      return new VehicleTransmissionPresenter(
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Injects the presenter and then the installation directly. Both the fragment and its
     * presenter hold the object the parent returned.
     */
    private VehicleTransmissionFragment injectVehicleTransmissionFragment(
        VehicleTransmissionFragment instance) {
      VehicleTransmissionFragment_MembersInjector.injectMPresenter(
          instance, vehicleTransmissionPresenter());
      VehicleTransmissionFragment_MembersInjector.injectMInstallation(
          instance, Preconditions.checkNotNullFromComponent(installationComponent.installation()));
      return instance;
    }

    /**
     * Features (2 DirectedApi) plus firmwares (1) give three DirectedApi per presenter.
     */
    private VehicleFirmwaresPresenter vehicleFirmwaresPresenter() {
      return new VehicleFirmwaresPresenter(
          getFeaturesUseCase(),
          getFirmwaresUseCase(),
          Preconditions.checkNotNullFromComponent(installationComponent.installation()),
          Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * This injector's member method is named injectPresenter, not injectMPresenter.
     */
    private VehicleFirmwaresFragment injectVehicleFirmwaresFragment(
        VehicleFirmwaresFragment instance) {
      VehicleFirmwaresFragment_MembersInjector.injectPresenter(
          instance, vehicleFirmwaresPresenter());
      return instance;
    }

    /**
     * Each call rebuilds both the temp-sensor and features chains.
     */
    private TempSensorsPresenter tempSensorsPresenter() {
      return new TempSensorsPresenter(getTempSensorsUseCase(), getFeaturesUseCase());
    }

    /**
     * Three members in order: presenter, installation, vehicle.
     */
    private TempSensorsFragment injectTempSensorsFragment(TempSensorsFragment instance) {
      TempSensorsFragment_MembersInjector.injectMPresenter(instance, tempSensorsPresenter());
      TempSensorsFragment_MembersInjector.injectMInstallation(
          instance, Preconditions.checkNotNullFromComponent(installationComponent.installation()));
      TempSensorsFragment_MembersInjector.injectMVehicle(
          instance, Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
      return instance;
    }

    /**
     * The paired-phone use cases take the connection provider and both executors.
     */
    private GetPairedPhonesUseCase getPairedPhonesUseCase() {
      return new GetPairedPhonesUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Same constructor shape as the phone listing use case.
     */
    private DeletePairedPhoneUseCase deletePairedPhoneUseCase() {
      return new DeletePairedPhoneUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Same shape again; building it involves no API or session.
     */
    private MakePairedPhonePrimaryUseCase makePairedPhonePrimaryUseCase() {
      return new MakePairedPhonePrimaryUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Completes the set of four phone use cases used by the trusted devices presenter.
     */
    private RequestPairingModeUseCase requestPairingModeUseCase() {
      return new RequestPairingModeUseCase(
          Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()),
          Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The paired-remote use cases follow the same three-argument pattern as the phone ones.
     */
    private GetPairedRemotesUseCase getPairedRemotesUseCase() {
      return new GetPairedRemotesUseCase(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Deletes a paired remote; it is constructed like the others.
     */
    private DeletePairedRemoteUseCase deletePairedRemoteUseCase() {
      return new DeletePairedRemoteUseCase(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Same three parent lookups, in the same order.
     */
    private MakePairedRemotePrimaryUseCase makePairedRemotePrimaryUseCase() {
      return new MakePairedRemotePrimaryUseCase(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The fourth remote use case, also built from the connection provider and executors.
     */
    private NamePairedRemoteUseCase namePairedRemoteUseCase() {
      return new NamePairedRemoteUseCase(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The argument order get, delete, make primary, name must match the presenter's constructor.
     */
    private InstallationRemotesManagementPresenter installationRemotesManagementPresenter() {
      return new InstallationRemotesManagementPresenter(getPairedRemotesUseCase(), deletePairedRemoteUseCase(), makePairedRemotePrimaryUseCase(), namePairedRemoteUseCase());
    }

    /**
     * Unlike the other inject methods, it sets the member inline instead of calling a helper. It
     * still builds a new presenter and four use cases on every call.
     */
    @Override
    public void inject(
        InstallationRemotesManagementFragment installationRemotesManagementFragment) {
      InstallationRemotesManagementFragment_MembersInjector.injectMPresenter(installationRemotesManagementFragment, installationRemotesManagementPresenter());
    }

    /**
     * Parallel to the remotes management presenter, but with pairing-mode request in place of
     * naming.
     */
    private TrustedDevicesPresenter trustedDevicesPresenter() {
      return new TrustedDevicesPresenter(
          getPairedPhonesUseCase(),
          deletePairedPhoneUseCase(),
          makePairedPhonePrimaryUseCase(),
          requestPairingModeUseCase());
    }

    /**
     * Single-member injection of a new trusted devices presenter.
     */
    private TrustedDevicesFragment injectTrustedDevicesFragment(TrustedDevicesFragment instance) {
      TrustedDevicesFragment_MembersInjector.injectMPresenter(instance, trustedDevicesPresenter());
      return instance;
    }

    /**
     * The channel is injected before the presenter, and both come from DoubleCheck providers, so
     * every injected adjustment fragment shares one SensorChannel and one presenter for the life
     * of the component.
     */
    private InstallationSensorAdjustmentFragment injectInstallationSensorAdjustmentFragment(
        InstallationSensorAdjustmentFragment instance) {
      // This SensorChannel is the same instance the presenter factory received, because both go
      // through the memoized provideSensorChannelProvider.
      InstallationSensorAdjustmentFragment_MembersInjector.injectMSensorChannel(
          instance, provideSensorChannelProvider.get());
      // The first get() here builds the presenter and its three use cases; later injections reuse
      // it.
      InstallationSensorAdjustmentFragment_MembersInjector.injectMPresenter(
          instance, installationSensorAdjustmentPresenterProvider.get());
      return instance;
    }

    /**
     * Lets the factories in initialize receive the parent's executor as a Provider. Each get()
     * asks the parent again, with no caching.
     */
    private static final class ThreadExecutorProvider implements Provider<ThreadExecutor> {
      private final InstallationComponent installationComponent;

      ThreadExecutorProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      /**
       * A null from the parent throws NullPointerException at get() time, which for the sensor use
       * cases happens when the presenter is first built.
       */
      @Override
      public ThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor());
      }
    }

    /**
     * The same lazy adapter pattern for the post-execution thread.
     */
    private static final class PostExecutionThreadProvider
        implements Provider<PostExecutionThread> {
      private final InstallationComponent installationComponent;

      PostExecutionThreadProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      /**
       * Resolved on each get(). The presenter is memoized, so in practice it is resolved once,
       * when that presenter is first created.
       */
      @Override
      public PostExecutionThread get() {
        return Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread());
      }
    }

    /**
     * An adapter over the parent's device connection provider, so the sensor use-case factories
     * can take it as a Provider.
     */
    private static final class NgmmDeviceConnectionProviderProvider
        implements Provider<NgmmDeviceConnectionProvider> {
      private final InstallationComponent installationComponent;

      NgmmDeviceConnectionProviderProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      /**
       * Defers the parent call and its null check until a sensor use case is actually built.
       */
      @Override
      public NgmmDeviceConnectionProvider get() {
        return Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider());
      }
    }
  }
}
