package com.ixsafen.voxxware.ble.commands.flashing

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType
import timber.log.Timber

/**
 * Sends a CPU reset as a command through the connection manager and completes once the module
 * answers RESET_CPU_DONE. No acknowledgment is expected. The request is a RESET_CPU_REQUEST packet
 * with a single zero byte, and the response model is always empty.
 */
internal class FlashResetCpuRequest(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {
    protected override val hasAcknowledge: Boolean = false
    protected override fun getEmptyResponse(): EmptyResModel = EmptyResModel()

    protected override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(
            PacketEncoder().writeType(CommandType.RESET_CPU_REQUEST)
                .writeRaw(0.toByte())
                .encode().payload
        )
    }

    protected override fun packetReceived(
        responseType: CommandType,
        decoder: PacketDecoder,
        originalData: ByteArray
    ) {
        super.packetReceived(responseType, decoder, originalData)
        // super runs first for every packet. Any type other than RESET_CPU_DONE is ignored, and
        // the command keeps waiting.
        when (responseType) {
            CommandType.RESET_CPU_DONE -> {
                Timber.d("::: RESET_CPU_DONE.")
                commandCompleted()
            }
            else -> {
            }
        }
    }
}
