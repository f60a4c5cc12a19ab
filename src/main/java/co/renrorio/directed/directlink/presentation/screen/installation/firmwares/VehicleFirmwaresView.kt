/*
 * Declares the contract for a screen that lists vehicle firmwares, either returns a firmware
 * selection and configuration features to its caller or moves on to system type selection, and can
 * open a wiring instructions PDF by URL.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares

import co.renrorio.directed.directlink.presentation.data.model.device.Firmware
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature
import co.renrorio.directed.directlink.presentation.data.model.installation.FirmwareSelection
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation
import co.renrorio.directed.directlink.presentation.view.LoadContentView
import co.renrorio.directed.directlink.presentation.view.LoadDataView

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle

interface VehicleFirmwaresView : LoadDataView, LoadContentView {

  fun navigateToSystemTypeSelection(installation: Installation, vehicle: Vehicle)

  fun updateVehicleFirmwares(firmwares: List<Firmware>)

  fun isOpenForResult(): Boolean

  /**
   * firmwareSelection may be null, but a feature list is always passed, possibly empty.
   */
  fun finishWithResult(firmwareSelection: FirmwareSelection?, selectedConfigurationFeatures: List<ConfigurationFeature>)

  fun openWiringInstructionsPdf(url: String)

  companion object {
    // Shared tag for the features loading operation, so implementers and callers use the same
    // string.
    const val FEATURES_LOADING_TAG = "features"
  }

}
