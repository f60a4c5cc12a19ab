/*
 * Asks a remote device, through a D2D forward packet, for its battery voltage, and turns the reply
 * into a D2dBatteryVoltageResModel. The request carries only the REQ_BAT_VOLT message id after the
 * D2D_FORWARD type. A D2D_FORWARD_AKN packet marks the command as acknowledged. A D2D_RECEIVE
 * packet whose first byte equals that id is parsed and completes the command. Other packet types,
 * or receive packets with a different leading byte, are ignored and leave the command pending.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.D2dBatteryVoltageResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessageDecoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.D2dReqMessageType

import timber.log.Timber

class D2dReqIntTempCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<EmptyReqModel, D2dBatteryVoltageResModel>(connectionManager) {

    /**
     * One instance, created with the command, is returned by every getEmptyResponse call.
     */
    private val emptyResponse = D2dBatteryVoltageResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        val encode = PacketEncoder()
            .writeType(CommandType.D2D_FORWARD)
            .writeRaw(D2dReqMessageType.REQ_BAT_VOLT.id)
        addRequestData(encode.encode().payload)
    }

    override fun getEmptyResponse(): D2dBatteryVoltageResModel {
        return emptyResponse
    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        // The base handling runs first, before the type-specific branches below.
        super.packetReceived(responseType, decoder, originalData)
        val clonedData: ByteArray
        when (responseType) {
            CommandType.D2D_FORWARD_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED

            CommandType.D2D_RECEIVE -> {
                Timber.d("APP D2dReqIntTempCommand D2D_RECEIVE")
                clonedData = decoder.cloneBytes()
                Timber.d(Bytes.printableBytes(clonedData))

                // Reading the type byte moves the decoder past it, so processD2dPacket reads the
                // value that follows.
                val type = decoder.readByte()
                Timber.d("APP D2dReqIntTempCommand D2D_RECEIVE Type $type and ${D2dReqMessageType.REQ_BAT_VOLT.id}")

                if (type == D2dReqMessageType.REQ_BAT_VOLT.id) {
                    val payload = decoder.cloneBytes()
                    D2DMessageDecoder.decode(payload)

                    commandCompleted(processD2dPacket(decoder, clonedData, originalData))
                }
            }
            else -> {}
        }
    }

    fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray): D2dBatteryVoltageResModel {
        val res = D2dBatteryVoltageResModel()

        // The hex value is narrowed to Int before scaling.
        res.rawVoltage = decoder.readHexLong().toInt()

        // For example, a raw value of 200 gives 200 / 16.0 = 12.5 V. Zero or a negative value
        // leaves voltage at the model's default.
        if (res.rawVoltage > 0) {
            res.voltage = res.rawVoltage / 16.0  // raw value is in steps of 1/16 V
        }

        // Stores the bytes cloned from the decoder, not the originalData parameter.
        res.originalData = clonedData

        Timber.d("APP Request CMD Battery received ${res.voltage}")

        return res
    }
}
