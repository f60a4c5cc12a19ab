/*
 * Wires the objects needed by the vehicle pairing and installation screens. A builder collects a
 * PairingModule and a parent InstallationComponent. The resulting component fills the fields of
 * activities, fragments and one service when their inject method is called. Almost every
 * dependency comes from the parent through its provision methods, and each result passes a null
 * check that throws NullPointerException if the parent returns null. initialize() chains Provider
 * objects so that the pairing screen target and the vehicle make, model, year and VIN presenters
 * are created once per component and then reused. Every other presenter and use case is rebuilt by
 * private factory methods on each inject call, and those factories call one another without
 * caching, so one injection can build many separate copies of the same use case and API wrapper.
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
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformForgotPassUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformLoginUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformLoginUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformReLoginUseCase_Factory;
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
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleByVinUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleByVinUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleMakesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleMakesUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleModelsUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleModelsUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleYearsUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleYearsUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.BluetoothOperationStatusFragment;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.BluetoothOperationStatusFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.Ds4ThBluetoothOperationStatusFragment;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.Ds4ThBluetoothOperationStatusFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.PairingModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.PairingModule_ProvidePairingScreenTargetFactory;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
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
import co.renrorio.directed.directlink.presentation.screen.pairing.make.VehicleMakeFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.make.VehicleMakeFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.pairing.make.VehicleMakePresenter;
import co.renrorio.directed.directlink.presentation.screen.pairing.make.VehicleMakePresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelPresenter;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNoteActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNoteFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNoteFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNotePresenter;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerPresenter;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearPresenter;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearPresenter_Factory;
import co.renrorio.directed.directlink.presentation.service.ReportErrorService;
import co.renrorio.directed.directlink.presentation.service.ReportErrorService_MembersInjector;

import com.polidea.rxandroidble2.RxBleClient;
import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceScanner;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the static builder() entry point and is never instantiated. The working component is
 * the nested PairingComponentImpl returned from Builder.build(), and callers see it only through
 * the PairingComponent interface.
 */
public final class DaggerPairingComponent {
  /**
   * Private, so builder() is the only way to obtain a component from this class.
   */
  private DaggerPairingComponent() {}

  /**
   * Returns a new Builder on each call. Builders share no state, so components built from two
   * builders are independent and each has its own memoized pairing presenters and screen target.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two required inputs. Each setter returns this so calls can be chained, rejects
   * null at once with NullPointerException, and replaces any value stored by an earlier call to
   * the same setter.
   */
  public static final class Builder {
    /**
     * Required. build() fails while this is still null. It is the only source of the pairing
     * screen target binding.
     */
    private PairingModule pairingModule;

    /**
     * Required parent. The built component fetches nearly every dependency from it on demand
     * instead of holding its own copies.
     */
    private InstallationComponent installationComponent;

    private Builder() {}

    /** The module is only null-checked; this component has no bindings from it. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Calling this setter is optional: build() checks only the pairing module and the parent
      // component, never this one.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder pairingModule(PairingModule pairingModule) {
      // A null argument fails here rather than in build(). build() reports a missing module only
      // when this setter was never called at all.
      this.pairingModule = Preconditions.checkNotNull(pairingModule);
      return this;
    }

    public Builder installationComponent(InstallationComponent installationComponent) {
      // The same parent instance is stored in the built component and handed to each forwarding
      // Provider, so every later lookup goes through this one object.
      this.installationComponent = Preconditions.checkNotNull(installationComponent);
      return this;
    }

    /**
     * Validates the two inputs and constructs a component. Each call yields a new component whose
     * memoized pairing presenters and screen target are created afresh, even when the same builder
     * is reused.
     */
    public PairingComponent build() {
      // Throws IllegalStateException naming PairingModule if pairingModule() was never called.
      // Because this check runs first, a builder missing both inputs reports the module and never
      // reaches the parent check.
      Preconditions.checkBuilderRequirement(pairingModule, PairingModule.class);
      Preconditions.checkBuilderRequirement(installationComponent, InstallationComponent.class);
      // The builder keeps its references after this call. A second build() on the same builder
      // reuses the same module and parent but produces separate memoized instances.
      return new PairingComponentImpl(pairingModule, installationComponent);
    }
  }

  /**
   * The actual component. It has three kinds of member: provision methods that forward the
   * parent's objects, inject methods that set fields on screens and services, and private
   * factories that assemble use cases and presenters with new. Only the Provider chain built in
   * initialize() is shared across injections. Everything the private factories return is built on
   * that call and given to exactly one consumer.
   */
  private static final class PairingComponentImpl implements PairingComponent {
    /**
     * Read by every provision method, private factory and fragment injector each time they run.
     * This class does not cache the result of any call to the parent, except through the
     * DoubleCheck providers set up in initialize().
     */
    private final InstallationComponent installationComponent;

    private final PairingComponentImpl pairingComponentImpl = this;

    /**
     * The Provider fields from here down are assigned once, in initialize(), and together form the
     * chain that feeds the four memoized pairing presenters. Apart from the four presenter
     * providers, which the vehicle fragment injectors read, no method outside initialize() reads
     * these fields.
     */
    private Provider<SessionRepository> sessionRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<PostExecutionThread> postExecutionThreadProvider;

    private Provider<ThreadExecutor> threadExecutorProvider;

    /**
     * Unscoped, like every use-case provider in this chain. Each get() builds a new
     * GetSessionUseCase from the three forwarding providers, so each downstream consumer receives
     * its own instance.
     */
    private Provider<GetSessionUseCase> getSessionUseCaseProvider;

    /**
     * Built from the session provider and the user repository provider. It is unscoped, so every
     * consumer that asks gets a separate logged-in-user use case, each with its own nested session
     * use case.
     */
    private Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

    private Provider<AppUpgradeApi> appUpgradeApiProvider;

    private Provider<ExceptionApi> exceptionApiProvider;

    private Provider<DeviceApi> deviceApiProvider;

    private Provider<InstallationApi> installationApiProvider;

    private Provider<Key2GoApi> key2GoApiProvider;

    private Provider<NewsApi> newsApiProvider;

    private Provider<VehicleApi> vehicleApiProvider;

    /**
     * Consumed only by the login use-case provider. DirectedApi_Factory does not take the login
     * API directly and reaches it only through the re-login chain.
     */
    private Provider<LoginApi> loginApiProvider;

    private Provider<PerformLoginUseCase> performLoginUseCaseProvider;

    /**
     * Wraps the logged-in-user and login providers. DirectedApi_Factory takes this provider, so
     * each DirectedApi built by it receives its own re-login use case.
     */
    private Provider<PerformReLoginUseCase> performReLoginUseCaseProvider;

    private Provider<ChatUrlApi> chatUrlApiProvider;

    /**
     * Unscoped provider of the API wrapper. It combines seven parent-supplied APIs and the chat
     * URL API with session and re-login use cases. The make, model, year and VIN use-case
     * providers consume it.
     */
    private Provider<DirectedApi> directedApiProvider;

    /**
     * Forwards to the parent's vehicle() on each get() and throws if the parent returns null at
     * that moment.
     */
    private Provider<Vehicle> vehicleProvider;

    private Provider<GetVehicleMakesUseCase> getVehicleMakesUseCaseProvider;

    /**
     * Memoized: the target is created once per component, and the same object is passed to all
     * four pairing presenters.
     */
    private Provider<PairingScreenTarget> providePairingScreenTargetProvider;

    /**
     * Memoized presenter. Every VehicleMakeFragment injected by this component receives this same
     * instance for the component's whole lifetime.
     */
    private Provider<VehicleMakePresenter> vehicleMakePresenterProvider;

    private Provider<GetVehicleModelsUseCase> getVehicleModelsUseCaseProvider;

    /**
     * Memoized like the make presenter. Each VehicleModelFragment injected by this component
     * receives the same instance.
     */
    private Provider<VehicleModelPresenter> vehicleModelPresenterProvider;

    private Provider<GetVehicleYearsUseCase> getVehicleYearsUseCaseProvider;

    /**
     * Memoized. Each VehicleYearFragment injected by this component receives the same instance.
     */
    private Provider<VehicleYearPresenter> vehicleYearPresenterProvider;

    private Provider<GetVehicleByVinUseCase> getVehicleByVinUseCaseProvider;

    /**
     * Memoized. Each VehicleVinScannerFragment injected by this component receives the same
     * instance.
     */
    private Provider<VehicleVinScannerPresenter> vehicleVinScannerPresenterProvider;

    /**
     * Receives inputs that Builder.build() has already validated. The constructor therefore
     * performs no null checks of its own.
     */
    private PairingComponentImpl(
        PairingModule pairingModuleParam,
        InstallationComponent installationComponentParam) {
      // Stored before initialize() runs. initialize() reads only its parameter, but the provision
      // methods and private factories read this field, so it must be set before any of them is
      // called.
      this.installationComponent = installationComponentParam;
      // Runs inside the constructor, so every Provider field is assigned before the component is
      // returned to the builder and from there to callers.
      initialize(pairingModuleParam, installationComponentParam);
    }

    /**
     * Builds the Provider chain in dependency order. Each factory's create() receives the Provider
     * references as they stand at that moment. A field must therefore be assigned before the line
     * that passes it, or the factory would hold null and fail on its first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PairingModule pairingModuleParam,
        final InstallationComponent installationComponentParam) {
      // These three forwarding providers are the base of every use case in the chain. They query
      // the parent on each get() rather than once here.
      this.sessionRepositoryProvider = new SessionRepositoryProvider(installationComponentParam);
      this.threadExecutorProvider = new ThreadExecutorProvider(installationComponentParam);
      this.postExecutionThreadProvider =
          new PostExecutionThreadProvider(installationComponentParam);
      // Built first among the use cases because the logged-in-user, login, re-login, DirectedApi,
      // make, model, year and VIN providers all depend on it, directly or through another
      // provider.
      this.getSessionUseCaseProvider =
          GetSessionUseCase_Factory.create(
              sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Assigned only here because the logged-in-user provider on the next statement is its first
      // consumer.
      this.userRepositoryProvider = new UserRepositoryProvider(installationComponentParam);
      // Depends on the session provider assigned just above, so it must follow that assignment.
      this.getLoggedInUserUseCaseProvider =
          GetLoggedInUserUseCase_Factory.create(
              getSessionUseCaseProvider,
              userRepositoryProvider,
              threadExecutorProvider,
              postExecutionThreadProvider);
      // Eight forwarding API providers are created here, ahead of the factories that need them.
      // Seven of them go to DirectedApi_Factory, while loginApiProvider feeds only
      // PerformLoginUseCase_Factory.
      this.appUpgradeApiProvider = new AppUpgradeApiProvider(installationComponentParam);
      this.exceptionApiProvider = new ExceptionApiProvider(installationComponentParam);
      this.deviceApiProvider = new DeviceApiProvider(installationComponentParam);
      this.installationApiProvider = new InstallationApiProvider(installationComponentParam);
      this.key2GoApiProvider = new Key2GoApiProvider(installationComponentParam);
      this.newsApiProvider = new NewsApiProvider(installationComponentParam);
      this.vehicleApiProvider = new VehicleApiProvider(installationComponentParam);
      this.loginApiProvider = new LoginApiProvider(installationComponentParam);
      // The login and re-login providers must exist before DirectedApi_Factory runs, because the
      // wrapper takes the re-login provider, which in turn wraps the logged-in-user and login
      // providers.
      this.performLoginUseCaseProvider =
          PerformLoginUseCase_Factory.create(
              loginApiProvider, userRepositoryProvider, sessionRepositoryProvider,
              threadExecutorProvider, postExecutionThreadProvider);
      // Takes the logged-in-user and login providers in that order, then the two executors. Both
      // of the use-case providers it wraps must already be assigned.
      this.performReLoginUseCaseProvider =
          PerformReLoginUseCase_Factory.create(
              getLoggedInUserUseCaseProvider,
              performLoginUseCaseProvider,
              threadExecutorProvider,
              postExecutionThreadProvider);
      // The last input DirectedApi_Factory needs, so it is assigned directly before that call.
      this.chatUrlApiProvider = new ChatUrlApiProvider(installationComponentParam);
      // Unscoped: each get() yields a new DirectedApi, and with it new session and re-login use
      // cases from their own unscoped providers.
      this.directedApiProvider =
          DirectedApi_Factory.create(
              appUpgradeApiProvider,
              exceptionApiProvider,
              deviceApiProvider,
              installationApiProvider,
              key2GoApiProvider,
              newsApiProvider,
              vehicleApiProvider,
              getSessionUseCaseProvider,
              performReLoginUseCaseProvider,
              chatUrlApiProvider);
      // Created after the API chain because only the make, model and year use cases and the
      // pairing presenters below take it.
      this.vehicleProvider = new VehicleProvider(installationComponentParam);
      // The make, model and year use-case providers take the same six inputs in the same order:
      // session, logged-in user, API, two executors and vehicle. Only the factory differs.
      this.getVehicleMakesUseCaseProvider =
          GetVehicleMakesUseCase_Factory.create(
              getSessionUseCaseProvider,
              getLoggedInUserUseCaseProvider,
              directedApiProvider,
              threadExecutorProvider,
              postExecutionThreadProvider,
              vehicleProvider);
      // Wrapped in DoubleCheck, so the module's provider method runs at most once per component,
      // with thread-safe memoization. The module instance is captured now, so a later change to
      // the builder's field has no effect on it.
      this.providePairingScreenTargetProvider =
          DoubleCheck.provider(
              PairingModule_ProvidePairingScreenTargetFactory.create(pairingModuleParam));
      // DoubleCheck memoizes the presenter for this component's lifetime. The first get() calls
      // the underlying factory, and later calls return the cached object without calling the
      // factory again.
      this.vehicleMakePresenterProvider =
          DoubleCheck.provider(
              VehicleMakePresenter_Factory.create(
                  getVehicleMakesUseCaseProvider,
                  providePairingScreenTargetProvider,
                  vehicleProvider));
      // Same shape as the make chain but feeds the model presenter. The use-case provider itself
      // is unscoped.
      this.getVehicleModelsUseCaseProvider =
          GetVehicleModelsUseCase_Factory.create(
              getSessionUseCaseProvider,
              getLoggedInUserUseCaseProvider,
              directedApiProvider,
              threadExecutorProvider,
              postExecutionThreadProvider,
              vehicleProvider);
      // Memoized like the make presenter. It shares the same screen target instance, which is why
      // the target provider is assigned before all four presenters.
      this.vehicleModelPresenterProvider =
          DoubleCheck.provider(
              VehicleModelPresenter_Factory.create(
                  getVehicleModelsUseCaseProvider,
                  providePairingScreenTargetProvider,
                  vehicleProvider));
      // Same six inputs as the make and model use cases, feeding the year presenter.
      this.getVehicleYearsUseCaseProvider =
          GetVehicleYearsUseCase_Factory.create(
              getSessionUseCaseProvider,
              getLoggedInUserUseCaseProvider,
              directedApiProvider,
              threadExecutorProvider,
              postExecutionThreadProvider,
              vehicleProvider);
      // Memoized. Its arguments are in the same order as the make and model presenters: use case,
      // screen target, vehicle.
      this.vehicleYearPresenterProvider =
          DoubleCheck.provider(
              VehicleYearPresenter_Factory.create(
                  getVehicleYearsUseCaseProvider,
                  providePairingScreenTargetProvider,
                  vehicleProvider));
      // Unlike the make, model and year use cases, the VIN lookup takes neither a logged-in-user
      // provider nor a vehicle provider, only session, API and the two executors.
      this.getVehicleByVinUseCaseProvider =
          GetVehicleByVinUseCase_Factory.create(
              getSessionUseCaseProvider,
              directedApiProvider,
              threadExecutorProvider,
              postExecutionThreadProvider);
      // The argument order differs from the other three pairing presenters: vehicle comes before
      // the screen target. This matches this presenter factory's own parameter list.
      this.vehicleVinScannerPresenterProvider =
          DoubleCheck.provider(
              VehicleVinScannerPresenter_Factory.create(
                  getVehicleByVinUseCaseProvider, vehicleProvider, providePairingScreenTargetProvider));
    }

    /**
     * Empty: this component sets nothing on the activity, so calling this has no effect.
     */
    @Override
    public void inject(PairingActivity pairingActivity) {}

    /**
     * Delegates to the private injector, which sets three members. The extraction use case it
     * builds carries two separate DirectedApi instances.
     */
    @Override
    public void inject(SearchDs4DevicesActivity searchDs4DevicesActivity) {
      injectSearchDs4DevicesActivity(searchDs4DevicesActivity);
    }

    /**
     * Same wiring as the SearchDs4DevicesActivity path, routed through this activity's own
     * MembersInjector class.
     */
    @Override
    public void inject(SearchDs4ThDevicesActivity searchDs4ThDevicesActivity) {
      injectSearchDs4ThDevicesActivity(searchDs4ThDevicesActivity);
    }

    /**
     * Empty: no members are set on this activity.
     */
    @Override
    public void inject(SearchCCMDevicesForAPS searchCCMDevicesForAPS) {}

    @Override
    public void inject(SearchDS4DeviceActivityForCCM searchDS4DeviceActivityForCCM) {
      // Same three members as the other DS4 search activities: extraction use case, BLE client and
      // connection manager.
      injectSearchDS4DeviceActivityForCCM(searchDS4DeviceActivityForCCM);
    }

    @Override
    public void inject(SearchDs4DevicesActivityForWss searchDs4DevicesActivityForWss) {
      // Same three-member wiring, through this activity's MembersInjector.
      injectSearchDs4DevicesActivityForWss(searchDs4DevicesActivityForWss);
    }

    /**
     * Takes a component rather than a screen, and does nothing with it.
     */
    @Override
    public void inject(ScanningComponent scanningComponent) {}

    @Override
    public void inject(BluetoothOperationStatusFragment bluetoothOperationStatusFragment) {
      // Sets only the session repository, fetched from the parent when this call runs.
      injectBluetoothOperationStatusFragment(bluetoothOperationStatusFragment);
    }

    @Override
    public void inject(Ds4ThBluetoothOperationStatusFragment ds4ThBluetoothOperationStatusFragment) {
      // Same single member as BluetoothOperationStatusFragment, set through its own
      // MembersInjector.
      injectDs4ThBluetoothOperationStatusFragment(ds4ThBluetoothOperationStatusFragment);
    }

    /**
     * Empty, like the about, terms and splash inject methods that follow; calling any of them has
     * no effect.
     */
    @Override
    public void inject(ActivitySettings settingsActivity) {}

    @Override
    public void inject(ActivityAbout aboutActivity) {}

    @Override
    public void inject(ActivityTerms termsActivity) {}

    @Override
    public void inject(NewSplashScreen splashActivity) {}

    @Override
    public void inject(MainLoginActivity mainLoginActivity) {
      // Sets four members: newly built login and forgot-password use cases, plus the parent's
      // session and user repositories.
      injectMainLoginActivity(mainLoginActivity);
    }

    @Override
    public void inject(MenuActivity menuActivity) {
      // Sets only the user and session repositories, both read from the parent on this call.
      injectMenuActivity(menuActivity);
    }

    @Override
    public void inject(ReportErrorService reportErrorService) {
      // Gives the service a newly built error-reporting use case, which in turn builds its own
      // DirectedApi and session chain.
      injectReportErrorService(reportErrorService);
    }

    /**
     * A no-op, like every activity inject method from here through VehicleYearActivity.
     */
    @Override
    public void inject(TrustedDevicesActivity trustedDevicesActivity) {}

    @Override
    public void inject(InstallationSensorAdjustmentActivity installationSensorAdjustmentActivity) {}

    @Override
    public void inject(InstallationSensorChannelActivity installationSensorAdjustmentActivity) {}

    @Override
    public void inject(
        InstallationVirtualClusterActivity installationVirtualClusterActivity) {}

    @Override
    public void inject(
        InstallationConvenienceConfigurationFeatureActivity installationConvenienceConfigurationFeatureActivity) {}

    @Override
    public void inject(
        InstallationDefaultSelectorActivity installationDefaultSelectorActivity) {}

    @Override
    public void inject(
        InstallationOtherFeaturesSelectorActivity installationOtherFeaturesSelectorActivity) {}

    @Override
    public void inject(
        InstallationDataBusConfigurationFeatureActivity installationDataBusConfigurationFeatureActivity) {}

    @Override
    public void inject(
        InstallationFirmwareConfigurationFeatureActivity installationFirmwareConfigurationFeatureActivity) {}

    @Override
    public void inject(
        InstallationInputOutputConfigurationFeatureActivity installationInputOutputConfigurationFeatureActivity) {}

    @Override
    public void inject(
        InstallationRemoteStarterConfigurationFeatureActivity installationRemoteStarterConfigurationFeatureActivity) {}

    @Override
    public void inject(
        InstallationSecurityConfigurationFeatureActivity installationSecurityConfigurationFeatureActivity) {}

    @Override
    public void inject(
        InstallationFeaturesConfigurationActivity installationFeaturesConfigurationActivity) {}

    @Override
    public void inject(InstallationFlashActivity installationFlashActivity) {}

    @Override
    public void inject(
        InstallationFlashSuccessActivity installationFlashSuccessActivity) {}

    @Override
    public void inject(GenerateKey2GoActivity generateKey2GoActivity) {}

    @Override
    public void inject(InstallationLockStartActivity installationLockStartActivity) {}

    @Override
    public void inject(InstallationMainMenuActivity installationMainMenuActivity) {}

    @Override
    public void inject(InstallationOverviewActivity installationOverviewActivity) {}

    @Override
    public void inject(PdfViewerActivity pdfViewerActivity) {}

    @Override
    public void inject(PreviousInstallationsActivity previousInstallationsActivity) {}

    @Override
    public void inject(
        InstallationRemoteBrandsActivity installationRemoteBrandsActivity) {}

    @Override
    public void inject(InstallationRemotesActivity installationRemotesActivity) {}

    @Override
    public void inject(
        SearchSolutionCategoriesActivity searchSolutionCategoriesActivity) {}

    @Override
    public void inject(
        SearchSolutionsDetailsActivity searchSolutionsDetailsActivity) {}

    @Override
    public void inject(
        SearchSolutionsApplicationGuideActivity searchSolutionsApplicationGuideActivity) {}

    @Override
    public void inject(
        SearchSolutionProductsActivity searchSolutionProductsActivity) {}

    @Override
    public void inject(
        FirmwareRevisionHistoryActivity firmwareRevisionHistoryActivity) {}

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

    @Override
    public void inject(VehicleNoteFragment vehicleNoteFragment) {
      // Each fragment inject method from here on builds a new presenter on every call. The
      // exceptions are the vehicle make, model, year and VIN fragments, which receive memoized
      // ones.
      injectVehicleNoteFragment(vehicleNoteFragment);
    }

    @Override
    public void inject(
        InstallationSecurityConfigurationFeatureFragment installationSecurityConfigurationFeatureFragment) {
      // The security, convenience, data-bus, firmware, input-output and remote-starter feature
      // fragments follow one pattern: a new filter use case, together with the parent's
      // installation and vehicle, goes into a new presenter.
      injectInstallationSecurityConfigurationFeatureFragment(installationSecurityConfigurationFeatureFragment);
    }

    @Override
    public void inject(
        InstallationConvenienceConfigurationFeatureFragment installationConvenienceConfigurationFeatureFragment) {
      injectInstallationConvenienceConfigurationFeatureFragment(installationConvenienceConfigurationFeatureFragment);
    }

    @Override
    public void inject(
        InstallationDataBusConfigurationFeatureFragment installationDataBusConfigurationFeatureFragment) {
      injectInstallationDataBusConfigurationFeatureFragment(installationDataBusConfigurationFeatureFragment);
    }

    @Override
    public void inject(
        InstallationDefaultSelectorFragment installationDefaultSelectorFragment) {
      // The default selector presenter is the only feature presenter built from the installation
      // alone, with no vehicle and no use case.
      injectInstallationDefaultSelectorFragment(installationDefaultSelectorFragment);
    }

    @Override
    public void inject(
        InstallationFeaturesConfigurationFragment installationFeaturesConfigurationFragment) {
      // The presenter is built from installation and vehicle only, so this injection makes no API
      // or device use case.
      injectInstallationFeaturesConfigurationFragment(installationFeaturesConfigurationFragment);
    }

    @Override
    public void inject(
        InstallationFirmwareConfigurationFeatureFragment installationFirmwareConfigurationFeatureFragment) {
      injectInstallationFirmwareConfigurationFeatureFragment(installationFirmwareConfigurationFeatureFragment);
    }

    @Override
    public void inject(
        InstallationInputOutputConfigurationFeatureFragment installationInputOutputConfigurationFeatureFragment) {
      injectInstallationInputOutputConfigurationFeatureFragment(installationInputOutputConfigurationFeatureFragment);
    }

    @Override
    public void inject(
        InstallationOtherFeaturesSelectorFragment installationOtherFeaturesSelectorFragment) {
      injectInstallationOtherFeaturesSelectorFragment(installationOtherFeaturesSelectorFragment);
    }

    @Override
    public void inject(
        InstallationRemoteStarterConfigurationFeatureFragment installationRemoteStarterConfigurationFeatureFragment) {
      injectInstallationRemoteStarterConfigurationFeatureFragment(installationRemoteStarterConfigurationFeatureFragment);
    }

    @Override
    public void inject(InstallationRemoteBrandsFragment installationBrandFragment) {
      // Builds a presenter whose brand lookup carries its own DirectedApi, so each injection makes
      // one API wrapper.
      injectInstallationRemoteBrandsFragment(installationBrandFragment);
    }

    @Override
    public void inject(InstallationRemotesFragment installationRemotesFragment) {
      // The remotes lookup inside the presenter builds one DirectedApi and three session use
      // cases: one direct, one inside the logged-in-user use case, and two inside the wrapper's
      // own chain.
      injectInstallationRemotesFragment(installationRemotesFragment);
    }

    @Override
    public void inject(InstallationLockStartFragment installationLockStartFragment) {
      injectInstallationLockStartFragment(installationLockStartFragment);
    }

    @Override
    public void inject(InstallationSystemTypeFragment installationSystemTypeFragment) {
      // Pulls in the full feature lookup graph: the name and value use cases each carry their own
      // DirectedApi, so each injection makes two.
      injectInstallationSystemTypeFragment(installationSystemTypeFragment);
    }

    @Override
    public void inject(InstallationOverviewFragment installationOverviewFragment) {
      injectInstallationOverviewFragment(installationOverviewFragment);
    }

    @Override
    public void inject(InstallationSmartStartFragment installationSmartStartFragment) {
      // The presenter combines the feature lookup (two DirectedApi) and the temperature sensor
      // lookup (one), so three API wrappers are built per injection.
      injectInstallationSmartStartFragment(installationSmartStartFragment);
    }

    @Override
    public void inject(InstallationFlashFragment installationFlashFragment) {
      // One of the heaviest injections. The write pipeline builds six sub use cases, and four
      // DirectedApi instances are made along the way.
      injectInstallationFlashFragment(installationFlashFragment);
    }

    @Override
    public void inject(InstallationMainMenuFragment installationMainMenuFragment) {
      // Worked count of DirectedApi instances built per call: two in the Key2Go completion status,
      // one in the log deletion, two in the reset, and seven in the edit use case, giving twelve.
      injectInstallationMainMenuFragment(installationMainMenuFragment);
    }

    @Override
    public void inject(InstallationFlashSuccessFragment installationFlashSuccessFragment) {
      // The presenter is constructed and then field-injected before it reaches the fragment. The
      // fragment therefore receives an object whose installation and vehicle members are already
      // set.
      injectInstallationFlashSuccessFragment(installationFlashSuccessFragment);
    }

    @Override
    public void inject(WriteInstallationFragment writeInstallationFragment) {
      // The presenter receives a battery-low check built on the parent's context. This is the only
      // path in this class that reads context().
      injectWriteInstallationFragment(writeInstallationFragment);
    }

    @Override
    public void inject(PreviousInstallationsFragment previousInstallationsFragment) {
      // Besides the presenter, the fragment also receives the installation and vehicle directly,
      // read from the parent on this call.
      injectPreviousInstallationsFragment(previousInstallationsFragment);
    }

    @Override
    public void inject(
        InstallationSensorChannelFragment installationSensorChannelFragment) {
      // The presenter gets its own shock-sensor and sensor-value use cases, separate from the ones
      // the advanced options presenter builds.
      injectInstallationSensorChannelFragment(installationSensorChannelFragment);
    }

    @Override
    public void inject(
        InstallationVirtualClusterFragment installationVirtualClusterFragment) {
      // Builds a presenter whose two use cases work only through the device connection provider,
      // so no API wrapper is made.
      injectInstallationVirtualClusterFragment(installationVirtualClusterFragment);
    }

    @Override
    public void inject(
        InstallationAdvancedOptionsFragment installationAdvancedOptionsFragment) {
      // The presenter receives a new shock-sensor use case plus installation and vehicle.
      injectInstallationAdvancedOptionsFragment(installationAdvancedOptionsFragment);
    }

    @Override
    public void inject(VehicleTransmissionFragment vehicleTransmissionFragment) {
      // The fragment receives the installation twice: once inside its presenter and once as its
      // own member.
      injectVehicleTransmissionFragment(vehicleTransmissionFragment);
    }

    @Override
    public void inject(VehicleFirmwaresFragment vehicleFirmwaresFragment) {
      // Three DirectedApi instances per call: two from the feature lookup and one from the
      // firmware list.
      injectVehicleFirmwaresFragment(vehicleFirmwaresFragment);
    }

    @Override
    public void inject(TempSensorsFragment tempSensorsFragment) {
      // Three members are set: a presenter with one temperature sensor and one feature lookup,
      // plus the parent's installation and vehicle.
      injectTempSensorsFragment(tempSensorsFragment);
    }

    @Override
    public void inject(TrustedDevicesFragment trustedDevicesFragment) {
      // Builds a presenter from four phone-whitelist use cases, all of them device-only.
      injectTrustedDevicesFragment(trustedDevicesFragment);
    }

    @Override
    public void inject(VehicleMakeFragment vehicleMakeFragment) {
      // Uses the memoized presenter, so re-injecting a recreated fragment hands it the same
      // presenter object the earlier fragment had.
      injectVehicleMakeFragment(vehicleMakeFragment);
    }

    @Override
    public void inject(VehicleModelFragment vehicleModelFragment) {
      // Memoized presenter, the same object on every injection within this component.
      injectVehicleModelFragment(vehicleModelFragment);
    }

    @Override
    public void inject(VehicleYearFragment vehicleYearFragment) {
      // Memoized presenter, the same object on every injection within this component.
      injectVehicleYearFragment(vehicleYearFragment);
    }

    @Override
    public void inject(VehicleVinScannerFragment vehicleVinScannerFragment) {
      // Memoized presenter, the same object on every injection within this component.
      injectVehicleVinScannerFragment(vehicleVinScannerFragment);
    }

    /**
     * The provision methods from here to ngmmDeviceConnectionProvider() forward the parent's
     * object after a null check. None of them caches, so each call asks the parent again and
     * returns whatever the parent returns at that moment.
     */
    @Override
    public AppUpgradeApi appUpgradeApi() {
      return Preconditions.checkNotNullFromComponent(installationComponent.appUpgradeApi());
    }

    @Override
    public Context context() {
      // Throws NullPointerException if the parent returns null. The same check guards the only
      // private factory that uses a context, the battery status use case.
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

    @Override
    public NgmmDeviceScanner ngmmDeviceScanner() {
      // A forward of the parent's scanner. No injector in this class sets it on a screen.
      return Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceScanner());
    }

    @Override
    public NgmmDeviceConnectionManager ngmmDeviceConnectionManager() {
      return Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionManager());
    }

    @Override
    public PostExecutionThread postExecutionThread() {
      return Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread());
    }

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

    @Override
    public Installation installation() {
      // Throws if the parent has no installation at call time. The same check guards every private
      // factory and injector that takes an installation.
      return Preconditions.checkNotNullFromComponent(installationComponent.installation());
    }

    @Override
    public Vehicle vehicle() {
      // Throws if the parent has no vehicle at call time. Many private factories read the vehicle,
      // so an injection fails as soon as one of them runs.
      return Preconditions.checkNotNullFromComponent(installationComponent.vehicle());
    }

    @Override
    public ConfigurationFeature configurationFeature() {
      return Preconditions.checkNotNullFromComponent(installationComponent.configurationFeature());
    }

    @Override
    public NgmmDeviceConnectionProvider ngmmDeviceConnectionProvider() {
      // Forwards the parent's connection provider. Many device-facing use cases in this class,
      // such as the writers, sensor readers and whitelist operations, take it.
      return Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider());
    }

    /**
     * Sets the extraction use case, BLE client and connection manager. The use case alone builds
     * two DirectedApi instances: one for the product lookup and one for the kit-dump update.
     */
    private SearchDs4DevicesActivity injectSearchDs4DevicesActivity(
        SearchDs4DevicesActivity instance) {
      SearchDs4DevicesActivity_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      SearchDs4DevicesActivity_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNullFromComponent(installationComponent.bleClient()));
      SearchDs4DevicesActivity_MembersInjector.injectMConnectionManager(instance, Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionManager()));
      // Returns the instance so the call can be chained; the public inject methods ignore the
      // return value.
      return instance;
    }

    /**
     * Returns a new instance on every call, built from the parent's session repository and both
     * executors. Most factories call this, so no two use cases here share a session use case.
     */
    private GetSessionUseCase getSessionUseCase() {
      return new GetSessionUseCase(Preconditions.checkNotNullFromComponent(installationComponent.sessionRepository()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Builds its own GetSessionUseCase rather than reusing one from the caller. A use case that
     * takes both a session and a logged-in-user use case therefore ends up with two separate
     * session use cases.
     */
    private GetLoggedInUserUseCase getLoggedInUserUseCase() {
      return new GetLoggedInUserUseCase(getSessionUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.userRepository()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Takes a new logged-in-user use case and a new login use case. It is built only as part of
     * directedApi().
     */
    private PerformReLoginUseCase performReLoginUseCase() {
      return new PerformReLoginUseCase(getLoggedInUserUseCase(), performLoginUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Worked count of parent calls per DirectedApi: eight API lookups, three for the direct
     * session use case, and thirteen for the re-login chain (six in the logged-in user, five in
     * login, two executors), giving 24 in total.
     */
    private DirectedApi directedApi() {
      return new DirectedApi(Preconditions.checkNotNullFromComponent(installationComponent.appUpgradeApi()), Preconditions.checkNotNullFromComponent(installationComponent.exceptionApi()), Preconditions.checkNotNullFromComponent(installationComponent.deviceApi()), Preconditions.checkNotNullFromComponent(installationComponent.installationApi()), Preconditions.checkNotNullFromComponent(installationComponent.key2GoApi()), Preconditions.checkNotNullFromComponent(installationComponent.newsApi()), Preconditions.checkNotNullFromComponent(installationComponent.vehicleApi()), getSessionUseCase(), performReLoginUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.chatUrlApi()));
    }

    /**
     * Product lookup carrying its own DirectedApi and logged-in-user chain, so each call also
     * builds two session use cases beyond those inside the wrapper.
     */
    private GetProductUseCase getProductUseCase() {
      return new GetProductUseCase(getLoggedInUserUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Takes session, logged-in user and API separately, so each call builds four session use cases
     * in total: one direct, one inside the logged-in user, and two inside the API wrapper.
     */
    private UpdateKitDumpUseCase updateKitDumpUseCase() {
      return new UpdateKitDumpUseCase(getSessionUseCase(), getLoggedInUserUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Composes the product lookup and the kit-dump update, each arriving with its own API wrapper
     * and session chain. It is shared by the four DS4 search activity injectors.
     */
    private ExtractDataFromDeviceUseCase extractDataFromDeviceUseCase() {
      return new ExtractDataFromDeviceUseCase(getProductUseCase(), updateKitDumpUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Identical wiring to the SearchDs4DevicesActivity injector, through a different
     * MembersInjector class.
     */
    private SearchDs4ThDevicesActivity injectSearchDs4ThDevicesActivity(
        SearchDs4ThDevicesActivity instance) {
      SearchDs4ThDevicesActivity_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      SearchDs4ThDevicesActivity_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNullFromComponent(installationComponent.bleClient()));
      SearchDs4ThDevicesActivity_MembersInjector.injectMConnectionManager(instance, Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionManager()));
      return instance;
    }

    /**
     * Identical three-member wiring, using this activity's own MembersInjector.
     */
    private SearchDS4DeviceActivityForCCM injectSearchDS4DeviceActivityForCCM(
        SearchDS4DeviceActivityForCCM instance) {
      SearchDS4DeviceActivityForCCM_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      SearchDS4DeviceActivityForCCM_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNullFromComponent(installationComponent.bleClient()));
      SearchDS4DeviceActivityForCCM_MembersInjector.injectMConnectionManager(instance, Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionManager()));
      return instance;
    }

    /**
     * Identical three-member wiring, using this activity's own MembersInjector.
     */
    private SearchDs4DevicesActivityForWss injectSearchDs4DevicesActivityForWss(
        SearchDs4DevicesActivityForWss instance) {
      SearchDs4DevicesActivityForWss_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      SearchDs4DevicesActivityForWss_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNullFromComponent(installationComponent.bleClient()));
      SearchDs4DevicesActivityForWss_MembersInjector.injectMConnectionManager(instance, Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionManager()));
      return instance;
    }

    /**
     * Sets one member; the repository is the parent's and is fetched at call time.
     */
    private BluetoothOperationStatusFragment injectBluetoothOperationStatusFragment(
        BluetoothOperationStatusFragment instance) {
      BluetoothOperationStatusFragment_MembersInjector.injectSessionRepository(instance, Preconditions.checkNotNullFromComponent(installationComponent.sessionRepository()));
      return instance;
    }

    /**
     * Same single-member wiring as the other Bluetooth status fragment.
     */
    private Ds4ThBluetoothOperationStatusFragment injectDs4ThBluetoothOperationStatusFragment(
        Ds4ThBluetoothOperationStatusFragment instance) {
      Ds4ThBluetoothOperationStatusFragment_MembersInjector.injectSessionRepository(instance, Preconditions.checkNotNullFromComponent(installationComponent.sessionRepository()));
      return instance;
    }

    /**
     * Used by the login activity and, nested inside re-login, by every DirectedApi built in this
     * class.
     */
    private PerformLoginUseCase performLoginUseCase() {
      return new PerformLoginUseCase(Preconditions.checkNotNullFromComponent(installationComponent.loginApi()), Preconditions.checkNotNullFromComponent(installationComponent.userRepository()), Preconditions.checkNotNullFromComponent(installationComponent.sessionRepository()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Needs no session or user state: only the login API and the two executors.
     */
    private PerformForgotPassUseCase performForgotPassUseCase() {
      return new PerformForgotPassUseCase(Preconditions.checkNotNullFromComponent(installationComponent.loginApi()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The login use case set here is a fresh chain, separate from any DirectedApi. The login and
     * forgot-password use cases each receive their own lookup of the login API from the parent.
     */
    private MainLoginActivity injectMainLoginActivity(MainLoginActivity instance) {
      MainLoginActivity_MembersInjector.injectMyPerformLoginUseCase(instance, performLoginUseCase());
      MainLoginActivity_MembersInjector.injectMyPerformForgotPassUseCase(instance, performForgotPassUseCase());
      MainLoginActivity_MembersInjector.injectMSessionRepository(instance, Preconditions.checkNotNullFromComponent(installationComponent.sessionRepository()));
      MainLoginActivity_MembersInjector.injectMUserRepository(instance, Preconditions.checkNotNullFromComponent(installationComponent.userRepository()));
      return instance;
    }

    /**
     * Sets two members, both read from the parent during this call.
     */
    private MenuActivity injectMenuActivity(MenuActivity instance) {
      MenuActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(installationComponent.userRepository()));
      MenuActivity_MembersInjector.injectSessionRepository(instance, Preconditions.checkNotNullFromComponent(installationComponent.sessionRepository()));
      return instance;
    }

    /**
     * Receives a DirectedApi plus its own logged-in-user and session use cases. One service
     * injection therefore builds four GetSessionUseCase objects: two in the wrapper, one in the
     * logged-in user, and one direct.
     */
    private ReportErrorUseCase reportErrorUseCase() {
      return new ReportErrorUseCase(directedApi(), getLoggedInUserUseCase(), getSessionUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Sets the single use-case member on the service.
     */
    private ReportErrorService injectReportErrorService(ReportErrorService instance) {
      ReportErrorService_MembersInjector.injectMReportErrorUseCase(instance, reportErrorUseCase());
      return instance;
    }

    /**
     * Vehicle is passed before installation here, the reverse of most presenters in this class.
     * The argument order follows this constructor.
     */
    private VehicleNotePresenter vehicleNotePresenter() {
      return new VehicleNotePresenter(Preconditions.checkNotNullFromComponent(installationComponent.vehicle()), Preconditions.checkNotNullFromComponent(installationComponent.installation()));
    }

    /**
     * Sets a new presenter on every call; no use case is involved.
     */
    private VehicleNoteFragment injectVehicleNoteFragment(VehicleNoteFragment instance) {
      VehicleNoteFragment_MembersInjector.injectMPresenter(instance, vehicleNotePresenter());
      return instance;
    }

    /**
     * Takes only the two executors, so building it makes no parent lookups beyond them.
     */
    private FilterSecurityFeaturesUseCase filterSecurityFeaturesUseCase() {
      return new FilterSecurityFeaturesUseCase(Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Filter use case first, then installation, then vehicle. The five sibling feature presenters
     * below use the same order.
     */
    private InstallationSecurityConfigurationFeaturePresenter installationSecurityConfigurationFeaturePresenter() {
      return new InstallationSecurityConfigurationFeaturePresenter(filterSecurityFeaturesUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Sets a newly built presenter on each call, so each fragment instance has its own.
     */
    private InstallationSecurityConfigurationFeatureFragment injectInstallationSecurityConfigurationFeatureFragment(
        InstallationSecurityConfigurationFeatureFragment instance) {
      InstallationSecurityConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, installationSecurityConfigurationFeaturePresenter());
      return instance;
    }

    private FilterConvenienceFeaturesUseCase filterConvenienceFeaturesUseCase() {
      return new FilterConvenienceFeaturesUseCase(Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Same three-argument pattern as the security presenter, with the convenience filter.
     */
    private InstallationConvenienceConfigurationFeaturePresenter installationConvenienceConfigurationFeaturePresenter() {
      return new InstallationConvenienceConfigurationFeaturePresenter(filterConvenienceFeaturesUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    private InstallationConvenienceConfigurationFeatureFragment injectInstallationConvenienceConfigurationFeatureFragment(
        InstallationConvenienceConfigurationFeatureFragment instance) {
      InstallationConvenienceConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, installationConvenienceConfigurationFeaturePresenter());
      return instance;
    }

    private FilterDataBusFeaturesUseCase filterDataBusFeaturesUseCase() {
      return new FilterDataBusFeaturesUseCase(Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Same pattern, with the data-bus filter.
     */
    private InstallationDataBusConfigurationFeaturePresenter installationDataBusConfigurationFeaturePresenter() {
      return new InstallationDataBusConfigurationFeaturePresenter(filterDataBusFeaturesUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    private InstallationDataBusConfigurationFeatureFragment injectInstallationDataBusConfigurationFeatureFragment(
        InstallationDataBusConfigurationFeatureFragment instance) {
      InstallationDataBusConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, installationDataBusConfigurationFeaturePresenter());
      return instance;
    }

    /**
     * Built from the installation only.
     */
    private InstallationDefaultSelectorPresenter installationDefaultSelectorPresenter() {
      return new InstallationDefaultSelectorPresenter(Preconditions.checkNotNullFromComponent(installationComponent.installation()));
    }

    private InstallationDefaultSelectorFragment injectInstallationDefaultSelectorFragment(
        InstallationDefaultSelectorFragment instance) {
      InstallationDefaultSelectorFragment_MembersInjector.injectMPresenter(instance, installationDefaultSelectorPresenter());
      return instance;
    }

    /**
     * Has no use case, so building it reads only installation and vehicle from the parent.
     */
    private InstallationFeaturesConfigurationPresenter installationFeaturesConfigurationPresenter() {
      return new InstallationFeaturesConfigurationPresenter(Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    private InstallationFeaturesConfigurationFragment injectInstallationFeaturesConfigurationFragment(
        InstallationFeaturesConfigurationFragment instance) {
      InstallationFeaturesConfigurationFragment_MembersInjector.injectMPresenter(instance, installationFeaturesConfigurationPresenter());
      return instance;
    }

    private FilterFirmwareFeaturesUseCase filterFirmwareFeaturesUseCase() {
      return new FilterFirmwareFeaturesUseCase(Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Same filter, installation, vehicle pattern, with the firmware filter.
     */
    private InstallationFirmwareConfigurationFeaturePresenter installationFirmwareConfigurationFeaturePresenter() {
      return new InstallationFirmwareConfigurationFeaturePresenter(filterFirmwareFeaturesUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    private InstallationFirmwareConfigurationFeatureFragment injectInstallationFirmwareConfigurationFeatureFragment(
        InstallationFirmwareConfigurationFeatureFragment instance) {
      InstallationFirmwareConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, installationFirmwareConfigurationFeaturePresenter());
      return instance;
    }

    private FilterInputOutputFeaturesUseCase filterInputOutputFeaturesUseCase() {
      return new FilterInputOutputFeaturesUseCase(Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Same pattern, with the input-output filter.
     */
    private InstallationInputOutputConfigurationFeaturePresenter installationInputOutputConfigurationFeaturePresenter() {
      return new InstallationInputOutputConfigurationFeaturePresenter(filterInputOutputFeaturesUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    private InstallationInputOutputConfigurationFeatureFragment injectInstallationInputOutputConfigurationFeatureFragment(
        InstallationInputOutputConfigurationFeatureFragment instance) {
      InstallationInputOutputConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, installationInputOutputConfigurationFeaturePresenter());
      return instance;
    }

    /**
     * Like the features configuration presenter, built from installation and vehicle only.
     */
    private InstallationOtherFeaturesSelectorPresenter installationOtherFeaturesSelectorPresenter() {
      return new InstallationOtherFeaturesSelectorPresenter(Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    private InstallationOtherFeaturesSelectorFragment injectInstallationOtherFeaturesSelectorFragment(
        InstallationOtherFeaturesSelectorFragment instance) {
      InstallationOtherFeaturesSelectorFragment_MembersInjector.injectMPresenter(instance, installationOtherFeaturesSelectorPresenter());
      return instance;
    }

    private FilterRemoteStarterFeaturesUseCase filterRemoteStarterFeaturesUseCase() {
      return new FilterRemoteStarterFeaturesUseCase(Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Same pattern, with the remote-starter filter.
     */
    private InstallationRemoteStarterConfigurationFeaturePresenter installationRemoteStarterConfigurationFeaturePresenter() {
      return new InstallationRemoteStarterConfigurationFeaturePresenter(filterRemoteStarterFeaturesUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    private InstallationRemoteStarterConfigurationFeatureFragment injectInstallationRemoteStarterConfigurationFeatureFragment(
        InstallationRemoteStarterConfigurationFeatureFragment instance) {
      InstallationRemoteStarterConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, installationRemoteStarterConfigurationFeaturePresenter());
      return instance;
    }

    /**
     * The API comes first here, then session and the two executors, with the vehicle last. Edit
     * and load-previous also build this use case, each with its own instance.
     */
    private GetRemoteBrandsUseCase getRemoteBrandsUseCase() {
      return new GetRemoteBrandsUseCase(directedApi(), getSessionUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    private InstallationRemoteBrandsPresenter installationRemoteBrandsPresenter() {
      return new InstallationRemoteBrandsPresenter(getRemoteBrandsUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    private InstallationRemoteBrandsFragment injectInstallationRemoteBrandsFragment(
        InstallationRemoteBrandsFragment instance) {
      InstallationRemoteBrandsFragment_MembersInjector.injectMPresenter(instance, installationRemoteBrandsPresenter());
      return instance;
    }

    /**
     * Builds four session use cases in total: one direct, one inside the logged-in-user use case,
     * and two inside the DirectedApi.
     */
    private GetRemotesUseCase getRemotesUseCase() {
      return new GetRemotesUseCase(getSessionUseCase(), getLoggedInUserUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Remotes lookup, installation, then vehicle, the same order as the remote brands presenter.
     */
    private InstallationRemotesPresenter installationRemotesPresenter() {
      return new InstallationRemotesPresenter(getRemotesUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    private InstallationRemotesFragment injectInstallationRemotesFragment(
        InstallationRemotesFragment instance) {
      InstallationRemotesFragment_MembersInjector.injectMPresenter(instance, installationRemotesPresenter());
      return instance;
    }

    /**
     * Built from installation and vehicle only.
     */
    private InstallationLockStartPresenter installationLockStartPresenter() {
      return new InstallationLockStartPresenter(Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    private InstallationLockStartFragment injectInstallationLockStartFragment(
        InstallationLockStartFragment instance) {
      InstallationLockStartFragment_MembersInjector.injectMPresenter(instance, installationLockStartPresenter());
      return instance;
    }

    /**
     * The feature names lookup takes both vehicle and installation, in that order, after the
     * executors.
     */
    private GetFeatureNamesUseCase getFeatureNamesUseCase() {
      return new GetFeatureNamesUseCase(getSessionUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()), Preconditions.checkNotNullFromComponent(installationComponent.installation()));
    }

    /**
     * The value lookup takes no installation, and here the vehicle comes before the executors,
     * following this constructor.
     */
    private GetFeatureValuesUseCase getFeatureValuesUseCase() {
      return new GetFeatureValuesUseCase(getSessionUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Combines the name and value lookups, so each call builds two DirectedApi instances. Several
     * presenters and use cases below call it, and each gets its own pair.
     */
    private GetFeaturesUseCase getFeaturesUseCase() {
      return new GetFeaturesUseCase(getFeatureNamesUseCase(), getFeatureValuesUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Installation comes before the features use case here. The overview presenter below instead
     * passes installation, vehicle, then features.
     */
    private InstallationSystemTypePresenter installationSystemTypePresenter() {
      return new InstallationSystemTypePresenter(Preconditions.checkNotNullFromComponent(installationComponent.installation()), getFeaturesUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    private InstallationSystemTypeFragment injectInstallationSystemTypeFragment(
        InstallationSystemTypeFragment instance) {
      InstallationSystemTypeFragment_MembersInjector.injectMPresenter(instance, installationSystemTypePresenter());
      return instance;
    }

    /**
     * Feature lookup last, after installation and vehicle.
     */
    private InstallationOverviewPresenter installationOverviewPresenter() {
      return new InstallationOverviewPresenter(Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()), getFeaturesUseCase());
    }

    private InstallationOverviewFragment injectInstallationOverviewFragment(
        InstallationOverviewFragment instance) {
      InstallationOverviewFragment_MembersInjector.injectMPresenter(instance, installationOverviewPresenter());
      return instance;
    }

    /**
     * Takes every common input: session, logged-in user, API, both executors, vehicle and
     * installation. Each call builds one DirectedApi.
     */
    private GetTempSensorsUseCase getTempSensorsUseCase() {
      return new GetTempSensorsUseCase(getSessionUseCase(), getLoggedInUserUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()), Preconditions.checkNotNullFromComponent(installationComponent.installation()));
    }

    /**
     * Receives the feature lookup and the temperature sensor lookup, three DirectedApi instances
     * in all.
     */
    private InstallationSmartStartPresenter installationSmartStartPresenter() {
      return new InstallationSmartStartPresenter(Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()), getFeaturesUseCase(), getTempSensorsUseCase());
    }

    private InstallationSmartStartFragment injectInstallationSmartStartFragment(
        InstallationSmartStartFragment instance) {
      InstallationSmartStartFragment_MembersInjector.injectMPresenter(instance, installationSmartStartPresenter());
      return instance;
    }

    /**
     * One of the few use cases that takes both the API and the device connection provider. Only
     * the write pipeline consumes it.
     */
    private SaveInstallationUseCase saveInstallationUseCase() {
      return new SaveInstallationUseCase(getSessionUseCase(), getLoggedInUserUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.installation()), directedApi(), Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The transmission and temperature sensor writers each call this, so each gets its own
     * instance and its own DirectedApi.
     */
    private FetchNvfsAuthSignatureUseCase fetchNvfsAuthSignatureUseCase() {
      return new FetchNvfsAuthSignatureUseCase(getSessionUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Used both by the write pipeline and by the device reset, each receiving a separate instance.
     */
    private WriteFirmwareUseCase writeFirmwareUseCase() {
      return new WriteFirmwareUseCase(getSessionUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Device-only: it reads no API and takes just installation, the connection provider and
     * executors.
     */
    private WriteInstallationFeaturesUseCase writeInstallationFeaturesUseCase() {
      return new WriteInstallationFeaturesUseCase(Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The signature fetch comes first, then installation and the connection provider.
     */
    private WriteTransmissionUseCase writeTransmissionUseCase() {
      return new WriteTransmissionUseCase(fetchNvfsAuthSignatureUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Same inputs as the transmission writer, with its own signature fetch.
     */
    private WriteTempSensorUseCase writeTempSensorUseCase() {
      return new WriteTempSensorUseCase(fetchNvfsAuthSignatureUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The post-execution thread comes before the thread executor, following this constructor's
     * signature rather than the usual order.
     */
    private ClearInstallationUseCase clearInstallationUseCase() {
      return new ClearInstallationUseCase(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()));
    }

    /**
     * Composite writer. Counting API wrappers per call: one in save, one in firmware, one in each
     * of the two signature fetches (transmission and temperature sensor), giving four DirectedApi
     * instances.
     */
    private WriteInstallationUseCase writeInstallationUseCase() {
      return new WriteInstallationUseCase(saveInstallationUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()), writeFirmwareUseCase(), writeInstallationFeaturesUseCase(), writeTransmissionUseCase(), writeTempSensorUseCase(), clearInstallationUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Device-only readiness check, taking the connection provider and both executors.
     */
    private GetKey2GoReadyStatusUseCase getKey2GoReadyStatusUseCase() {
      return new GetKey2GoReadyStatusUseCase(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Installation and vehicle, then the write pipeline and the Key2Go readiness check.
     */
    private InstallationFlashPresenter installationFlashPresenter() {
      return new InstallationFlashPresenter(Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()), writeInstallationUseCase(), getKey2GoReadyStatusUseCase());
    }

    private InstallationFlashFragment injectInstallationFlashFragment(
        InstallationFlashFragment instance) {
      InstallationFlashFragment_MembersInjector.injectMPresenter(instance, installationFlashPresenter());
      return instance;
    }

    /**
     * Shared input for firmware-from-device, the latest analog lookup, edit, load-previous and
     * vehicle firmwares; every caller gets a new instance.
     */
    private GetFirmwaresUseCase getFirmwaresUseCase() {
      return new GetFirmwaresUseCase(getSessionUseCase(), getLoggedInUserUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Takes the connection provider first, then its own firmware list use case and the vehicle.
     */
    private GetFirmwareFromDeviceUseCase getFirmwareFromDeviceUseCase() {
      return new GetFirmwareFromDeviceUseCase(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), getFirmwaresUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The post-execution thread comes before the thread executor in this constructor's order.
     */
    private GetKey2GoKeyTypesUseCase getKey2GoKeyTypesUseCase() {
      return new GetKey2GoKeyTypesUseCase(getSessionUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()));
    }

    /**
     * Each call builds two DirectedApi instances: one through the firmware list and one through
     * the key types lookup.
     */
    private GetKey2GoCompletionStatusUseCase getKey2GoCompletionStatusUseCase() {
      return new GetKey2GoCompletionStatusUseCase(getFirmwareFromDeviceUseCase(), getKey2GoKeyTypesUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Takes the connection provider and its own key types lookup, which carries one DirectedApi.
     */
    private DeleteKey2GoLogsUseCase deleteKey2GoLogsUseCase() {
      return new DeleteKey2GoLogsUseCase(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), getKey2GoKeyTypesUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Arguments follow this constructor's order: firmware lookup, post-execution thread, executor,
     * connection provider, then the firmware writer. It ends up with two DirectedApi instances,
     * one through the firmware list and one through the writer.
     */
    private ResetDeviceUseCase resetDeviceUseCase() {
      return new ResetDeviceUseCase(getLatestAnalogFirmwareUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), writeFirmwareUseCase());
    }

    /**
     * Wraps its own firmware list use case, with the vehicle passed last.
     */
    private GetLatestAnalogFirmwareUseCase getLatestAnalogFirmwareUseCase() {
      return new GetLatestAnalogFirmwareUseCase(getFirmwaresUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Device-only dump read; no session or API.
     */
    private FetchNvfsDumpUseCase fetchNvfsDumpUseCase() {
      return new FetchNvfsDumpUseCase(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The API comes before the session here, with the vehicle last after the executors.
     */
    private GetPreviousInstallationByKitIdUseCase getPreviousInstallationByKitIdUseCase() {
      return new GetPreviousInstallationByKitIdUseCase(directedApi(), getSessionUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Built in two steps: the factory's newInstance calls the constructor with nine arguments,
     * then injectEditInstallationUseCase sets the three restore-base members. Anything that used
     * the object between the two steps would find those members unset.
     */
    private EditInstallationUseCase editInstallationUseCase() {
      return injectEditInstallationUseCase(EditInstallationUseCase_Factory.newInstance(fetchNvfsDumpUseCase(), getFeaturesUseCase(), getRemoteBrandsUseCase(), getRemotesUseCase(), getFirmwaresUseCase(), getPreviousInstallationByKitIdUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle())));
    }

    /**
     * Sets the session, logged-in-user and API members through the restore base class's injector.
     * The load-previous use case gets the same three members the same way.
     */
    private EditInstallationUseCase injectEditInstallationUseCase(
        EditInstallationUseCase instance) {
      AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(instance, getSessionUseCase());
      AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(instance, getLoggedInUserUseCase());
      AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(instance, directedApi());
      return instance;
    }

    /**
     * Seven inputs, with the connection manager second and the vehicle last. This presenter
     * accounts for the twelve DirectedApi instances counted at its fragment's inject method.
     */
    private InstallationMainMenuPresenter installationMainMenuPresenter() {
      return new InstallationMainMenuPresenter(Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionManager()), getKey2GoCompletionStatusUseCase(), deleteKey2GoLogsUseCase(), resetDeviceUseCase(), editInstallationUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * The vehicle goes into the presenter's use cases and also into the fragment directly; each is
     * a separate read of the parent.
     */
    private InstallationMainMenuFragment injectInstallationMainMenuFragment(
        InstallationMainMenuFragment instance) {
      InstallationMainMenuFragment_MembersInjector.injectPresenter(instance, installationMainMenuPresenter());
      InstallationMainMenuFragment_MembersInjector.injectMInstallationVehicle(instance, Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
      return instance;
    }

    /**
     * Each call builds one DirectedApi plus separate logged-in-user and session use cases.
     */
    private UpdateFavoriteInstallationUseCase updateFavoriteInstallationUseCase() {
      return new UpdateFavoriteInstallationUseCase(directedApi(), getLoggedInUserUseCase(), getSessionUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The field injection runs after the constructor has returned, so the presenter's constructor
     * cannot see the installation or vehicle set here.
     */
    private InstallationFlashSuccessPresenter injectInstallationFlashSuccessPresenter(
        InstallationFlashSuccessPresenter instance) {
      InstallationFlashSuccessPresenter_MembersInjector.injectMInstallation(instance, Preconditions.checkNotNullFromComponent(installationComponent.installation()));
      InstallationFlashSuccessPresenter_MembersInjector.injectMVehicle(instance, Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
      return instance;
    }

    /**
     * Constructor arguments are only the connection manager and the favorite update. Installation
     * and vehicle arrive afterwards through field injection.
     */
    private InstallationFlashSuccessPresenter installationFlashSuccessPresenter() {
      return injectInstallationFlashSuccessPresenter(InstallationFlashSuccessPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionManager()), updateFavoriteInstallationUseCase()));
    }

    /**
     * The presenter passed in is already fully field-injected.
     */
    private InstallationFlashSuccessFragment injectInstallationFlashSuccessFragment(
        InstallationFlashSuccessFragment instance) {
      InstallationFlashSuccessFragment_MembersInjector.injectMPresenter(instance, installationFlashSuccessPresenter());
      return instance;
    }

    /**
     * The only factory that reads the parent's context. Here the post-execution thread comes
     * before the thread executor.
     */
    private GetBatteryStatusUseCase getBatteryStatusUseCase() {
      return new GetBatteryStatusUseCase(Preconditions.checkNotNullFromComponent(installationComponent.context()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()));
    }

    /**
     * Wraps its own battery status use case.
     */
    private IsBatteryLowUseCase isBatteryLowUseCase() {
      return new IsBatteryLowUseCase(getBatteryStatusUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()));
    }

    /**
     * Installation, vehicle, then the battery-low check; no API is involved.
     */
    private WriteInstallationPresenter writeInstallationPresenter() {
      return new WriteInstallationPresenter(Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()), isBatteryLowUseCase());
    }

    private WriteInstallationFragment injectWriteInstallationFragment(
        WriteInstallationFragment instance) {
      WriteInstallationFragment_MembersInjector.injectMPresenter(instance, writeInstallationPresenter());
      return instance;
    }

    /**
     * Sets the same three restore-base members as the edit use case. It must run before the use
     * case is handed out.
     */
    private LoadPreviousInstallationUseCase injectLoadPreviousInstallationUseCase(
        LoadPreviousInstallationUseCase instance) {
      AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(instance, getSessionUseCase());
      AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(instance, getLoggedInUserUseCase());
      AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(instance, directedApi());
      return instance;
    }

    /**
     * Session, API, then both executors; one DirectedApi per call.
     */
    private GetPreviousInstallationUseCase getPreviousInstallationUseCase() {
      return new GetPreviousInstallationUseCase(getSessionUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Counting DirectedApi instances: two for features, one each for previous, brands, remotes and
     * firmwares, plus one injected member, giving seven per call.
     */
    private LoadPreviousInstallationUseCase loadPreviousInstallationUseCase() {
      return injectLoadPreviousInstallationUseCase(LoadPreviousInstallationUseCase_Factory.newInstance(getFeaturesUseCase(), getPreviousInstallationUseCase(), getRemoteBrandsUseCase(), getRemotesUseCase(), getFirmwaresUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle())));
    }

    /**
     * Adds the list use case's API wrapper, so building one presenter creates eight DirectedApi
     * instances.
     */
    private PreviousInstallationsPresenter previousInstallationsPresenter() {
      return new PreviousInstallationsPresenter(listPreviousInstallationsUseCase(), loadPreviousInstallationUseCase());
    }

    /**
     * Same inputs as the remotes lookup: session, logged-in user, API, both executors and vehicle.
     */
    private ListPreviousInstallationsUseCase listPreviousInstallationsUseCase() {
      return new ListPreviousInstallationsUseCase(getSessionUseCase(), getLoggedInUserUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Three members are set; installation and vehicle are read from the parent again, apart from
     * the reads inside the presenter.
     */
    private PreviousInstallationsFragment injectPreviousInstallationsFragment(
        PreviousInstallationsFragment instance) {
      PreviousInstallationsFragment_MembersInjector.injectMPresenter(instance, previousInstallationsPresenter());
      PreviousInstallationsFragment_MembersInjector.injectMInstallation(instance, Preconditions.checkNotNullFromComponent(installationComponent.installation()));
      PreviousInstallationsFragment_MembersInjector.injectMVehicle(instance, Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
      return instance;
    }

    /**
     * Device-only. The advanced options and sensor channel presenters each build their own
     * instance.
     */
    private FetchShockSensorUseCase fetchShockSensorUseCase() {
      return FetchShockSensorUseCase_Factory.newInstance(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Device-only sensor value read.
     */
    private FetchSensorsValueUseCase fetchSensorsValueUseCase() {
      return FetchSensorsValueUseCase_Factory.newInstance(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * The shock and sensor value use cases, then the vehicle; no installation.
     */
    private InstallationSensorChannelPresenter installationSensorChannelPresenter() {
      return new InstallationSensorChannelPresenter(fetchShockSensorUseCase(), fetchSensorsValueUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * Sets a new presenter on each call.
     */
    private InstallationSensorChannelFragment injectInstallationSensorChannelFragment(
        InstallationSensorChannelFragment instance) {
      InstallationSensorChannelFragment_MembersInjector.injectMPresenter(instance, installationSensorChannelPresenter());
      return instance;
    }

    /**
     * Built inside fetchVirtualClusterDataUseCase, which receives it as its last argument.
     */
    private ExecuteCommandUseCase executeCommandUseCase() {
      return ExecuteCommandUseCase_Factory.newInstance(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Each call also builds its own command executor use case.
     */
    private FetchVirtualClusterDataUseCase fetchVirtualClusterDataUseCase() {
      return FetchVirtualClusterDataUseCase_Factory.newInstance(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()), executeCommandUseCase());
    }

    /**
     * Device-only scan taking the connection provider and both executors.
     */
    private ScanVehicleStatusUseCase scanVehicleStatusUseCase() {
      return new ScanVehicleStatusUseCase(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Takes no installation or vehicle; both of its use cases work only through the device
     * connection provider.
     */
    private InstallationVirtualClusterPresenter installationVirtualClusterPresenter() {
      return new InstallationVirtualClusterPresenter(fetchVirtualClusterDataUseCase(), scanVehicleStatusUseCase());
    }

    private InstallationVirtualClusterFragment injectInstallationVirtualClusterFragment(
        InstallationVirtualClusterFragment instance) {
      InstallationVirtualClusterFragment_MembersInjector.injectMPresenter(instance, installationVirtualClusterPresenter());
      return instance;
    }

    /**
     * Shock sensor use case first, then installation and vehicle.
     */
    private InstallationAdvancedOptionsPresenter installationAdvancedOptionsPresenter() {
      return new InstallationAdvancedOptionsPresenter(fetchShockSensorUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    private InstallationAdvancedOptionsFragment injectInstallationAdvancedOptionsFragment(
        InstallationAdvancedOptionsFragment instance) {
      InstallationAdvancedOptionsFragment_MembersInjector.injectMPresenter(instance, installationAdvancedOptionsPresenter());
      return instance;
    }

    /**
     * Built from installation and vehicle only.
     */
    private VehicleTransmissionPresenter vehicleTransmissionPresenter() {
      return new VehicleTransmissionPresenter(Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    /**
     * The fragment also gets the installation directly, a second read of the parent.
     */
    private VehicleTransmissionFragment injectVehicleTransmissionFragment(
        VehicleTransmissionFragment instance) {
      VehicleTransmissionFragment_MembersInjector.injectMPresenter(instance, vehicleTransmissionPresenter());
      VehicleTransmissionFragment_MembersInjector.injectMInstallation(instance, Preconditions.checkNotNullFromComponent(installationComponent.installation()));
      return instance;
    }

    /**
     * Three DirectedApi instances: two from the feature lookup and one from the firmware list.
     */
    private VehicleFirmwaresPresenter vehicleFirmwaresPresenter() {
      return new VehicleFirmwaresPresenter(getFeaturesUseCase(), getFirmwaresUseCase(), Preconditions.checkNotNullFromComponent(installationComponent.installation()), Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
    }

    private VehicleFirmwaresFragment injectVehicleFirmwaresFragment(
        VehicleFirmwaresFragment instance) {
      VehicleFirmwaresFragment_MembersInjector.injectPresenter(instance, vehicleFirmwaresPresenter());
      return instance;
    }

    /**
     * Three DirectedApi instances: one for the temperature sensors and two for the features.
     * Installation and vehicle reach the fragment separately.
     */
    private TempSensorsPresenter tempSensorsPresenter() {
      return new TempSensorsPresenter(getTempSensorsUseCase(), getFeaturesUseCase());
    }

    /**
     * Installation and vehicle are set on the fragment after the presenter, each read from the
     * parent again.
     */
    private TempSensorsFragment injectTempSensorsFragment(TempSensorsFragment instance) {
      TempSensorsFragment_MembersInjector.injectMPresenter(instance, tempSensorsPresenter());
      TempSensorsFragment_MembersInjector.injectMInstallation(instance, Preconditions.checkNotNullFromComponent(installationComponent.installation()));
      TempSensorsFragment_MembersInjector.injectMVehicle(instance, Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
      return instance;
    }

    /**
     * The phone and remote whitelist use cases all take the same three parent objects and no API;
     * they differ only by type.
     */
    private GetPairedPhonesUseCase getPairedPhonesUseCase() {
      return new GetPairedPhonesUseCase(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    private DeletePairedPhoneUseCase deletePairedPhoneUseCase() {
      return new DeletePairedPhoneUseCase(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    private MakePairedPhonePrimaryUseCase makePairedPhonePrimaryUseCase() {
      return new MakePairedPhonePrimaryUseCase(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Same three inputs as the other whitelist use cases.
     */
    private RequestPairingModeUseCase requestPairingModeUseCase() {
      return new RequestPairingModeUseCase(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Remote whitelist reads use the same three device-side inputs as the phone ones.
     */
    private GetPairedRemotesUseCase getPairedRemotesUseCase() {
      return new GetPairedRemotesUseCase(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    private DeletePairedRemoteUseCase deletePairedRemoteUseCase() {
      return new DeletePairedRemoteUseCase(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    private MakePairedRemotePrimaryUseCase makePairedRemotePrimaryUseCase() {
      return new MakePairedRemotePrimaryUseCase(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    private NamePairedRemoteUseCase namePairedRemoteUseCase() {
      return new NamePairedRemoteUseCase(Preconditions.checkNotNullFromComponent(installationComponent.ngmmDeviceConnectionProvider()), Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread()));
    }

    /**
     * Four remote whitelist use cases: list, delete, make primary and name.
     */
    private InstallationRemotesManagementPresenter installationRemotesManagementPresenter() {
      return new InstallationRemotesManagementPresenter(getPairedRemotesUseCase(), deletePairedRemoteUseCase(), makePairedRemotePrimaryUseCase(), namePairedRemoteUseCase());
    }

    /**
     * Sets the presenter directly rather than through a private helper; the effect matches the
     * other fragment injectors.
     */
    @Override
    public void inject(
        InstallationRemotesManagementFragment installationRemotesManagementFragment) {
      InstallationRemotesManagementFragment_MembersInjector.injectMPresenter(installationRemotesManagementFragment, installationRemotesManagementPresenter());
    }

    /**
     * Four phone whitelist use cases: list, delete, make primary and request pairing mode.
     */
    private TrustedDevicesPresenter trustedDevicesPresenter() {
      return new TrustedDevicesPresenter(getPairedPhonesUseCase(), deletePairedPhoneUseCase(), makePairedPhonePrimaryUseCase(), requestPairingModeUseCase());
    }

    /**
     * Sets a new presenter on every call.
     */
    private TrustedDevicesFragment injectTrustedDevicesFragment(TrustedDevicesFragment instance) {
      TrustedDevicesFragment_MembersInjector.injectMPresenter(instance, trustedDevicesPresenter());
      return instance;
    }

    /**
     * The presenter is memoized, while the vehicle member is read from the parent on every
     * injection.
     */
    private VehicleMakeFragment injectVehicleMakeFragment(VehicleMakeFragment instance) {
      VehicleMakeFragment_MembersInjector.injectPresenter(instance, vehicleMakePresenterProvider.get());
      VehicleMakeFragment_MembersInjector.injectMVehicle(instance, Preconditions.checkNotNullFromComponent(installationComponent.vehicle()));
      return instance;
    }

    /**
     * Sets only the memoized presenter; unlike the make fragment, no vehicle member is set.
     */
    private VehicleModelFragment injectVehicleModelFragment(VehicleModelFragment instance) {
      VehicleModelFragment_MembersInjector.injectPresenter(instance, vehicleModelPresenterProvider.get());
      return instance;
    }

    /**
     * Sets only the memoized presenter.
     */
    private VehicleYearFragment injectVehicleYearFragment(VehicleYearFragment instance) {
      VehicleYearFragment_MembersInjector.injectPresenter(instance, vehicleYearPresenterProvider.get());
      return instance;
    }

    /**
     * Sets only the memoized presenter.
     */
    private VehicleVinScannerFragment injectVehicleVinScannerFragment(
        VehicleVinScannerFragment instance) {
      VehicleVinScannerFragment_MembersInjector.injectPresenter(instance, vehicleVinScannerPresenterProvider.get());
      return instance;
    }

    /**
     * Adapts the parent's provision method to a Provider so it can be passed to the factories in
     * initialize(). It holds the parent and asks it on every get(), caching nothing.
     */
    private static final class SessionRepositoryProvider implements Provider<SessionRepository> {
      private final InstallationComponent installationComponent;

      /**
       * No null check here: Builder.build() has already rejected a missing parent.
       */
      SessionRepositoryProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public SessionRepository get() {
        // Throws NullPointerException if the parent returns null at the moment of the call.
        return Preconditions.checkNotNullFromComponent(installationComponent.sessionRepository());
      }
    }

    /**
     * Same forwarding pattern. Every use-case factory in initialize() takes this provider.
     */
    private static final class ThreadExecutorProvider implements Provider<ThreadExecutor> {
      private final InstallationComponent installationComponent;

      ThreadExecutorProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public ThreadExecutor get() {
        // Asks the parent afresh on each get().
        return Preconditions.checkNotNullFromComponent(installationComponent.threadExecutor());
      }
    }

    /**
     * Same forwarding pattern, passed alongside the thread executor provider to each use-case
     * factory.
     */
    private static final class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
      private final InstallationComponent installationComponent;

      PostExecutionThreadProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public PostExecutionThread get() {
        // Asks the parent afresh on each get().
        return Preconditions.checkNotNullFromComponent(installationComponent.postExecutionThread());
      }
    }

    /**
     * Forwards to userRepository(). In initialize() it feeds the logged-in-user and login use-case
     * providers.
     */
    private static final class UserRepositoryProvider implements Provider<UserRepository> {
      private final InstallationComponent installationComponent;

      UserRepositoryProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNullFromComponent(installationComponent.userRepository());
      }
    }

    /**
     * Forwards to appUpgradeApi(); used only by DirectedApi_Factory.
     */
    private static final class AppUpgradeApiProvider implements Provider<AppUpgradeApi> {
      private final InstallationComponent installationComponent;

      AppUpgradeApiProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public AppUpgradeApi get() {
        return Preconditions.checkNotNullFromComponent(installationComponent.appUpgradeApi());
      }
    }

    /**
     * Forwards to exceptionApi(); used only by DirectedApi_Factory.
     */
    private static final class ExceptionApiProvider implements Provider<ExceptionApi> {
      private final InstallationComponent installationComponent;

      ExceptionApiProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public ExceptionApi get() {
        return Preconditions.checkNotNullFromComponent(installationComponent.exceptionApi());
      }
    }

    /**
     * Forwards to deviceApi(); used only by DirectedApi_Factory.
     */
    private static final class DeviceApiProvider implements Provider<DeviceApi> {
      private final InstallationComponent installationComponent;

      DeviceApiProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public DeviceApi get() {
        return Preconditions.checkNotNullFromComponent(installationComponent.deviceApi());
      }
    }

    /**
     * Forwards to installationApi(); used only by DirectedApi_Factory.
     */
    private static final class InstallationApiProvider implements Provider<InstallationApi> {
      private final InstallationComponent installationComponent;

      InstallationApiProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public InstallationApi get() {
        return Preconditions.checkNotNullFromComponent(installationComponent.installationApi());
      }
    }

    /**
     * Forwards to key2GoApi(); used only by DirectedApi_Factory.
     */
    private static final class Key2GoApiProvider implements Provider<Key2GoApi> {
      private final InstallationComponent installationComponent;

      Key2GoApiProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public Key2GoApi get() {
        return Preconditions.checkNotNullFromComponent(installationComponent.key2GoApi());
      }
    }

    /**
     * Forwards to newsApi(); used only by DirectedApi_Factory.
     */
    private static final class NewsApiProvider implements Provider<NewsApi> {
      private final InstallationComponent installationComponent;

      NewsApiProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public NewsApi get() {
        return Preconditions.checkNotNullFromComponent(installationComponent.newsApi());
      }
    }

    /**
     * Forwards to vehicleApi(); used only by DirectedApi_Factory.
     */
    private static final class VehicleApiProvider implements Provider<VehicleApi> {
      private final InstallationComponent installationComponent;

      VehicleApiProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public VehicleApi get() {
        return Preconditions.checkNotNullFromComponent(installationComponent.vehicleApi());
      }
    }

    /**
     * Forwards to loginApi(); used only by the login use-case factory.
     */
    private static final class LoginApiProvider implements Provider<LoginApi> {
      private final InstallationComponent installationComponent;

      LoginApiProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public LoginApi get() {
        return Preconditions.checkNotNullFromComponent(installationComponent.loginApi());
      }
    }

    /**
     * Forwards to chatUrlApi(); it is DirectedApi_Factory's last argument.
     */
    private static final class ChatUrlApiProvider implements Provider<ChatUrlApi> {
      private final InstallationComponent installationComponent;

      ChatUrlApiProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public ChatUrlApi get() {
        return Preconditions.checkNotNullFromComponent(installationComponent.chatUrlApi());
      }
    }

    /**
     * Forwards to vehicle(). The pairing use-case and presenter factories take it.
     */
    private static final class VehicleProvider implements Provider<Vehicle> {
      private final InstallationComponent installationComponent;

      VehicleProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public Vehicle get() {
        // Throws if the parent has no vehicle when a factory asks for one.
        return Preconditions.checkNotNullFromComponent(installationComponent.vehicle());
      }
    }
  }
}
