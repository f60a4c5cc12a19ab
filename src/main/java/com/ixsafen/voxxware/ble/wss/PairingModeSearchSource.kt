/*
 * Maps a Boolean trigger, whose value is ignored, to a filtered BLE scan using the given settings;
 * the scan runs until its subscription is disposed.
 */
package com.ixsafen.voxxware.ble.wss

import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings

import io.reactivex.ObservableSource

internal class PairingModeSearchSource(private val update: WssBleFirmwareUpdate, private val settings: ScanSettings, private val scanFilter: ScanFilter) : (Boolean) -> ObservableSource<ScanResult> {

    override fun invoke(it: Boolean): ObservableSource<ScanResult> =
            update.rxBleClient.scanBleDevices(settings, scanFilter)
}
