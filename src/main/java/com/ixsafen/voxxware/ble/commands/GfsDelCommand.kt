/*
 * Sends GFS_DEL with a file path and then waits for a packet of the same type. With
 * shouldFailOnError true, the default, a status other than SUCCESS reports a
 * BluetoothCommandErrorException holding the raw bytes. With false, any GFS_DEL reply completes
 * the command.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BluetoothCommandErrorException
import com.ixsafen.voxxware.ble.models.req.GfsDelReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.XklResponseStatus

/** Deletes a device file; a status other than SUCCESS fails the command only when [shouldFailOnError]. */
class GfsDelCommand(connectionManager: BluetoothConnectionManager, private val shouldFailOnError: Boolean = true) :
    BluetoothCommandBase<GfsDelReqModel, EmptyResModel>(connectionManager) {

    override fun getEmptyResponse() = EmptyResModel()

    override fun buildRequestData(reqModel: GfsDelReqModel?) {
        // reqModel must not be null; the !! throws otherwise. The path is written as a string
        // after the type.
        addRequestData(PacketEncoder().writeType(CommandType.GFS_DEL).writeString(reqModel!!.path).encode().payload)
    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        // Packets of other types are ignored and the command keeps waiting.
        if (responseType != CommandType.GFS_DEL) return
        // The && short-circuits, so the status is not read at all when shouldFailOnError is false.
        if (shouldFailOnError && decoder.readResponseStatus() != XklResponseStatus.SUCCESS) {
            notifyError(BluetoothCommandErrorException(responseType, originalData))
        } else {
            commandCompleted()
        }
    }
}
