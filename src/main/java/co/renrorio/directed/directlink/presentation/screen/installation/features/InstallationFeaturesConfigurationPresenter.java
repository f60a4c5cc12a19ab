/*
 * Drives the installation features menu. It holds one Installation and its Vehicle, and passes
 * both unchanged to every navigation call on the view. It hides the remote start menu when the
 * installation's system type is SECURITY_SYSTEM. Feature lists coming back from sub-screens are
 * handed to that same Installation, so later navigation carries the updated features.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.features;

import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;

import com.ixsafen.voxxware.ble.ngmm.SystemType;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

public class InstallationFeaturesConfigurationPresenter extends LoadDataBasePresenter<InstallationFeaturesConfigurationView> {

    /**
     * Shared with every screen this presenter navigates to, so anything changed through
     * onFeaturesChanged is visible on the next navigation.
     */
    private final Installation mInstallation;
    private final Vehicle mVehicle;

    @Inject
    public InstallationFeaturesConfigurationPresenter(Installation installation, Vehicle vehicle) {
        mInstallation = installation;
        mVehicle = vehicle;
    }

    @Override
    public void onViewCreated(InstallationFeaturesConfigurationView view) {
        super.onViewCreated(view);

        // Only SECURITY_SYSTEM hides the entry; any other system type keeps the remote starter
        // menu visible.
        if(mInstallation.getSystemType() == SystemType.SECURITY_SYSTEM) {
            getView().hideRemoteStartMenu();
        }
    }

    void handleBackPressed() {
        getView().navigateToOverview(mInstallation, mVehicle);
    }

    public void onSecurityClicked() {
        getView().navigateToConfigureSecurityFeatures(mInstallation, mVehicle);
    }

    public void onConvenienceClicked() {
        getView().navigateToConfigureConvenienceFeatures(mInstallation, mVehicle);
    }

    public void onRemoteStarterClicked() {
        getView().navigateToConfigureRemoteStarterFeatures(mInstallation, mVehicle);
    }

    public void onOtherClicked() {
        getView().navigateToConfigureOtherFeatures(mInstallation, mVehicle);
    }

    /**
     * Hands the list to the Installation only; no view call follows, so nothing on this screen is
     * refreshed here.
     */
    void onFeaturesChanged(List<ConfigurationFeature> updatedFeatures) {
        mInstallation.changeConfigurationFeatures(updatedFeatures);
    }
}
