package com.ixsafen.voxxware.ble.exceptions

/** A Bluetooth layer failure tagged with its [BluetoothExceptionType]. */
class BluetoothException(val exceptionType: BluetoothExceptionType, message: String? = null, cause: Throwable? = null) :
    RuntimeException(message ?: exceptionType.name, cause)
