/*
 * Streams firmware lines to the device, one FLASH_SUPPLY_MORE_DATA packet per line, followed by
 * one confirmation packet. The packets go out back to back without pausing between them. Every
 * packet is queued in buildRequestData before sending starts. While the device replies, request,
 * confirmation and done-ack packets are only logged. The command completes only on
 * FLASH_BOOT_FLASHING_COMPLETE.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.NvfsFlashReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.ble.pairTo.Bytes
import com.ixsafen.voxxware.enumerators.CommandType

import java.io.InvalidClassException

import timber.log.Timber

class FlashSupplyMoreDataCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<NvfsFlashReqModel, EmptyResModel>(connectionManager) {

    companion object {
        /**
         * Written raw in place of the first character of each line, which substring(1) drops
         * before the rest is hex-decoded.
         */
        private const val COLON_BYTE = 0x3a.toByte()
    }

    override val hasAcknowledge = true

    lateinit var payload: ByteArray

    override val shouldWaitBeforeSendMore: Boolean = false

    /**
     * 5 and 1200 are in the base class's timeout units.
     */
    override val receivingTimeout: Long get() {
        return 5
    }

    override val sendingTimeout: Long get() {
        return 1200
    }

    private val emptyResponse = EmptyResModel()

    override fun buildRequestData(reqModel: NvfsFlashReqModel?) {
        // The null-or-empty check is on firmwareBlob.data, while the packets below are built from
        // linesTh.
        if (reqModel == null || reqModel.firmwareBlob.data.isEmpty()) {
            throw InvalidClassException("ReqModel should not be null or empty")
        }
        val linesTh = reqModel.firmwareBlob.linesTh
        for (line in linesTh) {
            val encoder = PacketEncoder()
                .writeType(CommandType.FLASH_SUPPLY_MORE_DATA)
                .writeRaw(COLON_BYTE)
                .writeBytes(Bytes.hexToBytes(line.substring(1)))
            addRequestData(encoder.encode().payload)
        }

        // Let DS4 know we finished sending all chunks
        addRequestData(PacketEncoder().writeType(CommandType.FLASH_SUPPLY_MORE_DATA_CONFIRMATION).writeByte(1).encode().payload)
        Timber.e("::: Total Packets: %s", requestData.size)
    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        when (responseType) {
            CommandType.FLASH_REQUEST_MORE_DATA -> Timber.d("::: FLASH_REQUEST_MORE_DATA received.....")
            CommandType.FLASH_SUPPLY_MORE_DATA_CONFIRMATION -> Timber.d("::: FLASH_SUPPLY_MORE_DATA_CONFIRMATION received.....")
            // This is the only completion path; the other listed types are only logged.
            CommandType.FLASH_BOOT_FLASHING_COMPLETE -> commandCompleted()
            CommandType.FLASH_MORE_DATA_DONE_ACK -> Timber.d("::: FLASH_MORE_DATA_DONE_ACK received.....")
            else -> {}
        }
    }

    override fun getEmptyResponse(): EmptyResModel {
        return emptyResponse
    }
}
