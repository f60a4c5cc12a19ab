/*
 * Sends a whitelist delete request for one stored index and waits for the device to answer.
 * buildRequestData encodes the WHITELIST_DELETE1 type followed by the index as a single raw byte.
 * packetReceived marks the command as acknowledged when a forward-ack arrives, and completes it
 * with an empty response once the WHITELIST_DELETE1 reply comes back. Any other reply type is only
 * logged and leaves the command open.
 */
package com.ixsafen.voxxware.ble.commands.whitelist

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.WhiteListDeleteReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType

import timber.log.Timber

class DeleteTrustedDeviceCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<WhiteListDeleteReqModel, EmptyResModel>(connectionManager) {
    override val hasAcknowledge: Boolean = true

    private lateinit var requestModel: WhiteListDeleteReqModel

    /**
     * A single instance is created with the command and handed to commandCompleted when the delete
     * reply arrives.
     */
    private val responseModel = EmptyResModel()

    override fun buildRequestData(reqModel: WhiteListDeleteReqModel?) {
        // A null model throws here, before any request data is queued.
        requestModel = reqModel!!

        this.addRequestData(
            PacketEncoder()
                .writeType(CommandType.WHITELIST_DELETE1)
                .writeRaw(reqModel.index.toByte())
                .encode()
                .payload
        )
    }

    override fun getEmptyResponse(): EmptyResModel = EmptyResModel()

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        // The base class handles every packet before the delete-specific branching below.
        super.packetReceived(responseType, decoder, originalData)
        Timber.d("WL Delete response $responseType")

        when (responseType) {
            CommandType.D2D_FORWARD_AKN ->{
                commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            }
            CommandType.WHITELIST_DELETE1 ->{
                commandCompleted(responseModel)

            }
            else -> Timber.d("WHITELIST DEL   ERROR")
        }
    }
}
