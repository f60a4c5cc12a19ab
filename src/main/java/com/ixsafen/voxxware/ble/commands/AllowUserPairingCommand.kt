package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.enumerators.CommandType

/** Lets the device accept a new pairing. */
class AllowUserPairingCommand(connectionManager: BluetoothConnectionManager) : EchoCommand<EmptyReqModel>(connectionManager, CommandType.ALLOW_USER_PAIRING)
