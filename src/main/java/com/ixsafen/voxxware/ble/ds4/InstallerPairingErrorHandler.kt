/*
 * Handles an error from the installer or pairing-mode scan. It logs the error and clears the
 * owner's found device and scan subscription. It then sends the error and a completion to the
 * owner's scan emitter, if one is set.
 */
package com.ixsafen.voxxware.ble.ds4

import timber.log.Timber

class InstallerPairingErrorHandler internal constructor(private val owner: Ds4BleFirmwareUpdate) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        owner.addLog("getSearchDeviceInInstallerPairingMode", "Error: ${owner.getThrowableMessage(e)}")
        Timber.e("OTA :: getSearchDeviceInInstallerPairingMode - Error: ${owner.getThrowableMessage(e)}")
        owner._rxBleDeviceDfu = null
        owner._scanDisposable?.dispose()
        owner._scanDisposable = null

        owner._deviceScanObservableEmitter?.onError(e)
        owner._deviceScanObservableEmitter?.onComplete()
    }
}
