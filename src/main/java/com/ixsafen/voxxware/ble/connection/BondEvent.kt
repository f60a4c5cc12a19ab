package com.ixsafen.voxxware.ble.connection

import com.ixsafen.voxxware.enumerators.BondState

/** A change of the Android bond state of the device at [deviceAddress]. */
data class BondEvent(val deviceAddress: String, val state: BondState)
