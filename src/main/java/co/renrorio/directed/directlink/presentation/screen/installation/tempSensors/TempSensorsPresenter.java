/*
 * Loads the temperature sensor choices for TempSensorsView. onViewCreated attaches the view and
 * runs GetTempSensorsUseCase with an inner subscriber. On success the subscriber hands the list to
 * the view's finishWithResult; on failure it logs the error and shows a message through the
 * presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.api.response.installation.TempSensorsResponse;
import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.GetTempSensorsUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class TempSensorsPresenter extends LoadDataBasePresenter<TempSensorsView> {

    private GetTempSensorsUseCase mGetTempSensorsUseCase;
    private GetFeaturesUseCase mGetFeaturesUseCase;

    @Inject
    public TempSensorsPresenter(GetTempSensorsUseCase getTempSensorsUseCas, GetFeaturesUseCase getFeaturesUseCase) {
        this.mGetTempSensorsUseCase = getTempSensorsUseCas;
        this.mGetFeaturesUseCase = getFeaturesUseCase;
    }

    @Override
    public void onViewCreated(TempSensorsView viewModel) {
        super.onViewCreated(viewModel);
        // getView() is called only after super.onViewCreated has run, and the subscriber receives
        // the view's context.
        mGetTempSensorsUseCase.execute(onSubscriber(new GetTempSensorsSubscriber(getView().context())));
    }


    /**
     * Subscriber for receiving list of temps sensors.
     */
    private final class GetTempSensorsSubscriber
        extends ErrorReportingSubscriber<ArrayList<TempSensorsResponse>> {

        public GetTempSensorsSubscriber(final Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable exception) {
            // The base subscriber's error handling runs before the failure is logged and shown as
            // a DefaultErrorBundle.
            super.onError(exception);
            onFinish();
            Timber.e(exception, "An error occurred while loading configuration features.");
            TempSensorsPresenter.this.showErrorMessage(
                new DefaultErrorBundle((Exception) exception));
        }

        @Override
        public void onNext(final ArrayList<TempSensorsResponse> tempSensorsResponses) {
            onFinish();
            // The view gets the list before it is logged, so the count is logged only after the
            // screen has been built.
            TempSensorsPresenter.this.getView().finishWithResult(tempSensorsResponses);
            Timber.d("Fetched [%d] Temp Sensors", tempSensorsResponses.size());
        }

        /**
         * Only logs; both onNext and onError call it first.
         */
        private void onFinish() {
            Timber.d("Finished loading Temp Sensors.");
        }
    }
}
