package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.ReqInterface
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

/** Sends one packet of [type] and completes when the device answers with a packet of that type. */
abstract class EchoCommand<REQ : ReqInterface?>(connectionManager: BluetoothConnectionManager, private val type: CommandType) :
    BluetoothCommandBase<REQ, EmptyResModel>(connectionManager) {

    override fun getEmptyResponse() = EmptyResModel()

    override fun buildRequestData(reqModel: REQ?) {
        addRequestData(PacketEncoder().writeType(type).also { writeBody(it, reqModel) }.encode().payload)
    }

    /** Writes what follows the type. */
    protected open fun writeBody(encoder: PacketEncoder, reqModel: REQ?) {}

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        if (responseType == type) commandCompleted()
    }
}
