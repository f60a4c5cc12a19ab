/*
 * Writes one or more named NVFS entries. buildRequestData adds one NVFS_WR packet per item in the
 * request, and packetReceived tracks the acknowledge and completion replies. Completion carries no
 * data, and NVFS_WR_ERROR always reports an error. The isDs4 flag picks which encoder method
 * frames each value, so the same item is encoded differently for DS4 devices.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BluetoothCommandErrorException
import com.ixsafen.voxxware.ble.models.req.NvfsWriteReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType

import java.io.InvalidClassException

class NvfsWriteCommand(
    connectionManager: BluetoothConnectionManager,
    private val isDs4: Boolean = false
) : BluetoothCommandBase<NvfsWriteReqModel, EmptyResModel>(connectionManager) {
    override val hasAcknowledge = true

    override fun buildRequestData(reqModel: NvfsWriteReqModel?) {
        // A null request, or one with no items, throws here, so a built command always carries at
        // least one packet.
        if (reqModel == null || reqModel.data.isEmpty()) throw InvalidClassException("reqModel should not be null or empty")
        for (item in reqModel.data) {
            // DS4 values go through writeData, and other devices use writeBytes or
            // writeStringForData; in both branches a byte array value takes precedence over the
            // string value.
            if (isDs4){
                if (item.byteArrayValue != null)
                {
                    addRequestData(
                        PacketEncoder()
                            .writeType(CommandType.NVFS_WR)
                            .writeString(item.name)
                            .writeData(item.byteArrayValue!!).encode().payload
                    )
                }
                else
                {
                    // A null string value is sent as empty text, encoded as US-ASCII bytes.
                    addRequestData(
                        PacketEncoder()
                            .writeType(CommandType.NVFS_WR)
                            .writeString(item.name)
                            .writeData((item.value ?: "").toByteArray(Charsets.US_ASCII)).encode().payload
                    )
                }
            }
            else {
                if (item.byteArrayValue != null) {
                    addRequestData(
                        PacketEncoder()
                            .writeType(CommandType.NVFS_WR)
                            .writeString(item.name)
                            .writeBytes(item.byteArrayValue!!).encode().payload
                    )
                } else {
                    // Here the text is handed to writeStringForData rather than being pre-encoded
                    // to bytes; a null value again becomes an empty string.
                    addRequestData(
                        PacketEncoder()
                            .writeType(CommandType.NVFS_WR)
                            .writeString(item.name)
                            .writeStringForData(item.value ?: "").encode().payload
                    )
                }
            }
        }
    }

    override fun getEmptyResponse() = EmptyResModel()

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            // The acknowledge only updates the state; the command stays open until
            // NVFS_WR_COMPLETE arrives.
            CommandType.NVFS_WR_AKN -> {
                commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            }
            CommandType.NVFS_WR_COMPLETE -> {
                commandCompleted()
            }
            CommandType.NVFS_WR_ERROR -> {
                notifyError(BluetoothCommandErrorException(responseType, originalData))
            }
            else -> {
            }
        }
    }
}
