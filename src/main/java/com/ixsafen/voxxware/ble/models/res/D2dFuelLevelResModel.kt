/*
 * Response holder for a Double fuel level and the received frame bytes.
 */
package com.ixsafen.voxxware.ble.models.res

class D2dFuelLevelResModel : ResInterface {
    var fuelLevel: Double = 0.0
    var originalData: ByteArray? = null
}
