/*
 * Opens a Bluetooth LE link to one device by MAC address and asks it for its peripherals, handing
 * the answer to subscribers. Construction creates the BLE client, which process then uses to get a
 * connection manager for the given address. Once the installer-mode connection succeeds, the
 * peripheral command runs, and its result, or an empty model on error, is pushed through
 * processResponse. A disconnect drops the shared connection reference.
 */
package com.ixsafen.voxxware.ble.manager

import android.content.Context
import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.commands.ds4.GetPeripheralCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.res.sensors.PeripheralsResModel
import rx.subjects.PublishSubject
import timber.log.Timber

class SensorManager(private val context: Context) {

    private var rxBleClient: RxBleClient? = null
    var connection: BluetoothConnectionManager? = null
    /**
     * As a PublishSubject, it delivers only to observers that are subscribed when a value is
     * emitted, so subscribe before calling process.
     */
    var processResponse: PublishSubject<PeripheralsResModel> = PublishSubject.create()
    var macReceived: String = ""


    init {
        startLoad()
    }

    private fun startLoad() {
        rxBleClient = RxBleClient.create(context)
        Timber.d("APP SensorManager device Init")
    }

    fun process(mac: String) {
        macReceived = mac
        Timber.d("APP VC Manager EXt Mac $mac")
        BluetoothConnectionManager.disposeAllInstances()
        connection = BluetoothConnectionManager.getInstance(rxBleClient!!, mac, context)
        val isBTConnected = connection!!.getConnectionStatus(mac)
        Timber.d("Process BLE still $isBTConnected")
        connection?.let {
            it.onConnected = {
                Timber.d("Process Connected to: ${it.deviceMacAddress}")
            }
            it.onConnecting = {
                Timber.d("Process Connecting...")
            }
            // Setting this to null leaves connection empty until process runs again.
            it.onDisconnected = {
                BluetoothConnectionManager.disposeAllInstances()
                connection = null
            }

            it.onConnectionError = {
                Timber.d("Process Connection Error: ${it.localizedMessage}")
            }

            it.onDeviceAlreadyConnect = {
                Timber.d("Process Device Already Connected: ${it.localizedMessage}")
            }
            // The peripheral request is sent only from the success callback, after the link is up.
            connection!!.connectInstallerMode(connectedCallback = {
                Timber.d("Process Connection")
                sendPeripheralCommand()
            }, errorConnectingCallback = {
                Timber.d("Process Failed to connect to: %s", mac)
            })
        }
    }

    private fun sendPeripheralCommand() {
        Timber.d("APP Ds4 sendPeripheralCommand")
        val model = PeripheralsResModel()
        GetPeripheralCommand(connection!!).sendCommandAsync(null, {
            Timber.d("APP sendPeripheralCommand  Success: ${it.data}")
            processResponse.onNext(it)
        }, {
            Timber.d("APP sendPeripheralCommand Error: ${it.localizedMessage}")
            // Emitting a blank model on error means subscribers get one value per request, whether
            // it succeeds or fails.
            processResponse.onNext(model)
        })
    }
}
