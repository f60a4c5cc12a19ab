package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.enumerators.CommandType

/** Resets the device to its factory settings. */
class HardResetCommand(connectionManager: BluetoothConnectionManager) : EchoCommand<EmptyReqModel>(connectionManager, CommandType.HARD_RESET)
