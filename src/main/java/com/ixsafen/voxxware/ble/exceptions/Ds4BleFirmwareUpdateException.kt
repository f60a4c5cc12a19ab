/*
 * Carries a typed firmware update failure whose message comes from the type's message().
 */
package com.ixsafen.voxxware.ble.exceptions

class Ds4BleFirmwareUpdateException(val exceptionType: Ds4BleFirmwareUpdateExceptionType, cause: Throwable? = null) :
    RuntimeException(exceptionType.message(), cause)
