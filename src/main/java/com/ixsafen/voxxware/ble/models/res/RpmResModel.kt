/*
 * Response holder for an Int rpm value, which is 0 until assigned.
 */
package com.ixsafen.voxxware.ble.models.res

class RpmResModel : ResInterface {
    var rpm: Int = 0
}
