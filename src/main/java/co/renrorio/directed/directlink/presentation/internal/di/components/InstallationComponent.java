/*
 * Declares the Dagger component for installation-level state. Dagger generates its implementation
 * from InstallationModule plus an ApplicationComponent instance, and keeps bindings scoped
 * @PerInstallation for as long as one component instance lives. The generated builder must receive
 * the ApplicationComponent before build(); if it is not set, build() throws. The interface also
 * extends ApplicationComponent, so Dagger serves every provision method inherited from there by
 * delegating to that dependency instance. The four provision methods publish installation objects
 * to components that depend on this one, and the inject overloads let activities, fragments and a
 * service receive their @Inject members from this graph.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4DevicesActivity;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.internal.di.PerInstallation;
import co.renrorio.directed.directlink.presentation.internal.di.modules.InstallationModule;
import co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivity;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity;
import co.renrorio.directed.directlink.presentation.screen.core.settings.ActivitySettings;
import co.renrorio.directed.directlink.presentation.screen.core.settings.about.ActivityAbout;
import co.renrorio.directed.directlink.presentation.screen.core.settings.terms.ActivityTerms;
import co.renrorio.directed.directlink.presentation.screen.core.splash.NewSplashScreen;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu.InstallationAdvancedOptionsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.remotes.InstallationRemotesManagementFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.InstallationSensorChannelActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.InstallationSensorChannelFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.InstallationVirtualClusterActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.InstallationVirtualClusterFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience.InstallationConvenienceConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience.InstallationConvenienceConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.InstallationDefaultSelectorActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.InstallationDefaultSelectorFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.InstallationOtherFeaturesSelectorActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.InstallationOtherFeaturesSelectorFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus.InstallationDataBusConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus.InstallationDataBusConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware.InstallationFirmwareConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware.InstallationFirmwareConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration.InstallationInputOutputConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration.InstallationInputOutputConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter.InstallationRemoteStarterConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter.InstallationRemoteStarterConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.security.InstallationSecurityConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.security.InstallationSecurityConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.features.InstallationFeaturesConfigurationActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.features.InstallationFeaturesConfigurationFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.firmwares.VehicleFirmwaresFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.flashing.InstallationFlashActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.flashing.InstallationFlashFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.lockstart.InstallationLockStartActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.lockstart.InstallationLockStartFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.PreviousInstallationsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.PreviousInstallationsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.InstallationRemoteBrandsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.InstallationRemoteBrandsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.InstallationRemotesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.InstallationRemotesFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuideActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.SearchSolutionVersionSelectionActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.smartstart.InstallationSmartStartActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.smartstart.InstallationSmartStartFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.systemtype.InstallationSystemTypeActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.systemtype.InstallationSystemTypeFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.TempSensorsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.TempSensorsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.transmission.VehicleTransmissionActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.transmission.VehicleTransmissionFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.update.UpdateActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.write.WriteInstallationActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.write.WriteInstallationFragment;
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
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearActivity;
import co.renrorio.directed.directlink.presentation.service.ReportErrorService;

import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.Component;

/**
 * Component that bounds objects to an {@link Installation}
 *
 * <p>
 * {@link PerInstallation}: objects are only needed by activities related to an {@link Installation}
 *
 * {@link InstallationModule} must be provided as it provides installation
 * related objects
 *
 */
@PerInstallation
@Component(modules = {InstallationModule.class}, dependencies = ApplicationComponent.class)
public interface InstallationComponent extends ApplicationComponent, PersistentConnectionAware {

    // Provision method: PairingComponent, SensorComponent and Key2GoConnectedComponent depend on
    // this component, and they can reach the Installation binding only through a method like this.
    // If that binding is @PerInstallation-scoped, every call on one component instance returns the
    // same object.
    Installation installation();

    // If any of these four provision methods is removed, dependent components lose the binding for
    // that type, and Dagger reports a compile-time error wherever one of them injects it.
    NgmmDeviceConnectionProvider ngmmDeviceConnectionProvider();

    // InstallationModule and the ApplicationComponent dependency together may supply only one
    // unqualified Vehicle binding, because Dagger rejects duplicate bindings at compile time.
    Vehicle vehicle();

    // ConfigurationFeature is unqualified, so the graph can hold only one binding for it. A second
    // variant would need a qualifier annotation at both the provision site and the injection site.
    ConfigurationFeature configurationFeature();

    // Members injection sets the @Inject fields and calls the @Inject methods of the passed
    // instance, including those its superclasses declare. Java chooses the overload by the
    // argument's compile-time type, so a subclass passed here gets only the members declared by
    // SearchDs4DevicesActivity and its supertypes.
    public void inject(SearchDs4DevicesActivity activity);

    // The login, menu, settings and splash screens are also injected from this component, so each
    // of them can only be injected after an InstallationComponent instance has been built.
    public void inject(MainLoginActivity activity);

    public void inject(MenuActivity activity);

    public void inject(ActivitySettings activity);

    public void inject(ActivityAbout activity);

    public void inject(ActivityTerms activity);

    public void inject(NewSplashScreen activity);

    // Fragments have their own overloads. Injecting an activity does not inject the fragments it
    // hosts, so each fragment must pass itself to its own inject call.
    public void inject(InstallationAdvancedOptionsFragment fragment);

    public void inject(TrustedDevicesActivity activity);

    public void inject(TrustedDevicesFragment fragment);

    public void inject(InstallationRemotesManagementFragment fragment);

    // Only the activity is injected here. InstallationSensorAdjustmentFragment is injected by
    // SensorComponent, which depends on this component and so can still receive the four bindings
    // published above.
    public void inject(InstallationSensorAdjustmentActivity activity);

    public void inject(InstallationSensorChannelActivity activity);

    public void inject(InstallationSensorChannelFragment fragment);

    public void inject(InstallationVirtualClusterActivity activity);

    public void inject(InstallationVirtualClusterFragment fragment);

    public void inject(InstallationConvenienceConfigurationFeatureActivity activity);

    public void inject(InstallationConvenienceConfigurationFeatureFragment fragment);

    public void inject(InstallationDefaultSelectorActivity activity);

    public void inject(InstallationDefaultSelectorFragment fragment);

    public void inject(InstallationOtherFeaturesSelectorActivity activity);

    public void inject(InstallationOtherFeaturesSelectorFragment fragment);

    public void inject(InstallationDataBusConfigurationFeatureActivity activity);

    public void inject(InstallationDataBusConfigurationFeatureFragment fragment);

    public void inject(InstallationFirmwareConfigurationFeatureActivity activity);

    public void inject(InstallationFirmwareConfigurationFeatureFragment fragment);

    public void inject(InstallationInputOutputConfigurationFeatureActivity activity);

    public void inject(InstallationInputOutputConfigurationFeatureFragment fragment);

    public void inject(InstallationRemoteStarterConfigurationFeatureActivity activity);

    public void inject(InstallationRemoteStarterConfigurationFeatureFragment fragment);

    public void inject(InstallationSecurityConfigurationFeatureActivity activity);

    public void inject(InstallationSecurityConfigurationFeatureFragment fragment);

    public void inject(InstallationFeaturesConfigurationActivity activity);

    public void inject(InstallationFeaturesConfigurationFragment fragment);

    public void inject(VehicleFirmwaresFragment fragment);

    public void inject(InstallationFlashActivity activity);

    public void inject(InstallationFlashFragment fragment);

    public void inject(InstallationFlashSuccessActivity activity);

    public void inject(InstallationFlashSuccessFragment fragment);

    // GenerateKey2GoFragment is injected by Key2GoConnectedComponent instead. That component
    // depends on this one and adds GetFeaturesUseCase to the bindings published here.
    public void inject(GenerateKey2GoActivity activity);

    public void inject(InstallationLockStartActivity activity);

    public void inject(InstallationLockStartFragment fragment);

    public void inject(InstallationMainMenuActivity activity);

    public void inject(InstallationMainMenuFragment fragment);

    public void inject(InstallationOverviewActivity activity);

    public void inject(InstallationOverviewFragment fragment);

    // PdfViewerFragment is injected by PdfViewerComponent, which depends only on
    // ApplicationComponent. That fragment therefore cannot receive installation(), vehicle() or
    // the other bindings published here, even though this activity can.
    public void inject(PdfViewerActivity activity);

    public void inject(PreviousInstallationsActivity activity);

    public void inject(PreviousInstallationsFragment fragment);

    public void inject(InstallationRemoteBrandsActivity activity);

    public void inject(InstallationRemoteBrandsFragment fragment);

    public void inject(InstallationRemotesActivity activity);

    public void inject(InstallationRemotesFragment fragment);

    // SearchSolutionCategoriesFragment is injected by VehicleComponent, whose only dependency is
    // ApplicationComponent. The installation-scoped bindings therefore reach this activity but not
    // that fragment.
    public void inject(SearchSolutionCategoriesActivity activity);

    public void inject(SearchSolutionsDetailsActivity activity);

    public void inject(SearchSolutionsApplicationGuideActivity activity);

    public void inject(SearchSolutionProductsActivity activity);

    public void inject(FirmwareRevisionHistoryActivity activity);

    public void inject(SearchSolutionVersionSelectionActivity activity);

    public void inject(InstallationSmartStartActivity activity);

    public void inject(InstallationSmartStartFragment fragment);

    public void inject(InstallationSystemTypeActivity activity);

    public void inject(InstallationSystemTypeFragment fragment);

    public void inject(TempSensorsActivity activity);

    public void inject(TempSensorsFragment fragment);

    public void inject(VehicleTransmissionActivity activity);

    public void inject(VehicleTransmissionFragment fragment);

    public void inject(UpdateActivity activity);

    public void inject(WriteInstallationActivity activity);

    public void inject(WriteInstallationFragment fragment);

    // NewsFragment is injected by OtherComponent, which is built on ApplicationComponent alone, so
    // installation bindings reach this activity but not that fragment.
    public void inject(NewsActivity activity);

    public void inject(NewsDetailActivity activity);

    public void inject(ChatActivity activity);

    // DirectWireFragment is likewise injected through VehicleComponent, which sits outside the
    // installation graph.
    public void inject(DirectWireActivity activity);

    public void inject(GuidesActivity activity);

    public void inject(SmartStartActivationActivity activity);

    // The make, model, VIN scanner and year fragments are injected by PairingComponent. It both
    // depends on and extends this component, so those fragments can receive the bindings published
    // above, served from the InstallationComponent instance passed to its builder.
    public void inject(VehicleMakeActivity activity);

    public void inject(VehicleModelActivity activity);

    public void inject(VehicleNoteActivity activity);

    public void inject(VehicleNoteFragment fragment);

    // VehicleSelectionFragment is injected by VehicleSelectionComponent, which depends only on
    // ApplicationComponent.
    public void inject(VehicleSelectionActivity activity);

    public void inject(VehicleVinScannerActivity activity);

    public void inject(VehicleYearActivity activity);

    // A service is injected here as well, since SeviceComponent declares no inject methods. It
    // shares any @PerInstallation-scoped objects with the screens injected from the same component
    // instance.
    public void inject(ReportErrorService service);

}
