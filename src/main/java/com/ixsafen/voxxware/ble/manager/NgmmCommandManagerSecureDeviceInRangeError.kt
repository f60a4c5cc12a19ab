package com.ixsafen.voxxware.ble.manager

/**
 * Returns a [false] if secure connection has any error.
 * */
internal object NgmmCommandManagerSecureDeviceInRangeError : (Throwable) -> Boolean {
   /**
    * Every error, whatever its type, maps to not in range.
    */
   override fun invoke(p1: Throwable) = false
}
