/*
 * Answers the device's challenge in the pair-start flow. It publishes AUTH, then passes the
 * received bytes, the loaded phone ID and the session key to SecurityChallenge, and hands the
 * answer to PairStartsWriteStep along with the shared disposable and found flag.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.security.SecurityChallenge
import com.ixsafen.voxxware.enumerators.ProcessingState
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

/*
For pair start
*/
internal class PairStartsChallengeStep(
    private val ext: CommandManagerExt,
    private val bytes: ByteArray,
    private val disposable: Ref.ObjectRef<Disposable>,
    private val found: Ref.BooleanRef
) : Function1<Boolean, Unit> {
    /**
     * The Boolean argument is not read, and both loaded values must be non-null or the !! throws.
     */
    override fun invoke(result: Boolean) {
        ext.commandStateBt = Observable.just(ProcessingState.AUTH)
        SecurityChallenge().process(
            bytes,
            ext.generatedPhoneIdLoaded!!, ext.sessionKeyGenLoaded!!
        ).subscribe(PairStartsWriteStep(ext, disposable, found))
    }
}
