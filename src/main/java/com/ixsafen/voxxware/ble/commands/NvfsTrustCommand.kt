/*
 * Sends a single FLASH_NVFS_TRUST request and completes with the first four bytes of the
 * FLASH_NVFS_TRUST_COMPLETE reply, wrapped in an NvfsTrustResItem; no acknowledge step is
 * declared, and every other reply type is ignored.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.NvfsTrustResItem
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

class NvfsTrustCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<EmptyReqModel, NvfsTrustResItem>(connectionManager) {

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        // Clearing first means that building the request again yields one packet rather than a
        // duplicate.
        requestData.clear()

        addRequestData(PacketEncoder()
            .writeType(CommandType.FLASH_NVFS_TRUST)
            .encode().payload)
    }

    override fun getEmptyResponse() = NvfsTrustResItem()

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            CommandType.FLASH_NVFS_TRUST_COMPLETE -> {
                val item = NvfsTrustResItem()
                // Reads exactly four bytes; any further payload is left unread.
                item.value = decoder.readBytes(4)
                commandCompleted(item)
            }
            else -> {
            }
        }
    }
}
