/*
 * Sends one FLASH_OPEN packet carrying a fixed four-byte payload. No acknowledgment stage is
 * expected. The command completes only when a FLASH_OPEN_AKN packet arrives; any other packet type
 * is ignored.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

import timber.log.Timber

class FlashOpenCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {

    /**
     * With no acknowledgment stage, FLASH_OPEN_AKN is handled as the response itself.
     */
    override val hasAcknowledge = false

    private val emptyResponse = EmptyResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        // Fixed four-byte id: 03 e8 01 01
        val payload = ArrayList<Byte>()
        // 0xe8 is 232, which toByte stores as -24. The 0xFF masks leave each of the four values
        // unchanged.
        payload.add((0x03 and 0xFF).toByte())
        payload.add((0xe8 and 0xFF).toByte())
        payload.add((0x01 and 0xFF).toByte())
        payload.add((0x01 and 0xFF).toByte())


        val encoder = PacketEncoder()
            .writeType(CommandType.FLASH_OPEN)
            .writeBytes(payload.toByteArray())

        addRequestData(encoder.encode().payload)
    }

    override fun getEmptyResponse(): EmptyResModel {
        return emptyResponse
    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        when (responseType) {
            // This is the only branch that completes the command, and it passes no model.
            CommandType.FLASH_OPEN_AKN -> {
                Timber.e("::: FLASH_OPEN_AKN >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                commandCompleted()
            }
            else -> {}
        }
    }
}
