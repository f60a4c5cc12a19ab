/*
 * Handles a DFU-device scan error. It disposes and clears the scan subscription, then forwards the
 * error only when the owner's emitter exists and reports not disposed.
 */
package com.ixsafen.voxxware.ble.ds4

class ScanDfuDeviceErrorHandler internal constructor(private val owner: Ds4BleFirmwareUpdate) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        owner._scanDisposable?.dispose()
        owner._scanDisposable = null

        if (owner._deviceScanObservableEmitter?.isDisposed == false) {
            owner._deviceScanObservableEmitter?.onError(e)
            owner._deviceScanObservableEmitter?.onComplete()
        }
    }
}
