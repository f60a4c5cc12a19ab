/*
 * Base for D2D query commands that send a one-byte request through the D2D_FORWARD channel and
 * parse a single typed reply. Subclasses supply only d2dReqType, d2dResType and processD2dPacket.
 * buildRequestData frames the request, and packetReceived routes the packets that come back. An
 * acknowledgement only changes the state, while a D2D_RECEIVE packet always ends the command.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.ResInterface
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType
import timber.log.Timber
import java.io.EOFException

abstract class D2dBasicCommand<RES : ResInterface> : BluetoothCommandBase<EmptyReqModel, RES>{

    /**
     * Written as the single byte after the D2D_FORWARD type in each request.
     */
    abstract val d2dReqType: D2dReqMessageType
    /**
     * Compared with the first byte of a D2D_RECEIVE payload, and only a match is handed to
     * processD2dPacket.
     */
    abstract val d2dResType: D2dResMessageType

    constructor(connectionManager: BluetoothConnectionManager) : super(connectionManager) {

    }

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(
            PacketEncoder()
                .writeType(CommandType.D2D_FORWARD)
                .writeRaw(d2dReqType.id)
                .encode()
                .payload
        )
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        Timber.d("D2D_RECEIVE packetReceived " + responseType.name)

        when (responseType) {
            CommandType.D2D_FORWARD_AKN -> {
                commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            }
            CommandType.D2D_RECEIVE -> {
                // Cloned before readByte consumes the type byte, so the copy still starts with
                // that byte and subclasses index value bytes from 1.
                val clonedData = decoder.cloneBytes()
                Timber.d(Bytes.printableBytes(clonedData))
                val d2dType = decoder.readByte()
                Timber.d("D2D_RECEIVE " +  d2dType.toInt())
                if (d2dType == d2dResType.id) {
                    commandCompleted(processD2dPacket(decoder, clonedData, originalData))
                } else {
                    // A reply of another D2D type still finishes the command, but without a parsed
                    // model.
                    commandCompleted()
                }
            }

            else -> {}
        }
    }

    /**
     * Called with the decoder already past the type byte, and the returned model completes the
     * command.
     */
    @Throws(PacketException::class)
    abstract fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray): RES

}
