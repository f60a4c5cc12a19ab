/*
 * Holds a device group's display name and device type, which defaults to DS4.
 */
package co.renrorio.directed.directlink.presentation.model.viewModel.scanning

import com.ixsafen.voxxware.enumerators.DeviceType

class GroupViewModel {
    var name = ""
    var type = DeviceType.DS4
}
