/*
 * Holds the raw DTC response bytes, null until stored.
 */
package com.ixsafen.voxxware.ble.models.res

class D2dDTCResModel : ResInterface {
    var dtcResponse : ByteArray? = null
}
