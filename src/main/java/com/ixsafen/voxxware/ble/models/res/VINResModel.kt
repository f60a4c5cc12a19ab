/*
 * Holds the vin as an Int, zero until set.
 */
package com.ixsafen.voxxware.ble.models.res

class VINResModel : ResInterface {
    var vin: Int = 0
}
