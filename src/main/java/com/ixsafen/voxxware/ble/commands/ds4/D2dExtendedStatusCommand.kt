/*
 * Requests the extended status over D2D and builds a D2dExtendedStatusResModel from the reply. It
 * follows the same forward, acknowledge and receive sequence as the basic D2D commands but
 * implements it directly. The request is the REQ_EXTENDED_STATUS byte, and an acknowledgement only
 * updates the state. A D2D_RECEIVE whose first byte is SET_EXTENDED_STATUS completes the command
 * with the parsed model.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.D2dExtendedStatusResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessageDecoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType
import timber.log.Timber
import java.io.EOFException

class D2dExtendedStatusCommand(connectionManager:BluetoothConnectionManager) : BluetoothCommandBase<EmptyReqModel, D2dExtendedStatusResModel>(connectionManager) {

    /**
     * One instance is created per command and returned on every call.
     */
    private val emptyResponse = D2dExtendedStatusResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(PacketEncoder()
            .writeType(CommandType.D2D_FORWARD)
            .writeRaw(D2dReqMessageType.REQ_EXTENDED_STATUS.id)
            .encode().payload)
    }

    override fun getEmptyResponse(): D2dExtendedStatusResModel {
        return emptyResponse;
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType : CommandType, decoder : PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            CommandType.D2D_FORWARD_AKN -> {
                commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            }
            CommandType.D2D_RECEIVE -> {
                Timber.d("APP D2dExtendedStatusCommand D2D_RECEIVE")
                // Cloned before the type byte is read, so the copy passed to fromBytes starts with
                // the response type.
                val clonedData = decoder.cloneBytes()
                Timber.d(Bytes.printableBytes(clonedData))
                // Unlike the basic commands, this method does not complete the command when a
                // reply has another D2D type, so the command stays open for a later packet.
                if (decoder.readByte() == D2dResMessageType.SET_EXTENDED_STATUS.id) {

                    // Takes the payload left after the type byte, which is handed to fromBytes
                    // together with the full cloned bytes.
                    val bytes = decoder.readBytes()
                    D2DMessageDecoder.decode(bytes)

                    val d2dResponse = D2dExtendedStatusResModel.fromBytes(bytes, clonedData)

                    commandCompleted(d2dResponse)
                }
            }
            else -> {}
        }
    }
}
