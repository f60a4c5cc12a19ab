/*
 * Runs once the challenge answer has been written. It logs the size of the write result and starts
 * the looping characteristic read, keeping its subscription in the shared disposable so
 * PairStartsResponseStep can stop the loop.
 */
package com.ixsafen.voxxware.ble.manager

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import timber.log.Timber

/*
For pair start
*/
internal class PairStartsReadStep(
    private val disposable: Ref.ObjectRef<Disposable>,
    private val ext: CommandManagerExt,
    private val found: Ref.BooleanRef
) : Function1<ByteArray, Unit> {
    override fun invoke(it: ByteArray) {
        Timber.d("Process received first response " + it.size)
        disposable.element = ext.connection!!.readCharacteristicLooper3()
            .subscribe(PairStartsResponseStep(found, disposable, ext))
    }
}
