package co.renrorio.directed.directlink.presentation.data.interactor.installation.virtualcluster

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase
import co.renrorio.directed.directlink.presentation.data.model.installation.virtualcluster.VehicleStatus

import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider

import java.util.concurrent.TimeoutException

import javax.inject.Inject

import rx.Observable

/**
 * Unlike the Key2Go ready use case, no message filter or timeout is applied, so every broadcast
 * message reaches the map step.
 */
class ScanVehicleStatusUseCase @Inject constructor(
    private val mConnectionProvider: NgmmDeviceConnectionProvider,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<VehicleStatus?>(threadExecutor, postExecutionThread) {

    /**
     * Nothing is configured before building, so no prepare call is required.
     */
    override fun buildUseCaseObservable(): Observable<VehicleStatus?> =
        mConnectionProvider.provide()!!.flatMap { connection: Ds4DeviceConnection? ->
            connection?.broadcastOp()
                ?.d2dMessages()
                ?.map { null as VehicleStatus }
                ?.doOnError { throwable ->
                    if (throwable is TimeoutException) {
                        Observable.just(throwable)
                    }
                } as Observable<VehicleStatus>
        }

}
