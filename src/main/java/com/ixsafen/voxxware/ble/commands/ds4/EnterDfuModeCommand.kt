/*
 * Sends one RF_BOOTLOADER_BEGIN packet followed by a single zero byte. Because the direction is
 * ONE_WAY, it expects no reply, and the caller gets the shared empty model.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandDirection
import com.ixsafen.voxxware.enumerators.CommandType

class EnterDfuModeCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {

    /**
     * ONE_WAY overrides the base direction.
     */
    override val mCommandDirection = CommandDirection.ONE_WAY

    /**
     * Returned by every getEmptyResponse call, since this command reads nothing back.
     */
    private val emptyResponse = EmptyResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        val encoder = PacketEncoder()
            .writeType(CommandType.RF_BOOTLOADER_BEGIN)
            .writeRaw(0.toByte())
        addRequestData(encoder.encode().payload)
    }

    override fun getEmptyResponse(): EmptyResModel {
        return emptyResponse
    }
}
