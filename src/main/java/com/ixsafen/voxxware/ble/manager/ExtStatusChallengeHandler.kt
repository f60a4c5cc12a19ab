/*
 * Runs the security challenge exchange and ignores the boolean it receives. It builds a response
 * from the bytes and from ext's loaded phone id and session key, and writes it to the connection.
 * It then reads packets until one has an authorization-status length. The shared refs let the read
 * callback cancel its own subscription and handle only one packet.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.security.SecurityChallenge
import com.ixsafen.voxxware.ble.state.SecurityChallengeStateMachine
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import okio.ByteString.Companion.toByteString
import timber.log.Timber

internal class ExtStatusChallengeHandler(private val bytes: ByteArray, private val ext: CommandManagerExt, private val observable: Ref.ObjectRef<Disposable?>, private val found: Ref.BooleanRef) :
    (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        val challenge = SecurityChallenge()
        challenge.process(bytes,
            ext.generatedPhoneIdLoaded!!,
            ext.sessionKeyGenLoaded!!).subscribe({
            bytesR: ByteArray?->
            ext.connection!!.writeCharacteristic(bytesR!!).subscribe({
                // The disposable is kept in the shared ref so that the callback below can dispose
                // of it once a packet matches.
                observable.element = ext.connection!!.readCharacteristicLooper3().subscribe {
                    bs: ByteArray ->
                    Timber.d("Process received challenge resp looper " + bs.size)
                    if (SecurityChallengeStateMachine
                            .SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS
                            .acceptsPacketLength(bs.size)) {
                        if (!found.element) {
                            // An accepted packet of 8 bytes is skipped and reading continues; any
                            // other accepted length is processed as the authorization status.
                            if (bs.size != 8) {
                                observable.element?.dispose()
                                found.element = true
                                ext.processor.processAuth(bs).subscribe {
                                    authReceivedBytesSuccess: Boolean ->
                                    ext.authReceivedBytesSuccess = authReceivedBytesSuccess
                                    Timber.d("Resp. Auth Status: " + bs.toByteString())
                                    Timber.d("Auth Status: " + ext.authReceivedBytesSuccess)
                                    // Only a successful auth continues the ext status flow; a
                                    // failed one is just stored.
                                    if (ext.authReceivedBytesSuccess) {
                                        ext.continueProcessExtStatus()
                                    }
                                }
                            }
                        }
                    }
                }
            }, ChallengeWriteErrorHandler(ext))
        }, { t: Throwable ->
            Timber.e(t, "Challenge processing failed")
            // If the challenge computation fails, a failed auth is stored and nothing is written.
            ext.authReceivedBytesSuccess = false
        })
    }

}
