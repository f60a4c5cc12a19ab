/*
 * Scan error handler for the pairing-mode search: it clears the found device, stops and drops the
 * scan, then fails the shared scan emitter.
 */
package com.ixsafen.voxxware.ble.wss

import timber.log.Timber

internal class PairingModeSearchOnError(private val update: WssBleFirmwareUpdate) : (Throwable) -> Unit {

    override fun invoke(scanningError: Throwable) {
        Timber.d("TAG getScanDfuDeviceObservable --> Error: ${update.getThrowableMessage(scanningError)}")
        update._rxBleDeviceDfu = null
        update._scanDisposable?.dispose()
        update._scanDisposable = null
        update._deviceScanObservableEmitter?.onError(scanningError)
        // An RxJava emitter ignores this onComplete once onError has already ended it.
        update._deviceScanObservableEmitter?.onComplete()
    }
}
