package com.ixsafen.voxxware.ble.ccm

import com.polidea.rxandroidble2.scan.ScanResult
import com.ixsafen.voxxware.ble.commands.helpers.isInstallerAllowed
import com.ixsafen.voxxware.ble.commands.helpers.isPairingMode

import timber.log.Timber

/**
 * Handles BLE scan results for DFU device discovery.
 * 
 * Accepts devices that allow installer access or are in pairing mode and
 * emits successful discoveries to the scan observable emitter.
 */
internal class ScanResultHandler(
    private val ccmBleFirmwareUpdate: CcmBleFirmwareUpdate
) : ((ScanResult) -> Unit) {
    
    /**
     * Processes a scan result and emits success when a valid DFU device is found.
     * 
     * @param scanResult The BLE scan result.
     */
    override fun invoke(scanResult: ScanResult) {
        // Results matching neither check are ignored and scanning goes on, so the emitter finishes
        // only when a matching device appears or the scan fails.
        if (scanResult.isInstallerAllowed() || scanResult.isPairingMode()) {
            // Clean up the scan subscription after successful discovery
            ccmBleFirmwareUpdate._scanDisposable?.dispose()
            // Nulled after disposal so that later cleanup, such as ScanErrorHandler, finds no scan
            // to dispose again.
            ccmBleFirmwareUpdate._scanDisposable = null
            
            Timber.d(
                "OTA  getScanDfuDeviceObservable  --> Found Device: isInstallerAllowed:${scanResult.isInstallerAllowed()} isPairingMode:${
                    scanResult.isPairingMode()
                }"
            )
            
            // Update the firmware update instance with DFU device information
            ccmBleFirmwareUpdate.isPairingMode = scanResult.isPairingMode()
            // Device and pairing flag are stored before emitting, so subscribers reacting to true
            // can already read them.
            ccmBleFirmwareUpdate._rxBleDeviceDfu = scanResult.bleDevice
            
            // Emit success and complete the scan observable
            ccmBleFirmwareUpdate._deviceScanObservableEmitter?.onNext(true)
            ccmBleFirmwareUpdate._deviceScanObservableEmitter?.onComplete()
        }
    }
}
