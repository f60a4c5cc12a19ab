/*
 * Builds one XKL packet for each instance: type FLASH_EXECUTE followed by a single zero byte.
 */
package com.ixsafen.voxxware.ble.commands.flashing

import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

class FlashExecuteRequest {

    val packet = XklPacket.encoder()
        .writeType(XklPacketType.FLASH_EXECUTE)
        .writeRaw(0.toByte())
        .encode()
}
