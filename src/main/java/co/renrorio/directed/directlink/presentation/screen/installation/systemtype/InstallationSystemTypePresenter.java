/*
 * Decides what follows a system type choice during installation. Each of the three click handlers
 * records the type on the injected Installation. With the OVERVIEW target it shows the features
 * loading dialog and runs GetFeaturesUseCase for the firmware selection and system type, and
 * GetFeaturesSubscriber then returns the type and features to the view. With any other target it
 * moves straight on: to smart start for a security system, and to transmission otherwise. When the
 * view is created, the presenter asks it to filter the choices against the installation.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.systemtype;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.vehicle.VehicleTransmission;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.ixsafen.voxxware.ble.ngmm.SystemType;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class InstallationSystemTypePresenter extends LoadDataBasePresenter<InstallationSystemTypeView>{
    /**
     * The presenter writes the system type and transmission here, and the subscriber writes the
     * configuration features.
     */
    private final Installation mInstallation;
    private GetFeaturesUseCase mGetFeaturesUseCase;
    private final Vehicle mVehicle;

    @Inject
    public InstallationSystemTypePresenter(Installation installation, GetFeaturesUseCase getFeaturesUseCase, Vehicle vehicle) {
        mInstallation = installation;
        mGetFeaturesUseCase = getFeaturesUseCase;
        mVehicle = vehicle;
    }

    public void onRemoteStartClicked(InstallationScreenTarget target) {
        onSystemTypeClicked(SystemType.REMOTE_START, target);
    }

    public void onSecuritySystemClicked(InstallationScreenTarget target) {
        onSystemTypeClicked(SystemType.SECURITY_SYSTEM, target);
    }

    public void onRemoteStartSecurityClicked(InstallationScreenTarget target) {
        onSystemTypeClicked(SystemType.REMOTE_START_SECURITY, target);
    }

    private void onSystemTypeClicked(SystemType systemType, InstallationScreenTarget target) {
        mInstallation.setSystemType(systemType);

        // Choosing a security system also sets the transmission to MANUAL. Example:
        // onSecuritySystemClicked(NORMAL) sets SECURITY_SYSTEM and MANUAL, then calls
        // navigateToSmartStart.
        if (mInstallation.getSystemType() == SystemType.SECURITY_SYSTEM) {
            mInstallation.setVehicleTransmission(VehicleTransmission.MANUAL);
        }

        if (target == InstallationScreenTarget.OVERVIEW) {
            // The tag must match FEATURES_LOADING_TAG so the fragment shows the feature-fetching
            // message; the subscriber hides the dialog on both success and error.
            showLoading(InstallationSystemTypeView.FEATURES_LOADING_TAG);

            // Example: onRemoteStartClicked(OVERVIEW) prepares the use case with the firmware
            // selection and REMOTE_START, and a successful result reaches onNext, which calls
            // finishWithResult(REMOTE_START, features).
            mGetFeaturesUseCase.prepare(mInstallation.getFirmwareSelection(), mInstallation.getSystemType())
                    .execute(onSubscriber(new GetFeaturesSubscriber(getView().context(), target)));
        } else {
            if (mInstallation.getSystemType() == SystemType.SECURITY_SYSTEM) {
                getView().navigateToSmartStart(mInstallation, mVehicle);
            } else {
                getView().navigateToTransmission(mInstallation, mVehicle);
            }
        }

    }

    @Override public void onViewCreated(InstallationSystemTypeView view) {
        super.onViewCreated(view);
        // Comes after super.onViewCreated, which receives the view before getView() is used here.
        getView().filterSystemTypes(mInstallation);
    }

    /**
     * An inner class, so it reads mInstallation and mVehicle and calls the presenter's getView and
     * hideLoading; it keeps the target it was created with.
     */
    private final class GetFeaturesSubscriber extends ErrorReportingSubscriber<List<ConfigurationFeature>> {

        private InstallationScreenTarget target;

        public GetFeaturesSubscriber(Context context, InstallationScreenTarget target) {
            super(context);
            this.target = target;
        }

        /**
         * {@inheritDoc}
         */
        @Override public void onError(Throwable throwable) {
            super.onError(throwable);
            onFinish();
            Timber.e(throwable, "An error occurred while loading configuration features.");
            // onFinish runs first, so the loading dialog is gone before the error message is
            // shown.
            showErrorMessage(new DefaultErrorBundle((Exception) throwable));
        }

        /**
         * {@inheritDoc}
         */
        @Override public void onNext(List<ConfigurationFeature> configurationFeatures) {
            if (target == InstallationScreenTarget.OVERVIEW) {
                getView().finishWithResult(mInstallation.getSystemType(), configurationFeatures);
            } else {
                // Outside OVERVIEW the fetched features replace those on the installation before
                // navigating, using the same security-system rule as onSystemTypeClicked.
                mInstallation.resetConfigurationFeatures(configurationFeatures);
                if (mInstallation.getSystemType() == SystemType.SECURITY_SYSTEM) {
                    getView().navigateToSmartStart(mInstallation, mVehicle);
                } else {
                    getView().navigateToTransmission(mInstallation, mVehicle);
                }
            }
            onFinish();
            Timber.d("Fetched [%d] configuration features", configurationFeatures.size());
        }

        private void onFinish() {
            Timber.d("Finished loading configuration features.");
            hideLoading();
        }
    }
}
