/*
 * Requests the same sensor reading as the cabin temperature command (REQ_SENS_TEMP) but handles
 * the reply itself instead of using the D2D base class. The reply is expected in a RESPONSE_MP
 * packet whose first byte is SET_SENS_TEMP. It is parsed into a D2dCabinTempResModel with the same
 * sentinel and offset rules. An acknowledgement only updates the state, and any other packet type
 * ends the command without a model.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.D2dCabinTempResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType
import timber.log.Timber
import java.io.EOFException

class D2dIntTempCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<EmptyReqModel, D2dCabinTempResModel>(connectionManager) {

    private val emptyResponse = D2dCabinTempResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(
            PacketEncoder()
                .writeType(CommandType.D2D_FORWARD)
                .writeRaw(D2dReqMessageType.REQ_SENS_TEMP.id)
                .encode()
                .payload
        )
    }

    override fun getEmptyResponse(): D2dCabinTempResModel {
        return emptyResponse
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            CommandType.D2D_FORWARD_AKN -> {
                commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            }
            // Only this packet type is parsed. A RESPONSE_MP whose first byte is not SET_SENS_TEMP
            // neither parses nor completes, so the command keeps waiting.
            CommandType.RESPONSE_MP -> {
                Timber.d("APP D2dIntTempCommand D2D_RECEIVE")
                // Cloned before readByte, so index 0 of the copy is the type byte and index 1 is
                // the first value byte.
                val clonedData = decoder.cloneBytes()
                Timber.d("APP :: " + Bytes.printableBytes(clonedData))
                val d2dType = decoder.readByte()
                Timber.d("APP D2dIntTempCommand D2D_RECEIVE " +  d2dType.toInt())
                if (d2dType == D2dResMessageType.SET_SENS_TEMP.id) {
                    commandCompleted(processD2dPacket(decoder, clonedData, originalData))
                }
            }
            else -> {
                // Any packet other than an acknowledgement or a RESPONSE_MP completes the command
                // without a parsed model, and that includes a D2D_RECEIVE.
                commandCompleted()
            }
        }
    }

    @Throws(PacketException::class)
    private fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray): D2dCabinTempResModel {
        val emptyResModel = D2dCabinTempResModel()

        // 0xFF means no reading; otherwise the value is offset by 40
        if (clonedData[1] != 0xFF.toByte()) {
            emptyResModel.temp = decoder.readHexLong().toInt() - 40.0
            Timber.d("APP Cabin Temp "  + emptyResModel.temp)
        } else {
            emptyResModel.temp = null
        }
        // The stored bytes still include the leading response type byte.
        emptyResModel.originalData = clonedData
        Timber.d("APP Request CMD Speed received "  + emptyResModel.temp)
        return emptyResModel
    }
}
