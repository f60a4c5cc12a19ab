package com.ixsafen.voxxware.ble.models.res

class D2dCabinTempResModel : ResInterface {
    /** Celsius; null when the sensor answers 0xFF. */
    var temp: Double? = null
    var originalData: ByteArray? = null
}
