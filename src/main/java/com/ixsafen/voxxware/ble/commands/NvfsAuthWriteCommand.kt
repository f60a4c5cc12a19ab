package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BluetoothCommandErrorException
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.NvfsAuthWriteReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.XklResponseStatus
import com.ixsafen.voxxware.enumerators.CommandType
import timber.log.Timber
import java.io.EOFException

/**
 * Writes an authentication signature to NVFS and completes on FLASH_NVFS_AUTHSIG_COMPLETE with a
 * success status; any other status fails the command.
 */
class NvfsAuthWriteCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<NvfsAuthWriteReqModel, EmptyResModel>(
        connectionManager
    ) {
    private lateinit var requestModel: NvfsAuthWriteReqModel

    override fun buildRequestData(reqModel: NvfsAuthWriteReqModel?) {
        requestData.clear()

        // A request model is required. A null model throws NullPointerException before anything is
        // encoded.
        this.requestModel = reqModel!!

        val encodedData = PacketEncoder()
            .writeType(CommandType.FLASH_NVFS_AUTHSIG)
            .writeData(this.requestModel.authenticationSignature, PacketEncoder.DataLengthSize.ONE_BYTE)
            .encode()

        addRequestData(encodedData.payload)
    }

    override fun getEmptyResponse(): EmptyResModel = EmptyResModel()

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(
        responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray
    ) {
        super.packetReceived(responseType, decoder, originalData)
        when (responseType) {
            CommandType.FLASH_NVFS_AUTHSIG_COMPLETE -> {
                // The command completes only on a success status. Any other status fails it with
                // the packet, so the caller never takes a refused signature as written.
                if (processComplete(decoder)) {
                    commandCompleted(null)
                } else {
                    notifyError(BluetoothCommandErrorException(responseType, originalData))
                }
            }

            else -> {}
        }
    }

    @Throws(PacketException::class, EOFException::class)
    private fun processComplete(decoder: PacketDecoder): Boolean {
        // Reads the response status from the front of the complete packet; true for SUCCESS.
        val status = decoder.readResponseStatus()
        if (status != XklResponseStatus.SUCCESS) {
            Timber.d("NVFS response status was [%s], expecting success.", status)
        }
        return status == XklResponseStatus.SUCCESS
    }

    companion object {
        private const val AUTHENTICATION_SIGNATURE_EXPECTED_BYTE_COUNT = 40
    }
}
