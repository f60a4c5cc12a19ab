/*
 * Response holder for an Int odometer reading and the received frame bytes.
 */
package com.ixsafen.voxxware.ble.models.res

class D2dOdometerResModel : ResInterface {
    var odometer: Int = 0
    var originalData: ByteArray? = null
}
