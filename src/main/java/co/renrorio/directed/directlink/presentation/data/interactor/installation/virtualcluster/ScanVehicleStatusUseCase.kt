/*
 * Turns each broadcast message from the device connection into a VehicleStatus and emits it,
 * scheduled through the UseCase base. The connection provider's stream is flatMapped, so each
 * connection it yields adds its own message stream. No message is filtered or limited, so emission
 * goes on until a source ends or fails.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.virtualcluster

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase
import co.renrorio.directed.directlink.presentation.data.model.installation.virtualcluster.VehicleStatus

import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider

import java.util.concurrent.TimeoutException

import javax.inject.Inject

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Observable

/**
 * Only the connection provider is kept; both executors go straight to UseCase.
 */
class ScanVehicleStatusUseCase @Inject constructor(
    private val mConnectionProvider: NgmmDeviceConnectionProvider,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<VehicleStatus?>(threadExecutor, postExecutionThread) {

    /**
     * provide() must return non-null when the observable is built, and each connection and its
     * broadcastOp() must be non-null, or !! throws NullPointerException.
     */
    override fun buildUseCaseObservable(): Observable<VehicleStatus?> =
        mConnectionProvider.provide()!!.flatMap { connection: Ds4DeviceConnection? ->
            // The broadcast messages come as an RxJava 2 stream; each is handed on as a VehicleStatus.
            RxJavaInterop.toV1Observable(connection!!.broadcastOp()!!.d2dMessages(), BackpressureStrategy.BUFFER)
                .map { VehicleStatus(it) }
                ?.doOnError { throwable ->
                    if (throwable is TimeoutException) {
                        Observable.just(throwable)
                    }
                } as Observable<VehicleStatus>
        }

}
