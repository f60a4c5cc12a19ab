/*
 * Scan result handler for the DFU device search: the first device named DfuTarg, ignoring case,
 * stops the scan and is stored with its MAC address on the update.
 */
package com.ixsafen.voxxware.ble.wss

import com.polidea.rxandroidble2.scan.ScanResult

internal class ScanDfuDeviceOnResult(private val update: WssBleFirmwareUpdate) : (ScanResult) -> Unit {

    override fun invoke(scanResult: ScanResult) {
        if (scanResult.bleDevice.name.equals("DfuTarg", true)) {
            val macAddress = scanResult.bleDevice.macAddress
            update.ifChangedMac = macAddress
            update._scanDisposable?.dispose()
            update._scanDisposable = null
            update._rxBleDeviceDfu = scanResult.bleDevice

            // Signals only when the emitter exists and is still undisposed.
            if (update._deviceScanObservableEmitter?.isDisposed == false) {
                update._deviceScanObservableEmitter?.onNext(true)
                update._deviceScanObservableEmitter?.onComplete()
            }
        }
    }
}
