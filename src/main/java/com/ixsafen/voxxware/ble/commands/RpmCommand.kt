/*
 * Requests RPM through the device-to-device forward channel. The request is a D2D_FORWARD packet
 * carrying the REQ_RPM message id, and a D2D_FORWARD_AKN moves the state to acknowledged. The
 * first D2D_RECEIVE completes the command. That reply's payload is not read here, and
 * commandCompleted is called without a model.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.RpmResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.D2dReqMessageType

import timber.log.Timber

class RpmCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<EmptyReqModel,RpmResModel>(connectionManager) {
    override val hasAcknowledge = true
    override fun buildRequestData(reqModel: EmptyReqModel?) {

        addRequestData(
            PacketEncoder()
                .writeType(CommandType.D2D_FORWARD)
                .writeRaw(D2dReqMessageType.REQ_RPM.id).encode().payload
        )
    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        when (responseType) {
            CommandType.D2D_FORWARD_AKN -> {
                commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED

            }

            // Any D2D_RECEIVE completes the command, whatever message it carries.
            CommandType.D2D_RECEIVE -> {
                Timber.d("APP D2D_RECEIVE")
                commandCompleted()
            }

            else -> {}
        }
    }

    override fun getEmptyResponse() = RpmResModel()

    var shouldFailOnError: Boolean = true
}
