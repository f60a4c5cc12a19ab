/*
 * Drives the trusted devices screen: it loads the module's paired list, deletes entries by index
 * and asks the module to enter pairing mode, reporting back through TrustedDevicesView. Each
 * request shows the loading indicator and runs a use case with a subscriber that hides it again
 * when the work finishes or fails. WhiteListPhonesResult turns the fetched list into either the
 * empty message or an updated list; RequestPairingModeResult shows the waiting dialog on success.
 * Errors are logged and shown through the base presenter's error message.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.DeletePairedPhoneUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.GetPairedPhonesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.MakePairedPhonePrimaryUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.RequestPairingModeUseCase;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.ixsafen.voxxware.ble.whitelist.TrustedDevices;

import javax.inject.Inject;

import timber.log.Timber;

public class TrustedDevicesPresenter extends LoadDataBasePresenter<TrustedDevicesView> {

    private final GetPairedPhonesUseCase mGetPairedPhonesUseCase;

    private final RequestPairingModeUseCase mRequestPairingModeUseCase;

    private final DeletePairedPhoneUseCase mDeletePairedPhoneUseCase;

    private final MakePairedPhonePrimaryUseCase mMakePairedPhonePrimaryUseCase;

    @Inject
    public TrustedDevicesPresenter(GetPairedPhonesUseCase getPairedPhonesUseCase,
                                   DeletePairedPhoneUseCase deletePairedPhoneUseCase,
                                   MakePairedPhonePrimaryUseCase makePairedPhonePrimaryUseCase,
                                   RequestPairingModeUseCase requestPairingModeUseCase)  {

        mDeletePairedPhoneUseCase = deletePairedPhoneUseCase;
        mGetPairedPhonesUseCase = getPairedPhonesUseCase;
        mRequestPairingModeUseCase = requestPairingModeUseCase;
        mMakePairedPhonePrimaryUseCase = makePairedPhonePrimaryUseCase;
    }

    @Override
    public void onViewCreated(TrustedDevicesView view) {
        super.onViewCreated(view);


        // Show the loading indicator.
        showLoading("");
        // Load the whiteList results.
        mGetPairedPhonesUseCase.execute(new WhiteListPhonesResult(getView().context()));
    }

    /**
     * mPosition is the real index supplied by the fragment, passed unchanged to the delete use
     * case.
     */
    public void onPhoneDelete(int mPosition) {
        // Show the loading indicator.
        showLoading("");

        // Delete the phone from whiteList.
        subscribe(mDeletePairedPhoneUseCase.prepare(mPosition),
                new ErrorReportingSubscriber<Void>(getView().context()) {

                    @Override
                    public void onCompleted() {
                        // Reload content list.
                        getView().hideLoading();
                        // Loading is hidden before the reload starts, and the reload does not show
                        // it again.
                        mGetPairedPhonesUseCase.execute(
                                onSubscriber(
                                        new WhiteListPhonesResult(getView().context())));
                    }

                    @Override
                    public void onError(Throwable exception) {
                        super.onError(exception);
                        getView().hideLoading();

                        // Notify the error message.
                        Timber.e(exception, "We were unable to delete selected device.\nPlease try again.");

                        showErrorMessage(new DefaultErrorBundle((Exception) exception));
                    }

                    private void onFinish() {
                        Timber.d("Finished loading phones whiteList results.");

                        // Dismiss the progress dialog.
                        unsubscribeAll();
                        hideLoading();
                    }

                    @Override
                    public void onNext(Void ignore) {
                        onFinish();
                    }

                });
    }

    /**
     * Pairing mode is requested first and the loading indicator shown after; the subscriber hides
     * it on success or error.
     */
    public void onAddNewDevice() {
        // Make the device enter a pairing mode.
        mRequestPairingModeUseCase.execute(onSubscriber(new RequestPairingModeResult(getView().context())));

        // Show the loading indicator.
        showLoading("");
    }

    /**
     * Subscriber for the pairing-mode request: success shows a waiting dialog, failure logs and
     * shows an error; either way it releases subscriptions and hides loading.
     */
    private final class RequestPairingModeResult extends ErrorReportingSubscriber<Void> {

        public RequestPairingModeResult(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            onFinish();

            Timber.e(exception, "An error occurred while requesting pairing mode.");

            showErrorMessage(new DefaultErrorBundle((Exception)exception));
        }

        @Override
        public void onNext(Void whiteListResult) {

            // Ask the user to wait for the pairing mode.
            getView().showUserPairingDelayDialog();
            onFinish();
        }

        private void onFinish() {
            unsubscribeAll();
            hideLoading();
        }
    }

    /**
     * Subscriber for loading paired devices. On a result it first releases subscriptions and hides
     * loading, then shows the empty message for an empty collection, or hands a non-empty one to
     * the view and hides that message.
     */
    private final class WhiteListPhonesResult extends ErrorReportingSubscriber<TrustedDevices> {

        public WhiteListPhonesResult(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            onFinish();

            Timber.e(exception, "An error occurred while loading phones whiteList results.");

            showErrorMessage(new DefaultErrorBundle((Exception)exception));
        }

        @Override
        public void onNext(TrustedDevices whiteListResultList) {
            // Finishing before touching the view means the loading indicator is gone even if the
            // view update throws.
            onFinish();

            Timber.d("Fetched [%d] white list results.", whiteListResultList.size());

            // An empty result leaves the previous list in the adapter untouched; only the message
            // is shown.
            if (whiteListResultList.isEmpty()) {
                getView().displayEmptyPhoneMessage();
            }
            else {
                // Update the current list.
                getView().updateWhiteListResults(whiteListResultList);

                getView().dismissEmptyPhoneMessage();
            }

        }

        private void onFinish() {
            Timber.d("Finished loading phones whiteList results.");

            // Release our usecase
            unsubscribeAll();
            hideLoading();
        }
    }

}
