package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory;

import co.renrorio.directed.directlink.presentation.data.model.device.FirmwareRevision;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

/**
 * Interface for rendering a list of firmware revision history.
 */
public interface FirmwareRevisionHistoryView extends LoadDataView, LoadContentView {
  /**
   * Update the UI with the given list of {@link FirmwareRevision}.
   * 
   * @param firmwareRevisionHistory The list of {@link FirmwareRevision} to display.
   */
  void updateFirmwareRevisionHistory(List<FirmwareRevision> firmwareRevisionHistory);
}
