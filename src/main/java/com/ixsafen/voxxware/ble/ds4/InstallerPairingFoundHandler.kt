/*
 * Receives scan results and acts only on a device that reports installer access or pairing mode.
 * On a match it stops the scan, stores that device on the owner, and emits true and then completes
 * the owner's waiting scan emitter.
 */
package com.ixsafen.voxxware.ble.ds4

import com.polidea.rxandroidble2.scan.ScanResult
import com.ixsafen.voxxware.ble.commands.helpers.isInstallerAllowed
import com.ixsafen.voxxware.ble.commands.helpers.isPairingMode

import timber.log.Timber

class InstallerPairingFoundHandler internal constructor(private val owner: Ds4BleFirmwareUpdate) :
    (ScanResult) -> Unit {
    override fun invoke(result: ScanResult) {
        // Either flag is enough. If both are false, nothing is cleared, stored or emitted for this
        // result.
        if (result.isInstallerAllowed() || result.isPairingMode()) {
            // The scan subscription is disposed and cleared before the emitter is signalled.
            owner._scanDisposable?.dispose()
            owner._scanDisposable = null

            owner.addLog("getSearchDeviceInInstallerPairingMode", "Found Device: isInstallerAllowed:${result.isInstallerAllowed()} isPairingMode:${result.isPairingMode()}")
            Timber.d("OTA :: getSearchDeviceInInstallerPairingMode - Found Device: isInstallerAllowed:${result.isInstallerAllowed()} isPairingMode:${result.isPairingMode()}")
            owner._rxBleDeviceDfu = result.bleDevice
            owner._deviceScanObservableEmitter?.onNext(true)
            owner._deviceScanObservableEmitter?.onComplete()
        }
    }
}
