/*
 * A device-to-device request for DTC data, sent as a D2D_FORWARD packet with the request id.
 * D2D_FORWARD_AKN marks it acknowledged. On D2D_RECEIVE, a matching response id completes it with
 * the raw code bytes, while any other id completes it with no payload instead of leaving it
 * waiting.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.D2dDTCResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType

import timber.log.Timber

class D2DDtcCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel, D2dDTCResModel>(connectionManager) {


    override val hasAcknowledge: Boolean = true

    val d2dReqType: D2dReqMessageType = D2dReqMessageType.REQ_DTC

    val d2dResType: D2dResMessageType = D2dResMessageType.SET_DTC

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        requestData.clear()

        // Only the request id follows the forward type, because the empty request model adds
        // nothing.
        addRequestData(PacketEncoder().writeType(CommandType.D2D_FORWARD).writeRaw(d2dReqType.id).encode().payload)
    }

    override fun packetReceived(
        responseType: CommandType,
        decoder: PacketDecoder,
        originalData: ByteArray
    ) {
        super.packetReceived(responseType, decoder, originalData)
        Timber.d("APP D2D DTC Req received ${responseType.name}")

        when (responseType) {

            CommandType.D2D_FORWARD_AKN -> {
                commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            }
            CommandType.D2D_RECEIVE -> {

                Timber.d("APP D2D_RECEIVE")
                // The bytes are copied for logging before the id byte is read; unlike in the
                // battery command, this copy is not stored in the result.
                val cloneData = decoder.cloneBytes()


                Timber.d(Bytes.printableBytes(cloneData))
                val id = decoder.readByte()
                if (id == d2dResType.id) {
                    commandCompleted(
                        processD2dPacket(
                            decoder,
                            cloneData,
                            originalData
                        )
                    )
                } else {
                    // Completes without a parsed model, so a reply with an unexpected id still
                    // ends the command.
                    commandCompleted()
                }
            }
            else -> {}
        }
    }

    private fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray): D2dDTCResModel {
        val response = D2dDTCResModel()

        // One byte of the response's messageByteCount is the id that was already read, so only the
        // rest is read; for example, a count of 9 reads 8 code bytes.
        response.dtcResponse = decoder.readBytes(d2dResType.messageByteCount - 1)

        Timber.d("APP Request CMD Battery received ${response.dtcResponse}")

        return response
    }

    override fun getEmptyResponse(): D2dDTCResModel {
        return D2dDTCResModel()
    }

}
