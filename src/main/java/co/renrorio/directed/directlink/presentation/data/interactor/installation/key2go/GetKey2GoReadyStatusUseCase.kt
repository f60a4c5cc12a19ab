package co.renrorio.directed.directlink.presentation.data.interactor.installation.key2go

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase

import com.google.common.base.Preconditions
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider
import com.ixsafen.voxxware.ble.operations.BroadcastOperations
import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessage
import com.ixsafen.voxxware.enumerators.D2DStatusMessageType

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Inject

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Observable

/**
 * Use case to react to the ready status notification from the dongle.
 * It is expected that the dongle will send [D2DStatusMessageType.SET_KEY2GO_READY].
 * @see BroadcastOperations.d2dMessages
 *
 */
class GetKey2GoReadyStatusUseCase @Inject constructor(
    private val mConnectionProvider: NgmmDeviceConnectionProvider,
    threadExecutor: ThreadExecutor?,
    postExecutionThread: PostExecutionThread?
) : UseCase<Void?>(threadExecutor!!, postExecutionThread!!) {

    /**
     * Long.MIN_VALUE marks an unprepared instance; prepare only accepts values above 0, so a real
     * timeout can never equal this sentinel.
     */
    private var mTimeout = Long.MIN_VALUE

    private var mTimeoutUnit: TimeUnit? = null

    /**
     * Prepare the timeout config.
     * @param timeout The amount of time after which it is expected
     * that the observable returned by this user case is terminated if
     * no event was emitted
     *
     * @param timeoutUnit Unit of measurement for the [timeout] value.
     * @return This [GetKey2GoReadyStatusUseCase] to allow calls chaining.
     */
    fun prepare(timeout: Long, timeoutUnit: TimeUnit): GetKey2GoReadyStatusUseCase {
        // A zero or negative timeout is rejected here, so any prepared instance holds a strictly
        // positive value.
        Preconditions.checkArgument(timeout > 0, "Timeout must be strictly greater than 0")
        mTimeout = timeout
        mTimeoutUnit = Preconditions.checkNotNull(timeoutUnit, "Timeout unit must be set.")
        return this
    }

    /**
     * @see UseCase.buildUseCaseObservable
     */
    public override fun buildUseCaseObservable(): Observable<Void?> {
        // Both checks make building fail fast when prepare was not called first, instead of
        // handing an unset timeout to timeout().
        Preconditions.checkState(
            mTimeout != Long.MIN_VALUE,
            "Timeout must be set, did you forgot to call prepare?"
        )
        Preconditions.checkState(
            mTimeoutUnit != null,
            "Timeout unit must be set, did you forgot to call prepare?"
        )

        // Each connection from the provider gets its own subscription to broadcast messages. Only
        // messages whose type id matches SET_KEY2GO_READY pass, and TimeoutException is raised if
        // the prepared span elapses with no such message.
        return mConnectionProvider.provide()!!
            .flatMap { connection ->
                // The broadcast messages come as an RxJava 2 stream, handed on here as an RxJava 1 one.
                RxJavaInterop.toV1Observable(connection!!.broadcastOp()!!.d2dMessages(), BackpressureStrategy.BUFFER)
                    ?.filter { message -> isKey2GoReadyMessage(message) }
                    ?.take(1)
                    ?.map { null as Void? }
                    ?.timeout(mTimeout, mTimeoutUnit)
                    ?.doOnError { throwable ->
                        if (throwable is TimeoutException) {
                            Observable.just(throwable)
                        }
                    } as Observable<Void>

            }
    }

    /**
     * @param message Message to test.
     * @return true if the message is a key 2 go ready message, otherwise false.
     */
    internal fun isKey2GoReadyMessage(message: D2DMessage<*>?): Boolean =
        message!!.type.id == D2DStatusMessageType.SET_KEY2GO_READY.id

}
