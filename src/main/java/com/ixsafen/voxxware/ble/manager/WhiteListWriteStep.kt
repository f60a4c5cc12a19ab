/*
 * Writes the white-list challenge answer to the device. On success WhiteListReadStep starts the
 * status read with the same disposable and found references; on error ChallengeWriteErrorHandler
 * takes over.
 */
package com.ixsafen.voxxware.ble.manager

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

/*
For White List
------------------------------------------------------------------------------------------
*/
internal class WhiteListWriteStep(
    private val ext: CommandManagerExt,
    private val disposable: Ref.ObjectRef<Disposable>,
    private val found: Ref.BooleanRef
) : Function1<ByteArray, Unit> {
    override fun invoke(it: ByteArray) {
        // connection must be non-null here or the !! throws before anything is written.
        ext.connection!!.writeCharacteristic(it).subscribe(WhiteListReadStep(disposable, ext, found), ChallengeWriteErrorHandler(ext))
    }
}
