/*
 * Turns the incoming Boolean, whose value is ignored, into a BLE scan made through the owner's
 * client with the given settings and filter. take(1) limits the scan to its first result.
 */
package com.ixsafen.voxxware.ble.ds4

import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings

import io.reactivex.ObservableSource

class InstallerPairingScan internal constructor(
    private val owner: Ds4BleFirmwareUpdate,
    private val settings: ScanSettings,
    private val scanFilter: ScanFilter
) : (Boolean) -> ObservableSource<out ScanResult> {
    override fun invoke(it: Boolean): ObservableSource<out ScanResult> {
        return owner.rxBleClient.scanBleDevices(settings, scanFilter).take(1)
    }
}
