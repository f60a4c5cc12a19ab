/*
 * Creates the RxAndroidBle client and a BluetoothDeviceSearch bound to it during construction, so
 * deviceScanner is ready once the constructor returns. The connection and ngmmCommand properties
 * start null and are public for other code to set.
 */
package com.ixsafen.voxxware.ble.manager

import android.content.Context
import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import com.ixsafen.voxxware.enumerators.D2DControlMessageType
import timber.log.Timber

class ConnectionManagerExt(private val context: Context) {
    private lateinit var rxBleClient: RxBleClient
    lateinit var deviceScanner: BluetoothDeviceSearch
    var connection: BluetoothConnectionManager? = null
    var ngmmCommand: D2DControlMessageType? = null

    init {
        startLoad()
    }

    private fun startLoad() {
        rxBleClient = RxBleClient.create(context)
        deviceScanner = BluetoothDeviceSearch(context, rxBleClient)
        Timber.d("APP Connection Manager device Init")
    }
}
