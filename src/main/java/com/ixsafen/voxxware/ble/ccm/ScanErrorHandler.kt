package com.ixsafen.voxxware.ble.ccm

import timber.log.Timber

/**
 * Handles scan errors by cleaning up resources and emitting onError to the scan observable emitter.
 */
internal class ScanErrorHandler(
    private val ccmBleFirmwareUpdate: CcmBleFirmwareUpdate
) : ((Throwable) -> Unit) {
    
    /**
     * Cleans up scan resources and emits the error.
     * 
     * @param throwable The scan error.
     */
    override fun invoke(throwable: Throwable) {
        // The message comes from getThrowableMessage rather than throwable.message directly.
        Timber.d("OTA getScanDfuDeviceObservable --> Error: ${ccmBleFirmwareUpdate.getThrowableMessage(throwable)}")
        
        // Clean up resources on error
        ccmBleFirmwareUpdate._rxBleDeviceDfu = null
        // The device is cleared first, so nothing later works with a device from a failed scan.
        ccmBleFirmwareUpdate._scanDisposable?.dispose()
        // Nulled so the field shows that no scan subscription is held.
        ccmBleFirmwareUpdate._scanDisposable = null
        
        // Emit error and complete the scan observable
        ccmBleFirmwareUpdate._deviceScanObservableEmitter?.onError(throwable)
        ccmBleFirmwareUpdate._deviceScanObservableEmitter?.onComplete()
    }
}
