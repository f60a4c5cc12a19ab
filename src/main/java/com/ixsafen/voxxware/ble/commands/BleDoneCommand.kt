/*
 * One-way command that sends a single FORCE_DISCONNECT packet. No reply is expected, and
 * getEmptyResponse supplies the empty result.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandDirection
import com.ixsafen.voxxware.enumerators.CommandType

/** Tells the device the app is done; the device then drops the connection, so nothing answers. */
class BleDoneCommand(bluetoothConnectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel, EmptyResModel>(bluetoothConnectionManager) {
    override val mCommandDirection = CommandDirection.ONE_WAY

    override fun getEmptyResponse() = EmptyResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        // The packet carries only the type, with no body after it.
        addRequestData(PacketEncoder().writeType(CommandType.FORCE_DISCONNECT).encode().payload)
    }
}
