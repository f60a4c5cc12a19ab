/*
 * Handles a product response for one device: it stores the first product's ID in the shared
 * Installation, then navigates. A device that allows installers, is in maintenance mode and is not
 * in pairing mode gets a new Vehicle holding the kit ID and goes to the year-vehicle screen; any
 * other device goes through navigateToActivity.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation

import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.product.DTProductResponse

import kotlin.jvm.internal.Ref

import timber.log.Timber

internal class ProductResponseHandler(
        private val devices: SearchDs4ThDevices,
        private val device: DeviceSearchResult,
        private val kitId: Ref.IntRef
) : (DTProductResponse) -> Unit {
    override fun invoke(response: DTProductResponse) {
        Timber.e("::: DTProduct Response ${response.product?.firstOrNull()}")
        response?.also {
            // A null or empty product list sets productId to null, replacing any earlier value.
            Installation.shared.productId = response.product?.firstOrNull()?.productID
            if (device != null && device.isInstallerAllowed && device.isMaintenanceMode && !device.isPairingMode) {
                Timber.e("device.isMaintenanceMode -> ${device.isMaintenanceMode}")
                Installation.shared.vehicle = Vehicle()
                // kitId is a mutable IntRef, so the value used is whatever it holds when the
                // response arrives.
                Installation.shared.vehicle?.kitId = kitId.element
                devices.navigateToYearVehicleActivity()
            } else {
                Timber.e("device.isMaintenanceMode -> ${device?.isMaintenanceMode ?: false}")
                devices.navigateToActivity()
            }
        }
    }
}
