/*
 * Unwraps an Optional extended status.
 */
package com.ixsafen.voxxware.ble.manager

import com.google.common.base.Optional
import com.ixsafen.voxxware.ble.status.ExtendedStatus

internal object NgmmCommandManagerExtractStatus : (Optional<ExtendedStatus>?) -> ExtendedStatus {
    /**
     * Throws when the Optional is null or, through Guava's get, absent.
     */
    override fun invoke(value: Optional<ExtendedStatus>?): ExtendedStatus = value!!.get()
}
