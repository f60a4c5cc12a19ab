/*
 * Logs a secure-connection error and re-emits it, wrapping timeouts so callers get the vehicle
 * that timed out.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.exceptions.BluetoothConnectionTimeoutException
import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection
import com.ixsafen.voxxware.data_th.models.Vehicle

import java.util.concurrent.TimeoutException

import rx.Observable

import timber.log.Timber

internal class NgmmCommandManagerSecureConnectionErrorHandler(
        val vehicle: Vehicle
): (Throwable) -> Observable<out Ds4DeviceConnection> {
    override fun invoke(e: Throwable): Observable<out Ds4DeviceConnection> {
        Timber.d("BLE secureConnection Error %s ", e.toString())

        // Only TimeoutException and its subclasses become BluetoothConnectionTimeoutException; the
        // original exception is dropped.
        if (e is TimeoutException) {
            return Observable.error(BluetoothConnectionTimeoutException(vehicle))
        }
        // Every other error passes through unchanged.
        return Observable.error(e)
    }
}
