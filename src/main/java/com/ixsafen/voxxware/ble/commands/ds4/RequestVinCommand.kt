/*
 * Sends a D2D_FORWARD packet carrying the REQ_RPM message id, and expects an acknowledge before a
 * reply. A D2D_FORWARD_AKN packet only sets the command state to ACKNOWLEDGE_RECEIVED. A
 * D2D_RECEIVE packet completes the command without a model. Every other type is ignored.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.VINResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import timber.log.Timber

class RequestVinCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<EmptyReqModel, VINResModel>(connectionManager) {

    override val hasAcknowledge = true

    override fun getEmptyResponse() = VINResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(
            PacketEncoder()
                .writeType(CommandType.D2D_FORWARD)
                .writeRaw(D2dReqMessageType.REQ_RPM.id)
                .encode().payload
        )
    }

    override fun packetReceived(responseType:CommandType, decoder: PacketDecoder, originalData:ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        when (responseType) {
            CommandType.D2D_FORWARD_AKN -> {
                // Returns before commandCompleted, so the acknowledge alone never finishes the
                // command.
                commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
                return
            }
            CommandType.D2D_RECEIVE ->{
                Timber.d("D2D_RECEIVE")
            }
            else -> return
        }
        // Reached only from the D2D_RECEIVE branch, because every other branch returns. No model
        // is passed, unlike GetPeripheralCommand.
        commandCompleted()
    }

}
