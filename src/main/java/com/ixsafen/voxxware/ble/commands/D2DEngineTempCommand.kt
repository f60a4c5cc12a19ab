/*
 * Requests an engine temperature reading over the D2D forward channel and turns the reply into a
 * D2dBatteryVoltageResModel. buildRequestData makes one fixed D2D_FORWARD packet. packetReceived
 * then handles the replies as they come: a D2D_FORWARD_AKN sets the state to ACKNOWLEDGE_RECEIVED.
 * A D2D_RECEIVE whose first byte matches the SET_ENG_TEMP id is parsed by processD2dPacket and
 * passed to commandCompleted.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.D2dBatteryVoltageResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType
import timber.log.Timber
import java.io.EOFException

class D2DEngineTempCommand(connectionManager: BluetoothConnectionManager): BluetoothCommandBase<EmptyReqModel, D2dBatteryVoltageResModel>(connectionManager) {
    override val hasAcknowledge: Boolean = true
    val d2dReqType: D2dReqMessageType = D2dReqMessageType.REQ_ENG_TEMP
    val d2dResType: D2dResMessageType = D2dResMessageType.SET_ENG_TEMP

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        // The buffer is cleared first, so calling this again does not leave old bytes in front of
        // the new packet.
        requestData.clear()

        // We will produce the packet now as it doesn't change
        val encoder = PacketEncoder()
        encoder.writeType(CommandType.D2D_FORWARD)
        // The body is only this fixed byte after the type, so the same payload is sent every time.
        encoder.writeByte(5.toByte())
        addRequestData(encoder.encode().payload)
    }


    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(
        responseType: CommandType,
        decoder: PacketDecoder,
        originalData: ByteArray
    ) {
        super.packetReceived(responseType, decoder, originalData)
        Timber.d("APP D2D Engine temp Req received " + responseType.name)

        when (responseType) {
            CommandType.D2D_FORWARD_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            CommandType.D2D_RECEIVE -> {
                // unwrap the D2D packet response

                // clone the remaining packet
                val clonedData = decoder.cloneBytes()
                Timber.d("APP " + Bytes.printableBytes(clonedData))

                // Read the start type, which should be of the d2d response type this command is looking for
                val b = decoder.readByte()
                Timber.d("APP D2D_RECEIVE " + clonedData.size + " TYpe " + d2dResType.id + " from type " + b)
                // A D2D_RECEIVE with any other id falls through without completing, so the command
                // stays open for a later packet.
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
    ): D2dBatteryVoltageResModel {
        val model = D2dBatteryVoltageResModel()
        // toInt keeps only the low 32 bits of the Long from readHexLong.
        model.rawVoltage = decoder.readHexLong().toInt()
        // Zero or negative raw values leave voltage at the model's default. Positive ones are
        // divided by 16, so a raw 400 gives 25.0.
        if (model.rawVoltage > 0) {
            model.voltage = model.rawVoltage.toDouble() / 16
        }
        // The stored data is the clone from packetReceived, not the full originalData.
        model.originalData = clonedData
        Timber.d("APP Engine temp CMD received " + model.voltage)
        return model
    }

    override fun getEmptyResponse(): D2dBatteryVoltageResModel {
        return D2dBatteryVoltageResModel()
    }
}
