package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.data_th.models.Vehicle
import com.ixsafen.voxxware.enumerators.NgmmCommandStatus
import java.util.concurrent.TimeoutException
import rx.Observable

/**
 * Stream transformer bound to one vehicle; a null input stream yields null, and the linked flag is
 * read when the error occurs, not at construction.
 */
internal class ExecuteCommandTimeoutMapper internal constructor(private val vehicle: Vehicle) : (Observable<NgmmCommandStatus>?) -> Observable<NgmmCommandStatus>? {

    /** A timeout of the status stream on a Bluetooth-linked vehicle becomes BLUETOOTH_COMMAND_NOT_SUPPORTED. */
    override fun invoke(p1: Observable<NgmmCommandStatus>?): Observable<NgmmCommandStatus>? = p1?.onErrorResumeNext { t ->
        if (t is TimeoutException && vehicle.isBluetoothVehicleDeviceLinked)
            // The replacement emits one status and completes, so the subscriber sees a normal
            // result instead of the timeout.
            Observable.just(NgmmCommandStatus.BLUETOOTH_COMMAND_NOT_SUPPORTED)
        else
            Observable.error(t)
    }

}
