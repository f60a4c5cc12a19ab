package com.ixsafen.voxxware.ble.models.res

import com.ixsafen.voxxware.ble.whitelist.TrustedDevice

/** One whitelist row: its index, name, display name, device type and attributes. */
class ResTrustedItem(var index: Int?, name: String, displayName: String?, var type: TrustedDevice.Type, value: ByteArray?) :
    ResPropertyItem(name, displayName, value) {
    val phoneId: String?
        get() = valueAsString
}
