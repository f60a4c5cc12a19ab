/*
 * Response model whose fromBytes factory stores the status bytes and the received frame. It then
 * copies the lock and trunk-trigger flags as ExtendedStatusExt decodes them from those bytes.
 */
package com.ixsafen.voxxware.ble.models.res

import com.ixsafen.voxxware.ble.status.ExtendedStatusExt

/** Extended status answer; the flags are read as [ExtendedStatusExt] reads them. */
class D2dExtendedStatusResModel : ResInterface {
    var bytes: ByteArray = ByteArray(0)
    var originalData: ByteArray? = null
    var lock: Boolean = false
    var trunkTrigger: Boolean = false

    companion object {
        /**
         * The flags are copied once here, so assigning bytes later leaves lock and trunkTrigger as
         * they were.
         */
        fun fromBytes(bytes: ByteArray, originalData: ByteArray) = D2dExtendedStatusResModel().also {
            val status = ExtendedStatusExt(bytes)
            it.bytes = bytes
            it.originalData = originalData
            it.lock = status.lock
            it.trunkTrigger = status.trunkTrigger
        }
    }
}
