package co.renrorio.directed.directlink.presentation.screen.installation.previous;

import co.renrorio.directed.directlink.presentation.data.api.response.installation.PreviousInstallationResultResponse;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

/**
 * Previous installations view.
 */
public interface PreviousInstallationsView extends LoadDataView, LoadContentView {

    /**
     * Unique tag identifying loading when fetching previous installations from the API.
     */
    String FETCH_FAVORITES_LOADING_TAG = "loadFavorites";

    /**
     * Unique tag identifying loading when restoring a previous installation from the API.
     */
    String RESTORE_INSTALLATION_LOADING_TAG = "restoreInstallation";

    /**
     * Update list of previous installations.
     *
     * @param previousInstallations is the list of previous installations to display.
     */
    void updatePreviousInstallations(List<PreviousInstallationResultResponse> previousInstallations);

    /**
     * Navigate to the installation overview Activity with new installation details.
     *
     * @param installation is the loaded installation.
     */
    void navigateToInstallationOverview(final Installation installation);
}
