/*
 * One-way command that sends a single packet of type RF_BOOTLOADER_BEGIN followed by one zero
 * byte. Because it is ONE_WAY, no reply is expected, and getEmptyResponse supplies the empty
 * result.
 */
package com.ixsafen.voxxware.ble

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandDirection
import com.ixsafen.voxxware.enumerators.CommandType

/** Makes a peripheral start its bootloader on the firmware file written to it; it restarts, so nothing answers. */
class RFBootLoaderBeginCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {
    override val mCommandDirection = CommandDirection.ONE_WAY

    override fun getEmptyResponse() = EmptyResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        // The payload is the command type followed by the single raw byte 0.
        addRequestData(PacketEncoder().writeType(CommandType.RF_BOOTLOADER_BEGIN).writeRaw(0.toByte()).encode().payload)
    }
}
