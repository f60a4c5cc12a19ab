/*
 * Runs the battery-level check behind the write step and decides the next screen. A low reading
 * makes the view show a warning, whose continue button calls back into
 * onBatteryWarningContinueClicked. A normal reading or a failed read goes straight to flashing.
 * The installation and vehicle are only logged here.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.write;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.battery.IsBatteryLowUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Checks the battery once the view is created, then sends the installation to the flashing
 * screen, after a warning when the battery is low.
 */
public class WriteInstallationPresenter extends LoadDataBasePresenter<WriteInstallationView> {

    private final Installation mInstallation;
    private final Vehicle mVehicle;
    private final IsBatteryLowUseCase mIsBatteryLowUseCase;

    @Inject
    public WriteInstallationPresenter(Installation installation, Vehicle vehicle,
                                      IsBatteryLowUseCase isBatteryLowUseCase) {
        mInstallation = installation;
        mVehicle = vehicle;
        mIsBatteryLowUseCase = isBatteryLowUseCase;
    }

    @Override
    public void onViewCreated(WriteInstallationView view) {
        super.onViewCreated(view);
        // The check starts only while the base presenter reports isInitializing(). Later
        // onViewCreated calls that find it false start nothing new.
        if (isInitializing()) {
            showLoading(WriteInstallationView.BATTERY_LOADING_TAG);
            // The subscriber goes through the base presenter's onSubscriber before the use case
            // runs it. The view's context is taken for error reporting.
            mIsBatteryLowUseCase.execute(onSubscriber(new IsBatteryLowSubscriber(view.context())));
        }
    }

    public void onBatteryWarningContinueClicked() {
        getView().navigateToFlashing();
    }

    private final class IsBatteryLowSubscriber extends ErrorReportingSubscriber<Boolean> {

        IsBatteryLowSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            // super.onError reports the failure through ErrorReportingSubscriber first. Then
            // loading is hidden and the flow carries on to flashing.
            super.onError(e);
            hideLoading();
            // An unknown battery level does not stop the write.
            Timber.e(e, "Couldn't read the battery level.");
            getView().navigateToFlashing();
        }

        @Override
        public void onNext(Boolean isBatteryLow) {
            hideLoading();
            Timber.d("Writing installation [%s] into vehicle [%s], battery low [%s].", mInstallation.getId(), mVehicle, isBatteryLow);
            // For example, true shows the warning and waits for the user's choice, while false
            // navigates at once.
            if (isBatteryLow) {
                getView().showBatteryLowWarning();
            } else {
                getView().navigateToFlashing();
            }
        }
    }
}
