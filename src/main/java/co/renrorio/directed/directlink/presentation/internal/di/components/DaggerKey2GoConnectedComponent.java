/*
 * Assembles the object graph for a Dagger component that takes one Boolean from a
 * Key2GoConnectedModule and every other outside object from an InstallationComponent. A Builder
 * checks that both are supplied and creates Key2GoConnectedComponentImpl. After that, each
 * inject(...) call builds presenters and use cases by chaining private factory methods, which ask
 * installationComponent for repositories, APIs, executors, the Installation and the Vehicle.
 * Almost every object is constructed anew per call. The exceptions are the Boolean and the
 * GenerateKey2GoPresenter, which initialize() wires through Provider fields and DoubleCheck
 * caches. Many inject overloads have empty bodies and leave their target untouched.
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
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.GenerateKey2GoUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.GenerateKey2GoUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.GetKey2GoCompletionStatusUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.GetKey2GoKeyTypesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.GetKey2GoKeyTypesUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.GetKey2GoKeyUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.GetKey2GoKeyUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.GetKey2GoReadyStatusUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.GetKey2GoReadyStatusUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.PollKey2GoGenerationStatusUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.PollKey2GoGenerationStatusUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.SkipKey2GoUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.SkipKey2GoUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.StartKey2GoGenerationUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.StartKey2GoGenerationUseCase_Factory;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.ValidateKey2GoLogUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go.ValidateKey2GoLogUseCase_Factory;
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
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.BluetoothOperationStatusFragment;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.BluetoothOperationStatusFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.Ds4ThBluetoothOperationStatusFragment;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.Ds4ThBluetoothOperationStatusFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.Key2GoConnectedModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.Key2GoConnectedModule_ProvideIsKey2GoLogPresentFactory;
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
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoPresenter_Factory;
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
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Static entry point for the component: callers obtain a Builder through builder() and never see
 * the implementation class, which stays private below. The class itself holds no state; all state
 * lives in the Key2GoConnectedComponentImpl returned by Builder.build(), so separate builds give
 * separate, unrelated object graphs.
 */
@SuppressWarnings("unchecked")
public final class DaggerKey2GoConnectedComponent {
  /**
   * The private constructor keeps the class non-instantiable, so builder() is the only way in.
   */
  private DaggerKey2GoConnectedComponent() {}

  /**
   * Returns a fresh, empty Builder on each call. Builders are not shared, so two callers
   * configuring components at the same time do not see each other's settings.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two required inputs before the component exists. Both fields start null and are
   * only filled by the setter methods, which reject null arguments. build() refuses to proceed
   * while either is still null, so a half-configured component can never be created.
   */
  public static final class Builder {
    /**
     * Stays null until key2GoConnectedModule(...) is called. A later call replaces the earlier
     * value, because the setter simply assigns.
     */
    private Key2GoConnectedModule key2GoConnectedModule;

    /**
     * The parent graph. Every repository, API, executor, Context, Installation and Vehicle used by
     * the implementation is read from this object on demand, so it must outlive the built
     * component.
     */
    private InstallationComponent installationComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The argument is still checked and throws NullPointerException when null, even though it is
      // then dropped. Leaving this call out, or calling it several times, has no effect on what
      // build() produces, because no field stores the module.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once for a null module, so a bad
     * value fails here rather than later inside build(). The method returns this so that setter
     * calls can be chained.
     */
    public Builder key2GoConnectedModule(Key2GoConnectedModule key2GoConnectedModule) {
      this.key2GoConnectedModule = Preconditions.checkNotNull(key2GoConnectedModule);
      return this;
    }

    /**
     * Same contract as the module setter: null is rejected immediately, the last non-null value
     * wins, and the builder is returned for chaining.
     */
    public Builder installationComponent(InstallationComponent installationComponent) {
      this.installationComponent = Preconditions.checkNotNull(installationComponent);
      return this;
    }

    /**
     * Validates both inputs and hands them to a new implementation instance. Each call to build()
     * creates a separate Key2GoConnectedComponentImpl, so its DoubleCheck caches, including the
     * single GenerateKey2GoPresenter, are not shared with components from earlier builds.
     */
    public Key2GoConnectedComponent build() {
      // Checked first: when both inputs are absent, the exception names only the module. The
      // message is the module's fully qualified class name followed by " must be set".
      if (key2GoConnectedModule == null) {
        throw new IllegalStateException(Key2GoConnectedModule.class.getCanonicalName() + " must be set");
      }
      // Reached only when the module is present. The message follows the same pattern, using
      // InstallationComponent's fully qualified name.
      if (installationComponent == null) {
        throw new IllegalStateException(InstallationComponent.class.getCanonicalName() + " must be set");
      }
      return new Key2GoConnectedComponentImpl(key2GoConnectedModule, installationComponent);
    }
  }

  /**
   * The working component. It keeps a reference to the parent InstallationComponent and derives
   * every object from it. It mixes two styles: private methods that call constructors directly on
   * every request, and Provider fields wired once in initialize() for the GenerateKey2GoPresenter
   * graph. Method-built objects are never reused between calls. Only the Provider-backed Boolean
   * and presenter are cached for the life of this instance.
   */
  private static final class Key2GoConnectedComponentImpl implements Key2GoConnectedComponent {
    /**
     * Final and assigned before initialize() runs. It is queried again at every use rather than
     * copied, so whatever InstallationComponent returns at call time is what gets injected.
     */
    private final InstallationComponent installationComponent;

    private final Key2GoConnectedComponentImpl key2GoConnectedComponentImpl = this;

    /**
     * Holds the module's Boolean behind DoubleCheck. The value is computed the first time the
     * GenerateKey2GoPresenter is built and then stays fixed for this component's lifetime.
     */
    private Provider<Boolean> provideIsKey2GoLogPresentProvider;

    /**
     * This field and every Provider field down to installationProvider are assigned in
     * initialize(). All of them end up feeding only generateKey2GoPresenterProvider, whose single
     * reader is injectGenerateKey2GoFragment. The private factory methods below do not use these
     * providers; they call installationComponent themselves.
     */
    private Provider<SessionRepository> sessionRepositoryProvider;

    private Provider<ThreadExecutor> threadExecutorProvider;

    private Provider<PostExecutionThread> postExecutionThreadProvider;

    private Provider<GetSessionUseCase> getSessionUseCaseProvider;

    private Provider<AppUpgradeApi> appUpgradeApiProvider;

    private Provider<ExceptionApi> exceptionApiProvider;

    private Provider<DeviceApi> deviceApiProvider;

    private Provider<InstallationApi> installationApiProvider;

    private Provider<Key2GoApi> key2GoApiProvider;

    private Provider<NewsApi> newsApiProvider;

    private Provider<VehicleApi> vehicleApiProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

    private Provider<LoginApi> loginApiProvider;

    private Provider<PerformLoginUseCase> performLoginUseCaseProvider;

    private Provider<PerformReLoginUseCase> performReLoginUseCaseProvider;

    private Provider<ChatUrlApi> chatUrlApiProvider;

    private Provider<DirectedApi> directedApiProvider;

    private Provider<GetKey2GoKeyUseCase> getKey2GoKeyUseCaseProvider;

    private Provider<GetKey2GoKeyTypesUseCase> getKey2GoKeyTypesUseCaseProvider;

    /**
     * Named without the usual "Provider" suffix because the provided type,
     * NgmmDeviceConnectionProvider, already ends in Provider. Its value is a
     * NgmmDeviceConnectionProviderProvider wrapper.
     */
    private Provider<NgmmDeviceConnectionProvider> ngmmDeviceConnectionProvider;

    private Provider<GetKey2GoReadyStatusUseCase> getKey2GoReadyStatusUseCaseProvider;

    private Provider<Vehicle> vehicleProvider;

    private Provider<PollKey2GoGenerationStatusUseCase> pollKey2GoGenerationStatusUseCaseProvider;

    private Provider<StartKey2GoGenerationUseCase> startKey2GoGenerationUseCaseProvider;

    private Provider<ValidateKey2GoLogUseCase> validateKey2GoLogUseCaseProvider;

    private Provider<GenerateKey2GoUseCase> generateKey2GoUseCaseProvider;

    private Provider<SkipKey2GoUseCase> skipKey2GoUseCaseProvider;

    private Provider<Installation> installationProvider;

    /**
     * Cached with DoubleCheck, so every GenerateKey2GoFragment injected by this component receives
     * the same presenter instance, unlike every other fragment here, which gets a freshly built
     * presenter.
     */
    private Provider<GenerateKey2GoPresenter> generateKey2GoPresenterProvider;

    /**
     * Private so that only Builder.build() can create the component after checking both arguments
     * for null.
     */
    private Key2GoConnectedComponentImpl(Key2GoConnectedModule key2GoConnectedModuleParam,
        InstallationComponent installationComponentParam) {
      // Must be assigned before initialize() and before any factory method is called, because the
      // factory methods read this field directly.
      this.installationComponent = installationComponentParam;
      // Wires the Provider graph eagerly. Nothing is constructed yet, because the providers only
      // capture references and DoubleCheck defers creation until the first get().
      initialize(key2GoConnectedModuleParam, installationComponentParam);

    }

    private GetSessionUseCase getSessionUseCase() {
      return new GetSessionUseCase(Preconditions.checkNotNull(installationComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The session use case passed in is a new one from getSessionUseCase(), not shared with any
     * other object. One call therefore constructs two objects: a GetSessionUseCase and the
     * GetLoggedInUserUseCase that wraps it.
     */
    private GetLoggedInUserUseCase getLoggedInUserUseCase() {
      return new GetLoggedInUserUseCase(getSessionUseCase(), Preconditions.checkNotNull(installationComponent.userRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Depends only on InstallationComponent (login API, user and session repositories, executors)
     * and on no other factory method. It is the cheapest of the login-related graphs, and
     * MainLoginActivity receives one directly.
     */
    private PerformLoginUseCase performLoginUseCase() {
      return new PerformLoginUseCase(Preconditions.checkNotNull(installationComponent.loginApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.userRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Composes a new GetLoggedInUserUseCase, which contains its own GetSessionUseCase, with a new
     * PerformLoginUseCase. One call constructs four objects in total: the session use case, the
     * logged-in-user use case, the login use case and the re-login use case.
     */
    private PerformReLoginUseCase performReLoginUseCase() {
      return new PerformReLoginUseCase(getLoggedInUserUseCase(), performLoginUseCase(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds a new DirectedApi from seven APIs, a session use case, a re-login use case and the
     * chat URL API, in the positional order its constructor expects. The chat URL API comes last,
     * after the two use cases. Each call creates two GetSessionUseCase objects: one passed
     * directly, and one nested in performReLoginUseCase() through getLoggedInUserUseCase(). Any of
     * the eight InstallationComponent lookups returning null aborts the whole build with
     * NullPointerException.
     */
    private DirectedApi directedApi() {
      return new DirectedApi(Preconditions.checkNotNull(installationComponent.appUpgradeApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.exceptionApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.deviceApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.installationApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.key2GoApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.newsApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicleApi(), "Cannot return null from a non-@Nullable component method"), getSessionUseCase(), performReLoginUseCase(), Preconditions.checkNotNull(installationComponent.chatUrlApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call yields its own DirectedApi and its own GetLoggedInUserUseCase; nothing is shared
     * with other use cases built in the same injection.
     */
    private GetProductUseCase getProductUseCase() {
      return new GetProductUseCase(getLoggedInUserUseCase(), directedApi(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Receives separate session and logged-in-user use cases alongside a separate DirectedApi. The
     * DirectedApi internally holds yet another session use case, so one call creates three
     * GetSessionUseCase instances: one direct, one inside the logged-in-user use case, and two
     * more inside DirectedApi, four in all.
     */
    private UpdateKitDumpUseCase updateKitDumpUseCase() {
      return new UpdateKitDumpUseCase(getSessionUseCase(), getLoggedInUserUseCase(), directedApi(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Combines product lookup with kit-dump updating. Because getProductUseCase() and
     * updateKitDumpUseCase() each call directedApi(), one ExtractDataFromDeviceUseCase carries two
     * independent DirectedApi objects. Four search activities receive this use case, each getting
     * a new one per injection.
     */
    private ExtractDataFromDeviceUseCase extractDataFromDeviceUseCase() {
      return new ExtractDataFromDeviceUseCase(getProductUseCase(), updateKitDumpUseCase(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Needs only the login API and the two executors. No session or DirectedApi is involved, so it
     * can be built even before a user session exists.
     */
    private PerformForgotPassUseCase performForgotPassUseCase() {
      return new PerformForgotPassUseCase(Preconditions.checkNotNull(installationComponent.loginApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used only by ReportErrorService. The DirectedApi, logged-in-user and session use cases it
     * receives are all new objects created for this one instance.
     */
    private ReportErrorUseCase reportErrorUseCase() {
      return new ReportErrorUseCase(directedApi(), getLoggedInUserUseCase(), getSessionUseCase(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Argument order here is Vehicle first, then Installation, the reverse of most presenters
     * below, which take Installation first. Swapping them would not compile if the constructor
     * types differ, so keep the order that matches the VehicleNotePresenter constructor.
     */
    private VehicleNotePresenter vehicleNotePresenter() {
      return new VehicleNotePresenter(Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Takes only the worker and post-execution executors, with no API, repository or device
     * connection. Each call returns a new instance.
     */
    private FilterSecurityFeaturesUseCase filterSecurityFeaturesUseCase() {
      return new FilterSecurityFeaturesUseCase(Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Pairs a new FilterSecurityFeaturesUseCase with the Installation and Vehicle read from
     * InstallationComponent at the moment of the call. The same
     * filter-plus-Installation-plus-Vehicle shape repeats for the convenience, data-bus, firmware,
     * input/output and remote-starter presenters below.
     */
    private InstallationSecurityConfigurationFeaturePresenter installationSecurityConfigurationFeaturePresenter() {
      return new InstallationSecurityConfigurationFeaturePresenter(filterSecurityFeaturesUseCase(), Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same construction as the security filter: executors only, a new object per call.
     */
    private FilterConvenienceFeaturesUseCase filterConvenienceFeaturesUseCase() {
      return new FilterConvenienceFeaturesUseCase(Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * One filter use case per presenter. Two fragments injected one after the other do not share
     * filter instances.
     */
    private InstallationConvenienceConfigurationFeaturePresenter installationConvenienceConfigurationFeaturePresenter() {
      return new InstallationConvenienceConfigurationFeaturePresenter(filterConvenienceFeaturesUseCase(), Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Executors only. The instance belongs solely to the data-bus presenter built next.
     */
    private FilterDataBusFeaturesUseCase filterDataBusFeaturesUseCase() {
      return new FilterDataBusFeaturesUseCase(Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    private InstallationDataBusConfigurationFeaturePresenter installationDataBusConfigurationFeaturePresenter() {
      return new InstallationDataBusConfigurationFeaturePresenter(filterDataBusFeaturesUseCase(), Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The only feature presenter here built from the Installation alone, without a Vehicle or any
     * use case.
     */
    private InstallationDefaultSelectorPresenter installationDefaultSelectorPresenter() {
      return new InstallationDefaultSelectorPresenter(Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Receives the Installation and Vehicle but no filter use case, unlike the individual
     * feature-category presenters.
     */
    private InstallationFeaturesConfigurationPresenter installationFeaturesConfigurationPresenter() {
      return new InstallationFeaturesConfigurationPresenter(Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Executors only. It is new per call and feeds the firmware configuration presenter.
     */
    private FilterFirmwareFeaturesUseCase filterFirmwareFeaturesUseCase() {
      return new FilterFirmwareFeaturesUseCase(Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    private InstallationFirmwareConfigurationFeaturePresenter installationFirmwareConfigurationFeaturePresenter() {
      return new InstallationFirmwareConfigurationFeaturePresenter(filterFirmwareFeaturesUseCase(), Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Executors only. It is new per call and feeds the input/output configuration presenter.
     */
    private FilterInputOutputFeaturesUseCase filterInputOutputFeaturesUseCase() {
      return new FilterInputOutputFeaturesUseCase(Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    private InstallationInputOutputConfigurationFeaturePresenter installationInputOutputConfigurationFeaturePresenter() {
      return new InstallationInputOutputConfigurationFeaturePresenter(filterInputOutputFeaturesUseCase(), Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Like the features-configuration presenter: Installation and Vehicle, no use case.
     */
    private InstallationOtherFeaturesSelectorPresenter installationOtherFeaturesSelectorPresenter() {
      return new InstallationOtherFeaturesSelectorPresenter(Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Executors only. It is new per call and feeds the remote-starter configuration presenter.
     */
    private FilterRemoteStarterFeaturesUseCase filterRemoteStarterFeaturesUseCase() {
      return new FilterRemoteStarterFeaturesUseCase(Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    private InstallationRemoteStarterConfigurationFeaturePresenter installationRemoteStarterConfigurationFeaturePresenter() {
      return new InstallationRemoteStarterConfigurationFeaturePresenter(filterRemoteStarterFeaturesUseCase(), Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Network-backed: holds a new DirectedApi and session use case, and the Vehicle comes last in
     * the argument list. This use case is also created inside editInstallationUseCase() and
     * loadPreviousInstallationUseCase(), each time as a separate instance.
     */
    private GetRemoteBrandsUseCase getRemoteBrandsUseCase() {
      return new GetRemoteBrandsUseCase(directedApi(), getSessionUseCase(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    private InstallationRemoteBrandsPresenter installationRemoteBrandsPresenter() {
      return new InstallationRemoteBrandsPresenter(getRemoteBrandsUseCase(), Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Order matters: session, logged-in user, DirectedApi, the two executors, then Vehicle. Each
     * call builds its own DirectedApi, so one GetRemotesUseCase carries four GetSessionUseCase
     * instances: one direct, one inside the logged-in-user use case, and two inside DirectedApi.
     */
    private GetRemotesUseCase getRemotesUseCase() {
      return new GetRemotesUseCase(getSessionUseCase(), getLoggedInUserUseCase(), directedApi(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    private InstallationRemotesPresenter installationRemotesPresenter() {
      return new InstallationRemotesPresenter(getRemotesUseCase(), Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Installation and Vehicle only, with no use case.
     */
    private InstallationLockStartPresenter installationLockStartPresenter() {
      return new InstallationLockStartPresenter(Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Argument order is Installation, features use case, Vehicle. The overview presenter next puts
     * the features use case last instead, so check each constructor before reordering.
     */
    private InstallationSystemTypePresenter installationSystemTypePresenter() {
      return new InstallationSystemTypePresenter(Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), getFeaturesUseCase(), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Receives its own GetFeaturesUseCase, built through the public getFeaturesUseCase() method,
     * which constructs a new name use case and a new value use case on every call.
     */
    private InstallationOverviewPresenter installationOverviewPresenter() {
      return new InstallationOverviewPresenter(Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), getFeaturesUseCase());
    }

    /**
     * The Vehicle and the Installation both come last, Vehicle first. The logged-in-user use case
     * and the DirectedApi each bring their own GetSessionUseCase, so nothing here is shared with
     * the smart-start presenter's other use case.
     */
    private GetTempSensorsUseCase getTempSensorsUseCase() {
      return new GetTempSensorsUseCase(getSessionUseCase(), getLoggedInUserUseCase(), directedApi(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Takes two network-backed use cases: a features use case and a temperature-sensor use case.
     * Between them they construct three DirectedApi objects, one for feature names, one for
     * feature values and one for temperature sensors.
     */
    private InstallationSmartStartPresenter installationSmartStartPresenter() {
      return new InstallationSmartStartPresenter(Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), getFeaturesUseCase(), getTempSensorsUseCase());
    }

    /**
     * Besides the network parts, this use case receives the NgmmDeviceConnectionProvider, so
     * saving can involve the connected device as well as the server. Eight constructor arguments,
     * all required and all null-checked.
     */
    private SaveInstallationUseCase saveInstallationUseCase() {
      return new SaveInstallationUseCase(getSessionUseCase(), getLoggedInUserUseCase(), Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), directedApi(), Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Combines a session use case, a DirectedApi and the device connection provider.
     * ResetDeviceUseCase and WriteInstallationUseCase each receive their own instance from this
     * method.
     */
    private WriteFirmwareUseCase writeFirmwareUseCase() {
      return new WriteFirmwareUseCase(getSessionUseCase(), directedApi(), Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Works from the Installation and the device connection alone, with no network use case.
     */
    private WriteInstallationFeaturesUseCase writeInstallationFeaturesUseCase() {
      return new WriteInstallationFeaturesUseCase(Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Needs session and DirectedApi only. The transmission and temperature-sensor writers each
     * create their own instance through this method.
     */
    private FetchNvfsAuthSignatureUseCase fetchNvfsAuthSignatureUseCase() {
      return new FetchNvfsAuthSignatureUseCase(getSessionUseCase(), directedApi(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Wraps a new FetchNvfsAuthSignatureUseCase together with the Installation and device
     * connection. The signature fetcher is not shared with writeTempSensorUseCase().
     */
    private WriteTransmissionUseCase writeTransmissionUseCase() {
      return new WriteTransmissionUseCase(fetchNvfsAuthSignatureUseCase(), Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Mirrors writeTransmissionUseCase() exactly, including its own separate signature fetcher.
     */
    private WriteTempSensorUseCase writeTempSensorUseCase() {
      return new WriteTempSensorUseCase(fetchNvfsAuthSignatureUseCase(), Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The post-execution thread comes before the worker executor here, the opposite of most
     * constructors in this class. Swapping them in a refactor would pass the wrong scheduler, not
     * cause a compile error, if the constructor accepts the types in that order.
     */
    private ClearInstallationUseCase clearInstallationUseCase() {
      return new ClearInstallationUseCase(Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The largest single graph in the component, with eleven arguments. It creates four
     * DirectedApi objects, one each inside the save, firmware, transmission and temperature-sensor
     * use cases, and together with its siblings asks InstallationComponent for the device
     * connection provider five times. The result goes only to InstallationFlashPresenter.
     */
    private WriteInstallationUseCase writeInstallationUseCase() {
      return new WriteInstallationUseCase(saveInstallationUseCase(), Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), writeFirmwareUseCase(), writeInstallationFeaturesUseCase(), writeTransmissionUseCase(), writeTempSensorUseCase(), clearInstallationUseCase(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Device-only: the connection provider plus the two executors, with no network access. The
     * Key2Go generation graph built in initialize() uses a separately provided instance of the
     * same type.
     */
    private GetKey2GoReadyStatusUseCase getKey2GoReadyStatusUseCase() {
      return new GetKey2GoReadyStatusUseCase(Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Joins the full write pipeline with the ready-status check. Injecting
     * InstallationFlashFragment therefore builds everything under writeInstallationUseCase() plus
     * one extra GetKey2GoReadyStatusUseCase.
     */
    private InstallationFlashPresenter installationFlashPresenter() {
      return new InstallationFlashPresenter(Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), writeInstallationUseCase(), getKey2GoReadyStatusUseCase());
    }

    /**
     * Network-backed through a new DirectedApi. It is reused as a building block by the
     * device-firmware, latest-analog-firmware, edit, load and vehicle-firmware paths, always as a
     * separate instance.
     */
    private GetFirmwaresUseCase getFirmwaresUseCase() {
      return new GetFirmwaresUseCase(getSessionUseCase(), getLoggedInUserUseCase(), directedApi(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Reads firmware from the connected device and compares it with the server list, so it needs
     * both the device connection and a GetFirmwaresUseCase.
     */
    private GetFirmwareFromDeviceUseCase getFirmwareFromDeviceUseCase() {
      return new GetFirmwareFromDeviceUseCase(Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), getFirmwaresUseCase(), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The post-execution thread precedes the worker executor, matching the factory wiring of the
     * same type in initialize(). Keep that order when editing either place.
     */
    private GetKey2GoKeyTypesUseCase getKey2GoKeyTypesUseCase() {
      return new GetKey2GoKeyTypesUseCase(getSessionUseCase(), directedApi(), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Derives completion status from two sources: firmware read from the device and the Key2Go key
     * types from the server. One call creates two DirectedApi objects.
     */
    private GetKey2GoCompletionStatusUseCase getKey2GoCompletionStatusUseCase() {
      return new GetKey2GoCompletionStatusUseCase(getFirmwareFromDeviceUseCase(), getKey2GoKeyTypesUseCase(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Combines a device connection for deleting logs with a key-types lookup. It receives its own
     * GetKey2GoKeyTypesUseCase, separate from the one inside the completion-status use case.
     */
    private DeleteKey2GoLogsUseCase deleteKey2GoLogsUseCase() {
      return new DeleteKey2GoLogsUseCase(Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), getKey2GoKeyTypesUseCase(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Built on GetFirmwaresUseCase. The Vehicle comes last, after both executors.
     */
    private GetLatestAnalogFirmwareUseCase getLatestAnalogFirmwareUseCase() {
      return new GetLatestAnalogFirmwareUseCase(getFirmwaresUseCase(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Unusual order: latest-firmware use case, post-execution thread, worker executor, connection
     * provider, then a new WriteFirmwareUseCase last. Its only consumer is
     * InstallationMainMenuPresenter.
     */
    private ResetDeviceUseCase resetDeviceUseCase() {
      return new ResetDeviceUseCase(getLatestAnalogFirmwareUseCase(), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), writeFirmwareUseCase());
    }

    /**
     * Device-only. It supplies the first constructor argument of EditInstallationUseCase.
     */
    private FetchNvfsDumpUseCase fetchNvfsDumpUseCase() {
      return new FetchNvfsDumpUseCase(Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Server lookup keyed by the vehicle. It needs DirectedApi and session plus the Vehicle passed
     * last.
     */
    private GetPreviousInstallationByKitIdUseCase getPreviousInstallationByKitIdUseCase() {
      return new GetPreviousInstallationByKitIdUseCase(directedApi(), getSessionUseCase(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Two-step construction: the factory's newInstance builds the object with nine constructor
     * arguments, then injectEditInstallationUseCase sets three more fields declared in its
     * AbstractRestoreInstallationUseCase base. The object is not returned until both steps finish,
     * so callers never see the base fields unset.
     */
    private EditInstallationUseCase editInstallationUseCase() {
      return injectEditInstallationUseCase(EditInstallationUseCase_Factory.newInstance(fetchNvfsDumpUseCase(), getFeaturesUseCase(), getRemoteBrandsUseCase(), getRemotesUseCase(), getFirmwaresUseCase(), getPreviousInstallationByKitIdUseCase(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Assembles the main menu from the connection manager, completion status, log deletion, device
     * reset and edit use cases. A single injection of InstallationMainMenuFragment builds several
     * DirectedApi objects and three firmware-list use cases, one under completion status, one
     * under reset and one under edit.
     */
    private InstallationMainMenuPresenter installationMainMenuPresenter() {
      return new InstallationMainMenuPresenter(Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionManager(), "Cannot return null from a non-@Nullable component method"), getKey2GoCompletionStatusUseCase(), deleteKey2GoLogsUseCase(), resetDeviceUseCase(), editInstallationUseCase(), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Needs the Installation whose favourite flag it updates, plus a new DirectedApi,
     * logged-in-user use case and session use case.
     */
    private UpdateFavoriteInstallationUseCase updateFavoriteInstallationUseCase() {
      return new UpdateFavoriteInstallationUseCase(directedApi(), getLoggedInUserUseCase(), getSessionUseCase(), Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Two-step construction like editInstallationUseCase(): the factory takes the connection
     * manager and the favourite use case, then injectInstallationFlashSuccessPresenter sets the
     * Installation and Vehicle as fields.
     */
    private InstallationFlashSuccessPresenter installationFlashSuccessPresenter() {
      return injectInstallationFlashSuccessPresenter(InstallationFlashSuccessPresenter_Factory.newInstance(Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionManager(), "Cannot return null from a non-@Nullable component method"), updateFavoriteInstallationUseCase()));
    }

    /**
     * The only factory method that reads the Android Context from InstallationComponent. The
     * post-execution thread precedes the worker executor in its arguments.
     */
    private GetBatteryStatusUseCase getBatteryStatusUseCase() {
      return new GetBatteryStatusUseCase(Preconditions.checkNotNull(installationComponent.context(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Wraps a new GetBatteryStatusUseCase. Executors follow the same post-then-worker order.
     */
    private IsBatteryLowUseCase isBatteryLowUseCase() {
      return new IsBatteryLowUseCase(getBatteryStatusUseCase(), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Takes the battery check, so the write screen can check the phone's battery level before
     * writing. Installation and Vehicle come first.
     */
    private WriteInstallationPresenter writeInstallationPresenter() {
      return new WriteInstallationPresenter(Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), isBatteryLowUseCase());
    }

    /**
     * Lists earlier installations for the current user and vehicle. Each call owns a new
     * DirectedApi.
     */
    private ListPreviousInstallationsUseCase listPreviousInstallationsUseCase() {
      return new ListPreviousInstallationsUseCase(getSessionUseCase(), getLoggedInUserUseCase(), directedApi(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Fetches one earlier installation. Unlike the list use case, it does not take the logged-in
     * user or the Vehicle.
     */
    private GetPreviousInstallationUseCase getPreviousInstallationUseCase() {
      return new GetPreviousInstallationUseCase(getSessionUseCase(), directedApi(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Built like editInstallationUseCase(): factory construction with eight arguments, then
     * base-class field injection of session, logged-in-user and DirectedApi. The constructor and
     * field versions of these dependencies are separate objects.
     */
    private LoadPreviousInstallationUseCase loadPreviousInstallationUseCase() {
      return injectLoadPreviousInstallationUseCase(LoadPreviousInstallationUseCase_Factory.newInstance(getFeaturesUseCase(), getPreviousInstallationUseCase(), getRemoteBrandsUseCase(), getRemotesUseCase(), getFirmwaresUseCase(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Combines listing and loading. Injecting PreviousInstallationsFragment builds this presenter
     * and then also sets the Installation and Vehicle fields on the fragment itself.
     */
    private PreviousInstallationsPresenter previousInstallationsPresenter() {
      return new PreviousInstallationsPresenter(listPreviousInstallationsUseCase(), loadPreviousInstallationUseCase());
    }

    /**
     * Built through the factory's static newInstance with no follow-up field injection, unlike the
     * edit and load use cases. Two callers each get a separate instance: the sensor-channel
     * presenter and the advanced-options presenter.
     */
    private FetchShockSensorUseCase fetchShockSensorUseCase() {
      return FetchShockSensorUseCase_Factory.newInstance(Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    private FetchSensorsValueUseCase fetchSensorsValueUseCase() {
      return FetchSensorsValueUseCase_Factory.newInstance(Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Holds a new shock-sensor use case and a new sensor-value use case, both bound to the same
     * device connection provider obtained from InstallationComponent at call time.
     */
    private InstallationSensorChannelPresenter installationSensorChannelPresenter() {
      return new InstallationSensorChannelPresenter(fetchShockSensorUseCase(), fetchSensorsValueUseCase(), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Device-only. It is the building block that FetchVirtualClusterDataUseCase receives as its
     * last argument.
     */
    private ExecuteCommandUseCase executeCommandUseCase() {
      return ExecuteCommandUseCase_Factory.newInstance(Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Receives its own ExecuteCommandUseCase as the fourth argument, after the connection provider
     * and both executors, so command execution and data fetching for the virtual cluster travel
     * through separate objects on the same connection provider.
     */
    private FetchVirtualClusterDataUseCase fetchVirtualClusterDataUseCase() {
      return FetchVirtualClusterDataUseCase_Factory.newInstance(Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), executeCommandUseCase());
    }

    private ScanVehicleStatusUseCase scanVehicleStatusUseCase() {
      return new ScanVehicleStatusUseCase(Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Depends only on the two virtual-cluster use cases. Neither the Installation nor the Vehicle
     * is passed.
     */
    private InstallationVirtualClusterPresenter installationVirtualClusterPresenter() {
      return new InstallationVirtualClusterPresenter(fetchVirtualClusterDataUseCase(), scanVehicleStatusUseCase());
    }

    /**
     * Shares the shock-sensor use case type with the sensor-channel presenter, but receives a
     * separate instance built by a separate call.
     */
    private InstallationAdvancedOptionsPresenter installationAdvancedOptionsPresenter() {
      return new InstallationAdvancedOptionsPresenter(fetchShockSensorUseCase(), Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    private VehicleTransmissionPresenter vehicleTransmissionPresenter() {
      return new VehicleTransmissionPresenter(Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Combines feature definitions with the firmware list. One call creates three DirectedApi
     * objects: feature names, feature values and firmwares.
     */
    private VehicleFirmwaresPresenter vehicleFirmwaresPresenter() {
      return new VehicleFirmwaresPresenter(getFeaturesUseCase(), getFirmwaresUseCase(), Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The only presenter here given exactly two use cases and no Installation or Vehicle.
     * TempSensorsFragment receives those separately through field injection.
     */
    private TempSensorsPresenter tempSensorsPresenter() {
      return new TempSensorsPresenter(getTempSensorsUseCase(), getFeaturesUseCase());
    }

    /**
     * The paired-phone use cases from here through requestPairingModeUseCase() all take the same
     * three arguments: connection provider, worker executor and post-execution thread. Each call
     * returns a new instance.
     */
    private GetPairedPhonesUseCase getPairedPhonesUseCase() {
      return new GetPairedPhonesUseCase(Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    private DeletePairedPhoneUseCase deletePairedPhoneUseCase() {
      return new DeletePairedPhoneUseCase(Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    private MakePairedPhonePrimaryUseCase makePairedPhonePrimaryUseCase() {
      return new MakePairedPhonePrimaryUseCase(Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    private RequestPairingModeUseCase requestPairingModeUseCase() {
      return new RequestPairingModeUseCase(Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The paired-remote use cases from here through namePairedRemoteUseCase() follow the same
     * three-argument pattern and work on the device alone.
     */
    private GetPairedRemotesUseCase getPairedRemotesUseCase() {
      return new GetPairedRemotesUseCase(Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    private DeletePairedRemoteUseCase deletePairedRemoteUseCase() {
      return new DeletePairedRemoteUseCase(Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    private MakePairedRemotePrimaryUseCase makePairedRemotePrimaryUseCase() {
      return new MakePairedRemotePrimaryUseCase(Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    private NamePairedRemoteUseCase namePairedRemoteUseCase() {
      return new NamePairedRemoteUseCase(Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Bundles the four remote-management operations into one presenter. The argument order is get,
     * delete, make primary, then rename.
     */
    private InstallationRemotesManagementPresenter installationRemotesManagementPresenter() {
      return new InstallationRemotesManagementPresenter(getPairedRemotesUseCase(), deletePairedRemoteUseCase(), makePairedRemotePrimaryUseCase(), namePairedRemoteUseCase());
    }

    /**
     * Injects the fragment's presenter field with a newly built presenter. Each injection creates
     * four new paired-remote use cases.
     */
    @Override
    public void inject(
        InstallationRemotesManagementFragment installationRemotesManagementFragment) {
      InstallationRemotesManagementFragment_MembersInjector.injectMPresenter(installationRemotesManagementFragment, installationRemotesManagementPresenter());
    }

    /**
     * Mirrors the remotes management presenter for phones: get, delete, make primary, then request
     * pairing mode.
     */
    private TrustedDevicesPresenter trustedDevicesPresenter() {
      return new TrustedDevicesPresenter(getPairedPhonesUseCase(), deletePairedPhoneUseCase(), makePairedPhonePrimaryUseCase(), requestPairingModeUseCase());
    }

    /**
     * Needs DirectedApi, the Vehicle and the Installation. It is half of every GetFeaturesUseCase
     * built by this component.
     */
    private GetFeatureNamesUseCase getFeatureNamesUseCase() {
      return new GetFeatureNamesUseCase(getSessionUseCase(), directedApi(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The other half of GetFeaturesUseCase. The Vehicle comes before the executors here, while the
     * names use case puts it after them.
     */
    private GetFeatureValuesUseCase getFeatureValuesUseCase() {
      return new GetFeatureValuesUseCase(getSessionUseCase(), directedApi(), Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Wires the Provider graph for GenerateKey2GoPresenter. Statement order matters: factories
     * capture the Provider objects passed to them at create time, so moving a line above the
     * assignment of a field it reads would pass null into that factory. For example,
     * getSessionUseCaseProvider must follow the session-repository and executor providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Key2GoConnectedModule key2GoConnectedModuleParam,
        final InstallationComponent installationComponentParam) {
      // DoubleCheck.provider wraps the module factory so that the module method runs at most once,
      // with locking, the first time the value is requested. Later requests return the cached
      // Boolean.
      this.provideIsKey2GoLogPresentProvider = DoubleCheck.provider(Key2GoConnectedModule_ProvideIsKey2GoLogPresentFactory.create(key2GoConnectedModuleParam));
      // These wrapper providers call InstallationComponent afresh on each get(), so the parent
      // component decides whether repeated requests return the same object.
      this.sessionRepositoryProvider = new SessionRepositoryProvider(installationComponentParam);
      this.threadExecutorProvider = new ThreadExecutorProvider(installationComponentParam);
      this.postExecutionThreadProvider = new PostExecutionThreadProvider(installationComponentParam);
      // Uses the factory's create method rather than direct construction. The providers supply new
      // dependencies whenever the use case is actually built.
      this.getSessionUseCaseProvider = GetSessionUseCase_Factory.create(sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.appUpgradeApiProvider = new AppUpgradeApiProvider(installationComponentParam);
      this.exceptionApiProvider = new ExceptionApiProvider(installationComponentParam);
      this.deviceApiProvider = new DeviceApiProvider(installationComponentParam);
      this.installationApiProvider = new InstallationApiProvider(installationComponentParam);
      this.key2GoApiProvider = new Key2GoApiProvider(installationComponentParam);
      this.newsApiProvider = new NewsApiProvider(installationComponentParam);
      this.vehicleApiProvider = new VehicleApiProvider(installationComponentParam);
      this.userRepositoryProvider = new UserRepositoryProvider(installationComponentParam);
      // Must come after getSessionUseCaseProvider and userRepositoryProvider, which it receives as
      // arguments.
      this.getLoggedInUserUseCaseProvider = GetLoggedInUserUseCase_Factory.create(getSessionUseCaseProvider, userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.loginApiProvider = new LoginApiProvider(installationComponentParam);
      this.performLoginUseCaseProvider = PerformLoginUseCase_Factory.create(loginApiProvider, userRepositoryProvider, sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Depends on the logged-in-user and login providers assigned just above. This mirrors the
      // direct-construction path in performReLoginUseCase().
      this.performReLoginUseCaseProvider = PerformReLoginUseCase_Factory.create(getLoggedInUserUseCaseProvider, performLoginUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.chatUrlApiProvider = new ChatUrlApiProvider(installationComponentParam);
      // Ten providers in the same positional order as the directedApi() constructor call. All
      // Key2Go server use cases below depend on this one provider.
      this.directedApiProvider = DirectedApi_Factory.create(appUpgradeApiProvider, exceptionApiProvider, deviceApiProvider, installationApiProvider, key2GoApiProvider, newsApiProvider, vehicleApiProvider, getSessionUseCaseProvider, performReLoginUseCaseProvider, chatUrlApiProvider);
      this.getKey2GoKeyUseCaseProvider = GetKey2GoKeyUseCase_Factory.create(getSessionUseCaseProvider, directedApiProvider, postExecutionThreadProvider, threadExecutorProvider);
      this.getKey2GoKeyTypesUseCaseProvider = GetKey2GoKeyTypesUseCase_Factory.create(getSessionUseCaseProvider, directedApiProvider, postExecutionThreadProvider, threadExecutorProvider);
      // Assigned before the ready-status, generate and skip factories that read it. The wrapper
      // name has a doubled suffix to keep it distinct from the field's own type name.
      this.ngmmDeviceConnectionProvider = new NgmmDeviceConnectionProviderProvider(installationComponentParam);
      this.getKey2GoReadyStatusUseCaseProvider = GetKey2GoReadyStatusUseCase_Factory.create(ngmmDeviceConnectionProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Assigned before the poll and start generation factories and the presenter factory, all of
      // which take the Vehicle provider.
      this.vehicleProvider = new VehicleProvider(installationComponentParam);
      this.pollKey2GoGenerationStatusUseCaseProvider = PollKey2GoGenerationStatusUseCase_Factory.create(getSessionUseCaseProvider, directedApiProvider, vehicleProvider, postExecutionThreadProvider, threadExecutorProvider);
      this.startKey2GoGenerationUseCaseProvider = StartKey2GoGenerationUseCase_Factory.create(getSessionUseCaseProvider, directedApiProvider, vehicleProvider, postExecutionThreadProvider, threadExecutorProvider);
      this.validateKey2GoLogUseCaseProvider = ValidateKey2GoLogUseCase_Factory.create(getSessionUseCaseProvider, directedApiProvider, postExecutionThreadProvider, threadExecutorProvider);
      // Gathers all nine inputs of GenerateKey2GoUseCase: key, key types, ready status, device
      // connection, status polling, both executors, generation start and log validation. The
      // positions must match the factory's create signature.
      this.generateKey2GoUseCaseProvider = GenerateKey2GoUseCase_Factory.create(getKey2GoKeyUseCaseProvider, getKey2GoKeyTypesUseCaseProvider, getKey2GoReadyStatusUseCaseProvider, ngmmDeviceConnectionProvider, pollKey2GoGenerationStatusUseCaseProvider, postExecutionThreadProvider, threadExecutorProvider, startKey2GoGenerationUseCaseProvider, validateKey2GoLogUseCaseProvider);
      // Skip needs only the device connection and the executors, not the server API.
      this.skipKey2GoUseCaseProvider = SkipKey2GoUseCase_Factory.create(ngmmDeviceConnectionProvider, postExecutionThreadProvider, threadExecutorProvider);
      this.installationProvider = new InstallationProvider(installationComponentParam);
      // The second and last DoubleCheck wrapper. The presenter, and with it the Installation and
      // Vehicle it was given, is fixed at the first injection of GenerateKey2GoFragment and reused
      // afterwards.
      this.generateKey2GoPresenterProvider = DoubleCheck.provider(GenerateKey2GoPresenter_Factory.create(provideIsKey2GoLogPresentProvider, generateKey2GoUseCaseProvider, skipKey2GoUseCaseProvider, installationProvider, vehicleProvider));
    }

    /**
     * Public so that code holding this component can get a features use case. Every call builds a
     * new names use case and a new values use case, so seven callers inside this class each
     * receive independent instances rather than a shared one.
     */
    @Override
    public GetFeaturesUseCase getFeaturesUseCase() {
      return new GetFeaturesUseCase(getFeatureNamesUseCase(), getFeatureValuesUseCase(), Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Intentionally empty: calling it leaves the ScanningComponent unchanged.
     */
    @Override
    public void inject(ScanningComponent scanningComponent) {
      // This component does not need to inject ScanningComponent
    }

    /**
     * The accessors from here through ngmmDeviceConnectionProvider() pass through to
     * InstallationComponent on every call, adding only the non-null check. Nothing is cached, so
     * the parent decides whether repeated calls return the same object.
     */
    @Override
    public Context context() {
      return Preconditions.checkNotNull(installationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DeviceApi deviceApi() {
      return Preconditions.checkNotNull(installationComponent.deviceApi(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public InstallationApi installationApi() {
      return Preconditions.checkNotNull(installationComponent.installationApi(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Key2GoApi key2GoApi() {
      return Preconditions.checkNotNull(installationComponent.key2GoApi(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LoginApi loginApi() {
      return Preconditions.checkNotNull(installationComponent.loginApi(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NewsApi newsApi() {
      return Preconditions.checkNotNull(installationComponent.newsApi(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ExceptionApi exceptionApi() {
      return Preconditions.checkNotNull(installationComponent.exceptionApi(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Only reachable through this accessor; no factory method in this class builds anything from
     * the scanner.
     */
    @Override
    public NgmmDeviceScanner ngmmDeviceScanner() {
      return Preconditions.checkNotNull(installationComponent.ngmmDeviceScanner(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Besides this accessor, the connection manager is passed to the main menu and flash-success
     * presenters and to the device-search activities.
     */
    @Override
    public NgmmDeviceConnectionManager ngmmDeviceConnectionManager() {
      return Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PostExecutionThread postExecutionThread() {
      return Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RxBleClient bleClient() {
      return Preconditions.checkNotNull(installationComponent.bleClient(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SessionRepository sessionRepository() {
      return Preconditions.checkNotNull(installationComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ThreadExecutor threadExecutor() {
      return Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UserRepository userRepository() {
      return Preconditions.checkNotNull(installationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public VehicleApi vehicleApi() {
      return Preconditions.checkNotNull(installationComponent.vehicleApi(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ChatUrlApi chatUrlApi() {
      return Preconditions.checkNotNull(installationComponent.chatUrlApi(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AppUpgradeApi appUpgradeApi() {
      return Preconditions.checkNotNull(installationComponent.appUpgradeApi(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Many presenters receive the same call. Whether they see the same Installation object depends
     * on InstallationComponent, not on this class.
     */
    @Override
    public Installation installation() {
      return Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Vehicle vehicle() {
      return Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ConfigurationFeature configurationFeature() {
      return Preconditions.checkNotNull(installationComponent.configurationFeature(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NgmmDeviceConnectionProvider ngmmDeviceConnectionProvider() {
      return Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(DirectWireActivity directWireActivity) {
      // This component does not need to inject DirectWireActivity
    }

    @Override
    public void inject(InstallationConvenienceConfigurationFeatureActivity installationConvenienceConfigurationFeatureActivity) {
      // This component does not need to inject InstallationConvenienceConfigurationFeatureActivity
    }

    @Override
    public void inject(InstallationFeaturesConfigurationActivity installationFeaturesConfigurationActivity) {
      // This component does not need to inject InstallationFeaturesConfigurationActivity
    }

    @Override
    public void inject(InstallationMainMenuActivity installationMainMenuActivity) {
      // This component does not need to inject InstallationMainMenuActivity
    }

    @Override
    public void inject(InstallationSecurityConfigurationFeatureActivity installationSecurityConfigurationFeatureActivity) {
      // This component does not need to inject InstallationSecurityConfigurationFeatureActivity
    }

    @Override
    public void inject(InstallationSensorAdjustmentActivity installationSensorAdjustmentActivity) {
      // This component does not need to inject InstallationSensorAdjustmentActivity
    }

    @Override
    public void inject(InstallationSensorChannelActivity installationSensorAdjustmentActivity) {
      // This component does not need to inject InstallationSensorChannelActivity
    }

    @Override
    public void inject(InstallationVirtualClusterActivity installationVirtualClusterActivity) {
      // This component does not need to inject InstallationVirtualClusterActivity
    }

    @Override
    public void inject(TrustedDevicesActivity trustedDevicesActivity) {
      // This component does not need to inject TrustedDevicesActivity
    }

    @Override
    public void inject(InstallationOverviewActivity installationOverviewActivity) {
      // This component does not need to inject InstallationOverviewActivity
    }

    @Override
    public void inject(InstallationSystemTypeActivity installationSystemTypeActivity) {
      // This component does not need to inject InstallationSystemTypeActivity
    }

    @Override
    public void inject(TempSensorsActivity tempSensorsActivity) {
      // This component does not need to inject TempSensorsActivity
    }

    @Override
    public void inject(VehicleTransmissionActivity vehicleTransmissionActivity) {
      // This component does not need to inject VehicleTransmissionActivity
    }

    @Override
    public void inject(InstallationLockStartActivity installationLockStartActivity) {
      // This component does not need to inject InstallationLockStartActivity
    }

    /**
     * Empty here even though InstallationFlashFragment, the matching fragment, receives a full
     * presenter further down.
     */
    @Override
    public void inject(InstallationFlashActivity installationFlashActivity) {
      // This component does not need to inject InstallationFlashActivity
    }

    @Override
    public void inject(GuidesActivity guidesActivity) {
      // This component does not need to inject GuidesActivity
    }

    @Override
    public void inject(PdfViewerActivity pdfViewerActivity) {
      // This component does not need to inject PdfViewerActivity
    }

    @Override
    public void inject(SmartStartActivationActivity smartStartActivationActivity) {
      // This component does not need to inject SmartStartActivationActivity
    }

    @Override
    public void inject(ActivitySettings settingsActivity) {
      // This component does not need to inject ActivitySettings
    }

    @Override
    public void inject(VehicleMakeActivity vehicleMakeActivity) {
      // This component does not need to inject VehicleMakeActivity
    }

    @Override
    public void inject(VehicleModelActivity vehicleModelActivity) {
      // This component does not need to inject VehicleModelActivity
    }

    @Override
    public void inject(VehicleNoteActivity vehicleNoteActivity) {
      // This component does not need to inject VehicleNoteActivity
    }

    @Override
    public void inject(VehicleScanningActivity vehicleScanningActivity) {
      // This component does not need to inject VehicleScanningActivity
    }

    @Override
    public void inject(VehicleSelectionActivity vehicleSelectionActivity) {
      // This component does not need to inject VehicleSelectionActivity
    }

    @Override
    public void inject(VehicleVinScannerActivity vehicleVinScannerActivity) {
      // This component does not need to inject VehicleVinScannerActivity
    }

    @Override
    public void inject(VehicleYearActivity vehicleYearActivity) {
      // This component does not need to inject VehicleYearActivity
    }

    @Override
    public void inject(InstallationFlashSuccessActivity installationFlashSuccessActivity) {
      // This component does not need to inject InstallationFlashSuccessActivity
    }

    @Override
    public void inject(FirmwareRevisionHistoryActivity firmwareRevisionHistoryActivity) {
      // This component does not need to inject FirmwareRevisionHistoryActivity
    }

    @Override
    public void inject(InstallationDefaultSelectorActivity installationDefaultSelectorActivity) {
      // This component does not need to inject InstallationDefaultSelectorActivity
    }

    @Override
    public void inject(InstallationDataBusConfigurationFeatureActivity installationDataBusConfigurationFeatureActivity) {
      // This component does not need to inject InstallationDataBusConfigurationFeatureActivity
    }

    @Override
    public void inject(InstallationFirmwareConfigurationFeatureActivity installationFirmwareConfigurationFeatureActivity) {
      // This component does not need to inject InstallationFirmwareConfigurationFeatureActivity
    }

    @Override
    public void inject(InstallationInputOutputConfigurationFeatureActivity installationInputOutputConfigurationFeatureActivity) {
      // This component does not need to inject InstallationInputOutputConfigurationFeatureActivity
    }

    @Override
    public void inject(InstallationOtherFeaturesSelectorActivity installationOtherFeaturesSelectorActivity) {
      // This component does not need to inject InstallationOtherFeaturesSelectorActivity
    }

    @Override
    public void inject(InstallationRemoteStarterConfigurationFeatureActivity installationRemoteStarterConfigurationFeatureActivity) {
      // This component does not need to inject InstallationRemoteStarterConfigurationFeatureActivity
    }

    @Override
    public void inject(InstallationRemoteBrandsActivity installationRemoteBrandsActivity) {
      // This component does not need to inject InstallationRemoteBrandsActivity
    }

    @Override
    public void inject(InstallationRemotesActivity installationRemotesActivity) {
      // This component does not need to inject InstallationRemotesActivity
    }

    @Override
    public void inject(InstallationSmartStartActivity installationSmartStartActivity) {
      // This component does not need to inject InstallationSmartStartActivity
    }

    @Override
    public void inject(SearchSolutionsDetailsActivity searchSolutionsDetailsActivity) {
      // This component does not need to inject SearchSolutionsDetailsActivity
    }

    @Override
    public void inject(SearchSolutionsApplicationGuideActivity searchSolutionsApplicationGuideActivity) {
      // This component does not need to inject SearchSolutionsApplicationGuideActivity
    }

    @Override
    public void inject(SearchSolutionCategoriesActivity searchSolutionCategoriesActivity) {
      // This component does not need to inject SearchSolutionCategoriesActivity
    }

    @Override
    public void inject(SearchSolutionVersionSelectionActivity searchSolutionVersionSelectionActivity) {
      // This component does not need to inject SearchSolutionVersionSelectionActivity
    }

    @Override
    public void inject(SearchSolutionProductsActivity searchSolutionProductsActivity) {
      // This component does not need to inject SearchSolutionProductsActivity
    }

    @Override
    public void inject(NewsDetailActivity newsDetailActivity) {
      // This component does not need to inject NewsDetailActivity
    }

    @Override
    public void inject(NewsActivity newsActivity) {
      // This component does not need to inject NewsActivity
    }

    @Override
    public void inject(PairingActivity pairingActivity) {
      // This component does not need to inject PairingActivity
    }

    @Override
    public void inject(WriteInstallationActivity writeInstallationActivity) {
      // This component does not need to inject WriteInstallationActivity
    }

    @Override
    public void inject(ActivityAbout aboutActivity) {
      // This component does not need to inject ActivityAbout
    }

    @Override
    public void inject(ActivityTerms termsActivity) {
      // This component does not need to inject ActivityTerms
    }

    @Override
    public void inject(PreviousInstallationsActivity previousInstallationsActivity) {
      // This component does not need to inject PreviousInstallationsActivity
    }

    @Override
    public void inject(ChatActivity chatActivity) {
      // This component does not need to inject ChatActivity
    }

    /**
     * The activity gets nothing. Only GenerateKey2GoFragment receives the cached
     * GenerateKey2GoPresenter.
     */
    @Override
    public void inject(GenerateKey2GoActivity generateKey2GoActivity) {
      // This component does not need to inject GenerateKey2GoActivity
    }

    @Override
    public void inject(NewSplashScreen splashActivity) {
      // This component does not need to inject NewSplashScreen
    }

    @Override
    public void inject(UpdateActivity updateActivity) {
      // This component does not need to inject UpdateActivity
    }

    /**
     * Delegates to the helper below, which returns the same instance. The returned value is
     * discarded here because injection mutates the activity in place.
     */
    @Override
    public void inject(SearchDs4DevicesActivityForWss searchDs4DevicesActivityForWss) {
      injectSearchDs4DevicesActivityForWss(searchDs4DevicesActivityForWss);
    }

    private SearchDs4DevicesActivityForWss injectSearchDs4DevicesActivityForWss(
        SearchDs4DevicesActivityForWss instance) {
      // Each injection creates a new ExtractDataFromDeviceUseCase carrying two DirectedApi
      // objects. The four device-search activities do not share it.
      SearchDs4DevicesActivityForWss_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      // The BLE client from the RxAndroidBle library comes straight from InstallationComponent. A
      // null result throws before the connection manager is set.
      SearchDs4DevicesActivityForWss_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNull(installationComponent.bleClient(), "Cannot return null from a non-@Nullable component method"));
      SearchDs4DevicesActivityForWss_MembersInjector.injectMConnectionManager(instance, Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(SearchDs4ThDevicesActivity searchDs4ThDevicesActivity) {
      injectSearchDs4ThDevicesActivity(searchDs4ThDevicesActivity);
    }

    /**
     * Same three injections as the WSS search activity: data extraction, BLE client, connection
     * manager, in that order.
     */
    private SearchDs4ThDevicesActivity injectSearchDs4ThDevicesActivity(
        SearchDs4ThDevicesActivity instance) {
      SearchDs4ThDevicesActivity_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      SearchDs4ThDevicesActivity_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNull(installationComponent.bleClient(), "Cannot return null from a non-@Nullable component method"));
      SearchDs4ThDevicesActivity_MembersInjector.injectMConnectionManager(instance, Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(BluetoothOperationStatusFragment fragment) {
      injectBluetoothOperationStatusFragment(fragment);
    }

    /**
     * The only dependency of this fragment is the session repository. No use case or presenter is
     * built.
     */
    private BluetoothOperationStatusFragment injectBluetoothOperationStatusFragment(
        BluetoothOperationStatusFragment instance) {
      BluetoothOperationStatusFragment_MembersInjector.injectSessionRepository(instance, Preconditions.checkNotNull(installationComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(Ds4ThBluetoothOperationStatusFragment fragment) {
      injectDs4ThBluetoothOperationStatusFragment(fragment);
    }

    /**
     * Identical to the plain Bluetooth status fragment's injection, just on a different fragment
     * type.
     */
    private Ds4ThBluetoothOperationStatusFragment injectDs4ThBluetoothOperationStatusFragment(
        Ds4ThBluetoothOperationStatusFragment instance) {
      Ds4ThBluetoothOperationStatusFragment_MembersInjector.injectSessionRepository(instance, Preconditions.checkNotNull(installationComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Left empty, unlike the DS4 search activity for CCM below, which receives data extraction,
     * BLE client and connection manager.
     */
    @Override
    public void inject(SearchCCMDevicesForAPS searchCCMDevicesForAPS) {
      // This component does not need to inject SearchCCMDevicesForAPS
    }

    @Override
    public void inject(SearchDS4DeviceActivityForCCM searchDs4DeviceActivityForCCM) {
      injectSearchDS4DeviceActivityForCCM(searchDs4DeviceActivityForCCM);
    }

    /**
     * Fields are set in order; if the second lookup throws, the first field is already assigned on
     * the instance.
     */
    private SearchDS4DeviceActivityForCCM injectSearchDS4DeviceActivityForCCM(
        SearchDS4DeviceActivityForCCM instance) {
      SearchDS4DeviceActivityForCCM_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      SearchDS4DeviceActivityForCCM_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNull(installationComponent.bleClient(), "Cannot return null from a non-@Nullable component method"));
      SearchDS4DeviceActivityForCCM_MembersInjector.injectMConnectionManager(instance, Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(SearchDs4DevicesActivity searchDs4DevicesActivity) {
      injectSearchDs4DevicesActivity(searchDs4DevicesActivity);
    }

    private SearchDs4DevicesActivity injectSearchDs4DevicesActivity(
        SearchDs4DevicesActivity instance) {
      SearchDs4DevicesActivity_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      SearchDs4DevicesActivity_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNull(installationComponent.bleClient(), "Cannot return null from a non-@Nullable component method"));
      SearchDs4DevicesActivity_MembersInjector.injectMConnectionManager(instance, Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(MainLoginActivity mainLoginActivity) {
      injectMainLoginActivity(mainLoginActivity);
    }

    /**
     * The login screen gets two use cases built here plus both repositories directly from
     * InstallationComponent. The forgot-password use case needs no session.
     */
    private MainLoginActivity injectMainLoginActivity(MainLoginActivity instance) {
      MainLoginActivity_MembersInjector.injectMyPerformLoginUseCase(instance, performLoginUseCase());
      MainLoginActivity_MembersInjector.injectMyPerformForgotPassUseCase(instance, performForgotPassUseCase());
      MainLoginActivity_MembersInjector.injectMSessionRepository(instance, Preconditions.checkNotNull(installationComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"));
      MainLoginActivity_MembersInjector.injectMUserRepository(instance, Preconditions.checkNotNull(installationComponent.userRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(MenuActivity menuActivity) {
      injectMenuActivity(menuActivity);
    }

    /**
     * Only repositories are set; the menu activity gets no use case from this component.
     */
    private MenuActivity injectMenuActivity(MenuActivity instance) {
      MenuActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(installationComponent.userRepository(), "Cannot return null from a non-@Nullable component method"));
      MenuActivity_MembersInjector.injectSessionRepository(instance, Preconditions.checkNotNull(installationComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ReportErrorService reportErrorService) {
      injectReportErrorService(reportErrorService);
    }

    /**
     * A new ReportErrorUseCase per injection. The service does not share it with anything else.
     */
    private ReportErrorService injectReportErrorService(ReportErrorService instance) {
      ReportErrorService_MembersInjector.injectMReportErrorUseCase(instance, reportErrorUseCase());
      return instance;
    }

    @Override
    public void inject(VehicleNoteFragment vehicleNoteFragment) {
      injectVehicleNoteFragment(vehicleNoteFragment);
    }

    /**
     * The note presenter is built from the Vehicle and Installation at injection time.
     */
    private VehicleNoteFragment injectVehicleNoteFragment(VehicleNoteFragment instance) {
      VehicleNoteFragment_MembersInjector.injectMPresenter(instance, vehicleNotePresenter());
      return instance;
    }

    @Override
    public void inject(InstallationSecurityConfigurationFeatureFragment installationSecurityConfigurationFeatureFragment) {
      injectInstallationSecurityConfigurationFeatureFragment(installationSecurityConfigurationFeatureFragment);
    }

    private InstallationSecurityConfigurationFeatureFragment injectInstallationSecurityConfigurationFeatureFragment(
        InstallationSecurityConfigurationFeatureFragment instance) {
      // Every feature-configuration fragment injection below follows this pattern: build a new
      // presenter, store it in the fragment's presenter field and return the fragment.
      InstallationSecurityConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, installationSecurityConfigurationFeaturePresenter());
      return instance;
    }

    @Override
    public void inject(InstallationConvenienceConfigurationFeatureFragment installationConvenienceConfigurationFeatureFragment) {
      injectInstallationConvenienceConfigurationFeatureFragment(installationConvenienceConfigurationFeatureFragment);
    }

    private InstallationConvenienceConfigurationFeatureFragment injectInstallationConvenienceConfigurationFeatureFragment(
        InstallationConvenienceConfigurationFeatureFragment instance) {
      InstallationConvenienceConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, installationConvenienceConfigurationFeaturePresenter());
      return instance;
    }

    @Override
    public void inject(InstallationDataBusConfigurationFeatureFragment installationDataBusConfigurationFeatureFragment) {
      injectInstallationDataBusConfigurationFeatureFragment(installationDataBusConfigurationFeatureFragment);
    }

    private InstallationDataBusConfigurationFeatureFragment injectInstallationDataBusConfigurationFeatureFragment(
        InstallationDataBusConfigurationFeatureFragment instance) {
      InstallationDataBusConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, installationDataBusConfigurationFeaturePresenter());
      return instance;
    }

    @Override
    public void inject(InstallationDefaultSelectorFragment installationDefaultSelectorFragment) {
      injectInstallationDefaultSelectorFragment(installationDefaultSelectorFragment);
    }

    private InstallationDefaultSelectorFragment injectInstallationDefaultSelectorFragment(
        InstallationDefaultSelectorFragment instance) {
      // Only the Installation is needed to build this presenter, so this injection cannot fail on
      // a null Vehicle.
      InstallationDefaultSelectorFragment_MembersInjector.injectMPresenter(instance, installationDefaultSelectorPresenter());
      return instance;
    }

    @Override
    public void inject(InstallationFeaturesConfigurationFragment installationFeaturesConfigurationFragment) {
      injectInstallationFeaturesConfigurationFragment(installationFeaturesConfigurationFragment);
    }

    private InstallationFeaturesConfigurationFragment injectInstallationFeaturesConfigurationFragment(
        InstallationFeaturesConfigurationFragment instance) {
      InstallationFeaturesConfigurationFragment_MembersInjector.injectMPresenter(instance, installationFeaturesConfigurationPresenter());
      return instance;
    }

    @Override
    public void inject(InstallationFirmwareConfigurationFeatureFragment installationFirmwareConfigurationFeatureFragment) {
      injectInstallationFirmwareConfigurationFeatureFragment(installationFirmwareConfigurationFeatureFragment);
    }

    private InstallationFirmwareConfigurationFeatureFragment injectInstallationFirmwareConfigurationFeatureFragment(
        InstallationFirmwareConfigurationFeatureFragment instance) {
      InstallationFirmwareConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, installationFirmwareConfigurationFeaturePresenter());
      return instance;
    }

    @Override
    public void inject(
        InstallationInputOutputConfigurationFeatureFragment installationInputOutputConfigurationFeatureFragment) {
      injectInstallationInputOutputConfigurationFeatureFragment(installationInputOutputConfigurationFeatureFragment);
    }

    private InstallationInputOutputConfigurationFeatureFragment injectInstallationInputOutputConfigurationFeatureFragment(
        InstallationInputOutputConfigurationFeatureFragment instance) {
      InstallationInputOutputConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, installationInputOutputConfigurationFeaturePresenter());
      return instance;
    }

    @Override
    public void inject(InstallationOtherFeaturesSelectorFragment installationOtherFeaturesSelectorFragment) {
      injectInstallationOtherFeaturesSelectorFragment(installationOtherFeaturesSelectorFragment);
    }

    private InstallationOtherFeaturesSelectorFragment injectInstallationOtherFeaturesSelectorFragment(
        InstallationOtherFeaturesSelectorFragment instance) {
      InstallationOtherFeaturesSelectorFragment_MembersInjector.injectMPresenter(instance, installationOtherFeaturesSelectorPresenter());
      return instance;
    }

    @Override
    public void inject(
        InstallationRemoteStarterConfigurationFeatureFragment installationRemoteStarterConfigurationFeatureFragment) {
      injectInstallationRemoteStarterConfigurationFeatureFragment(installationRemoteStarterConfigurationFeatureFragment);
    }

    private InstallationRemoteStarterConfigurationFeatureFragment injectInstallationRemoteStarterConfigurationFeatureFragment(
        InstallationRemoteStarterConfigurationFeatureFragment instance) {
      InstallationRemoteStarterConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, installationRemoteStarterConfigurationFeaturePresenter());
      return instance;
    }

    @Override
    public void inject(InstallationRemoteBrandsFragment installationBrandFragment) {
      injectInstallationRemoteBrandsFragment(installationBrandFragment);
    }

    private InstallationRemoteBrandsFragment injectInstallationRemoteBrandsFragment(
        InstallationRemoteBrandsFragment instance) {
      // Injecting this fragment builds a DirectedApi through the remote-brands use case.
      InstallationRemoteBrandsFragment_MembersInjector.injectMPresenter(instance, installationRemoteBrandsPresenter());
      return instance;
    }

    @Override
    public void inject(InstallationRemotesFragment installationRemotesFragment) {
      injectInstallationRemotesFragment(installationRemotesFragment);
    }

    private InstallationRemotesFragment injectInstallationRemotesFragment(
        InstallationRemotesFragment instance) {
      // The remotes presenter brings a GetRemotesUseCase with its own DirectedApi and
      // logged-in-user use case.
      InstallationRemotesFragment_MembersInjector.injectMPresenter(instance, installationRemotesPresenter());
      return instance;
    }

    @Override
    public void inject(InstallationLockStartFragment installationLockStartFragment) {
      injectInstallationLockStartFragment(installationLockStartFragment);
    }

    private InstallationLockStartFragment injectInstallationLockStartFragment(
        InstallationLockStartFragment instance) {
      InstallationLockStartFragment_MembersInjector.injectMPresenter(instance, installationLockStartPresenter());
      return instance;
    }

    @Override
    public void inject(InstallationSystemTypeFragment installationSystemTypeFragment) {
      injectInstallationSystemTypeFragment(installationSystemTypeFragment);
    }

    private InstallationSystemTypeFragment injectInstallationSystemTypeFragment(
        InstallationSystemTypeFragment instance) {
      // Builds a new GetFeaturesUseCase for this fragment alone.
      InstallationSystemTypeFragment_MembersInjector.injectMPresenter(instance, installationSystemTypePresenter());
      return instance;
    }

    @Override
    public void inject(InstallationOverviewFragment installationOverviewFragment) {
      injectInstallationOverviewFragment(installationOverviewFragment);
    }

    private InstallationOverviewFragment injectInstallationOverviewFragment(
        InstallationOverviewFragment instance) {
      InstallationOverviewFragment_MembersInjector.injectMPresenter(instance, installationOverviewPresenter());
      return instance;
    }

    @Override
    public void inject(InstallationSmartStartFragment installationSmartStartFragment) {
      injectInstallationSmartStartFragment(installationSmartStartFragment);
    }

    private InstallationSmartStartFragment injectInstallationSmartStartFragment(
        InstallationSmartStartFragment instance) {
      // Builds three DirectedApi objects for one fragment: two under the features use case and one
      // under the temperature-sensor use case.
      InstallationSmartStartFragment_MembersInjector.injectMPresenter(instance, installationSmartStartPresenter());
      return instance;
    }

    @Override
    public void inject(InstallationFlashFragment installationFlashFragment) {
      injectInstallationFlashFragment(installationFlashFragment);
    }

    private InstallationFlashFragment injectInstallationFlashFragment(
        InstallationFlashFragment instance) {
      // Builds the complete write pipeline described at writeInstallationUseCase(), plus a Key2Go
      // ready-status check.
      InstallationFlashFragment_MembersInjector.injectMPresenter(instance, installationFlashPresenter());
      return instance;
    }

    /**
     * Sets fields declared in the AbstractRestoreInstallationUseCase base. These three objects are
     * new and separate from the ones passed to the constructor, so the instance ends up holding
     * more than one DirectedApi and session use case.
     */
    private EditInstallationUseCase injectEditInstallationUseCase(
        EditInstallationUseCase instance) {
      AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(instance, getSessionUseCase());
      AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(instance, getLoggedInUserUseCase());
      AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(instance, directedApi());
      return instance;
    }

    @Override
    public void inject(InstallationMainMenuFragment installationMainMenuFragment) {
      injectInstallationMainMenuFragment(installationMainMenuFragment);
    }

    /**
     * The presenter is built first, which already fetches the Vehicle once internally; the Vehicle
     * field set afterwards comes from a second InstallationComponent call.
     */
    private InstallationMainMenuFragment injectInstallationMainMenuFragment(
        InstallationMainMenuFragment instance) {
      InstallationMainMenuFragment_MembersInjector.injectPresenter(instance, installationMainMenuPresenter());
      InstallationMainMenuFragment_MembersInjector.injectMInstallationVehicle(instance, Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Completes the object returned by the factory: the constructor takes the connection manager
     * and the favourite use case, and these two fields supply the Installation and the Vehicle.
     */
    private InstallationFlashSuccessPresenter injectInstallationFlashSuccessPresenter(
        InstallationFlashSuccessPresenter instance) {
      InstallationFlashSuccessPresenter_MembersInjector.injectMInstallation(instance, Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"));
      InstallationFlashSuccessPresenter_MembersInjector.injectMVehicle(instance, Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(InstallationFlashSuccessFragment installationFlashSuccessFragment) {
      injectInstallationFlashSuccessFragment(installationFlashSuccessFragment);
    }

    private InstallationFlashSuccessFragment injectInstallationFlashSuccessFragment(
        InstallationFlashSuccessFragment instance) {
      // Goes through installationFlashSuccessPresenter(), so the fragment only ever sees a
      // presenter whose Installation and Vehicle fields are already set.
      InstallationFlashSuccessFragment_MembersInjector.injectMPresenter(instance, installationFlashSuccessPresenter());
      return instance;
    }

    @Override
    public void inject(WriteInstallationFragment writeInstallationFragment) {
      injectWriteInstallationFragment(writeInstallationFragment);
    }

    private WriteInstallationFragment injectWriteInstallationFragment(
        WriteInstallationFragment instance) {
      // The write presenter includes a battery check built from the Android Context, so a null
      // Context from InstallationComponent aborts this injection.
      WriteInstallationFragment_MembersInjector.injectMPresenter(instance, writeInstallationPresenter());
      return instance;
    }

    /**
     * Same three base-class fields as injectEditInstallationUseCase, set on a
     * LoadPreviousInstallationUseCase instead.
     */
    private LoadPreviousInstallationUseCase injectLoadPreviousInstallationUseCase(
        LoadPreviousInstallationUseCase instance) {
      AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(instance, getSessionUseCase());
      AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(instance, getLoggedInUserUseCase());
      AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(instance, directedApi());
      return instance;
    }

    @Override
    public void inject(PreviousInstallationsFragment previousInstallationsFragment) {
      injectPreviousInstallationsFragment(previousInstallationsFragment);
    }

    private PreviousInstallationsFragment injectPreviousInstallationsFragment(
        PreviousInstallationsFragment instance) {
      // Building the presenter runs the list and load graphs first. The Installation and Vehicle
      // fields are then set on the fragment from separate InstallationComponent calls.
      PreviousInstallationsFragment_MembersInjector.injectMPresenter(instance, previousInstallationsPresenter());
      PreviousInstallationsFragment_MembersInjector.injectMInstallation(instance, Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"));
      PreviousInstallationsFragment_MembersInjector.injectMVehicle(instance, Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(InstallationSensorChannelFragment installationSensorChannelFragment) {
      injectInstallationSensorChannelFragment(installationSensorChannelFragment);
    }

    private InstallationSensorChannelFragment injectInstallationSensorChannelFragment(
        InstallationSensorChannelFragment instance) {
      // The sensor-channel presenter gets shock-sensor and sensor-value use cases bound to the
      // device connection.
      InstallationSensorChannelFragment_MembersInjector.injectMPresenter(instance, installationSensorChannelPresenter());
      return instance;
    }

    @Override
    public void inject(InstallationVirtualClusterFragment installationVirtualClusterFragment) {
      injectInstallationVirtualClusterFragment(installationVirtualClusterFragment);
    }

    private InstallationVirtualClusterFragment injectInstallationVirtualClusterFragment(
        InstallationVirtualClusterFragment instance) {
      // Builds the virtual-cluster fetcher with its command executor, plus a vehicle-status
      // scanner.
      InstallationVirtualClusterFragment_MembersInjector.injectMPresenter(instance, installationVirtualClusterPresenter());
      return instance;
    }

    @Override
    public void inject(InstallationAdvancedOptionsFragment installationAdvancedOptionsFragment) {
      injectInstallationAdvancedOptionsFragment(installationAdvancedOptionsFragment);
    }

    private InstallationAdvancedOptionsFragment injectInstallationAdvancedOptionsFragment(
        InstallationAdvancedOptionsFragment instance) {
      // The advanced-options presenter receives a new shock-sensor use case separate from any
      // sensor-channel screen.
      InstallationAdvancedOptionsFragment_MembersInjector.injectMPresenter(instance, installationAdvancedOptionsPresenter());
      return instance;
    }

    @Override
    public void inject(VehicleTransmissionFragment vehicleTransmissionFragment) {
      injectVehicleTransmissionFragment(vehicleTransmissionFragment);
    }

    private VehicleTransmissionFragment injectVehicleTransmissionFragment(
        VehicleTransmissionFragment instance) {
      // The presenter is set first, then the fragment's own Installation field is set from a
      // separate InstallationComponent call.
      VehicleTransmissionFragment_MembersInjector.injectMPresenter(instance, vehicleTransmissionPresenter());
      VehicleTransmissionFragment_MembersInjector.injectMInstallation(instance, Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(VehicleFirmwaresFragment vehicleFirmwaresFragment) {
      injectVehicleFirmwaresFragment(vehicleFirmwaresFragment);
    }

    private VehicleFirmwaresFragment injectVehicleFirmwaresFragment(
        VehicleFirmwaresFragment instance) {
      // The field is named presenter here, not mPresenter as on most other fragments, so this
      // fragment's injector uses injectPresenter.
      VehicleFirmwaresFragment_MembersInjector.injectPresenter(instance, vehicleFirmwaresPresenter());
      return instance;
    }

    @Override
    public void inject(TempSensorsFragment tempSensorsFragment) {
      injectTempSensorsFragment(tempSensorsFragment);
    }

    /**
     * Sets three fields: presenter, Installation and Vehicle. The presenter itself holds neither
     * the Installation nor the Vehicle, which is why the fragment receives them directly.
     */
    private TempSensorsFragment injectTempSensorsFragment(TempSensorsFragment instance) {
      TempSensorsFragment_MembersInjector.injectMPresenter(instance, tempSensorsPresenter());
      TempSensorsFragment_MembersInjector.injectMInstallation(instance, Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"));
      TempSensorsFragment_MembersInjector.injectMVehicle(instance, Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(TrustedDevicesFragment trustedDevicesFragment) {
      injectTrustedDevicesFragment(trustedDevicesFragment);
    }

    private TrustedDevicesFragment injectTrustedDevicesFragment(TrustedDevicesFragment instance) {
      // Each injection creates four new paired-phone use cases for the presenter.
      TrustedDevicesFragment_MembersInjector.injectMPresenter(instance, trustedDevicesPresenter());
      return instance;
    }

    @Override
    public void inject(GenerateKey2GoFragment generateKey2GoFragment) {
      injectGenerateKey2GoFragment(generateKey2GoFragment);
    }

    private GenerateKey2GoFragment injectGenerateKey2GoFragment(GenerateKey2GoFragment instance) {
      // Reads through the DoubleCheck provider, so the first call builds GenerateKey2GoPresenter
      // and each later injection into any GenerateKey2GoFragment reuses that same object for the
      // life of this component.
      GenerateKey2GoFragment_MembersInjector.injectMPresenter(instance, generateKey2GoPresenterProvider.get());
      return instance;
    }

    /**
     * Adapts one InstallationComponent accessor to the Provider interface used by the factories in
     * initialize(). Every get() asks the component again and null-checks the result; nothing is
     * cached. The remaining nested provider classes follow the same pattern for their own types.
     */
    private static final class SessionRepositoryProvider implements Provider<SessionRepository> {
      private final InstallationComponent installationComponent;

      SessionRepositoryProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public SessionRepository get() {
        // A null from the parent throws NullPointerException here, at the moment a factory
        // requests the value, not when the provider was wired.
        return Preconditions.checkNotNull(installationComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static final class ThreadExecutorProvider implements Provider<ThreadExecutor> {
      private final InstallationComponent installationComponent;

      ThreadExecutorProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public ThreadExecutor get() {
        // Requested by almost every factory in initialize(), once per object built.
        return Preconditions.checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static final class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
      private final InstallationComponent installationComponent;

      PostExecutionThreadProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public PostExecutionThread get() {
        return Preconditions.checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static final class AppUpgradeApiProvider implements Provider<AppUpgradeApi> {
      private final InstallationComponent installationComponent;

      AppUpgradeApiProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public AppUpgradeApi get() {
        return Preconditions.checkNotNull(installationComponent.appUpgradeApi(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static final class ExceptionApiProvider implements Provider<ExceptionApi> {
      private final InstallationComponent installationComponent;

      ExceptionApiProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public ExceptionApi get() {
        return Preconditions.checkNotNull(installationComponent.exceptionApi(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static final class DeviceApiProvider implements Provider<DeviceApi> {
      private final InstallationComponent installationComponent;

      DeviceApiProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public DeviceApi get() {
        return Preconditions.checkNotNull(installationComponent.deviceApi(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static final class InstallationApiProvider implements Provider<InstallationApi> {
      private final InstallationComponent installationComponent;

      InstallationApiProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public InstallationApi get() {
        return Preconditions.checkNotNull(installationComponent.installationApi(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static final class Key2GoApiProvider implements Provider<Key2GoApi> {
      private final InstallationComponent installationComponent;

      Key2GoApiProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public Key2GoApi get() {
        return Preconditions.checkNotNull(installationComponent.key2GoApi(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static final class NewsApiProvider implements Provider<NewsApi> {
      private final InstallationComponent installationComponent;

      NewsApiProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public NewsApi get() {
        return Preconditions.checkNotNull(installationComponent.newsApi(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static final class VehicleApiProvider implements Provider<VehicleApi> {
      private final InstallationComponent installationComponent;

      VehicleApiProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public VehicleApi get() {
        return Preconditions.checkNotNull(installationComponent.vehicleApi(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static final class UserRepositoryProvider implements Provider<UserRepository> {
      private final InstallationComponent installationComponent;

      UserRepositoryProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(installationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static final class LoginApiProvider implements Provider<LoginApi> {
      private final InstallationComponent installationComponent;

      LoginApiProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public LoginApi get() {
        return Preconditions.checkNotNull(installationComponent.loginApi(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static final class ChatUrlApiProvider implements Provider<ChatUrlApi> {
      private final InstallationComponent installationComponent;

      ChatUrlApiProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public ChatUrlApi get() {
        return Preconditions.checkNotNull(installationComponent.chatUrlApi(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * The class name doubles "Provider" because it supplies NgmmDeviceConnectionProvider objects.
     * It feeds the ready-status, generation and skip factories.
     */
    private static final class NgmmDeviceConnectionProviderProvider implements Provider<NgmmDeviceConnectionProvider> {
      private final InstallationComponent installationComponent;

      NgmmDeviceConnectionProviderProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public NgmmDeviceConnectionProvider get() {
        return Preconditions.checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static final class VehicleProvider implements Provider<Vehicle> {
      private final InstallationComponent installationComponent;

      VehicleProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public Vehicle get() {
        // Read by the poll and start generation factories and by the presenter factory. The
        // presenter's Vehicle is fixed at first build because that presenter is cached.
        return Preconditions.checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static final class InstallationProvider implements Provider<Installation> {
      private final InstallationComponent installationComponent;

      InstallationProvider(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
      }

      @Override
      public Installation get() {
        // Read only by the presenter factory in initialize(). Because the presenter is cached,
        // this get() runs at most once through that path.
        return Preconditions.checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method");
      }
    }
  }
}
