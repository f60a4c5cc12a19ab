/*
 * Response holder for a raw Int reading, a Double voltage and the received bytes.
 */
package com.ixsafen.voxxware.ble.models.res

class D2dBatteryVoltageResModel : ResInterface {
    var rawVoltage: Int = 0
    var voltage: Double = 0.0
    var originalData: ByteArray? = null
}
