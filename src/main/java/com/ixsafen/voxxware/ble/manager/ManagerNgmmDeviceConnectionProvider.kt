/*
 * Supplies the current DS4 connection from a connection manager as an RxJava 1 Observable, through
 * the NgmmDeviceConnectionProvider interface.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.ngmm.Ds4Device
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider

import rx.Observable

/**
 * Delegates the [Ds4DeviceConnection] instance to those who need it.
 */
class ManagerNgmmDeviceConnectionProvider(
    private val mConnectionManager: NgmmDeviceConnectionManager?,
    private val mDevice: Ds4Device
) : NgmmDeviceConnectionProvider {
    override fun provide(): Observable<Ds4DeviceConnection> {
        // A null manager becomes an error Observable, so the failure reaches subscribers instead
        // of being thrown when provide is called.
        return (mConnectionManager?.let { connectionManager ->
            connectionManager.getCurrentConnection()
        } ?: Observable.error(IllegalStateException("The device connection manager is null.")))
    }
}
