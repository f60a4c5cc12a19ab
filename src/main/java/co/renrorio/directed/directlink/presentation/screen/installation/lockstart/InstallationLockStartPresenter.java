/*
 * Supplies the lock-start screen with the choices of the installation's lock-start feature and
 * stores the user's pick back into that feature. When the view is created it shows all values
 * while editing an existing installation, and only the visible ones otherwise. A click sets the
 * selected index and then hands the installation and vehicle to the view, which decides the next
 * step.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.lockstart;

import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;

import com.google.common.base.Optional;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import javax.inject.Inject;

public class InstallationLockStartPresenter extends BasePresenter<InstallationLockStartView> {

    private final Installation mInstallation;
    private final Vehicle mVehicle;
    /**
     * Stays null when the installation has no lock-start feature; then the list gets no items and
     * a click only navigates.
     */
    private ConfigurationFeature mLockStartFeature;

    @Inject
    public InstallationLockStartPresenter(Installation installation, Vehicle vehicle) {
        mInstallation = installation;
        mVehicle = vehicle;
    }

    @Override
    public void onViewCreated(InstallationLockStartView view) {
        super.onViewCreated(view);

        final Optional<ConfigurationFeature> lockStart = mInstallation.get3xLockStartFeature();
        if (lockStart.isPresent()) {
            mLockStartFeature = lockStart.get();
            if (mInstallation.isEdit()) {
                getView().setLockStartItems(mLockStartFeature.getValues());
            } else {
                getView().setLockStartItems(mLockStartFeature.getVisibleValues());
            }
        }
    }

    void onLockStartOptionClicked(ConfigurationValue configurationValue) {
        if (mLockStartFeature != null) {
            // Uses the value's own index rather than its row position, which can differ when only
            // visible values are listed.
            mLockStartFeature.setSelectedValueIndex(configurationValue.getIndex());
        }
        navigateToNextPage();
    }

    public void navigateToNextPage() {
        getView().finishWithResult(mInstallation, mVehicle);
    }
}
