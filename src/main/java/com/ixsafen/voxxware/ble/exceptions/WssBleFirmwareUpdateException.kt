/*
 * Carries a typed firmware update failure whose message comes from the type's message().
 */
package com.ixsafen.voxxware.ble.exceptions

class WssBleFirmwareUpdateException(val exceptionType: WssBleFirmwareUpdateExceptionType, cause: Throwable? = null) :
    RuntimeException(exceptionType.message(), cause)
