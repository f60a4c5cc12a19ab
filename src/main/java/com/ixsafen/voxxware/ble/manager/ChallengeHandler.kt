/*
 * Runs SecurityChallenge.process on the received bytes with the manager's loaded phone id and
 * session key. Each emitted result goes to a WriteCharacteristicHandler, along with the shared
 * found flag and the disposable holder.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.security.SecurityChallenge
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class ChallengeHandler(
    private val bytes: ByteArray,
    private val manager: CommandManagerExt,
    private val observable: Ref.ObjectRef<Disposable?>,
    private val found: Ref.BooleanRef
) : (Boolean) -> Unit {

    override fun invoke(startChallenge: Boolean) {

        // Both loaded values must already be set, because the !! asserts throw otherwise.
        SecurityChallenge().process(
            bytes,
            manager.generatedPhoneIdLoaded!!,
            manager.sessionKeyGenLoaded!!
        )
            .subscribe(
                WriteCharacteristicHandler(
                    manager,
                    observable,
                    found
                )
            )
    }
}
