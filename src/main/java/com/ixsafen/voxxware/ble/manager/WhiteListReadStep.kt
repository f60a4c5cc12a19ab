/*
 * Starts the looping characteristic read once the white-list answer has been written. The write
 * result is ignored, and the subscription is kept in the shared disposable so
 * WhiteListResponseStep can stop the loop when the status packet arrives.
 */
package com.ixsafen.voxxware.ble.manager

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

/*
For White List
------------------------------------------------------------------------------------------
*/
internal class WhiteListReadStep(
    private val disposable: Ref.ObjectRef<Disposable>,
    private val ext: CommandManagerExt,
    private val found: Ref.BooleanRef
) : Function1<ByteArray, Unit> {
    override fun invoke(it: ByteArray) {
        disposable.element = ext.connection!!.readCharacteristicLooper3()
            .subscribe(WhiteListResponseStep(found, disposable, ext))
    }
}
