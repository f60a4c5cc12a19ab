/*
 * After a write emits, starts the characteristic read loop and stores its Disposable in the shared
 * holder, so AuthResponseHandler can dispose the loop when it accepts a packet.
 */
package com.ixsafen.voxxware.ble.manager

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class ResponseLooperHandler(
    private val observable: Ref.ObjectRef<Disposable?>,
    private val manager: CommandManagerExt,
    private val found: Ref.BooleanRef
) : (ByteArray) -> Unit {
    override fun invoke(bytes: ByteArray) {
        observable.element = manager.connection!!.readCharacteristicLooper3()
            .subscribe(
                AuthResponseHandler(
                    found,
                    observable,
                    manager
                )
            )
    }

}
