/*
 * Loads the remotes for the current installation and decides what happens when one is chosen. On
 * the first onViewCreated it shows the loader and runs GetRemotesUseCase with the installation's
 * remote brand and system type. The subscriber copies the result into mRemotes and shows either
 * the list or the empty view. On later view creations the presenter sends the stored list again
 * instead of fetching. A click either returns the remote to the caller or records it on the
 * installation and moves on to the overview.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotes;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.GetRemotesUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.google.common.collect.Lists;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class InstallationRemotesPresenter extends LoadDataBasePresenter<InstallationRemotesView> {

    /**
     * Use case to retrieve the list of remotes.
     */
    private final GetRemotesUseCase mGetRemotesUseCase;

    /**
     * Installation being configured. Its remote brand and system type filter the query, and a
     * chosen remote is written back to it.
     */
    private final Installation mInstallation;

    private final Vehicle mVehicle;

    /**
     * Starts empty and is replaced by a copy of each fetched list, so a recreated view can show it
     * again.
     */
    private List<Remote> mRemotes;

    @Inject
    public InstallationRemotesPresenter(GetRemotesUseCase getRemotesUseCase, Installation installation,
            Vehicle vehicle) {
        mGetRemotesUseCase = getRemotesUseCase;
        mInstallation = installation;
        mVehicle = vehicle;

        mRemotes = Lists.newArrayList();
    }

    @Override
    public void onViewCreated(InstallationRemotesView view) {
        super.onViewCreated(view);

        // Only the initializing pass fetches. Otherwise the stored list is shown again, and it is
        // still empty if no fetch has finished.
        if (isInitializing()) {
            showLoading("");

            Timber.d("Retrieving remotes for vehicle [%s].", mVehicle);
            mGetRemotesUseCase.prepare(mInstallation.getRemoteBrand(), mInstallation.getSystemType())
                    .execute(onSubscriber(new GetRemotesSubscriber(getView().context())));
        } else {
            getView().updateRemotes(mRemotes);
        }
    }

    /**
     * Called whenever the user selects a remote
     */
    public void onRemoteClicked(Remote remote, InstallationScreenTarget screenTarget) {
        // Only OVERVIEW returns the remote as a result. Any other target, NORMAL included, stores
        // the remote on the installation and navigates on.
        if (screenTarget == InstallationScreenTarget.OVERVIEW) {
            getView().finishWithResult(remote);
        } else {
            mInstallation.setRemote(remote);
            getView().navigateToEditConfiguration(mInstallation, mVehicle);
        }
    }

    /**
     * Used to update the remote list view with the fetched remotes.
     */
    private void updateRemotes() {
        // An empty result shows the empty view instead of an empty list.
        if (mRemotes.isEmpty()) {
            getView().showEmptyView();
        } else {
            getView().updateRemotes(mRemotes);
        }
    }

    /**
     * {@link ErrorReportingSubscriber} implementation that is used to react to remotes events.
     */
    private final class GetRemotesSubscriber extends ErrorReportingSubscriber<List<Remote>> {

        public GetRemotesSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            // Hides the loader before the error is logged and shown.
            onFinish();

            Timber.e(exception, "An error occurred while loading remotes.");
            showErrorMessage(new DefaultErrorBundle((Exception) exception));
        }

        @Override
        public void onNext(List<Remote> remotes) {
            onFinish();

            Timber.d("Fetched [%d] remotes, updating list with them.", remotes.size());
            // Copies the list, so later changes to the emitted list do not change mRemotes.
            mRemotes = Lists.newArrayList(remotes);
            updateRemotes();
        }

        /**
         * Called whenever the remote retrieval gets done in any terminal state.
         */
        private void onFinish() {
            Timber.d("Finished loading remotes.");
            hideLoading();
        }
    }
}
