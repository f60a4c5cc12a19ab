/*
 * Sends a bare GFS_SPACE request and completes with the free-space value from the matching answer.
 * Packets of any other response type are ignored, so only a GFS_SPACE answer completes the
 * command.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.GfsSpaceResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

/** Reads the free space of the device's file system (4 bytes, big-endian). */
class GfsSpaceCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel, GfsSpaceResModel>(connectionManager) {

    override fun getEmptyResponse() = GfsSpaceResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        // The packet holds only the type, so reqModel is never read and a null request is
        // accepted.
        addRequestData(PacketEncoder().writeType(CommandType.GFS_SPACE).encode().payload)
    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        if (responseType != CommandType.GFS_SPACE) return
        // Exactly four bytes are read, and anything after them in the answer is left unread.
        commandCompleted(GfsSpaceResModel().apply { space = decoder.readHexLong(4) })
    }
}
