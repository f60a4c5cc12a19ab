/*
 * Maps a Boolean trigger, value ignored, to an unfiltered BLE scan using the given settings, so
 * every nearby advertiser reaches the result handler.
 */
package com.ixsafen.voxxware.ble.wss

import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings

import io.reactivex.ObservableSource

internal class ScanDfuDeviceSource(private val update: WssBleFirmwareUpdate, private val settings: ScanSettings) : (Boolean) -> ObservableSource<ScanResult> {

    override fun invoke(it: Boolean): ObservableSource<ScanResult> =
            update.rxBleClient.scanBleDevices(settings)
}
