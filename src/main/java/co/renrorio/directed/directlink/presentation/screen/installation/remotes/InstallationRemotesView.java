package co.renrorio.directed.directlink.presentation.screen.installation.remotes;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

/**
 * The contract the presenter uses to drive the remotes screen. Loading, empty and error states
 * come from LoadDataView and LoadContentView.
 */
interface InstallationRemotesView extends LoadDataView, LoadContentView {
    /**
     * Updates the current list of remotes with the matching ones.
     *
     * @param matchingRemotes The matching remotes.
     */
    void updateRemotes(List<Remote> matchingRemotes);

    /**
     * Closes the current view.
     */
    void finish();

    /**
     * Navigates to the edit installation configuration screen.
     */
    void navigateToEditConfiguration(Installation installation, Vehicle vehicle);

    /**
     * Finishes the activity with the selected remote as a result.
     *
     * @param remote The selected remote.
     */
    void finishWithResult(Remote remote);
}
