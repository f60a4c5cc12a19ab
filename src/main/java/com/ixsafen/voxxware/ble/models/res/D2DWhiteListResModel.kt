/*
 * Collects whitelist response data: raw bytes, an optional index, name, phone id and type, and
 * several lists of trusted entries. Each list starts empty, so callers can append without null
 * checks.
 */
package com.ixsafen.voxxware.ble.models.res

import com.ixsafen.voxxware.ble.commands.Type
import com.ixsafen.voxxware.ble.security.PhoneId
import com.ixsafen.voxxware.ble.whitelist.TrustedDevice
import com.ixsafen.voxxware.ble.whitelist.TrustedItems
import com.ixsafen.voxxware.data_th.models.TrustedDevicesModel

class D2DWhiteListResModel : ResInterface {

    var value: ByteArray? = null

    var index: Int? = null

    var name: String? = null

    var phoneId: PhoneId? = null

    var type: Type? = null

    var data: MutableList<ResTrustedItem> = arrayListOf()

    var trustedDeviceList: MutableList<TrustedDevice> = arrayListOf()

    /**
     * Typed as a read-only List, so it is replaced as a whole rather than appended to.
     */
    var trustedList: List<TrustedDevicesModel> = arrayListOf()

    var trustedItems: MutableList<TrustedItems> = arrayListOf()
}
