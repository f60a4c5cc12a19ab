/*
 * Loads the paired remotes and carries out rename, make-primary and delete for the remotes page.
 * Every request first shows a loading state, then runs a use case with a subscriber wrapped by
 * onSubscriber. A read ends in PairedRemotesSubscriber, which pushes the list to the view. A
 * change ends in RemoteChangeSubscriber, which starts a fresh read on completion, so the view then
 * shows the list as read after the change. Errors on either path hide loading, log the error and
 * show a message; a failed change leaves the last list on screen.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.remotes;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.DeletePairedRemoteUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.GetPairedRemotesUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.MakePairedRemotePrimaryUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist.NamePairedRemoteUseCase;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.ixsafen.voxxware.ble.whitelist.TrustedDevices;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Lists the remotes paired to the module; each change is sent to the module and the list is read
 * again.
 */
public class InstallationRemotesManagementPresenter extends LoadDataBasePresenter<InstallationRemotesManagementView> {

    private final GetPairedRemotesUseCase mGetPairedRemotesUseCase;
    private final DeletePairedRemoteUseCase mDeletePairedRemoteUseCase;
    private final MakePairedRemotePrimaryUseCase mMakePairedRemotePrimaryUseCase;
    private final NamePairedRemoteUseCase mNamePairedRemoteUseCase;

    @Inject
    public InstallationRemotesManagementPresenter(GetPairedRemotesUseCase getPairedRemotesUseCase,
                                                  DeletePairedRemoteUseCase deletePairedRemoteUseCase,
                                                  MakePairedRemotePrimaryUseCase makePairedRemotePrimaryUseCase,
                                                  NamePairedRemoteUseCase namePairedRemoteUseCase) {
        mGetPairedRemotesUseCase = getPairedRemotesUseCase;
        mDeletePairedRemoteUseCase = deletePairedRemoteUseCase;
        mMakePairedRemotePrimaryUseCase = makePairedRemotePrimaryUseCase;
        mNamePairedRemoteUseCase = namePairedRemoteUseCase;
    }

    @Override
    public void onViewCreated(InstallationRemotesManagementView view) {
        super.onViewCreated(view);
        // The first read starts as soon as a view is attached; getView() must be non-null here,
        // since it supplies the subscriber's context.
        fetchPairedRemotes();
    }

    private void fetchPairedRemotes() {
        showLoading("");
        mGetPairedRemotesUseCase.execute(onSubscriber(new PairedRemotesSubscriber(getView().context())));
    }

    /**
     * remoteIndex is a whitelist index as built by the fragment, already offset by PRIMARY_INDEX.
     */
    public void onRemoteDelete(int remoteIndex) {
        showLoading("");
        mDeletePairedRemoteUseCase.prepare(remoteIndex)
                .execute(onSubscriber(new RemoteChangeSubscriber(getView().context())));
    }

    public void onRemoteMakePrimary(int remoteIndex) {
        showLoading("");
        mMakePairedRemotePrimaryUseCase.prepare(remoteIndex)
                .execute(onSubscriber(new RemoteChangeSubscriber(getView().context())));
    }

    public void onRemoteRename(int remoteIndex, String remoteName) {
        showLoading("");
        // The name is passed on as typed, with no trimming or length check here.
        mNamePairedRemoteUseCase.prepare(remoteIndex, remoteName)
                .execute(onSubscriber(new RemoteChangeSubscriber(getView().context())));
    }

    /**
     * Delivers a read result to the view; onNext hides loading before handing over the list.
     */
    private final class PairedRemotesSubscriber extends ErrorReportingSubscriber<TrustedDevices> {

        PairedRemotesSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            hideLoading();
            Timber.e(exception, "An error occurred while reading the paired remotes.");
            showErrorMessage(new DefaultErrorBundle((Exception) exception));
        }

        @Override
        public void onNext(TrustedDevices pairedRemotes) {
            hideLoading();
            getView().updatePairedRemotes(pairedRemotes);
        }
    }

    /**
     * Void stream: onNext is not overridden, so only completion or an error matters.
     */
    private final class RemoteChangeSubscriber extends ErrorReportingSubscriber<Void> {

        RemoteChangeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable exception) {
            // No new read follows a failure, so the view keeps the list from before the change.
            super.onError(exception);
            hideLoading();
            Timber.e(exception, "An error occurred while changing a paired remote.");
            showErrorMessage(new DefaultErrorBundle((Exception) exception));
        }

        @Override
        public void onCompleted() {
            // Chains the refresh: loading is hidden, then fetchPairedRemotes shows it again and
            // re-reads. Each successful change therefore costs a second round trip.
            hideLoading();
            fetchPairedRemotes();
        }
    }
}
