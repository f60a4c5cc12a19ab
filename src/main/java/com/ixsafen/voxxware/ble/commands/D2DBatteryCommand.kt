/*
 * A device-to-device battery voltage request. It builds a D2D_FORWARD packet holding the request
 * id and marks the command acknowledged on D2D_FORWARD_AKN. On D2D_RECEIVE it completes with a
 * voltage model when the first byte matches the expected response id. Replies with any other id
 * are logged and ignored, which leaves the command uncompleted.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.D2dBatteryVoltageResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType

import timber.log.Timber

class D2DBatteryCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel, D2dBatteryVoltageResModel>(connectionManager) {


    override val hasAcknowledge: Boolean = true

    val d2dReqType: D2dReqMessageType = D2dReqMessageType.REQ_BAT_VOLT

    val d2dResType: D2dResMessageType = D2dResMessageType.SET_BAT_VOLT

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        // Clearing first means that a rebuild replaces the earlier request bytes rather than
        // appending to them.
        requestData.clear()

        addRequestData(PacketEncoder().writeType(CommandType.D2D_FORWARD).writeRaw(d2dReqType.id).encode().payload)
    }

    override fun packetReceived(
        responseType: CommandType,
        decoder: PacketDecoder,
        originalData: ByteArray
    ) {
        // The base class handling runs first for every packet, whatever its type.
        super.packetReceived(responseType, decoder, originalData)
        Timber.d("APP D2D Battery Req received ${responseType.name}")

        when (responseType) {

            CommandType.D2D_FORWARD_AKN -> {
                commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            }
            CommandType.D2D_RECEIVE -> {
                Timber.d("APP D2D_RECEIVE")
                // The copy is taken before the id byte is consumed, and this copy, not
                // originalData, becomes the result's originalData.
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
                }
            }
            else -> {}
        }
    }


    private fun processD2dPacket(
            decoder: PacketDecoder,
            clonedData: ByteArray,
            originalData: ByteArray
    ): D2dBatteryVoltageResModel {
        val response = D2dBatteryVoltageResModel()

        // Reads the value that follows the id byte and narrows it from Long to Int.
        response.rawVoltage = decoder.readHexLong().toInt()

        // The voltage is the raw value divided by 16, so 200 gives 12.5; a raw value of zero or
        // below leaves voltage unset.
        if (response.rawVoltage > 0) {
            response.voltage = response.rawVoltage / 16.0
        }

        response.originalData = clonedData

        Timber.d("APP Request CMD Battery received ${response.voltage}")

        return response
    }

    override fun getEmptyResponse(): D2dBatteryVoltageResModel {
        return D2dBatteryVoltageResModel()
    }

}
