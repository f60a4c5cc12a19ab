package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.data_th.models.Vehicle
import com.ixsafen.voxxware.enumerators.NgmmCommandStatus
import java.util.concurrent.TimeoutException
import rx.Observable

internal class ExecuteCommandTimeoutMapper internal constructor(private val vehicle: Vehicle) : (Observable<NgmmCommandStatus>?) -> Unit {

    override fun invoke(p1: Observable<NgmmCommandStatus>?) {
        if ((p1 as Any?) is TimeoutException && vehicle.isBluetoothVehicleDeviceLinked)
            Observable.just(NgmmCommandStatus.BLUETOOTH_COMMAND_NOT_SUPPORTED)
        else
            Observable.just(p1)
    }

}
