/*
 * Pairs the REQ_2WAY_STATUS request with the SET_2WAY_STATUS answer and reduces that answer to one
 * ignition flag. The response also keeps the cloned packet bytes for callers that need the other
 * status bits.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.res.D2d2WayStatusResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.pairTo.Bytes
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType

/** Reads the two-way status; the ignition is bit 2 of its first byte, as in status/TwoWayStatus. */
class TwoWayStatusCommand(connectionManager: BluetoothConnectionManager) : D2dBasicCommand<D2d2WayStatusResModel>(connectionManager) {
    override val d2dReqType: D2dReqMessageType = D2dReqMessageType.REQ_2WAY_STATUS
    override val d2dResType: D2dResMessageType = D2dResMessageType.SET_2WAY_STATUS

    override fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray) =
        D2d2WayStatusResModel().apply {
            // Only the first byte is decoded, and any later bytes stay available only through
            // clonedData.
            ignition = Bytes.isBitSet(decoder.readByte(), 2)
            this.originalData = clonedData
        }

    override fun getEmptyResponse() = D2d2WayStatusResModel()
}
