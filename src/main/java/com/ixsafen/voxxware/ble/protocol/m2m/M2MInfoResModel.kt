/*
 * Response model holding a received byte payload in data, and originalData, which neither
 * constructor sets.
 */
package com.ixsafen.voxxware.ble.protocol.m2m

import com.ixsafen.voxxware.ble.models.res.ResInterface
import org.parceler.Parcel

@Parcel(Parcel.Serialization.BEAN)
class M2MInfoResModel : ResInterface {

    var data: ByteArray? = null
    var originalData: ByteArray? = null

    constructor() {
        data = null
    }

    constructor(data: ByteArray) {
        this.data = data
    }
}
