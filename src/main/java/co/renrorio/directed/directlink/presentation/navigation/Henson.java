/*
 * Hands out navigation builders, one screen or service at a time. A caller passes a Context to the
 * static with method and gets back a small holder object that keeps it. The caller then calls one
 * goto method on that holder to get a new $$IntentBuilder for the chosen target. Every goto method
 * has the same shape: it constructs the matching builder class with the stored context, so that
 * context is the only state the methods share. The types fix the call order: with must come first,
 * because the holder's constructor is private and no goto method is static.
 */
package co.renrorio.directed.directlink.presentation.navigation;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.activities.wss.WssContactSwitchSelectActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.activities.wss.WssSensorCalibrationActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.activities.wss.WssSignalStrengthActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.core.login.MainLoginActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.core.settings.ActivitySettings$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.core.settings.about.ActivityAbout$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.core.settings.privacy.ActivityPolicy$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.core.settings.terms.ActivityTerms$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu.InstallationAdvancedOptionsActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.InstallationSensorChannelActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.InstallationVirtualClusterActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience.InstallationConvenienceConfigurationFeatureActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.InstallationDefaultSelectorActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.InstallationOtherFeaturesSelectorActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus.InstallationDataBusConfigurationFeatureActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware.InstallationFirmwareConfigurationFeatureActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration.InstallationInputOutputConfigurationFeatureActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter.InstallationRemoteStarterConfigurationFeatureActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.security.InstallationSecurityConfigurationFeatureActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.features.InstallationFeaturesConfigurationActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.firmwares.VehicleFirmwaresActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.flashing.InstallationFlashActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.lockstart.InstallationLockStartActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.PreviousInstallationsActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.InstallationRemoteBrandsActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.InstallationRemotesActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuideActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.SearchSolutionVersionSelectionActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.smartstart.InstallationSmartStartActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.systemtype.InstallationSystemTypeActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.TempSensorsActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.transmission.VehicleTransmissionActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.update.UpdateActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.write.WriteInstallationActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.wss.unpairScreen.WssUnpairFromDs4$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.news.NewsActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.news.detail.NewsDetailActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.other.chat.ChatActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.DirectWireActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.other.guides.GuidesActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.other.smartstart.SmartStartActivationActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.pairing.make.VehicleMakeActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.adapter.ModelVehicleActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNoteActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.service.ReportErrorService$$IntentBuilder;

/**
 * Its private constructor means it cannot be instantiated, so the static with method is its only
 * usable member.
 */
public class Henson {
    /**
     * Empty and private, so no caller can create an instance and all access goes through with.
     */
    private Henson() {
    }

    /**
     * Wraps the given context in a new holder on every call. There is no null check, so a null
     * context is stored and later passed to whichever builder is chosen. Example:
     * Henson.with(ctx).gotoMenuActivity() creates one holder and one MenuActivity$$IntentBuilder,
     * and both see ctx.
     */
    public static WithContextSetState with(Context callingContext) {
        return new WithContextSetState(callingContext);
    }

    /**
     * Holds the caller's context between the with call and a goto call. No method here changes the
     * field, so one holder can serve several goto calls. Each call returns its own builder, and
     * all of them share the same context.
     */
    public static class WithContextSetState {
        /**
         * Assigned only in the constructor. It is not final, but no method in this class reassigns
         * it.
         */
        private Context context;

        /**
         * Private, so only the enclosing Henson.with can create holders; the outer class can reach
         * a nested class's private members.
         */
        private WithContextSetState(Context callingContext) {
            context = callingContext;
        }

        /**
         * Returns a new PdfViewerActivity builder on every call. Nothing is cached, so two calls
         * never return the same builder.
         */
        public PdfViewerActivity$$IntentBuilder gotoPdfViewerActivity() {
            return new PdfViewerActivity$$IntentBuilder(context);
        }
        
        /**
         * Passes the stored context unchanged to the FirmwareRevisionHistoryActivity builder from
         * the searchsolutions.revisionhistory package.
         */
        public FirmwareRevisionHistoryActivity$$IntentBuilder gotoFirmwareRevisionHistoryActivity() {
            return new FirmwareRevisionHistoryActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for ActivitySettings in core.settings; the holder's state is left untouched.
         */
        public ActivitySettings$$IntentBuilder gotoActivitySettings() {
            return new ActivitySettings$$IntentBuilder(context);
        }
        
        /**
         * Gives a fresh builder for InstallationAdvancedOptionsActivity, using the same context as
         * every sibling method.
         */
        public InstallationAdvancedOptionsActivity$$IntentBuilder gotoInstallationAdvancedOptionsActivity() {
            return new InstallationAdvancedOptionsActivity$$IntentBuilder(context);
        }
        
        /**
         * WssUnpairFromDs4 is imported from installation.wss.unpairScreen, not from the
         * activities.wss package used by the other Wss builders.
         */
        public WssUnpairFromDs4$$IntentBuilder gotoWssUnpairFromDs4() {
            return new WssUnpairFromDs4$$IntentBuilder(context);
        }
        
        /**
         * Returns a new InstallationDefaultSelectorActivity builder over the stored context, with
         * no checks.
         */
        public InstallationDefaultSelectorActivity$$IntentBuilder gotoInstallationDefaultSelectorActivity() {
            return new InstallationDefaultSelectorActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for WssContactSwitchSelectActivity, one of three imported from activities.wss.
         */
        public WssContactSwitchSelectActivity$$IntentBuilder gotoWssContactSwitchSelectActivity() {
            return new WssContactSwitchSelectActivity$$IntentBuilder(context);
        }
        
        /**
         * Builds over the stored context for InstallationFeaturesConfigurationActivity; a new
         * object on every call.
         */
        public InstallationFeaturesConfigurationActivity$$IntentBuilder gotoInstallationFeaturesConfigurationActivity() {
            return new InstallationFeaturesConfigurationActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for InstallationFirmwareConfigurationFeatureActivity, from the
         * configuration.other.firmware package.
         */
        public InstallationFirmwareConfigurationFeatureActivity$$IntentBuilder gotoInstallationFirmwareConfigurationFeatureActivity() {
            return new InstallationFirmwareConfigurationFeatureActivity$$IntentBuilder(context);
        }
        
        /**
         * Fresh InstallationRemotesActivity builder; calling it twice returns two independent
         * builders.
         */
        public InstallationRemotesActivity$$IntentBuilder gotoInstallationRemotesActivity() {
            return new InstallationRemotesActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for SearchSolutionsApplicationGuideActivity, nested under
         * searchsolutions.details.
         */
        public SearchSolutionsApplicationGuideActivity$$IntentBuilder gotoSearchSolutionsApplicationGuideActivity() {
            return new SearchSolutionsApplicationGuideActivity$$IntentBuilder(context);
        }
        
        /**
         * Returns a new GenerateKey2GoActivity builder with the captured context.
         */
        public GenerateKey2GoActivity$$IntentBuilder gotoGenerateKey2GoActivity() {
            return new GenerateKey2GoActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for SmartStartActivationActivity in other.smartstart. It is a different class
         * from InstallationSmartStartActivity below.
         */
        public SmartStartActivationActivity$$IntentBuilder gotoSmartStartActivationActivity() {
            return new SmartStartActivationActivity$$IntentBuilder(context);
        }
        
        /**
         * New VehicleMakeActivity builder from the pairing.make package; the holder is not
         * changed.
         */
        public VehicleMakeActivity$$IntentBuilder gotoVehicleMakeActivity() {
            return new VehicleMakeActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for InstallationRemoteBrandsActivity over the stored context.
         */
        public InstallationRemoteBrandsActivity$$IntentBuilder gotoInstallationRemoteBrandsActivity() {
            return new InstallationRemoteBrandsActivity$$IntentBuilder(context);
        }
        
        /**
         * Returns a fresh InstallationVirtualClusterActivity builder, constructed the same way as
         * every other goto method.
         */
        public InstallationVirtualClusterActivity$$IntentBuilder gotoInstallationVirtualClusterActivity() {
            return new InstallationVirtualClusterActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for ActivityAbout, under core.settings.about.
         */
        public ActivityAbout$$IntentBuilder gotoActivityAbout() {
            return new ActivityAbout$$IntentBuilder(context);
        }
        
        /**
         * New MenuActivity builder from core.mainmenu. InstallationMainMenuActivity has its own
         * method further down.
         */
        public MenuActivity$$IntentBuilder gotoMenuActivity() {
            return new MenuActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for SearchSolutionVersionSelectionActivity in searchsolutions.version.
         */
        public SearchSolutionVersionSelectionActivity$$IntentBuilder gotoSearchSolutionVersionSelectionActivity() {
            return new SearchSolutionVersionSelectionActivity$$IntentBuilder(context);
        }
        
        /**
         * Unlike most goto methods, the target here, ReportErrorService, is a service class, but
         * the builder is created the same way with the stored context.
         */
        public ReportErrorService$$IntentBuilder gotoReportErrorService() {
            return new ReportErrorService$$IntentBuilder(context);
        }
        
        /**
         * Returns a new GuidesActivity builder from other.guides.
         */
        public GuidesActivity$$IntentBuilder gotoGuidesActivity() {
            return new GuidesActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for InstallationSmartStartActivity, which is separate from
         * SmartStartActivationActivity.
         */
        public InstallationSmartStartActivity$$IntentBuilder gotoInstallationSmartStartActivity() {
            return new InstallationSmartStartActivity$$IntentBuilder(context);
        }
        
        /**
         * Fresh DirectWireActivity builder over the captured context.
         */
        public DirectWireActivity$$IntentBuilder gotoDirectWireActivity() {
            return new DirectWireActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for ActivityPolicy, imported from core.settings.privacy.
         */
        public ActivityPolicy$$IntentBuilder gotoActivityPolicy() {
            return new ActivityPolicy$$IntentBuilder(context);
        }
        
        /**
         * New MainLoginActivity builder from core.login. The holder has no login state of its own;
         * it passes on only the context.
         */
        public MainLoginActivity$$IntentBuilder gotoMainLoginActivity() {
            return new MainLoginActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for WssSignalStrengthActivity from activities.wss.
         */
        public WssSignalStrengthActivity$$IntentBuilder gotoWssSignalStrengthActivity() {
            return new WssSignalStrengthActivity$$IntentBuilder(context);
        }
        
        /**
         * Returns a new InstallationDataBusConfigurationFeatureActivity builder from
         * configuration.other.databus.
         */
        public InstallationDataBusConfigurationFeatureActivity$$IntentBuilder gotoInstallationDataBusConfigurationFeatureActivity() {
            return new InstallationDataBusConfigurationFeatureActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for NewsDetailActivity. It is independent of the NewsActivity builder, and
         * neither method depends on the other being called first.
         */
        public NewsDetailActivity$$IntentBuilder gotoNewsDetailActivity() {
            return new NewsDetailActivity$$IntentBuilder(context);
        }
        
        /**
         * Fresh VehicleYearActivity builder from pairing.year.
         */
        public VehicleYearActivity$$IntentBuilder gotoVehicleYearActivity() {
            return new VehicleYearActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for VehicleScanningActivity in pairing.scanning, created with the stored
         * context.
         */
        public VehicleScanningActivity$$IntentBuilder gotoVehicleScanningActivity() {
            return new VehicleScanningActivity$$IntentBuilder(context);
        }
        
        /**
         * New VehicleTransmissionActivity builder from installation.transmission.
         */
        public VehicleTransmissionActivity$$IntentBuilder gotoVehicleTransmissionActivity() {
            return new VehicleTransmissionActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for VehicleModelActivity, distinct from ModelVehicleActivity below.
         */
        public VehicleModelActivity$$IntentBuilder gotoVehicleModelActivity() {
            return new VehicleModelActivity$$IntentBuilder(context);
        }
        
        /**
         * Returns a fresh InstallationLockStartActivity builder.
         */
        public InstallationLockStartActivity$$IntentBuilder gotoInstallationLockStartActivity() {
            return new InstallationLockStartActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for ModelVehicleActivity, imported from the pairing.model.adapter package, not
         * from pairing.model itself.
         */
        public ModelVehicleActivity$$IntentBuilder gotoModelVehicleActivity() {
            return new ModelVehicleActivity$$IntentBuilder(context);
        }
        
        /**
         * New TrustedDevicesActivity builder from devicesandremotesmanagement.trustedDevices.
         */
        public TrustedDevicesActivity$$IntentBuilder gotoTrustedDevicesActivity() {
            return new TrustedDevicesActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for InstallationConvenienceConfigurationFeatureActivity over the captured
         * context.
         */
        public InstallationConvenienceConfigurationFeatureActivity$$IntentBuilder gotoInstallationConvenienceConfigurationFeatureActivity() {
            return new InstallationConvenienceConfigurationFeatureActivity$$IntentBuilder(context);
        }
        
        /**
         * Returns a new InstallationFlashActivity builder. InstallationFlashSuccessActivity has a
         * separate method.
         */
        public InstallationFlashActivity$$IntentBuilder gotoInstallationFlashActivity() {
            return new InstallationFlashActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for InstallationOverviewActivity, created fresh on each call.
         */
        public InstallationOverviewActivity$$IntentBuilder gotoInstallationOverviewActivity() {
            return new InstallationOverviewActivity$$IntentBuilder(context);
        }
        
        /**
         * New SearchSolutionsDetailsActivity builder from searchsolutions.details.
         */
        public SearchSolutionsDetailsActivity$$IntentBuilder gotoSearchSolutionsDetailsActivity() {
            return new SearchSolutionsDetailsActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for ActivityTerms in core.settings.terms.
         */
        public ActivityTerms$$IntentBuilder gotoActivityTerms() {
            return new ActivityTerms$$IntentBuilder(context);
        }
        
        /**
         * Returns a fresh SearchSolutionCategoriesActivity builder.
         */
        public SearchSolutionCategoriesActivity$$IntentBuilder gotoSearchSolutionCategoriesActivity() {
            return new SearchSolutionCategoriesActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for ChatActivity from other.chat, using the stored context.
         */
        public ChatActivity$$IntentBuilder gotoChatActivity() {
            return new ChatActivity$$IntentBuilder(context);
        }
        
        /**
         * New InstallationSystemTypeActivity builder over the same context.
         */
        public InstallationSystemTypeActivity$$IntentBuilder gotoInstallationSystemTypeActivity() {
            return new InstallationSystemTypeActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for InstallationSensorChannelActivity in sensors.channels.
         */
        public InstallationSensorChannelActivity$$IntentBuilder gotoInstallationSensorChannelActivity() {
            return new InstallationSensorChannelActivity$$IntentBuilder(context);
        }
        
        /**
         * Fresh WssSensorCalibrationActivity builder, the third one taken from activities.wss.
         */
        public WssSensorCalibrationActivity$$IntentBuilder gotoWssSensorCalibrationActivity() {
            return new WssSensorCalibrationActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for InstallationSecurityConfigurationFeatureActivity from
         * configuration.security.
         */
        public InstallationSecurityConfigurationFeatureActivity$$IntentBuilder gotoInstallationSecurityConfigurationFeatureActivity() {
            return new InstallationSecurityConfigurationFeatureActivity$$IntentBuilder(context);
        }
        
        /**
         * Returns a new SearchSolutionProductsActivity builder.
         */
        public SearchSolutionProductsActivity$$IntentBuilder gotoSearchSolutionProductsActivity() {
            return new SearchSolutionProductsActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for TempSensorsActivity from installation.tempSensors.
         */
        public TempSensorsActivity$$IntentBuilder gotoTempSensorsActivity() {
            return new TempSensorsActivity$$IntentBuilder(context);
        }
        
        /**
         * New InstallationFlashSuccessActivity builder with the captured context.
         */
        public InstallationFlashSuccessActivity$$IntentBuilder gotoInstallationFlashSuccessActivity() {
            return new InstallationFlashSuccessActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for WriteInstallationActivity from installation.write.
         */
        public WriteInstallationActivity$$IntentBuilder gotoWriteInstallationActivity() {
            return new WriteInstallationActivity$$IntentBuilder(context);
        }
        
        /**
         * Fresh InstallationSensorAdjustmentActivity builder from sensors.adjustment.
         */
        public InstallationSensorAdjustmentActivity$$IntentBuilder gotoInstallationSensorAdjustmentActivity() {
            return new InstallationSensorAdjustmentActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for VehicleSelectionActivity in pairing.vehicles.
         */
        public VehicleSelectionActivity$$IntentBuilder gotoVehicleSelectionActivity() {
            return new VehicleSelectionActivity$$IntentBuilder(context);
        }
        
        /**
         * Returns a new InstallationRemoteStarterConfigurationFeatureActivity builder.
         */
        public InstallationRemoteStarterConfigurationFeatureActivity$$IntentBuilder gotoInstallationRemoteStarterConfigurationFeatureActivity() {
            return new InstallationRemoteStarterConfigurationFeatureActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for PreviousInstallationsActivity over the stored context.
         */
        public PreviousInstallationsActivity$$IntentBuilder gotoPreviousInstallationsActivity() {
            return new PreviousInstallationsActivity$$IntentBuilder(context);
        }
        
        /**
         * New VehicleNoteActivity builder from pairing.note.
         */
        public VehicleNoteActivity$$IntentBuilder gotoVehicleNoteActivity() {
            return new VehicleNoteActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for NewsActivity, created independently of NewsDetailActivity.
         */
        public NewsActivity$$IntentBuilder gotoNewsActivity() {
            return new NewsActivity$$IntentBuilder(context);
        }
        
        /**
         * Returns a fresh UpdateActivity builder from installation.update.
         */
        public UpdateActivity$$IntentBuilder gotoUpdateActivity() {
            return new UpdateActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for InstallationMainMenuActivity, separate from the core MenuActivity.
         */
        public InstallationMainMenuActivity$$IntentBuilder gotoInstallationMainMenuActivity() {
            return new InstallationMainMenuActivity$$IntentBuilder(context);
        }
        
        /**
         * New InstallationInputOutputConfigurationFeatureActivity builder from
         * configuration.other.inputoutputconfiguration.
         */
        public InstallationInputOutputConfigurationFeatureActivity$$IntentBuilder gotoInstallationInputOutputConfigurationFeatureActivity() {
            return new InstallationInputOutputConfigurationFeatureActivity$$IntentBuilder(context);
        }
        
        /**
         * Builder for InstallationOtherFeaturesSelectorActivity, whose package is the parent of
         * the databus, firmware and inputoutput builder packages.
         */
        public InstallationOtherFeaturesSelectorActivity$$IntentBuilder gotoInstallationOtherFeaturesSelectorActivity() {
            return new InstallationOtherFeaturesSelectorActivity$$IntentBuilder(context);
        }
        
        /**
         * Last goto method: returns a new VehicleFirmwaresActivity builder from
         * installation.firmwares, made the same way as all the others.
         */
        public VehicleFirmwaresActivity$$IntentBuilder gotoVehicleFirmwaresActivity() {
            return new VehicleFirmwaresActivity$$IntentBuilder(context);
        }
        
    }
}
