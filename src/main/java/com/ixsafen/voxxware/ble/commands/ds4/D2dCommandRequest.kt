/*
 * Sends a caller-chosen D2D request type through the D2D_FORWARD channel and ends the command on
 * the first reply of any kind. No data is parsed from the reply, so completion carries no model.
 * An acknowledgement also marks the state as acknowledged before the command completes.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.SendCommandReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import java.io.EOFException

class D2dCommandRequest(connectionManager : BluetoothConnectionManager) : BluetoothCommandBase<SendCommandReqModel, EmptyResModel>(connectionManager) {
    /**
     * Set only in buildRequestData, so reading it before that call throws.
     */
    private lateinit var requestModel: SendCommandReqModel
    override fun buildRequestData(reqModel: SendCommandReqModel?) {
        // A null model or a null requestType throws here, before any request data is added.
        requestModel = reqModel!!

        addRequestData(PacketEncoder()
            .writeType(CommandType.D2D_FORWARD)
            .writeRaw(requestModel.requestType!!.id)
            .encode()
            .payload)
    }

    private val emptyResponse = EmptyResModel()
    override fun getEmptyResponse(): EmptyResModel {
        return emptyResponse
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            CommandType.D2D_FORWARD_AKN -> {
                commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
                commandCompleted()
            }
            else -> {
                // Any other packet type also ends the command, so it never waits past the first
                // reply.
                commandCompleted()
            }
        }
    }
}
