/*
 * Reads one whitelist slot instead of the whole list. The slot index is fixed when the object is
 * built and is reused on every subscription, and each read first waits for a connection from the
 * provider.
 */
package co.renrorio.directed.directlink.presentation.data.interactor.installation.whitelist

import co.renrorio.directed.directlink.presentation.data.executor.PostExecutionThread
import co.renrorio.directed.directlink.presentation.data.executor.ThreadExecutor
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider
import com.ixsafen.voxxware.ble.whitelist.TrustedDevice
import javax.inject.Inject
import rx.Observable

/**
 * Connects to ble device and reads the trusted phone at [phoneIndex] from its whitelist
 */
class GetTrustedPhoneUseCase @Inject
    /**
     * phoneIndex is injected together with the provider, so each instance reads only one slot.
     * Nothing in this class checks that the index is in range.
     */
    constructor(private val phoneIndex: Int,
                private val mConnectionProvider: NgmmDeviceConnectionProvider,
                threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) : UseCase<TrustedDevice>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(): Observable<TrustedDevice> {
        // For each connection emitted, pairedPhone(phoneIndex) gives the inner stream. A null
        // connection or null whitelist operations makes the lambda return null.
        return mConnectionProvider.provide().flatMap { it?.whiteListOp()?.pairedPhone(phoneIndex) }
    }
}
