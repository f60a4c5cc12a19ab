/*
 * Writes the computed challenge answer to the device. A successful write continues with
 * PairStartsReadStep, and a write error goes to ChallengeWriteErrorHandler.
 */
package com.ixsafen.voxxware.ble.manager

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

/*
For pair start
*/
internal class PairStartsWriteStep(
    private val ext: CommandManagerExt,
    private val disposable: Ref.ObjectRef<Disposable>,
    private val found: Ref.BooleanRef
) : Function1<ByteArray, Unit> {
    override fun invoke(it: ByteArray) {
        ext.connection!!.writeCharacteristic(it).subscribe(PairStartsReadStep(disposable, ext, found), ChallengeWriteErrorHandler(ext))
    }
}
