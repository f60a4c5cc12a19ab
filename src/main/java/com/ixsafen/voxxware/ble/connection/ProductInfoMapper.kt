/*
 * Adds backend product information to the search result of an identified device; unknown devices
 * are emitted unchanged. The result object is changed in place and emitted again.
 */
package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.directLink.api.DirectFirmwareApiManager
import com.ixsafen.voxxware.enumerators.DeviceType
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ProductInfoMapper(private val search: BluetoothDeviceSearch) :
    (DeviceSearchResult) -> ObservableSource<out DeviceSearchResult> {
    override fun invoke(result: DeviceSearchResult): ObservableSource<out DeviceSearchResult> {
        return if (result.deviceType != DeviceType.UNKNOWN) {
            // Missing general info gives an empty firmware version and hardware "00". The device
            // type's product name is used as both product and firmware name.
            DirectFirmwareApiManager.getProductInfoObservable(
                product = result.deviceType.toProductName(),
                currentFirmwareVersion = result.generalInfo?.softwareVersion ?: "",
                hardwareVersion = result.generalInfo?.formattedHwVersion ?: "00",
                firmwareName = result.deviceType.toProductName(),
                lang = "en",
                isInstaller = true,
                isUser = false,
                directechsUserId = search.directechsUserId
            )
                .timeout(5, TimeUnit.SECONDS)
                .retry(1)
                .take(1)
                .map {
                    Timber.d("TAG BLE GET PRODUCT info:: ${it.productImageUrl} or ${it.productIconUrl}")
                    // A response with an empty description is ignored, keeping any earlier
                    // productInfo.
                    if (it.productDescription.isNotEmpty())
                        result.productInfo = it
                    result
                }
        } else {
            Observable.just(result)
        }
    }
}
