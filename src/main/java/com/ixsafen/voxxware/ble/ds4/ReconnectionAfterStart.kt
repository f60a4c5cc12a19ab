/*
 * Fits an operator that maps each value to an ObservableSource. It logs the empty start response
 * and then switches to the owner's reconnection observable; the response's contents are not used.
 */
package com.ixsafen.voxxware.ble.ds4

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.res.EmptyResModel

import io.reactivex.ObservableSource

import timber.log.Timber

class ReconnectionAfterStart internal constructor(private val owner: Ds4BleFirmwareUpdate) :
    (EmptyResModel) -> ObservableSource<out BluetoothConnectionManager> {
    override fun invoke(it: EmptyResModel): ObservableSource<out BluetoothConnectionManager> {
        Timber.d("OTA :: start - getReconnectionObservable:: $it")
        return owner.getReconnectionObservable()
    }
}
