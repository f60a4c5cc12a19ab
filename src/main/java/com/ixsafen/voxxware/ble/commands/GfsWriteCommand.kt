/*
 * Splits the file, and the signature when there is one, into 128-byte GFS_WRITE packets that are
 * all queued before sending. Each success status answer raises acknowledged. The command completes
 * when acknowledged equals the number of queued packets, and until then each answer calls
 * finishedSendingPacket. The first non-success status ends the command with an error that carries
 * the raw answer.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BluetoothCommandErrorException
import com.ixsafen.voxxware.ble.models.req.GfsWriteReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.XklResponseStatus
import java.util.concurrent.TimeUnit

/**
 * Writes a file in chunks: each packet holds the path (0-terminated), the 4-byte offset and the
 * chunk (2-byte length first); the signature, when given, follows the same way under path + ".sig".
 * Each chunk waits for the device's status answer, progress goes to writeProgressObservable.
 */
class GfsWriteCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<GfsWriteReqModel, EmptyResModel>(connectionManager) {
    override val shouldWaitBeforeSendMore = true
    /**
     * The value 5 is read with sendingTimeoutUnit, so it means five minutes.
     */
    override val sendingTimeout: Long = 5
    override val sendingTimeoutUnit: TimeUnit = TimeUnit.MINUTES
    private var acknowledged = 0

    override fun getEmptyResponse() = EmptyResModel()

    override fun buildRequestData(reqModel: GfsWriteReqModel?) {
        // The counter is reset here, so a rebuilt request counts acknowledgements from zero again.
        acknowledged = 0
        addChunks(reqModel!!.path, reqModel.fileData.toByteArray())
        if (reqModel.signatureData.isNotEmpty()) addChunks(reqModel.path + ".sig", reqModel.signatureData.toByteArray())
    }

    private fun addChunks(path: String, data: ByteArray) {
        var offset = 0
        // The do-while writes at least one packet, so empty data still sends one packet with
        // offset 0 and length 0. For 300 bytes the offsets are 0, 128 and 256, and the chunk sizes
        // are 128, 128 and 44.
        do {
            val chunk = data.copyOfRange(offset, minOf(offset + CHUNK_SIZE, data.size))
            // The offset is written as four bytes, most significant first, so offset 256 becomes
            // 00 00 01 00.
            addRequestData(PacketEncoder().writeType(CommandType.GFS_WRITE).writeString(path)
                .writeBytes(byteArrayOf((offset shr 24).toByte(), (offset shr 16).toByte(), (offset shr 8).toByte(), offset.toByte()))
                .writeShort(chunk.size).writeBytes(chunk).encode().payload)
            offset += CHUNK_SIZE
        } while (offset < data.size)
    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        if (responseType != CommandType.GFS_WRITE) return
        if (decoder.readResponseStatus() != XklResponseStatus.SUCCESS) {
            notifyError(BluetoothCommandErrorException(responseType, originalData))
        } else if (++acknowledged == requestData.size) {
            commandCompleted()
        } else {
            finishedSendingPacket()
        }
    }

    companion object {
        private const val CHUNK_SIZE = 128
    }
}
