/*
 * Scan result handler for the pairing-mode search: the first result showing installer access or
 * pairing mode stops the scan, stores the device and pairing flag on the update, and completes the
 * emitter with true.
 */
package com.ixsafen.voxxware.ble.wss

import com.polidea.rxandroidble2.scan.ScanResult
import com.ixsafen.voxxware.ble.commands.helpers.isInstallerAllowed
import com.ixsafen.voxxware.ble.commands.helpers.isPairingMode

import timber.log.Timber

internal class PairingModeSearchOnResult(private val update: WssBleFirmwareUpdate) : (ScanResult) -> Unit {

    override fun invoke(scanResult: ScanResult) {

        // Results matching neither check are skipped and the scan keeps running.
        if (scanResult.isInstallerAllowed() || scanResult.isPairingMode()) {
            update._scanDisposable?.dispose()
            update._scanDisposable = null
            Timber.d("TAG  getScanDfuDeviceObservable  --> Found Device: isInstallerAllowed:${scanResult.isInstallerAllowed()} isPairingMode:${scanResult.isPairingMode()}")
            update.isPairingMode = scanResult.isPairingMode()
            update._rxBleDeviceDfu = scanResult.bleDevice
            update._deviceScanObservableEmitter?.onNext(true)
            update._deviceScanObservableEmitter?.onComplete()
        }
    }
}
