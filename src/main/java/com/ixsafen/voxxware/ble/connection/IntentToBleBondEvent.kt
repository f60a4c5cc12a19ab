/*
 * Adapts an Observable of broadcast Intents into BondEvents carrying the device address and a
 * BondState. Intents with any action other than ACTION_BOND_STATE_CHANGED map to null. A missing
 * bond state extra is read as BOND_NONE, and a missing device extra throws.
 */
package com.ixsafen.voxxware.ble.connection

import android.bluetooth.BluetoothDevice
import android.content.Intent

import com.ixsafen.voxxware.enumerators.BondState

import rx.Observable

import timber.log.Timber

class IntentToBleBondEvent : Observable.Transformer<Intent, BondEvent> {
    override fun call(intentObservable: Observable<Intent>): Observable<BondEvent> {
        // A null Intent throws here, and null results from convert pass through map unchanged.
        return intentObservable.map { convert(it!!) }
    }

    private fun convert(intent: Intent): BondEvent? {
        if (BluetoothDevice.ACTION_BOND_STATE_CHANGED != intent.action) {
            return null
        }

        Timber.d("Received a bond state changed broadcast event.")

        val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
        val state: BondState = BondState.from(intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE))
        Timber.d("Notifying subscriber about device address [%s] bond state changed to [%s].", device!!.address, state)
        return BondEvent(device.address, state)
    }

}
