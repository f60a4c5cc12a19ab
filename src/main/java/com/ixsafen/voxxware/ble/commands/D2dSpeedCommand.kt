/*
 * Requests a speed reading over the D2D forward channel and returns it as text in a
 * D2dSpeedResModel. It follows the same flow as the other D2D commands: buildRequestData queues
 * one fixed D2D_FORWARD packet, and packetReceived records the D2D_FORWARD_AKN acknowledgement. A
 * D2D_RECEIVE whose first byte matches the SET_SPEED id then completes the command through
 * processD2dPacket. Replies with any other id are ignored.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.D2dSpeedResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType
import timber.log.Timber
import java.io.EOFException

class D2dSpeedCommand(connectionManager: BluetoothConnectionManager):
    BluetoothCommandBase<EmptyReqModel, D2dSpeedResModel>(connectionManager) {

    override val hasAcknowledge: Boolean = true

    val d2dReqType: D2dReqMessageType = D2dReqMessageType.REQ_SPEED
    val d2dResType: D2dResMessageType = D2dResMessageType.SET_SPEED

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        // Clearing first means a rebuild replaces the packet instead of adding to it.
        requestData.clear()

        // We will produce the packet now as it doesn't change
        val encoder = PacketEncoder()
        encoder.writeType(CommandType.D2D_FORWARD)
        // The only body byte is this fixed 13, so the payload never depends on reqModel.
        encoder.writeByte(13.toByte())
        addRequestData(encoder.encode().payload)
    }



    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(
        responseType: CommandType,
        decoder: PacketDecoder,
        originalData: ByteArray
    ) {
        super.packetReceived(responseType, decoder, originalData)
        Timber.d("APP D2D Speed Req received " + responseType.name)

        when (responseType) {
            CommandType.D2D_FORWARD_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            CommandType.D2D_RECEIVE -> {
                // unwrap the D2D packet response
                Timber.d("APP D2D_RECEIVE" )
                // clone the remaining packet
                val clonedData = decoder.cloneBytes()
                Timber.d(Bytes.printableBytes(clonedData))

                // Read the start type, which should be of the d2d response type this command is looking for
                val b = decoder.readByte()
                Timber.d("APP D2D_RECEIVE T" + b + " and " + d2dResType.id )
                // A mismatched id neither completes the command nor fails it, so the command keeps
                // waiting.
                if (b == d2dResType.id) {
                    commandCompleted(processD2dPacket(decoder, clonedData, originalData))
                }
            }
            else -> {}
        }
    }

    @Throws(PacketException::class)
    private fun processD2dPacket(
        decoder: PacketDecoder,
        clonedData: ByteArray,
        originalData: ByteArray
    ): D2dSpeedResModel {
        val model = D2dSpeedResModel()
        // The type byte is already used up, so one byte less than messageByteCount is read. For
        // example, a count of 4 reads 3 bytes.
        val speedBytes = decoder.readBytes(d2dResType.messageByteCount - 1)
        model.speedResponse = speedBytes
        // Kotlin's String(ByteArray) decodes as UTF-8, so the raw bytes are kept in speedResponse
        // next to the decoded text.
        model.speed = String(speedBytes)
        Timber.d("APP Request CMD Speed received " + model.speedResponse)
        return model
    }

    override fun getEmptyResponse(): D2dSpeedResModel {
        return D2dSpeedResModel()
    }
}
