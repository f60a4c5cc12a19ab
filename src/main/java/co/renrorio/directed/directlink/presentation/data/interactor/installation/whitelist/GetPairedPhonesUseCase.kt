/*
 * Builds a stream that waits for a connection from the provider and then reads the list of paired
 * phones from that connection's whitelist operations. The executor and post-execution thread are
 * only passed on to the UseCase base.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider
import com.ixsafen.voxxware.ble.whitelist.TrustedDevices
import javax.inject.Inject
import rx.Observable

class GetPairedPhonesUseCase @Inject
constructor(private val mConnectionProvider: NgmmDeviceConnectionProvider,
            threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) : UseCase<TrustedDevices>(threadExecutor, postExecutionThread) {

  override fun buildUseCaseObservable(): Observable<TrustedDevices> {
    // flatMap switches to the whitelist read for each connection the provider emits. The safe-call
    // chain stops at the first null link: the connection, its whitelist operations or the
    // paired-phones result.
    return mConnectionProvider.provide().flatMap{
      // toObservable() turns the pairedPhones() result into the Observable that flatMap needs.
      it?.whiteListOp()?.pairedPhones()?.toObservable()
    }
  }
}
