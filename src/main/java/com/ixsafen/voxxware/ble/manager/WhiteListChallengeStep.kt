/*
 * Answers the device's challenge in the white-list flow by passing the received bytes, the loaded
 * phone ID and the session key to SecurityChallenge. The answer goes to WhiteListWriteStep, and
 * unlike the pair-start step no processing state is published.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.security.SecurityChallenge
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

/*
For White List
------------------------------------------------------------------------------------------
*/
internal class WhiteListChallengeStep(
    private val bytes: ByteArray,
    private val ext: CommandManagerExt,
    private val disposable: Ref.ObjectRef<Disposable>,
    private val found: Ref.BooleanRef
) : Function1<Boolean, Unit> {
    /**
     * The Boolean argument is not read, and both loaded values must be non-null or the !! throws.
     */
    override fun invoke(result: Boolean) {
        SecurityChallenge().process(
            bytes,
            ext.generatedPhoneIdLoaded!!,
            ext.sessionKeyGenLoaded!!
        ).subscribe(WhiteListWriteStep(ext, disposable, found))
    }
}
