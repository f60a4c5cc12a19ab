package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.enumerators.CommandType

/** Checks that the device answers. */
class PingCommand(connectionManager: BluetoothConnectionManager) : EchoCommand<EmptyReqModel>(connectionManager, CommandType.PING)
