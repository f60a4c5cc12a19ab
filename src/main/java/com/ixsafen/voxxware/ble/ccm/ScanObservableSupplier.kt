package com.ixsafen.voxxware.ble.ccm

import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings

import io.reactivex.ObservableSource

/**
 * Provides scan results for DFU device discovery.
 * 
 * Starts BLE scanning using the provided scan settings and filter.
 */
internal class ScanObservableSupplier(
    private val ccmBleFirmwareUpdate: CcmBleFirmwareUpdate,
    private val scanSettings: ScanSettings,
    private val scanFilter: ScanFilter
) : ((Boolean) -> ObservableSource<out ScanResult>) {
    
    /**
     * Starts BLE scanning for DFU devices.
     * 
     * @param scanTrigger Scan initiation trigger.
     * @return Observable that emits scan results for discovered devices.
     */
    override fun invoke(scanTrigger: Boolean): ObservableSource<out ScanResult> =
        ccmBleFirmwareUpdate.rxBleClient.scanBleDevices(scanSettings, scanFilter)
}
