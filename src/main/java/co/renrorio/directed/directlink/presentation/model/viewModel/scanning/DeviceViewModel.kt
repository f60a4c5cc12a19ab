/*
 * Holds the display fields for one device in a scan list.
 */
package co.renrorio.directed.directlink.presentation.model.viewModel.scanning

class DeviceViewModel {
    var imageUrl: String? = null
    var deviceName = ""
    var deviceType = ""
    var deviceInformation = ""

}
