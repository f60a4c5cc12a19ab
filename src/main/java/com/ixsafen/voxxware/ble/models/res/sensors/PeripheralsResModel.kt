/*
 * Holds a response's raw bytes, protocol, address and UUID bytes, plus a map of peripherals keyed
 * by UUID.
 */
package com.ixsafen.voxxware.ble.models.res.sensors

import com.google.common.collect.Maps
import com.ixsafen.voxxware.ble.models.res.ResInterface
import com.ixsafen.voxxware.ble.protocol.Protocol
import com.ixsafen.voxxware.ble.protocol.bus.AddressId
import com.ixsafen.voxxware.ble.protocol.bus.Peripheral
import java.util.UUID

class PeripheralsResModel : ResInterface {
    var data: ByteArray? = null
    /**
     * Each instance starts with its own empty map. The reference can't be replaced, but callers
     * add and remove entries.
     */
    val mPeripherals: MutableMap<UUID, Peripheral> = Maps.newHashMap()
    var originalData: ByteArray? = null
    var mProtocol: Protocol? = null
    var mAddressId: AddressId? = null
    var uuid: ByteArray? = null
}
