package com.ixsafen.voxxware.ble.models.res

/** The XPRESSKIT_ID value: firmware id in bytes 0–1, vehicle id in bytes 2–3. */
class XpressKitIdResModel : ResInterface {
    var xpressKitId: ByteArray? = null
    var vehicleId: Int? = null
}
