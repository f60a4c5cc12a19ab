/*
 * GATT callback used to refresh the device's cached services: on any connection state change with
 * a non-null GATT, it asks the update to force a cache refresh, then to force a disconnection.
 */
package com.ixsafen.voxxware.ble.wss

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback

import timber.log.Timber

internal class GattCacheRefreshCallback(private val update: WssBleFirmwareUpdate) : BluetoothGattCallback() {

    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        super.onConnectionStateChange(gatt, status, newState)
        Timber.d("TAG getRefreshBluetoothGattCacheObservable --> onConnectionStateChange status: $status newState: $newState")
        gatt?.let {
            update.forceRefreshBluetoothGattCache(it)
            update.forceDeviceDisconnection()
        }
    }
}
