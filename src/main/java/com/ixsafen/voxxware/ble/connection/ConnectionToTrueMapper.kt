/*
 * Maps any RxBleConnection to true without looking at the connection.
 */
package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.RxBleConnection

internal object ConnectionToTrueMapper: (RxBleConnection) -> Boolean {
    override fun invoke(connection: RxBleConnection): Boolean = true
}
