package com.ixsafen.voxxware.ble.exceptions

import com.ixsafen.voxxware.ble.pairTo.Bytes
import com.ixsafen.voxxware.enumerators.CommandType

/** The device answered a command with an error packet of [responseType]. */
class BluetoothCommandErrorException(val responseType: CommandType, val originalData: ByteArray) :
    RuntimeException("Command error $responseType: ${Bytes.bytesToHex(originalData)}")
