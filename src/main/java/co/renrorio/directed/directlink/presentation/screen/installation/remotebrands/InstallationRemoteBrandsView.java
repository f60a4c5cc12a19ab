package co.renrorio.directed.directlink.presentation.screen.installation.remotebrands;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

/**
 * Interface for View managing remote brand selection.
 */
interface InstallationRemoteBrandsView extends LoadDataView, LoadContentView {

    /**
     * Finish the screen with a remote brand result.
     *
     * @param brand Selected remote brand.
     */
    void finishWithResult(RemoteBrand brand);

    /**
     * Navigate to remote selection screen.
     *
     * @param installation Current {@link Installation}
     * @param vehicle      Current {@link Vehicle}.
     */
    void navigateToRemoteSelection(Installation installation, Vehicle vehicle);

    /**
     * Update the list of remote brands.
     *
     * @param brands List of {@link RemoteBrand} to display.
     */
    void updateRemoteBrands(List<RemoteBrand> brands);

    /**
     * Navigate to edit configuration screen.
     *
     * @param installation Current {@link Installation}
     * @param vehicle      Current {@link Vehicle}.
     */
    void navigateToEditConfiguration(Installation installation, Vehicle vehicle);

}
