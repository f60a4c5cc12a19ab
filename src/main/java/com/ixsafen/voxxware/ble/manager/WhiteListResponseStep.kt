/*
 * Picks the authorization status out of the looping read in the white-list flow. It uses the same
 * length check, 8-byte skip and found check as the pair-start version, and WhiteListAuthResultStep
 * handles the result of processAuth.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.state.SecurityChallengeStateMachine
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import timber.log.Timber

/*
For White List
------------------------------------------------------------------------------------------
*/
internal class WhiteListResponseStep(
    private val found: Ref.BooleanRef,
    private val disposable: Ref.ObjectRef<Disposable>,
    private val ext: CommandManagerExt
) : Function1<ByteArray, Unit> {
    override fun invoke(it: ByteArray) {
        Timber.d("Process received challenge resp looper " + it.size)
        if (SecurityChallengeStateMachine.SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS.acceptsPacketLength(it.size) && !found.element) {
            // A packet that is exactly 8 bytes long is skipped even when its length is accepted,
            // so the loop keeps reading.
            if (it.size != 8) {
                disposable.element?.dispose()
                // Once found is set, later packets fail the check above, so processAuth runs at
                // most once.
                found.element = true
                ext.processor.processAuth(it).subscribe(WhiteListAuthResultStep(ext, it))
            }
        }
    }
}
