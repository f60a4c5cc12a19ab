package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product;

import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.solution.Solution;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

/**
 * Interface for rendering a list of {@link Solution} product.
 */
public interface SearchSolutionProductsView extends LoadDataView, LoadContentView {
  /**
   * Update the UI with the given {@link Solution}s.
   *
   * @param solutions The {@link Solution}s to display.
   */
  void updateSolutions(List<Solution> solutions);

  /**
   * Navigate to the solution version selection.
   *
   * @param firmwares The available firmwares.
   * @param vehicle   The related vehicle.
   */
  void navigateToSolutionVersionSelection(List<Firmware> firmwares,
      Vehicle vehicle);

  /**
   * Navigate to the solution details.
   *
   * @param firmware The selected firmware.
   * @param vehicle  The related vehicle.
   */
  void navigateToSolutionDetails(Firmware firmware,
      Vehicle vehicle);
}
