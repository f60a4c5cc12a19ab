package com.ixsafen.voxxware.ble.commands.peripheral.wss

import com.ixsafen.voxxware.ble.commands.EchoCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.PairReqModel
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

/** Asks the connected peripheral to pair to the DS4 named in the request ("*" for any). */
class PairToCommand(connectionManager: BluetoothConnectionManager) :
    EchoCommand<PairReqModel>(connectionManager, CommandType.PAIR_TO) {
    override fun writeBody(encoder: PacketEncoder, reqModel: PairReqModel?) {
        encoder.writeString(reqModel!!.deviceName)
    }
}
