/*
 * Handles each scan result but acts only on a device named DfuTarg, matched without regard to
 * case. For that device it stops the scan, stores the device on the update, and signals the scan
 * emitter.
 */
package com.ixsafen.voxxware.ble.ds4

import com.polidea.rxandroidble2.scan.ScanResult
import timber.log.Timber

class DfuDeviceFoundHandler (
        private val update: Ds4BleFirmwareUpdate
)  : (ScanResult) -> Unit  {
    override fun invoke(result: ScanResult) {
        // Results with other names, or with a null name, fail this check, so the scan keeps
        // running.
        if (result.bleDevice.name.equals("DfuTarg", ignoreCase = true)){
            update._scanDisposable?.dispose()
            update._scanDisposable = null

            update.addLog("getScanDfuDeviceObservable","Found the device")
            Timber.d("OTA :: getScanDfuDeviceObservable -> Found the device: ${result.bleDevice.macAddress} and ${result.bleDevice.name}")

            update._rxBleDeviceDfu = result.bleDevice

            // The emitter gets true and then completes, so a subscriber sees exactly one value;
            // nothing is sent if the emitter is null or disposed.
            if (update._deviceScanObservableEmitter?.isDisposed == false){
                update._deviceScanObservableEmitter?.onNext(true)
                update._deviceScanObservableEmitter?.onComplete()
            }
        }
    }
}
