/*
 * Writes each challenge result to the connection's characteristic. When the write emits, it passes
 * control to ResponseLooperHandler with the same shared found flag and disposable holder.
 */
package com.ixsafen.voxxware.ble.manager

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class WriteCharacteristicHandler(
    private val manager: CommandManagerExt,
    private val observable: Ref.ObjectRef<Disposable?>,
    private val found: Ref.BooleanRef
) : (ByteArray) -> Unit {
    override fun invoke(bytes: ByteArray) {
        manager.connection!!.writeCharacteristic(bytes)
            .subscribe(
                ResponseLooperHandler(
                    observable,
                    manager,
                    found
                )
            )
    }
}
