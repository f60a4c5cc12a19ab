/*
 * Drives the smart-start installation step. The constructor works out from the selected firmware
 * whether third-party ports are allowed and caches the temperature-sensor flag. gotoNextPage
 * copies the view's chosen ports into the shared installation, shows a loading state and runs the
 * features use case. GetFeaturesSubscriber then hides loading and either stores the fetched
 * features and ends the screen through finishWithResult, or shows an error message. mInstallation
 * is changed in place, so the view and the subscriber see the same object.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.smartstart;

import android.content.Context;
import android.text.TextUtils;

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.GetTempSensorsUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class InstallationSmartStartPresenter extends LoadDataBasePresenter<InstallationSmartStartView> {

    private final Installation mInstallation;

    private final Vehicle mVehicle;

    private GetFeaturesUseCase mGetFeaturesUseCase;

    private GetTempSensorsUseCase mGetTempSensorsUseCase;

    private final boolean m3PartyEnabled;
    private final boolean mTemperatureSensorCompatible;

    @Inject
    public InstallationSmartStartPresenter(Installation installation, Vehicle vehicle,
                                           GetFeaturesUseCase getFeaturesUseCase,
                                           GetTempSensorsUseCase getTempSensorsUseCase) {
        mInstallation = installation;
        mVehicle = vehicle;
        mGetFeaturesUseCase = getFeaturesUseCase;
        mGetTempSensorsUseCase = getTempSensorsUseCase;

        // The leading digits of the second word of the firmware name are its major version
        int version = 0;
        // An empty name, or one with no second word, leaves the version at 0.
        if (!TextUtils.isEmpty(installation.getFirmwareSelection().getName())) {
            String[] split = installation.getFirmwareSelection().getName().split(" ");
            if (split.length > 1 && !TextUtils.isEmpty(split[1])) {
                try {
                    // For a name such as "X 3.2" the second word is "3.2", the regex keeps "3" and
                    // the version is 3. A word like "beta" does not match, stays as it is, and
                    // Integer.valueOf throws, so the version falls back to 0.
                    version = Integer.valueOf(split[1].replaceFirst("^(\\d+).*", "$1"));
                } catch (Throwable e) {
                    version = 0;
                }
            }
        }

        // Third-party ports need both analog firmware and major version 3 or above; analog
        // firmware at version 2 gives false.
        m3PartyEnabled = installation.getFirmwareSelection().isAnalog() && version >= 3;
        mTemperatureSensorCompatible = installation.isTemperatureSensorCompatible();
    }

    public Installation getInstallation() {
        return mInstallation;
    }

    public boolean isTemperatureSensorSupported() {
        return mTemperatureSensorCompatible;
    }

    public boolean is3PartyEnabled() {
        return this.m3PartyEnabled;
    }

    public void gotoNextPage(InstallationScreenTarget screenTarget) {
        // The ports are read from the view before the asynchronous call, so the installation
        // returned on success already holds them.
        mInstallation.setPorts(getView().getPorts());
        // The tag ties this loading state to the features request.
        showLoading(InstallationSmartStartView.FEATURES_LOADING_TAG);

        // Features are requested for the installation's current firmware and system type; the
        // result comes back through the subscriber on the presenter's subscription.
        mGetFeaturesUseCase.prepare(
                mInstallation.getFirmwareSelection(),
                mInstallation.getSystemType()
        ).execute(onSubscriber(new GetFeaturesSubscriber(getView().context(), screenTarget)));
    }

    /**
     * Pushes the ports stored on the installation back into the view's selection.
     */
    public void updateSmartStartToggleBasedOnConfig() {
        getView().setSelectedPorts(mInstallation.getPorts());
    }

    private final class GetFeaturesSubscriber extends ErrorReportingSubscriber<List<ConfigurationFeature>> {

        private InstallationScreenTarget target;

        public GetFeaturesSubscriber(Context context, InstallationScreenTarget target) {
            super(context);
            this.target = target;
        }

        @Override
        public void onError(Throwable e) {
            // Loading is hidden on failure as well as on success, so the screen is never left
            // stuck in the loading state.
            super.onError(e);

            onFinish();

            Timber.e(e, "An error occurred while loading configuration features.");
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(List<ConfigurationFeature> list) {
            onFinish();

            // The fetched list is stored on the installation before the view finishes, so the
            // returned installation carries it.
            mInstallation.resetConfigurationFeatures(list);

            getView().finishWithResult(mInstallation, mVehicle);

            Timber.d("Fetched [%d] configuration features", list.size());
        }

        /**
         * Shared by both outcomes, so there is one place that ends the loading state.
         */
        private void onFinish() {
            Timber.d("Finished loading configuration features.");

            hideLoading();
        }
    }
}
