/*
 * Error that carries the vehicle whose Bluetooth connection attempt timed out.
 */
package com.ixsafen.voxxware.ble.exceptions

import com.ixsafen.voxxware.data_th.models.Vehicle

class BluetoothConnectionTimeoutException(val vehicle: Vehicle): RuntimeException()
