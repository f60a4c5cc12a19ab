package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.UnPairDS4Model
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

/** Asks the connected peripheral to forget the DS4 it is paired to. */
class UnPairWithDS4Command(connectionManager: BluetoothConnectionManager) :
    EchoCommand<UnPairDS4Model>(connectionManager, CommandType.UNPAIR_DS4) {
    override fun writeBody(encoder: PacketEncoder, reqModel: UnPairDS4Model?) {
        encoder.writeString(reqModel!!.deviceName)
    }
}
