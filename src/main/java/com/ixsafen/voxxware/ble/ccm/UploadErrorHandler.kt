package com.ixsafen.voxxware.ble.ccm

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class UploadErrorHandler(private val firmwareUpdate: CcmBleFirmwareUpdate) :
    Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        val message = e.run { message ?: localizedMessage }
        if (message.isNullOrBlank()) {
            e.javaClass.name
        }
        // The error reaches the state stream before dispose() is called. It goes through its own
        // subject, so the state subject still emits after a retry.
        firmwareUpdate._updateErrorObservable.onNext(e)
        firmwareUpdate.dispose()
    }
}
