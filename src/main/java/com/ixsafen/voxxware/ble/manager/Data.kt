/*
 * Pairs a sensor channel with an integer value; both fields are mutable.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel

class Data (var channel: SensorChannel, var value: Int){

}
