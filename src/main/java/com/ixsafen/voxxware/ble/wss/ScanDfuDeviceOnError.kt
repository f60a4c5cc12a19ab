/*
 * Scan error handler for the DFU device search: stops the scan, then fails the scan emitter only
 * if it exists and is undisposed.
 */
package com.ixsafen.voxxware.ble.wss

internal class ScanDfuDeviceOnError(private val update: WssBleFirmwareUpdate) : (Throwable) -> Unit {

    override fun invoke(scanningError: Throwable) {
        update._scanDisposable?.dispose()
        update._scanDisposable = null

        if (update._deviceScanObservableEmitter?.isDisposed == false) {
            update._deviceScanObservableEmitter?.onError(scanningError)
            update._deviceScanObservableEmitter?.onComplete()
        }
    }
}
