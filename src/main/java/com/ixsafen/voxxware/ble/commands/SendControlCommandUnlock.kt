/*
 * Sends one fixed unlock request to the connected device and follows its reply through the shared
 * command base. buildRequestData encodes a D2D_FORWARD packet carrying the raw id of
 * FN_UNLOCK_DR_REM1_ON and queues the payload. packetReceived then records an acknowledge when
 * D2D_FORWARD_AKN arrives and finishes the command on RESPONSE_MP.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.D2DControlMessageType
import java.io.EOFException
import timber.log.Timber

class SendControlCommandUnlock(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel?, EmptyResModel?>(connectionManager) {
        override fun getEmptyResponse(): EmptyResModel? = EmptyResModel()
    /**
     * The request model is ignored, so every call queues the same bytes.
     */
    override fun buildRequestData(reqModel: EmptyReqModel?) {
        val encoded = PacketEncoder()
            .writeType(CommandType.D2D_FORWARD)
            .writeRaw(D2DControlMessageType.FN_UNLOCK_DR_REM1_ON.id).encode()
        addRequestData(encoded.payload)
    }

    @Throws(PacketException::class, EOFException::class)
    protected override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        // The base class sees every packet before the type is matched here.
        super.packetReceived(responseType, decoder, originalData)
        when (responseType) {
            // An acknowledge only changes the state; the command stays open until RESPONSE_MP
            // arrives.
            CommandType.D2D_FORWARD_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            CommandType.RESPONSE_MP -> {
                // The payload is taken twice, once as a copy and once as a read, and both are only
                // logged; no data from the reply reaches a response model here.
                val decode1 = decoder.cloneBytes()
                val decode2 = decoder.readBytes()
                Timber.d("RESPONSE_MP Decode 1 : " + decode1.contentToString() +" 2: "+ decode2.contentToString())
                commandCompleted()
            }

            else -> {}
        }
    }

    override val hasAcknowledge: Boolean
        get() = true
}
