/*
 * Assembles the installation-flow object graph on top of an ApplicationComponent and hands those
 * objects to activities, fragments and a service. A caller must go through builder(), supply an
 * InstallationModule and an ApplicationComponent, and then call build(). Four objects come from
 * the module and are cached per component: Vehicle, Installation, NgmmDeviceConnectionProvider and
 * ConfigurationFeature. Screens served by one component therefore share the same vehicle,
 * installation and device connection. Every use case, presenter and DirectedApi is built fresh on
 * each call. Shared services such as executors, repositories and APIs are read from the
 * ApplicationComponent through null-checked pass-throughs.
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
import co.renrorio.directed.directlink.presentation.internal.di.modules.InstallationModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.InstallationModule_ProvideConfigurationFeatureFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.InstallationModule_ProvideInstallationFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.InstallationModule_ProvideNgmmDeviceConnectionProviderFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.InstallationModule_ProvideVehicleFactory;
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
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.DeletePairedRemoteUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.GetPairedRemotesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.MakePairedRemotePrimaryUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.NamePairedRemoteUseCase;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.remotes.InstallationRemotesManagementFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.remotes.InstallationRemotesManagementFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.remotes.InstallationRemotesManagementPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesActivity;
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
 * The annotation silences unchecked, raw-type and Kotlin-internal warnings for the whole class.
 * The class itself holds no state and exists only to expose builder().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerInstallationComponent {
  // Private so that the builder is the only way to obtain an InstallationComponent.
  private DaggerInstallationComponent() {
  }

  // Returns a new, empty Builder each time, so builders are never shared between components.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the two required inputs before construction. Both setters reject null at once, and
  // build() refuses to run while either one is still unset.
  public static final class Builder {
    /**
     * Source of the four cached bindings (vehicle, installation, device connection provider,
     * configuration feature). Every InstallationModule_* factory is created from it in initialize.
     */
    private InstallationModule installationModule;

    /**
     * Parent component that supplies every shared dependency, such as executors, repositories, the
     * BLE client, the connection manager and the REST APIs.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private so that instances come only from DaggerInstallationComponent.builder().
     */
    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a null module
     * fails here rather than later inside a factory. Returns this so calls can be chained.
     */
    public Builder installationModule(InstallationModule installationModule) {
      this.installationModule = Preconditions.checkNotNull(installationModule);
      return this;
    }

    /**
     * Null is rejected the same way as for the module. Calling a setter twice keeps the last
     * value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Both requirement checks run before construction, so a component never exists with a missing
     * module or parent. Each build() call creates a separate component with its own cached
     * Vehicle, Installation and connection provider.
     */
    public InstallationComponent build() {
      Preconditions.checkBuilderRequirement(installationModule, InstallationModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The module is passed only to initialize and is not kept afterwards. The parent component
      // is kept because nearly every factory method reads from it on each call.
      return new InstallationComponentImpl(installationModule, applicationComponent);
    }
  }

  // Implements every inject and provision method of InstallationComponent. Private factory methods
  // build each use case and presenter from scratch on every call. Only the DoubleCheck-wrapped
  // providers return the same object again.
  private static final class InstallationComponentImpl implements InstallationComponent {
    /**
     * Read on every factory call, so each executor, repository or API is fetched again from the
     * parent rather than copied into this class.
     */
    private final ApplicationComponent applicationComponent;

    private final InstallationComponentImpl installationComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the module's vehicle method runs at most once, on the first
     * get(). Every later get() returns that same Vehicle to all presenters, use cases and
     * fragments of this component.
     */
    private Provider<Vehicle> provideVehicleProvider;

    /**
     * Cached the same way as the vehicle. Every presenter and fragment that takes an Installation
     * sees the same object, so edits made on one screen are visible on the next.
     */
    private Provider<Installation> provideInstallationProvider;

    /**
     * Not cached. Each get() asks the parent for the Context again. It exists so the
     * connection-provider factory can take a Provider rather than a value.
     */
    private Provider<Context> contextProvider;

    /**
     * Delegating provider for the parent's connection manager, with no caching of its own. It is
     * used only as an input to the connection-provider factory.
     */
    private Provider<NgmmDeviceConnectionManager> ngmmDeviceConnectionManagerProvider;

    /**
     * Delegating provider for the parent's RxBleClient, also without caching. It is passed only to
     * the connection-provider factory.
     */
    private Provider<RxBleClient> bleClientProvider;

    /**
     * Cached per component. Every device-facing use case (writing, reading sensors, paired phones
     * and remotes, Key2Go, reset) receives this one NgmmDeviceConnectionProvider. They all talk
     * through the same device connection.
     */
    private Provider<NgmmDeviceConnectionProvider> provideNgmmDeviceConnectionProvider;

    /**
     * Cached per component. It is read only by configurationFeature(), and no factory method here
     * injects it.
     */
    private Provider<ConfigurationFeature> provideConfigurationFeatureProvider;

    /**
     * Stores the parent first and then builds the providers. Construction does not yet call any
     * module method, because the DoubleCheck wrappers defer that until the first get().
     */
    private InstallationComponentImpl(InstallationModule installationModuleParam,
        ApplicationComponent applicationComponentParam) {
      // Must be assigned before any factory method runs, since they all read this field.
      // initialize itself uses the parameter, not the field.
      this.applicationComponent = applicationComponentParam;

      // After this returns, all seven provider fields are non-null, which every private factory
      // method assumes.
      initialize(installationModuleParam, applicationComponentParam);

    }

    /**
     * Builds a new GetSessionUseCase from the session repository and the two executors.
     * checkNotNullFromComponent throws NullPointerException if the parent returns null for any of
     * them. Many factory methods below call this, and each call creates another instance.
     */
    private GetSessionUseCase getSessionUseCase() {
      return new GetSessionUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.sessionRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Depends on a fresh GetSessionUseCase plus the user repository. One call therefore builds two
     * objects.
     */
    private GetLoggedInUserUseCase getLoggedInUserUseCase() {
      return new GetLoggedInUserUseCase(getSessionUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.userRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Combines the login API with both repositories, so a login result can be stored. This is a
     * separate instance from the one injected into MainLoginActivity.
     */
    private PerformLoginUseCase performLoginUseCase() {
      return new PerformLoginUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.loginApi()), Preconditions.checkNotNullFromComponent(applicationComponent.userRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Builds its own logged-in-user and login use cases. It holds everything it needs to read the
     * stored user and perform a login again.
     */
    private PerformReLoginUseCase performReLoginUseCase() {
      return new PerformReLoginUseCase(getLoggedInUserUseCase(), performLoginUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Bundles every REST API from the parent with session and re-login use cases. Each call builds
     * a new DirectedApi, and each one creates two GetSessionUseCase objects: one directly and one
     * inside performReLoginUseCase through getLoggedInUserUseCase. Any use case that takes several
     * DirectedApi-based dependencies multiplies this count.
     */
    private DirectedApi directedApi() {
      return new DirectedApi(Preconditions.checkNotNullFromComponent(applicationComponent.appUpgradeApi()), Preconditions.checkNotNullFromComponent(applicationComponent.exceptionApi()), Preconditions.checkNotNullFromComponent(applicationComponent.deviceApi()), Preconditions.checkNotNullFromComponent(applicationComponent.installationApi()), Preconditions.checkNotNullFromComponent(applicationComponent.key2GoApi()), Preconditions.checkNotNullFromComponent(applicationComponent.newsApi()), Preconditions.checkNotNullFromComponent(applicationComponent.vehicleApi()), getSessionUseCase(), performReLoginUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.chatUrlApi()));
    }

    /**
     * Each call builds a new DirectedApi as well as a new logged-in-user use case.
     */
    private GetProductUseCase getProductUseCase() {
      return new GetProductUseCase(getLoggedInUserUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Takes separate session and logged-in-user use cases and its own DirectedApi. Each call
     * creates two DirectedApi objects counting the one in getProductUseCase, but that product use
     * case is not built here.
     */
    private UpdateKitDumpUseCase updateKitDumpUseCase() {
      return new UpdateKitDumpUseCase(getSessionUseCase(), getLoggedInUserUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Joins product lookup with kit-dump upload. One call creates two DirectedApi instances, one
     * from getProductUseCase and one from updateKitDumpUseCase. It is injected into each
     * device-search activity.
     */
    private ExtractDataFromDeviceUseCase extractDataFromDeviceUseCase() {
      return new ExtractDataFromDeviceUseCase(getProductUseCase(), updateKitDumpUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Needs only the login API and the executors, with no session or user state, since no one is
     * logged in yet at that point.
     */
    private PerformForgotPassUseCase performForgotPassUseCase() {
      return new PerformForgotPassUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.loginApi()), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Uses DirectedApi plus user and session use cases. It is the only dependency injected into
     * ReportErrorService.
     */
    private ReportErrorUseCase reportErrorUseCase() {
      return new ReportErrorUseCase(directedApi(), getLoggedInUserUseCase(), getSessionUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Receives the cached vehicle and installation, so notes entered through this presenter land
     * on the objects other screens of this component also hold.
     */
    private VehicleNotePresenter vehicleNotePresenter() {
      return new VehicleNotePresenter(provideVehicleProvider.get(), provideInstallationProvider.get());
    }

    /**
     * The feature-filter use cases need only the two executors and no repository or API. All the
     * filtering inputs therefore come from callers.
     */
    private FilterSecurityFeaturesUseCase filterSecurityFeaturesUseCase() {
      return new FilterSecurityFeaturesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Constructor order is filter use case, installation, vehicle. The same order repeats for
     * every feature-category presenter below, each with its own filter use case.
     */
    private InstallationSecurityConfigurationFeaturePresenter installationSecurityConfigurationFeaturePresenter(
        ) {
      return new InstallationSecurityConfigurationFeaturePresenter(filterSecurityFeaturesUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
    }

    private FilterConvenienceFeaturesUseCase filterConvenienceFeaturesUseCase() {
      return new FilterConvenienceFeaturesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Same shape as the security presenter but with the convenience filter. Installation and
     * vehicle are again the cached instances.
     */
    private InstallationConvenienceConfigurationFeaturePresenter installationConvenienceConfigurationFeaturePresenter(
        ) {
      return new InstallationConvenienceConfigurationFeaturePresenter(filterConvenienceFeaturesUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
    }

    private FilterDataBusFeaturesUseCase filterDataBusFeaturesUseCase() {
      return new FilterDataBusFeaturesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Data-bus variant of the feature-category presenter, with its own freshly built filter use
     * case.
     */
    private InstallationDataBusConfigurationFeaturePresenter installationDataBusConfigurationFeaturePresenter(
        ) {
      return new InstallationDataBusConfigurationFeaturePresenter(filterDataBusFeaturesUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
    }

    /**
     * Needs only the cached Installation, with no vehicle and no use case.
     */
    private InstallationDefaultSelectorPresenter installationDefaultSelectorPresenter() {
      return new InstallationDefaultSelectorPresenter(provideInstallationProvider.get());
    }

    /**
     * Takes the installation and vehicle only. Any feature loading it does has no use case
     * injected from here.
     */
    private InstallationFeaturesConfigurationPresenter installationFeaturesConfigurationPresenter(
        ) {
      return new InstallationFeaturesConfigurationPresenter(provideInstallationProvider.get(), provideVehicleProvider.get());
    }

    private FilterFirmwareFeaturesUseCase filterFirmwareFeaturesUseCase() {
      return new FilterFirmwareFeaturesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Firmware-category presenter. Its filter use case is created new for this presenter alone.
     */
    private InstallationFirmwareConfigurationFeaturePresenter installationFirmwareConfigurationFeaturePresenter(
        ) {
      return new InstallationFirmwareConfigurationFeaturePresenter(filterFirmwareFeaturesUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
    }

    private FilterInputOutputFeaturesUseCase filterInputOutputFeaturesUseCase() {
      return new FilterInputOutputFeaturesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Input/output-category presenter, following the same wiring as the other filter-based
     * presenters.
     */
    private InstallationInputOutputConfigurationFeaturePresenter installationInputOutputConfigurationFeaturePresenter(
        ) {
      return new InstallationInputOutputConfigurationFeaturePresenter(filterInputOutputFeaturesUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
    }

    /**
     * Takes installation and vehicle only, like the features-configuration presenter.
     */
    private InstallationOtherFeaturesSelectorPresenter installationOtherFeaturesSelectorPresenter(
        ) {
      return new InstallationOtherFeaturesSelectorPresenter(provideInstallationProvider.get(), provideVehicleProvider.get());
    }

    private FilterRemoteStarterFeaturesUseCase filterRemoteStarterFeaturesUseCase() {
      return new FilterRemoteStarterFeaturesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Remote-starter category presenter, completing the set of six filter-based category
     * presenters.
     */
    private InstallationRemoteStarterConfigurationFeaturePresenter installationRemoteStarterConfigurationFeaturePresenter(
        ) {
      return new InstallationRemoteStarterConfigurationFeaturePresenter(filterRemoteStarterFeaturesUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
    }

    /**
     * The Vehicle is resolved through the cached provider at construction time, so the use case
     * holds the component's single vehicle instance. Unlike most use cases, the executors come
     * before the vehicle in its argument list.
     */
    private GetRemoteBrandsUseCase getRemoteBrandsUseCase() {
      return new GetRemoteBrandsUseCase(directedApi(), getSessionUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()), provideVehicleProvider.get());
    }

    /**
     * Brand lookup gets a fresh GetRemoteBrandsUseCase and DirectedApi for each presenter
     * instance.
     */
    private InstallationRemoteBrandsPresenter installationRemoteBrandsPresenter() {
      return new InstallationRemoteBrandsPresenter(getRemoteBrandsUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
    }

    /**
     * One call creates four GetSessionUseCase objects. There is one direct, one inside
     * getLoggedInUserUseCase, and two inside directedApi.
     */
    private GetRemotesUseCase getRemotesUseCase() {
      return new GetRemotesUseCase(getSessionUseCase(), getLoggedInUserUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()), provideVehicleProvider.get());
    }

    /**
     * Pairs the remotes lookup with the cached installation and vehicle, so a chosen remote can be
     * recorded on the shared Installation.
     */
    private InstallationRemotesPresenter installationRemotesPresenter() {
      return new InstallationRemotesPresenter(getRemotesUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
    }

    /**
     * Needs only installation and vehicle. No device or network dependency is wired here.
     */
    private InstallationLockStartPresenter installationLockStartPresenter() {
      return new InstallationLockStartPresenter(provideInstallationProvider.get(), provideVehicleProvider.get());
    }

    /**
     * The only feature use case that receives both vehicle and installation. Both come from the
     * cached providers.
     */
    private GetFeatureNamesUseCase getFeatureNamesUseCase() {
      return new GetFeatureNamesUseCase(getSessionUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()), provideVehicleProvider.get(), provideInstallationProvider.get());
    }

    /**
     * Receives the vehicle between the API and the executors, unlike its sibling. The argument
     * order follows each constructor.
     */
    private GetFeatureValuesUseCase getFeatureValuesUseCase() {
      return new GetFeatureValuesUseCase(getSessionUseCase(), directedApi(), provideVehicleProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Composes the names and values use cases. Each call builds two DirectedApi objects, one for
     * each part, and both are passed on to the features use case.
     */
    private GetFeaturesUseCase getFeaturesUseCase() {
      return new GetFeaturesUseCase(getFeatureNamesUseCase(), getFeatureValuesUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Receives the installation first, then the features use case, then the vehicle. This order
     * differs from the overview presenter.
     */
    private InstallationSystemTypePresenter installationSystemTypePresenter() {
      return new InstallationSystemTypePresenter(provideInstallationProvider.get(), getFeaturesUseCase(), provideVehicleProvider.get());
    }

    /**
     * Same three dependencies as the system-type presenter but in the order installation, vehicle,
     * features.
     */
    private InstallationOverviewPresenter installationOverviewPresenter() {
      return new InstallationOverviewPresenter(provideInstallationProvider.get(), provideVehicleProvider.get(), getFeaturesUseCase());
    }

    /**
     * Receives both cached objects last, after the executors. One call creates one DirectedApi.
     */
    private GetTempSensorsUseCase getTempSensorsUseCase() {
      return new GetTempSensorsUseCase(getSessionUseCase(), getLoggedInUserUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()), provideVehicleProvider.get(), provideInstallationProvider.get());
    }

    /**
     * Holds two network-backed use cases. One presenter therefore builds three DirectedApi
     * instances, two in getFeaturesUseCase and one in getTempSensorsUseCase.
     */
    private InstallationSmartStartPresenter installationSmartStartPresenter() {
      return new InstallationSmartStartPresenter(provideInstallationProvider.get(), provideVehicleProvider.get(), getFeaturesUseCase(), getTempSensorsUseCase());
    }

    /**
     * The only use case that takes the session, the user, DirectedApi, the device connection and
     * both cached models together, so it can reach the server and the device on behalf of one
     * installation.
     */
    private SaveInstallationUseCase saveInstallationUseCase() {
      return new SaveInstallationUseCase(getSessionUseCase(), getLoggedInUserUseCase(), provideInstallationProvider.get(), directedApi(), provideNgmmDeviceConnectionProvider.get(), provideVehicleProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Uses the shared device connection with a session and DirectedApi. It is built again for each
     * use case that needs it, for example the write flow and the reset flow.
     */
    private WriteFirmwareUseCase writeFirmwareUseCase() {
      return new WriteFirmwareUseCase(getSessionUseCase(), directedApi(), provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Device-only write with no network access. It reads the cached Installation and uses the
     * shared connection.
     */
    private WriteInstallationFeaturesUseCase writeInstallationFeaturesUseCase() {
      return new WriteInstallationFeaturesUseCase(provideInstallationProvider.get(), provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Network-only use case with no device access. It is built twice for each write flow, once for
     * the transmission writer and once for the temp-sensor writer.
     */
    private FetchNvfsAuthSignatureUseCase fetchNvfsAuthSignatureUseCase() {
      return new FetchNvfsAuthSignatureUseCase(getSessionUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Gets its own signature-fetch use case plus the shared installation and connection.
     */
    private WriteTransmissionUseCase writeTransmissionUseCase() {
      return new WriteTransmissionUseCase(fetchNvfsAuthSignatureUseCase(), provideInstallationProvider.get(), provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Same wiring as the transmission writer, with its own signature-fetch instance.
     */
    private WriteTempSensorUseCase writeTempSensorUseCase() {
      return new WriteTempSensorUseCase(fetchNvfsAuthSignatureUseCase(), provideInstallationProvider.get(), provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Its constructor takes the post-execution thread before the thread executor. The argument
     * order here follows that constructor.
     */
    private ClearInstallationUseCase clearInstallationUseCase() {
      return new ClearInstallationUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()));
    }

    /**
     * Largest write graph in the class. Seven get() calls on the connection provider (here, in
     * save, firmware, features, transmission, temp sensor and clear) all return the one cached
     * NgmmDeviceConnectionProvider. Every step of the write flow therefore works on the same
     * device connection.
     */
    private WriteInstallationUseCase writeInstallationUseCase() {
      return new WriteInstallationUseCase(saveInstallationUseCase(), provideInstallationProvider.get(), provideNgmmDeviceConnectionProvider.get(), provideVehicleProvider.get(), writeFirmwareUseCase(), writeInstallationFeaturesUseCase(), writeTransmissionUseCase(), writeTempSensorUseCase(), clearInstallationUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Device-only status check on the shared connection.
     */
    private GetKey2GoReadyStatusUseCase getKey2GoReadyStatusUseCase() {
      return new GetKey2GoReadyStatusUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * The flash screen's presenter receives the full write pipeline and the Key2Go ready check,
     * built new for each presenter.
     */
    private InstallationFlashPresenter installationFlashPresenter() {
      return new InstallationFlashPresenter(provideInstallationProvider.get(), provideVehicleProvider.get(), writeInstallationUseCase(), getKey2GoReadyStatusUseCase());
    }

    /**
     * One call creates two GetSessionUseCase objects directly or through the user use case, plus
     * two more inside directedApi.
     */
    private GetFirmwaresUseCase getFirmwaresUseCase() {
      return new GetFirmwaresUseCase(getSessionUseCase(), getLoggedInUserUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Combines a firmware read from the device with the firmware list from the server, both tied
     * to the cached vehicle.
     */
    private GetFirmwareFromDeviceUseCase getFirmwareFromDeviceUseCase() {
      return new GetFirmwareFromDeviceUseCase(provideNgmmDeviceConnectionProvider.get(), getFirmwaresUseCase(), provideVehicleProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Constructor order is session, API, post-execution thread, then thread executor.
     */
    private GetKey2GoKeyTypesUseCase getKey2GoKeyTypesUseCase() {
      return new GetKey2GoKeyTypesUseCase(getSessionUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()));
    }

    /**
     * Builds two DirectedApi instances, one through getFirmwareFromDeviceUseCase →
     * getFirmwaresUseCase and one through getKey2GoKeyTypesUseCase.
     */
    private GetKey2GoCompletionStatusUseCase getKey2GoCompletionStatusUseCase() {
      return new GetKey2GoCompletionStatusUseCase(getFirmwareFromDeviceUseCase(), getKey2GoKeyTypesUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Gets its own key-types use case, separate from the one inside the completion-status use
     * case.
     */
    private DeleteKey2GoLogsUseCase deleteKey2GoLogsUseCase() {
      return new DeleteKey2GoLogsUseCase(provideNgmmDeviceConnectionProvider.get(), getKey2GoKeyTypesUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Built on a fresh firmware-list use case and the cached vehicle.
     */
    private GetLatestAnalogFirmwareUseCase getLatestAnalogFirmwareUseCase() {
      return new GetLatestAnalogFirmwareUseCase(getFirmwaresUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()), provideVehicleProvider.get());
    }

    /**
     * Receives the post-execution thread before the thread executor, then the shared connection
     * and a write-firmware use case. A reset can therefore write firmware over the same connection
     * the rest of the component uses.
     */
    private ResetDeviceUseCase resetDeviceUseCase() {
      return new ResetDeviceUseCase(getLatestAnalogFirmwareUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), provideNgmmDeviceConnectionProvider.get(), writeFirmwareUseCase());
    }

    /**
     * Device-only read on the shared connection.
     */
    private FetchNvfsDumpUseCase fetchNvfsDumpUseCase() {
      return new FetchNvfsDumpUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Needs the cached vehicle in addition to session and DirectedApi.
     */
    private GetPreviousInstallationByKitIdUseCase getPreviousInstallationByKitIdUseCase() {
      return new GetPreviousInstallationByKitIdUseCase(directedApi(), getSessionUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()), provideVehicleProvider.get());
    }

    /**
     * Construction runs in two phases: newInstance fills the constructor arguments, then
     * injectEditInstallationUseCase sets three more fields. Those fields are not yet set while the
     * constructor runs. Counting calls gives seven DirectedApi instances for one use case: two
     * from getFeaturesUseCase, one each from brands, remotes, firmwares and the by-kit-id lookup,
     * and one from member injection.
     */
    private EditInstallationUseCase editInstallationUseCase() {
      return injectEditInstallationUseCase(EditInstallationUseCase_Factory.newInstance(fetchNvfsDumpUseCase(), getFeaturesUseCase(), getRemoteBrandsUseCase(), getRemotesUseCase(), getFirmwaresUseCase(), getPreviousInstallationByKitIdUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()), provideVehicleProvider.get()));
    }

    /**
     * The heaviest presenter graph here. Worked count of DirectedApi instances: completion status
     * 2, delete logs 1, reset 2 (latest analog firmware and write firmware), edit 7, for 12 in all
     * per presenter. The connection manager is read straight from the parent rather than through
     * ngmmDeviceConnectionManagerProvider.
     */
    private InstallationMainMenuPresenter installationMainMenuPresenter() {
      return new InstallationMainMenuPresenter(provideInstallationProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.ngmmDeviceConnectionManager()), getKey2GoCompletionStatusUseCase(), deleteKey2GoLogsUseCase(), resetDeviceUseCase(), editInstallationUseCase(), provideVehicleProvider.get());
    }

    /**
     * Gets the cached Installation at construction along with DirectedApi and the user and session
     * use cases.
     */
    private UpdateFavoriteInstallationUseCase updateFavoriteInstallationUseCase() {
      return new UpdateFavoriteInstallationUseCase(directedApi(), getLoggedInUserUseCase(), getSessionUseCase(), provideInstallationProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Constructed with the connection manager and the favorite use case, then field-injected with
     * installation and vehicle. Those two fields are still unset during the presenter's
     * constructor.
     */
    private InstallationFlashSuccessPresenter installationFlashSuccessPresenter() {
      return injectInstallationFlashSuccessPresenter(InstallationFlashSuccessPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.ngmmDeviceConnectionManager()), updateFavoriteInstallationUseCase()));
    }

    /**
     * Uses the application Context from the parent. It takes the post-execution thread before the
     * thread executor.
     */
    private GetBatteryStatusUseCase getBatteryStatusUseCase() {
      return new GetBatteryStatusUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()));
    }

    /**
     * Wraps the battery-status use case and has the same executor order.
     */
    private IsBatteryLowUseCase isBatteryLowUseCase() {
      return new IsBatteryLowUseCase(getBatteryStatusUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()));
    }

    /**
     * Presenter for the write screen, holding the battery-low check alongside the cached
     * installation and vehicle.
     */
    private WriteInstallationPresenter writeInstallationPresenter() {
      return new WriteInstallationPresenter(provideInstallationProvider.get(), provideVehicleProvider.get(), isBatteryLowUseCase());
    }

    /**
     * Needs the cached vehicle in addition to session, user and DirectedApi.
     */
    private ListPreviousInstallationsUseCase listPreviousInstallationsUseCase() {
      return new ListPreviousInstallationsUseCase(getSessionUseCase(), getLoggedInUserUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()), provideVehicleProvider.get());
    }

    /**
     * Takes no vehicle, unlike the list and by-kit-id lookups.
     */
    private GetPreviousInstallationUseCase getPreviousInstallationUseCase() {
      return new GetPreviousInstallationUseCase(getSessionUseCase(), directedApi(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Uses the same two-phase construction as editInstallationUseCase, with the same three fields
     * set after the constructor. It builds seven DirectedApi instances per call.
     */
    private LoadPreviousInstallationUseCase loadPreviousInstallationUseCase() {
      return injectLoadPreviousInstallationUseCase(LoadPreviousInstallationUseCase_Factory.newInstance(getFeaturesUseCase(), getPreviousInstallationUseCase(), getRemoteBrandsUseCase(), getRemotesUseCase(), getFirmwaresUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()), provideVehicleProvider.get()));
    }

    /**
     * Holds both the listing and the loading use case, each built for this presenter alone.
     */
    private PreviousInstallationsPresenter previousInstallationsPresenter() {
      return new PreviousInstallationsPresenter(listPreviousInstallationsUseCase(), loadPreviousInstallationUseCase());
    }

    /**
     * Created through the factory's newInstance rather than new, with the same effect: the shared
     * connection and the two executors.
     */
    private FetchShockSensorUseCase fetchShockSensorUseCase() {
      return FetchShockSensorUseCase_Factory.newInstance(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Same wiring as the shock-sensor use case, using the factory's newInstance.
     */
    private FetchSensorsValueUseCase fetchSensorsValueUseCase() {
      return FetchSensorsValueUseCase_Factory.newInstance(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Both sensor use cases share the cached connection, so readings come from the same device
     * link.
     */
    private InstallationSensorChannelPresenter installationSensorChannelPresenter() {
      return new InstallationSensorChannelPresenter(fetchShockSensorUseCase(), fetchSensorsValueUseCase(), provideVehicleProvider.get());
    }

    /**
     * Device command use case on the shared connection.
     */
    private ExecuteCommandUseCase executeCommandUseCase() {
      return ExecuteCommandUseCase_Factory.newInstance(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Receives a fresh ExecuteCommandUseCase as its last argument, so sending commands and
     * fetching cluster data go through the same connection provider.
     */
    private FetchVirtualClusterDataUseCase fetchVirtualClusterDataUseCase() {
      return FetchVirtualClusterDataUseCase_Factory.newInstance(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()), executeCommandUseCase());
    }

    /**
     * Device-only vehicle status scan on the shared connection.
     */
    private ScanVehicleStatusUseCase scanVehicleStatusUseCase() {
      return new ScanVehicleStatusUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Combines cluster-data fetching and status scanning. Both use the same cached connection
     * provider.
     */
    private InstallationVirtualClusterPresenter installationVirtualClusterPresenter() {
      return new InstallationVirtualClusterPresenter(fetchVirtualClusterDataUseCase(), scanVehicleStatusUseCase());
    }

    /**
     * Builds its own shock-sensor use case, separate from the one in the sensor-channel presenter.
     */
    private InstallationAdvancedOptionsPresenter installationAdvancedOptionsPresenter() {
      return new InstallationAdvancedOptionsPresenter(fetchShockSensorUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
    }

    /**
     * Takes only the cached installation and vehicle.
     */
    private VehicleTransmissionPresenter vehicleTransmissionPresenter() {
      return new VehicleTransmissionPresenter(provideInstallationProvider.get(), provideVehicleProvider.get());
    }

    /**
     * One presenter builds three DirectedApi instances, two through getFeaturesUseCase and one
     * through getFirmwaresUseCase.
     */
    private VehicleFirmwaresPresenter vehicleFirmwaresPresenter() {
      return new VehicleFirmwaresPresenter(getFeaturesUseCase(), getFirmwaresUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
    }

    /**
     * Takes no installation or vehicle directly. Those reach it only through the temp-sensor and
     * feature use cases built here.
     */
    private TempSensorsPresenter tempSensorsPresenter() {
      return new TempSensorsPresenter(getTempSensorsUseCase(), getFeaturesUseCase());
    }

    /**
     * The paired-phone and paired-remote use cases all share one wiring: the cached connection
     * plus both executors. None of them makes a network call through dependencies injected here.
     */
    private GetPairedPhonesUseCase getPairedPhonesUseCase() {
      return new GetPairedPhonesUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Same wiring as the paired-phone lookup. Deletions go through the shared connection.
     */
    private DeletePairedPhoneUseCase deletePairedPhoneUseCase() {
      return new DeletePairedPhoneUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Device-side primary-phone change over the shared connection.
     */
    private MakePairedPhonePrimaryUseCase makePairedPhonePrimaryUseCase() {
      return new MakePairedPhonePrimaryUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Requests pairing mode over the shared connection.
     */
    private RequestPairingModeUseCase requestPairingModeUseCase() {
      return new RequestPairingModeUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Paired-remote lookup, wired like the phone lookups.
     */
    private GetPairedRemotesUseCase getPairedRemotesUseCase() {
      return new GetPairedRemotesUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Deletes a paired remote over the shared connection.
     */
    private DeletePairedRemoteUseCase deletePairedRemoteUseCase() {
      return new DeletePairedRemoteUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Marks a paired remote as primary over the shared connection.
     */
    private MakePairedRemotePrimaryUseCase makePairedRemotePrimaryUseCase() {
      return new MakePairedRemotePrimaryUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Renames a paired remote over the shared connection.
     */
    private NamePairedRemoteUseCase namePairedRemoteUseCase() {
      return new NamePairedRemoteUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Four remote-management use cases, each newly built but all pointing at the same connection
     * provider.
     */
    private InstallationRemotesManagementPresenter installationRemotesManagementPresenter() {
      return new InstallationRemotesManagementPresenter(getPairedRemotesUseCase(), deletePairedRemoteUseCase(), makePairedRemotePrimaryUseCase(), namePairedRemoteUseCase());
    }

    /**
     * Mirrors the remotes presenter for phones: list, delete, make primary, plus pairing-mode
     * request.
     */
    private TrustedDevicesPresenter trustedDevicesPresenter() {
      return new TrustedDevicesPresenter(getPairedPhonesUseCase(), deletePairedPhoneUseCase(), makePairedPhonePrimaryUseCase(), requestPairingModeUseCase());
    }

    /**
     * Order matters here. provideVehicleProvider and the three delegating providers must be
     * assigned before the connection-provider factory is created, because it captures those
     * Provider fields by value. If the factory moved up, it would capture null and fail on first
     * use.
     */
    private void initialize(final InstallationModule installationModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // DoubleCheck turns the module factory into a provider that calls the module once, lazily on
      // first get(), and then returns the cached result.
      this.provideVehicleProvider = DoubleCheck.provider(InstallationModule_ProvideVehicleFactory.create(installationModuleParam));
      this.provideInstallationProvider = DoubleCheck.provider(InstallationModule_ProvideInstallationFactory.create(installationModuleParam));
      // These three are plain delegating providers with no DoubleCheck. Each get() goes back to
      // the parent component.
      this.contextProvider = new ContextProvider(applicationComponentParam);
      this.ngmmDeviceConnectionManagerProvider = new NgmmDeviceConnectionManagerProvider(applicationComponentParam);
      this.bleClientProvider = new BleClientProvider(applicationComponentParam);
      // The connection provider depends on context, vehicle, connection manager and BLE client
      // through Providers. Because it is cached, the module builds it at most once, when something
      // first asks for it.
      this.provideNgmmDeviceConnectionProvider = DoubleCheck.provider(InstallationModule_ProvideNgmmDeviceConnectionProviderFactory.create(installationModuleParam, contextProvider, provideVehicleProvider, ngmmDeviceConnectionManagerProvider, bleClientProvider));
      // Independent of the other providers, so its position among them does not matter.
      this.provideConfigurationFeatureProvider = DoubleCheck.provider(InstallationModule_ProvideConfigurationFeatureFactory.create(installationModuleParam));
    }

    /**
     * Each inject method that has a body delegates to a matching injectX helper below, which sets
     * the target's fields and returns it.
     */
    @Override
    public void inject(SearchDs4DevicesActivityForWss searchDs4DevicesActivityForWss) {
      injectSearchDs4DevicesActivityForWss(searchDs4DevicesActivityForWss);
    }

    @Override
    public void inject(SearchDs4ThDevicesActivity searchDs4ThDevicesActivity) {
      injectSearchDs4ThDevicesActivity(searchDs4ThDevicesActivity);
    }

    @Override
    public void inject(BluetoothOperationStatusFragment fragment) {
      injectBluetoothOperationStatusFragment(fragment);
    }

    @Override
    public void inject(Ds4ThBluetoothOperationStatusFragment fragment) {
      injectDs4ThBluetoothOperationStatusFragment(fragment);
    }

    /**
     * Empty body: nothing is injected into this activity by this component, so a call leaves it
     * untouched.
     */
    @Override
    public void inject(SearchCCMDevicesForAPS searchCCMDevicesForAPS) {
    }

    @Override
    public void inject(SearchDS4DeviceActivityForCCM searchDs4DeviceActivityForCCM) {
      injectSearchDS4DeviceActivityForCCM(searchDs4DeviceActivityForCCM);
    }

    @Override
    public void inject(SearchDs4DevicesActivity searchDs4DevicesActivity) {
      injectSearchDs4DevicesActivity(searchDs4DevicesActivity);
    }

    @Override
    public void inject(MainLoginActivity mainLoginActivity) {
      injectMainLoginActivity(mainLoginActivity);
    }

    @Override
    public void inject(MenuActivity menuActivity) {
      injectMenuActivity(menuActivity);
    }

    @Override
    public void inject(ReportErrorService reportErrorService) {
      injectReportErrorService(reportErrorService);
    }

    @Override
    public void inject(VehicleNoteFragment vehicleNoteFragment) {
      injectVehicleNoteFragment(vehicleNoteFragment);
    }

    @Override
    public void inject(InstallationSecurityConfigurationFeatureFragment installationSecurityConfigurationFeatureFragment) {
      injectInstallationSecurityConfigurationFeatureFragment(installationSecurityConfigurationFeatureFragment);
    }

    @Override
    public void inject(InstallationConvenienceConfigurationFeatureFragment installationConvenienceConfigurationFeatureFragment) {
      injectInstallationConvenienceConfigurationFeatureFragment(installationConvenienceConfigurationFeatureFragment);
    }

    @Override
    public void inject(InstallationDataBusConfigurationFeatureFragment installationDataBusConfigurationFeatureFragment) {
      injectInstallationDataBusConfigurationFeatureFragment(installationDataBusConfigurationFeatureFragment);
    }

    @Override
    public void inject(InstallationDefaultSelectorFragment installationDefaultSelectorFragment) {
      injectInstallationDefaultSelectorFragment(installationDefaultSelectorFragment);
    }

    @Override
    public void inject(InstallationFeaturesConfigurationFragment installationFeaturesConfigurationFragment) {
      injectInstallationFeaturesConfigurationFragment(installationFeaturesConfigurationFragment);
    }

    @Override
    public void inject(InstallationFirmwareConfigurationFeatureFragment installationFirmwareConfigurationFeatureFragment) {
      injectInstallationFirmwareConfigurationFeatureFragment(installationFirmwareConfigurationFeatureFragment);
    }

    @Override
    public void inject(InstallationInputOutputConfigurationFeatureFragment installationInputOutputConfigurationFeatureFragment) {
      injectInstallationInputOutputConfigurationFeatureFragment(installationInputOutputConfigurationFeatureFragment);
    }

    @Override
    public void inject(InstallationOtherFeaturesSelectorFragment installationOtherFeaturesSelectorFragment) {
      injectInstallationOtherFeaturesSelectorFragment(installationOtherFeaturesSelectorFragment);
    }

    @Override
    public void inject(InstallationRemoteStarterConfigurationFeatureFragment installationRemoteStarterConfigurationFeatureFragment) {
      injectInstallationRemoteStarterConfigurationFeatureFragment(installationRemoteStarterConfigurationFeatureFragment);
    }

    @Override
    public void inject(InstallationRemoteBrandsFragment installationBrandFragment) {
      injectInstallationRemoteBrandsFragment(installationBrandFragment);
    }

    @Override
    public void inject(InstallationRemotesFragment installationRemotesFragment) {
      injectInstallationRemotesFragment(installationRemotesFragment);
    }

    @Override
    public void inject(InstallationLockStartFragment installationLockStartFragment) {
      injectInstallationLockStartFragment(installationLockStartFragment);
    }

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

    @Override
    public void inject(InstallationFlashFragment installationFlashFragment) {
      injectInstallationFlashFragment(installationFlashFragment);
    }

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

    @Override
    public void inject(TrustedDevicesFragment trustedDevicesFragment) {
      injectTrustedDevicesFragment(trustedDevicesFragment);
    }

    @Override
    public void inject(
        InstallationRemotesManagementFragment installationRemotesManagementFragment) {
      // Remotes-management fragment gets the presenter with four paired-remote use cases.
      injectInstallationRemotesManagementFragment(installationRemotesManagementFragment);
    }

    /**
     * From here down to VehicleYearActivity, every inject method has an empty body. Calling any of
     * them has no effect on the target.
     */
    @Override
    public void inject(PairingActivity pairingActivity) {
    }

    /**
     * Takes a component type as its argument and, like the others in this run, does nothing.
     */
    @Override
    public void inject(ScanningComponent scanningComponent) {
    }

    @Override
    public void inject(ActivitySettings settingsActivity) {
    }

    @Override
    public void inject(ActivityAbout aboutActivity) {
    }

    @Override
    public void inject(ActivityTerms termsActivity) {
    }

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
    public void inject(InstallationFeaturesConfigurationActivity installationFeaturesConfigurationActivity) {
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
    public void inject(TempSensorsActivity tempSensorsActivity) {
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

    @Override
    public void inject(VehicleYearActivity vehicleYearActivity) {
    }

    /**
     * Provision methods from here to chatUrlApi pass the parent's binding through unchanged,
     * except for the null check, which throws NullPointerException if the parent returns null.
     */
    @Override
    public AppUpgradeApi appUpgradeApi() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.appUpgradeApi());
    }

    @Override
    public Context context() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.context());
    }

    @Override
    public DeviceApi deviceApi() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.deviceApi());
    }

    @Override
    public InstallationApi installationApi() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.installationApi());
    }

    @Override
    public Key2GoApi key2GoApi() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.key2GoApi());
    }

    @Override
    public LoginApi loginApi() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.loginApi());
    }

    @Override
    public NewsApi newsApi() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.newsApi());
    }

    @Override
    public ExceptionApi exceptionApi() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.exceptionApi());
    }

    /**
     * This scanner is exposed to callers but is not used by any factory method in this class.
     */
    @Override
    public NgmmDeviceScanner ngmmDeviceScanner() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.ngmmDeviceScanner());
    }

    /**
     * Returns the parent's manager directly. Factory methods here also read it directly rather
     * than through ngmmDeviceConnectionManagerProvider.
     */
    @Override
    public NgmmDeviceConnectionManager ngmmDeviceConnectionManager() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.ngmmDeviceConnectionManager());
    }

    @Override
    public PostExecutionThread postExecutionThread() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread());
    }

    @Override
    public RxBleClient bleClient() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.bleClient());
    }

    @Override
    public SessionRepository sessionRepository() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.sessionRepository());
    }

    @Override
    public ThreadExecutor threadExecutor() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor());
    }

    @Override
    public UserRepository userRepository() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.userRepository());
    }

    @Override
    public VehicleApi vehicleApi() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.vehicleApi());
    }

    @Override
    public ChatUrlApi chatUrlApi() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.chatUrlApi());
    }

    /**
     * The four methods from here on return the cached instances, so repeated calls on one
     * component always give the same object.
     */
    @Override
    public Installation installation() {
      return provideInstallationProvider.get();
    }

    @Override
    public Vehicle vehicle() {
      return provideVehicleProvider.get();
    }

    @Override
    public ConfigurationFeature configurationFeature() {
      return provideConfigurationFeatureProvider.get();
    }

    /**
     * Calling this before any device use case has run is what first triggers the module to build
     * the connection provider.
     */
    @Override
    public NgmmDeviceConnectionProvider ngmmDeviceConnectionProvider() {
      return provideNgmmDeviceConnectionProvider.get();
    }

    /**
     * Three fields set in turn. The extraction use case is new for each injection, while the BLE
     * client and connection manager come from the parent on each call.
     */
    private SearchDs4DevicesActivityForWss injectSearchDs4DevicesActivityForWss(
        SearchDs4DevicesActivityForWss instance) {
      SearchDs4DevicesActivityForWss_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      SearchDs4DevicesActivityForWss_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bleClient()));
      SearchDs4DevicesActivityForWss_MembersInjector.injectMConnectionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ngmmDeviceConnectionManager()));
      return instance;
    }

    /**
     * Same three-field wiring as the WSS search activity, through its own MembersInjector class.
     */
    private SearchDs4ThDevicesActivity injectSearchDs4ThDevicesActivity(
        SearchDs4ThDevicesActivity instance) {
      SearchDs4ThDevicesActivity_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      SearchDs4ThDevicesActivity_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bleClient()));
      SearchDs4ThDevicesActivity_MembersInjector.injectMConnectionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ngmmDeviceConnectionManager()));
      return instance;
    }

    /**
     * A single field, the parent's session repository.
     */
    private BluetoothOperationStatusFragment injectBluetoothOperationStatusFragment(
        BluetoothOperationStatusFragment instance) {
      BluetoothOperationStatusFragment_MembersInjector.injectSessionRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionRepository()));
      return instance;
    }

    private Ds4ThBluetoothOperationStatusFragment injectDs4ThBluetoothOperationStatusFragment(
        Ds4ThBluetoothOperationStatusFragment instance) {
      Ds4ThBluetoothOperationStatusFragment_MembersInjector.injectSessionRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionRepository()));
      return instance;
    }

    /**
     * Same three-field wiring as the other search activities.
     */
    private SearchDS4DeviceActivityForCCM injectSearchDS4DeviceActivityForCCM(
        SearchDS4DeviceActivityForCCM instance) {
      SearchDS4DeviceActivityForCCM_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      SearchDS4DeviceActivityForCCM_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bleClient()));
      SearchDS4DeviceActivityForCCM_MembersInjector.injectMConnectionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ngmmDeviceConnectionManager()));
      return instance;
    }

    /**
     * Same three-field wiring.
     */
    private SearchDs4DevicesActivity injectSearchDs4DevicesActivity(
        SearchDs4DevicesActivity instance) {
      SearchDs4DevicesActivity_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, extractDataFromDeviceUseCase());
      SearchDs4DevicesActivity_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bleClient()));
      SearchDs4DevicesActivity_MembersInjector.injectMConnectionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ngmmDeviceConnectionManager()));
      return instance;
    }

    /**
     * The login and forgot-password use cases are built new for each injection, while both
     * repositories come from the parent.
     */
    private MainLoginActivity injectMainLoginActivity(MainLoginActivity instance) {
      MainLoginActivity_MembersInjector.injectMyPerformLoginUseCase(instance, performLoginUseCase());
      MainLoginActivity_MembersInjector.injectMyPerformForgotPassUseCase(instance, performForgotPassUseCase());
      MainLoginActivity_MembersInjector.injectMSessionRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionRepository()));
      MainLoginActivity_MembersInjector.injectMUserRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userRepository()));
      return instance;
    }

    /**
     * The user repository is set before the session repository. Both come from the parent.
     */
    private MenuActivity injectMenuActivity(MenuActivity instance) {
      MenuActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userRepository()));
      MenuActivity_MembersInjector.injectSessionRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionRepository()));
      return instance;
    }

    /**
     * Builds ReportErrorUseCase, with its own DirectedApi, at injection time.
     */
    private ReportErrorService injectReportErrorService(ReportErrorService instance) {
      ReportErrorService_MembersInjector.injectMReportErrorUseCase(instance, reportErrorUseCase());
      return instance;
    }

    /**
     * Each fragment instance gets its own presenter object.
     */
    private VehicleNoteFragment injectVehicleNoteFragment(VehicleNoteFragment instance) {
      VehicleNoteFragment_MembersInjector.injectMPresenter(instance, vehicleNotePresenter());
      return instance;
    }

    private InstallationSecurityConfigurationFeatureFragment injectInstallationSecurityConfigurationFeatureFragment(
        InstallationSecurityConfigurationFeatureFragment instance) {
      InstallationSecurityConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, installationSecurityConfigurationFeaturePresenter());
      return instance;
    }

    private InstallationConvenienceConfigurationFeatureFragment injectInstallationConvenienceConfigurationFeatureFragment(
        InstallationConvenienceConfigurationFeatureFragment instance) {
      InstallationConvenienceConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, installationConvenienceConfigurationFeaturePresenter());
      return instance;
    }

    private InstallationDataBusConfigurationFeatureFragment injectInstallationDataBusConfigurationFeatureFragment(
        InstallationDataBusConfigurationFeatureFragment instance) {
      InstallationDataBusConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, installationDataBusConfigurationFeaturePresenter());
      return instance;
    }

    private InstallationDefaultSelectorFragment injectInstallationDefaultSelectorFragment(
        InstallationDefaultSelectorFragment instance) {
      InstallationDefaultSelectorFragment_MembersInjector.injectMPresenter(instance, installationDefaultSelectorPresenter());
      return instance;
    }

    private InstallationFeaturesConfigurationFragment injectInstallationFeaturesConfigurationFragment(
        InstallationFeaturesConfigurationFragment instance) {
      InstallationFeaturesConfigurationFragment_MembersInjector.injectMPresenter(instance, installationFeaturesConfigurationPresenter());
      return instance;
    }

    private InstallationFirmwareConfigurationFeatureFragment injectInstallationFirmwareConfigurationFeatureFragment(
        InstallationFirmwareConfigurationFeatureFragment instance) {
      InstallationFirmwareConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, installationFirmwareConfigurationFeaturePresenter());
      return instance;
    }

    private InstallationInputOutputConfigurationFeatureFragment injectInstallationInputOutputConfigurationFeatureFragment(
        InstallationInputOutputConfigurationFeatureFragment instance) {
      InstallationInputOutputConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, installationInputOutputConfigurationFeaturePresenter());
      return instance;
    }

    private InstallationOtherFeaturesSelectorFragment injectInstallationOtherFeaturesSelectorFragment(
        InstallationOtherFeaturesSelectorFragment instance) {
      InstallationOtherFeaturesSelectorFragment_MembersInjector.injectMPresenter(instance, installationOtherFeaturesSelectorPresenter());
      return instance;
    }

    private InstallationRemoteStarterConfigurationFeatureFragment injectInstallationRemoteStarterConfigurationFeatureFragment(
        InstallationRemoteStarterConfigurationFeatureFragment instance) {
      InstallationRemoteStarterConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, installationRemoteStarterConfigurationFeaturePresenter());
      return instance;
    }

    private InstallationRemoteBrandsFragment injectInstallationRemoteBrandsFragment(
        InstallationRemoteBrandsFragment instance) {
      InstallationRemoteBrandsFragment_MembersInjector.injectMPresenter(instance, installationRemoteBrandsPresenter());
      return instance;
    }

    private InstallationRemotesFragment injectInstallationRemotesFragment(
        InstallationRemotesFragment instance) {
      InstallationRemotesFragment_MembersInjector.injectMPresenter(instance, installationRemotesPresenter());
      return instance;
    }

    private InstallationLockStartFragment injectInstallationLockStartFragment(
        InstallationLockStartFragment instance) {
      InstallationLockStartFragment_MembersInjector.injectMPresenter(instance, installationLockStartPresenter());
      return instance;
    }

    private InstallationSystemTypeFragment injectInstallationSystemTypeFragment(
        InstallationSystemTypeFragment instance) {
      InstallationSystemTypeFragment_MembersInjector.injectMPresenter(instance, installationSystemTypePresenter());
      return instance;
    }

    private InstallationOverviewFragment injectInstallationOverviewFragment(
        InstallationOverviewFragment instance) {
      InstallationOverviewFragment_MembersInjector.injectMPresenter(instance, installationOverviewPresenter());
      return instance;
    }

    private InstallationSmartStartFragment injectInstallationSmartStartFragment(
        InstallationSmartStartFragment instance) {
      InstallationSmartStartFragment_MembersInjector.injectMPresenter(instance, installationSmartStartPresenter());
      return instance;
    }

    private InstallationFlashFragment injectInstallationFlashFragment(
        InstallationFlashFragment instance) {
      InstallationFlashFragment_MembersInjector.injectMPresenter(instance, installationFlashPresenter());
      return instance;
    }

    /**
     * Fills the three fields declared through AbstractRestoreInstallationUseCase_MembersInjector.
     * Each gets a new object: a session use case, a logged-in-user use case and a DirectedApi.
     * This adds the seventh DirectedApi counted for editInstallationUseCase.
     */
    private EditInstallationUseCase injectEditInstallationUseCase(EditInstallationUseCase instance) {
      AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(instance, getSessionUseCase());
      AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(instance, getLoggedInUserUseCase());
      AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(instance, directedApi());
      return instance;
    }

    /**
     * The presenter is built first, so the cached vehicle already exists by the time the second
     * line reads it.
     */
    private InstallationMainMenuFragment injectInstallationMainMenuFragment(
        InstallationMainMenuFragment instance) {
      InstallationMainMenuFragment_MembersInjector.injectPresenter(instance, installationMainMenuPresenter());
      InstallationMainMenuFragment_MembersInjector.injectMInstallationVehicle(instance, provideVehicleProvider.get());
      return instance;
    }

    /**
     * Sets installation and vehicle after construction. Both resolve to this component's cached
     * objects.
     */
    private InstallationFlashSuccessPresenter injectInstallationFlashSuccessPresenter(
        InstallationFlashSuccessPresenter instance) {
      InstallationFlashSuccessPresenter_MembersInjector.injectMInstallation(instance, provideInstallationProvider.get());
      InstallationFlashSuccessPresenter_MembersInjector.injectMVehicle(instance, provideVehicleProvider.get());
      return instance;
    }

    /**
     * Uses installationFlashSuccessPresenter(), so the presenter arrives already field-injected.
     */
    private InstallationFlashSuccessFragment injectInstallationFlashSuccessFragment(
        InstallationFlashSuccessFragment instance) {
      InstallationFlashSuccessFragment_MembersInjector.injectMPresenter(instance, installationFlashSuccessPresenter());
      return instance;
    }

    private WriteInstallationFragment injectWriteInstallationFragment(
        WriteInstallationFragment instance) {
      WriteInstallationFragment_MembersInjector.injectMPresenter(instance, writeInstallationPresenter());
      return instance;
    }

    /**
     * Identical field set to injectEditInstallationUseCase, because both use cases inherit the
     * same injected members.
     */
    private LoadPreviousInstallationUseCase injectLoadPreviousInstallationUseCase(
        LoadPreviousInstallationUseCase instance) {
      AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(instance, getSessionUseCase());
      AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(instance, getLoggedInUserUseCase());
      AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(instance, directedApi());
      return instance;
    }

    /**
     * The presenter and the two model fields are set in that order. The models are the same cached
     * instances the presenter's use cases were built with.
     */
    private PreviousInstallationsFragment injectPreviousInstallationsFragment(
        PreviousInstallationsFragment instance) {
      PreviousInstallationsFragment_MembersInjector.injectMPresenter(instance, previousInstallationsPresenter());
      PreviousInstallationsFragment_MembersInjector.injectMInstallation(instance, provideInstallationProvider.get());
      PreviousInstallationsFragment_MembersInjector.injectMVehicle(instance, provideVehicleProvider.get());
      return instance;
    }

    private InstallationSensorChannelFragment injectInstallationSensorChannelFragment(
        InstallationSensorChannelFragment instance) {
      InstallationSensorChannelFragment_MembersInjector.injectMPresenter(instance, installationSensorChannelPresenter());
      return instance;
    }

    private InstallationVirtualClusterFragment injectInstallationVirtualClusterFragment(
        InstallationVirtualClusterFragment instance) {
      InstallationVirtualClusterFragment_MembersInjector.injectMPresenter(instance, installationVirtualClusterPresenter());
      return instance;
    }

    private InstallationAdvancedOptionsFragment injectInstallationAdvancedOptionsFragment(
        InstallationAdvancedOptionsFragment instance) {
      InstallationAdvancedOptionsFragment_MembersInjector.injectMPresenter(instance, installationAdvancedOptionsPresenter());
      return instance;
    }

    /**
     * Sets the presenter and then the installation. Both refer to the one cached Installation.
     */
    private VehicleTransmissionFragment injectVehicleTransmissionFragment(
        VehicleTransmissionFragment instance) {
      VehicleTransmissionFragment_MembersInjector.injectMPresenter(instance, vehicleTransmissionPresenter());
      VehicleTransmissionFragment_MembersInjector.injectMInstallation(instance, provideInstallationProvider.get());
      return instance;
    }

    private VehicleFirmwaresFragment injectVehicleFirmwaresFragment(
        VehicleFirmwaresFragment instance) {
      VehicleFirmwaresFragment_MembersInjector.injectPresenter(instance, vehicleFirmwaresPresenter());
      return instance;
    }

    /**
     * Sets the presenter, installation and vehicle. The two models are not passed to the presenter
     * directly, so the fragment holds its own references to them.
     */
    private TempSensorsFragment injectTempSensorsFragment(TempSensorsFragment instance) {
      TempSensorsFragment_MembersInjector.injectMPresenter(instance, tempSensorsPresenter());
      TempSensorsFragment_MembersInjector.injectMInstallation(instance, provideInstallationProvider.get());
      TempSensorsFragment_MembersInjector.injectMVehicle(instance, provideVehicleProvider.get());
      return instance;
    }

    private InstallationRemotesManagementFragment injectInstallationRemotesManagementFragment(
        InstallationRemotesManagementFragment instance) {
      InstallationRemotesManagementFragment_MembersInjector.injectMPresenter(instance, installationRemotesManagementPresenter());
      return instance;
    }

    private TrustedDevicesFragment injectTrustedDevicesFragment(TrustedDevicesFragment instance) {
      TrustedDevicesFragment_MembersInjector.injectMPresenter(instance, trustedDevicesPresenter());
      return instance;
    }

    /**
     * Adapts the parent's context() to a Provider, so it can be handed to the module factory
     * without being read at component build time.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final ApplicationComponent applicationComponent;

      ContextProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      /**
       * Reads the parent on every call and never caches, with the same null check as the provision
       * methods.
       */
      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.context());
      }
    }

    /**
     * Adapter that lets the connection-provider factory obtain the manager lazily from the parent.
     */
    private static final class NgmmDeviceConnectionManagerProvider implements Provider<NgmmDeviceConnectionManager> {
      private final ApplicationComponent applicationComponent;

      NgmmDeviceConnectionManagerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      /**
       * Reads the parent on every call, without caching.
       */
      @Override
      public NgmmDeviceConnectionManager get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.ngmmDeviceConnectionManager());
      }
    }

    /**
     * Adapter for the BLE client, used only by the connection-provider factory.
     */
    private static final class BleClientProvider implements Provider<RxBleClient> {
      private final ApplicationComponent applicationComponent;

      BleClientProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      /**
       * Reads the parent on every call and throws NullPointerException if it returns null.
       */
      @Override
      public RxBleClient get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.bleClient());
      }
    }
  }
}
