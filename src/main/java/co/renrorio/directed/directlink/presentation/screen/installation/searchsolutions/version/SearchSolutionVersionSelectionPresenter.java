/*
 * Decides what the version-selection view shows and where a selection leads. It holds the vehicle
 * and a copy of the firmware list taken at construction. When the view is created it pushes the
 * list, or the empty view if there are no firmwares. It turns an item click into navigation that
 * carries the vehicle.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version;

import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;

import com.google.common.collect.Lists;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

@PerActivity public class SearchSolutionVersionSelectionPresenter
    extends LoadDataBasePresenter<SearchSolutionVersionSelectionView> {

    private final Vehicle mVehicle;
    private List<Firmware> mFirmwares;

    @Inject
    public SearchSolutionVersionSelectionPresenter(
        Vehicle vehicle, List<Firmware> firmwares) {

        mVehicle = vehicle;
        // The copy keeps later changes to the injected list from affecting what this presenter
        // shows.
        mFirmwares = Lists.newArrayList(firmwares);
    }

    @Override public void onViewCreated(SearchSolutionVersionSelectionView view) {
        super.onViewCreated(view);
        updateSolutionVersions();
    }

    private void updateSolutionVersions() {
        // With no firmwares the list is never set, and the view's empty state is shown instead.
        if (!mFirmwares.isEmpty()) {
            getView().updateFirmwares(mFirmwares);
        } else {
            getView().showEmptyView();
        }
    }

    public void onItemClicked(Firmware firmware) {
        getView().navigateToSolutionDetails(firmware, mVehicle);
    }
}
