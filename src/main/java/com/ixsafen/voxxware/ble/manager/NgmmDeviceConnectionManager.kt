/*
 * Keeps at most one Ds4Device under management, holding its state in a ConnectionInfo and passing
 * connection handles to callers through connectionSubject. manage either re-emits the current
 * handle, reconnects the same device, or releases the previous device with unmanageAll and starts
 * over through asyncManage, which begins state monitoring before it connects. State events set or
 * clear the connected flag, and a disconnect drops the open-connection subscription, so a later
 * manage call reconnects. Every method that touches state except unsubscribe is synchronized on
 * the manager. Connections use RxJava 1 Observables, while state monitoring uses an RxJava 2
 * Disposable.
 */
package com.ixsafen.voxxware.ble.manager

import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState
import com.ixsafen.voxxware.ble.ngmm.Ds4Device
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

import timber.log.Timber

/**
 * Manage the device that is connected to the android device and return the current valid connection when asked.
 */
class NgmmDeviceConnectionManager @Inject constructor() {
    /**
     * Null means no device is managed; hasManagedDevices, isConnected, isCurrentlyManaged and
     * getManagedDevice all test for it.
     */
    var mConnectionInfo: ConnectionInfo? = null
    /**
     * The running connect pipeline; connect unsubscribes it before starting another, so only one
     * pipeline is active at a time.
     */
    var internalConnectionSubscription: Subscription? = null
    /**
     * Callers subscribe here for handles; the instance is replaced after an error or an unmanage,
     * so subscribers still holding the old one receive nothing more.
     */
    var connectionSubject = PublishSubject.create<Ds4DeviceConnection>()

    /**
     * Per-device state: connected changes only through state events, and handle is set only by
     * onConnectSucceed.
     */
    class ConnectionInfo {
        var device: Ds4Device? = null
        var handle: Ds4DeviceConnection? = null
        var connected: Boolean = false
        var connectionSubscription: Subscription? = null
        var connectionStateDisposable: Disposable? = null
        var connectionStateSubscription: Subscription? = null
    }

    init {
        Timber.i("APP The NGMM device connection manager service has been created.")
    }

    @Synchronized
    fun manage(device: Ds4Device) {

        // Same device and connected emits the stored handle again; same device but not connected
        // reconnects and keeps the existing state monitor; any other device falls through to
        // replacement.
        if (isCurrentlyManaged(device)) {
            if (isConnected()) {
                connectionSubject.onNext(mConnectionInfo!!.handle)
                return
            }

            Timber.i("APP Trying to manage an already managed device which is not connected, re-connecting.")
            connect(device)
            return
        }
        
        // Releases the previous device's subscriptions so that only one device is managed at a
        // time.
        if (hasManagedDevices()) {
            unmanageAll()
        }

        asyncManage(device)
    }


    /**
     * Manage the connection to this device
     */
    @Synchronized
    private fun asyncManage(device: Ds4Device) {
        Timber.d("APP About to manage connection to device [%s].", device)

        // connected starts as false, so getConnectionObservable opens a new installer connection
        // instead of reusing a handle.
        mConnectionInfo = ConnectionInfo().apply {
            this.device = device
            connected = false
        }
        // Monitoring starts before connecting, so the CONNECTED event caused by this attempt is
        // seen and sets the flag.
        monitorConnectionState(device)
        connect(device)
    }

    @Synchronized
    fun unmanageAll() {
        Timber.i("APP About to unmanage all devices.")
        // This runs even when nothing is managed, so a pending connect pipeline is cancelled in
        // every case.
        unsubscribe(internalConnectionSubscription)
        if (!hasManagedDevices()) {
            return
        }

        val device = mConnectionInfo!!.device
        Timber.i("APP About to unmanage device [%s].", device)

        unsubscribe(internalConnectionSubscription)
        unsubscribe(mConnectionInfo!!.connectionStateSubscription)
        mConnectionInfo!!.connectionStateDisposable?.dispose()
        unsubscribe(mConnectionInfo!!.connectionSubscription)
        mConnectionInfo = null
        //Recreate connection subject to start using subject again
        connectionSubject = PublishSubject.create()
        Timber.i("APP The device [%s] is not managed anymore.", device)
    }

    private fun unsubscribe(mConnectionStateSubscription: Subscription?) {
        if (mConnectionStateSubscription != null) {
            mConnectionStateSubscription.unsubscribe()
        }
    }

    /**
     * Returns an observable emitting the connection handle of the current managed [.mConnectionInfo].
     *
     * @return the current connection handle
     */
    @Synchronized
    fun getCurrentConnection(): Observable<Ds4DeviceConnection> {
        // Precondition: a device must be managed, or the !! throws; the stored handle is emitted
        // once and is null until onConnectSucceed has run.
        return Observable.just(mConnectionInfo!!.handle)
    }

    /**
     * Connect to the device.
     *
     * @param device The device to connect to
     */
    @Synchronized
    private fun connect(device: Ds4Device) {
        Timber.d("APP Connect to device")

        unsubscribe(internalConnectionSubscription)
        // A subject that received onError ignores later onNext calls, so a fresh one is needed
        // before results can be forwarded again.
        if (connectionSubject.hasThrowable()) {
            connectionSubject = PublishSubject.create()
        }
        // The connection work runs on the io scheduler, and its result or error is delivered on
        // the main thread and forwarded to connectionSubject.
        internalConnectionSubscription = getConnectionObservable(device)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("APP NgmmDeviceConnectionManager.connect: Connected")
                    connectionSubject.onNext(it)
                },
                {
                    Timber.d("APP NgmmDeviceConnectionManager.connect: Error")
                    Timber.e(it)
                    // onError terminates connectionSubject, so it emits nothing more until
                    // connect or unmanageAll replaces it.
                    connectionSubject.onError(it)
                }
            )
    }

    @Synchronized
    private fun getConnectionObservable(device: Ds4Device): Observable<Ds4DeviceConnection> {
        // The work is deferred until subscription and runs under the manager's lock, so the
        // connected check and the reads of mConnectionInfo see one consistent state.
        return Observable.create<Ds4DeviceConnection> { subscriber ->
            synchronized(this@NgmmDeviceConnectionManager) {
                if (!isConnected()) {
                    Timber.i("APP Not currently connected to device [%s], trying to connect back.", device.macAddress)
                    // Drops any earlier open attempt before opening another, so two attempts never
                    // run at once.
                    unsubscribe(mConnectionInfo!!.connectionSubscription)
                    // On success the handle is stored through onConnectSucceed before it is
                    // emitted; an error goes to the subscriber, and connect then passes it on to
                    // connectionSubject.
                    mConnectionInfo!!.connectionSubscription = mConnectionInfo!!.device!!.openInstallerConnection()!!
                        .subscribe({ connection ->
                                onConnectSucceed(connection)
                                subscriber.onNext(connection)
                                subscriber.onCompleted()
                            },
                            {
                                subscriber.onError(it)
                            })
                } else {
                    Timber.d("APP Already connected to device [%s], returning connection right away.", device)
                    subscriber.onNext(mConnectionInfo!!.handle)
                    subscriber.onCompleted()
                }
            }
        }
    }


    /**
     * Monitor a device for connection state change event.
     *
     * @param device The device to monitor
     */
    @Synchronized
    private fun monitorConnectionState(device: Ds4Device) {
        Timber.d("APP About to monitor connection to device [%s].", device)

        // This is an RxJava 2 Disposable, unlike the RxJava 1 Subscription fields; it is stored
        // and disposed in unmanageAll.
        mConnectionInfo!!.connectionStateDisposable = device.observeConnectionState()?.subscribe(
            { rxBleConnectionState -> this.onConnectionStateChange(rxBleConnectionState) }
        ) { e -> Timber.e(e, "APP Error occurred inside connection state monitoring.") }
    }

    @Synchronized
    internal fun onConnectSucceed(connection: Ds4DeviceConnection) {
        // Guards against a success that arrives after unmanageAll has cleared the state.
        if (mConnectionInfo == null) {
            Timber.d("APP Receive a connection succeed event while being unmanaged, should not happen.")
            return
        }
        Timber.d("APP Establish connection successfully to [%s].", getManagedDevice())
        mConnectionInfo!!.handle = connection
    }

    @Synchronized
    private fun onConnectionStateChange(state: RxBleConnectionState) {
        Timber.d("APP Connection state is " + state.name)
        if (mConnectionInfo == null) {
            Timber.d("APP Receive a connection state event while being unmanaged, should not happen.")
            return
        }

        // CONNECTING is ignored and CONNECTED sets the flag; every other state, such as
        // DISCONNECTED, falls through and is handled as a disconnect.
        if (RxBleConnectionState.CONNECTING == state) {
            Timber.d("APP Device [%s] connection state is still connecting, nothing should happen.", mConnectionInfo!!.device)
            return
        } else if (RxBleConnectionState.CONNECTED == state) {
            Timber.d("APP Device [%s] connection state has change to connected.", mConnectionInfo!!.device)
            mConnectionInfo!!.connected = true
            return
        }

        Timber.d("APP Device [%s] connection state has change to disconnected.[%s]", mConnectionInfo!!.device, state.name)
        // The handle is kept but the flag and the subscription are cleared, so the next manage
        // call goes through connect, and getConnectionObservable opens a fresh installer
        // connection.
        mConnectionInfo!!.connected = false
        if (mConnectionInfo!!.connectionSubscription != null) {
            mConnectionInfo!!.connectionSubscription!!.unsubscribe()
            mConnectionInfo!!.connectionSubscription = null
        }
    }

    @Synchronized
    private fun getManagedDevice(): Ds4Device? {
        return if (mConnectionInfo == null) null else mConnectionInfo!!.device
    }

    @Synchronized
    private fun hasManagedDevices(): Boolean {
        return mConnectionInfo != null
    }

    @Synchronized
    private fun isCurrentlyManaged(device: Ds4Device): Boolean {
        // Compares devices with Ds4Device's equals, so a different instance that compares equal
        // counts as the same device.
        return mConnectionInfo != null && mConnectionInfo!!.device == device
    }

    @Synchronized
    private fun isConnected(): Boolean {
        return mConnectionInfo != null && mConnectionInfo!!.connected
    }
}
