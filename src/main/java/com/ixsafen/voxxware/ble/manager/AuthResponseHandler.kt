/*
 * Handles each packet from the challenge response read loop and accepts the first one whose length
 * the authorization-status state allows and whose size is not 8. It shares the found flag and the
 * loop's Disposable with the handlers that started the loop. On acceptance it stops the loop, runs
 * processAuth, and marks the manager done once that emits.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.state.SecurityChallengeStateMachine
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import timber.log.Timber

class AuthResponseHandler(
    private val found: Ref.BooleanRef,
    private val observable: Ref.ObjectRef<Disposable?>,
    private val manager: CommandManagerExt
) : (ByteArray) -> Unit {

    override fun invoke(bytes: ByteArray) {
        val length = bytes.size

        Timber.d("Process received challenge resp looper ${length}")
        if (SecurityChallengeStateMachine.SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS.acceptsPacketLength(length)) {
            // The shared flag turns every later packet into a no-op once one has been accepted.
            if (!found.element) {
                if (bytes.size != 8) {
                    observable.element?.dispose()
                    found.element = true

                    manager.processor.processAuth(bytes)
                        .subscribe { authToken ->
                            (ConnectionStateToolsTheStateMachineType.pairingSession!!).setAuthToken(
                                bytes
                            )
                            manager.setDone.set(true)
                        }
                }
            }
        }
    }
}
