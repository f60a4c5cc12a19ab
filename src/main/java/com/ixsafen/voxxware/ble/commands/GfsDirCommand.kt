/*
 * Builds one GFS_DIR request that carries the formatted directory path. The matching answer
 * becomes a list of name and size entries. Packets of any other response type are ignored, so only
 * a GFS_DIR answer completes the command.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.commands.helpers.Util
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.GfsDirReqModel
import com.ixsafen.voxxware.ble.models.res.GfsDirResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

/** Lists a device directory: the answer holds, per file, its name (0-terminated) and 4-byte size. */
class GfsDirCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<GfsDirReqModel, GfsDirResModel>(connectionManager) {

    override fun getEmptyResponse() = GfsDirResModel()

    override fun buildRequestData(reqModel: GfsDirReqModel?) {
        // reqModel!! throws when no request model is passed, and the directory goes through
        // Util.formatPath before it is written as a string.
        addRequestData(PacketEncoder().writeType(CommandType.GFS_DIR).writeString(Util.formatPath(reqModel!!.directory)).encode().payload)
    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        if (responseType != CommandType.GFS_DIR) return
        val response = GfsDirResModel()
        // Name and size pairs are read until the decoder reports empty, so an answer with no
        // entries completes with an empty dirItems list.
        while (!decoder.isEmpty()) {
            response.dirItems.add(GfsDirResModel.DirItem(decoder.readString(), decoder.readHexLong(4)))
        }
        commandCompleted(response)
    }
}
