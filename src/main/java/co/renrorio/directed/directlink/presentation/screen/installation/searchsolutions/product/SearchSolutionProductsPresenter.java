/*
 * Decides what the solution products screen shows and where a tap leads. It holds the vehicle and
 * a multimap from each solution to its firmwares. When the view is created, it sends the distinct
 * solutions to the view, or shows the empty view when there are none. A tapped solution is looked
 * up again in the multimap: one firmware goes straight to details, more than one goes to a version
 * picker, and the vehicle goes along in both cases.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product;

import co.renrorio.directed.directlink.presentation.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.solution.Solution;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presents the solution products available for the provided vehicle.
 */
@PerActivity
public class SearchSolutionProductsPresenter extends LoadDataBasePresenter<SearchSolutionProductsView> {

    private final Vehicle mVehicle;
    private final Multimap<Solution, Firmware> mFirmwaresBySolution;

    @Inject
    public SearchSolutionProductsPresenter(Vehicle vehicle, Multimap<Solution, Firmware> firmwaresBySolution) {
        mVehicle = vehicle;
        mFirmwaresBySolution = firmwaresBySolution;
    }

    @Override
    public void onViewCreated(SearchSolutionProductsView view) {
        super.onViewCreated(view);
        updateSolutions(mFirmwaresBySolution);
    }

    public void onSolutionClicked(Solution solution) {
        Timber.d("Solution [%s] clicked.", solution);
        Optional<List<Firmware>> optionalFirmwares = findFirmwareForSolution(solution);
        if (!optionalFirmwares.isPresent()) {
            // findFirmwareForSolution has already reported an absent result, so the tap is
            // ignored.
            return;
        }

        List<Firmware> firmwares = optionalFirmwares.get();
        // Example: with A mapped to [f1] and B mapped to [f2, f3], tapping A opens details for f1,
        // and tapping B opens version selection with [f2, f3].
        if (firmwares.size() == 1) { // Firmwares for current solution came down to one (e.g. version 2.0)
            // Navigate to details / application guide screen
            getView().navigateToSolutionDetails(firmwares.get(0), mVehicle);
        } else { // Multiple firmwares for current solution (e.g. version 2.0, version 4.0, etc.)
            // Navigate to Solution selection screen
            getView().navigateToSolutionVersionSelection(firmwares, mVehicle);
        }
    }

    private Optional<List<Firmware>> findFirmwareForSolution(Solution solution) {
        // Multimap.get returns an empty collection, not null, for an unknown key. Copying it into
        // a list gives a snapshot that callers can index and pass on.
        List<Firmware> firmwares = Lists.newArrayList(mFirmwaresBySolution.get(solution));
        if (firmwares.isEmpty()) {
            ErrorReporter.illegalState(getClass(), "Couldn't locate any firmwares for solution [%s], this should never happen.", solution);
            return Optional.absent();
        }
        return Optional.of(firmwares);
    }

    private void updateSolutions(Multimap<Solution, Firmware> firmwaresBySolution) {
        // keySet holds each solution once, however many firmwares it has.
        List<Solution> solutions = Lists.newArrayList(firmwaresBySolution.keySet());
        if (!solutions.isEmpty()) {
            getView().updateSolutions(solutions);
        } else {
            getView().showEmptyView();
        }
    }
}
