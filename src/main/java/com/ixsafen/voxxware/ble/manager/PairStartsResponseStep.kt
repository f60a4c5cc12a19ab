/*
 * Picks the authorization status out of the looping read in the pair-start flow. A packet is taken
 * only if RECEIVE_AUTHORIZATION_STATUS accepts its length, it is not 8 bytes long, and no earlier
 * packet was taken. The first such packet disposes the read and sets found, and its bytes go to
 * processAuth, whose result PairStartsAuthResultStep handles.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.state.SecurityChallengeStateMachine
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import timber.log.Timber

/*
For pair start
*/
internal class PairStartsResponseStep(
    private val found: Ref.BooleanRef,
    private val disposable: Ref.ObjectRef<Disposable>,
    private val ext: CommandManagerExt
) : Function1<ByteArray, Unit> {
    override fun invoke(it: ByteArray) {
        Timber.d("Process received challenge resp looper " + it.size + " " + SecurityChallengeStateMachine.SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS.acceptsPacketLength(
            it.size
        ))
        if (SecurityChallengeStateMachine.SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS.acceptsPacketLength(it.size) && !found.element) {
            // A length the state accepts can still be 8; such a packet is skipped and the read
            // keeps looping.
            if (it.size != 8) {
                Timber.d("Process Found is true")
                disposable.element?.dispose()
                // With found set, any later packet fails the check above, so processAuth starts at
                // most once per flow.
                found.element = true
                ext.processor.processAuth(it).subscribe(PairStartsAuthResultStep(ext, it))
            }
        }
    }
}
