package com.ixsafen.voxxware.ble.ccm

/**
 * Handles connection establishment errors by emitting onError to the connection status emitter.
 */
internal class ConnectionErrorHandler(
    private val ccmBleFirmwareUpdate: CcmBleFirmwareUpdate
) : ((Throwable) -> Unit) {
    
    /**
     * Emits the connection error to the connection status emitter.
     * 
     * @param throwable The connection error.
     */
    override fun invoke(throwable: Throwable) {
        // Passing the error through onError ends the connection status stream, so no later true
        // reaches its subscribers.
        ccmBleFirmwareUpdate._connectionObservableEmitter?.onError(throwable)
    }
}
