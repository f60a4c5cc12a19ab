/*
 * Sends the allow-user-pairing request over the provider's connection. The result is exposed as
 * Observable<Void>, so callers get no typed payload to read.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider
import javax.inject.Inject
import rx.Observable

/**
 * Connects to ble device and asks it to allow pairing of a user phone
 */
class RequestPairingModeUseCase @Inject
constructor(private val mConnectionProvider: NgmmDeviceConnectionProvider,
            threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread): UseCase<Void>(threadExecutor, postExecutionThread){

  override fun buildUseCaseObservable(): Observable<Void> {
    // Unlike the whitelist reads, security() is force-unwrapped here. A connection without
    // security operations therefore throws inside the stream. The cast to Observable<Void> is
    // unchecked because of type erasure.
    return mConnectionProvider.provide().flatMap {it.security()!!.allowUserPairingObs()} as Observable<Void>
  }

}
