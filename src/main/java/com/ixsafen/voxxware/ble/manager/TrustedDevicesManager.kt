/*
 * Connects to a Bluetooth LE device by MAC address in installer mode, reads its white list once
 * connected, and caches the result. A call to process resets the shared connection instances,
 * builds a new connection for the MAC and registers lifecycle callbacks. On a successful connect,
 * continueProcessWL reads the white list, stores it in whiteList and trustedDeviceList, and emits
 * it on processResponse. fullList and getTrustedList return only what the last successful read
 * cached.
 */
package com.ixsafen.voxxware.ble.manager

import android.content.Context

import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.commands.RequestWhiteListCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.D2DWhiteListResModel
import com.ixsafen.voxxware.ble.models.res.ResTrustedItem
import com.ixsafen.voxxware.ble.whitelist.TrustedDevice

import io.reactivex.Observable

import rx.subjects.PublishSubject

import timber.log.Timber

class TrustedDevicesManager (private val context: Context) {
    private var rxBleClient: RxBleClient? = null
    var connection : BluetoothConnectionManager? = null
    var observableWhiteList : Observable<D2DWhiteListResModel>? = null
    var whiteList : D2DWhiteListResModel? = null
    var trustedDeviceList : List<TrustedDevice> = ArrayList()
    /**
     * As a PublishSubject, this delivers only responses emitted after a subscriber attaches;
     * earlier reads are not replayed.
     */
    var processResponse : PublishSubject<D2DWhiteListResModel> = PublishSubject.create()
    var macReceived : String = ""

    init {
        startLoad()
    }

    /**
     * Runs from init, so rxBleClient is set before process dereferences it with !!.
     */
    private fun startLoad(){
        rxBleClient = RxBleClient.create(context)
        Timber.d("APP TrustedDevicesManager device Init")

    }

    fun process(mac : String){
        macReceived = mac
        Timber.d("APP TrustedDevicesManager EXt Mac $mac")
        // Any connection held by BluetoothConnectionManager is dropped before one is requested for
        // this MAC.
        BluetoothConnectionManager.disposeAllInstances()
        connection = BluetoothConnectionManager.getInstance(rxBleClient!!, mac, context)
        val status = connection!!.getConnectionStatus(mac)
        Timber.d("Process BLE still $status")
        connection?.apply {
            this.onConnected = {
                Timber.d("Process Connected to: ${this.deviceMacAddress}")
            }
            this.onConnecting = {
                Timber.d("Process Connecting...")
            }
            // Clearing connection here means another read needs a fresh call to process.
            this.onDisconnected = {
                BluetoothConnectionManager.disposeAllInstances()
                connection = null
            }
            this.onConnectionError = { error ->
                Timber.d("Process Connection Error: ${error.localizedMessage}")
            }
            this.onDeviceAlreadyConnect = { msg ->
                Timber.d("Process Device Already Connected: ${msg.localizedMessage}")
            }
            // Only the success callback goes on to read the white list; a failure is just logged
            // and leaves the cached data unchanged.
            this@TrustedDevicesManager.connection!!.connectInstallerMode(
                {
                    Timber.d("Process Connection")
                    continueProcessWL()
                },
                {
                    Timber.d("Process Failed to connect to: %s", mac)
                })
        }
    }

    // Reads the white list from the connected device and publishes it to processResponse
    private fun continueProcessWL(){
        Timber.d("APP Process BleConnection continueProcessWL")
        val checkWotx = RequestWhiteListCommand(connection!!)
        val request = EmptyReqModel()
        Timber.d("APP Process Sending a Read White list")
        checkWotx.sendCommandAsync(request, {
            Timber.d("APP Process Read Success")
            Timber.d("APP Process Phone name ${it.phoneId}")
            Timber.d("APP Process Phone Trusted Devices ${it.trustedDeviceList} and size is ${it.trustedDeviceList?.size}")
            this.whiteList = it
            // The cached list is replaced wholesale by the response's list, not merged.
            this.trustedDeviceList = it.trustedDeviceList
            this.processResponse.onNext(it)
        }, {
            Timber.d("APP Process Error Sending Read $it")
        })
    }

    fun fullList() : List<ResTrustedItem> {
        Timber.d("Process FUll List is ${whiteList?.trustedItems} and size is ${whiteList?.data?.size}")
        // Throws NullPointerException if no white list has been read yet or its data is null.
        return whiteList?.data!!
    }

    /**
     * Returns the initial empty list until a read succeeds.
     */
    fun getTrustedList(): List<TrustedDevice> {
        return  trustedDeviceList
    }

}
