/*
 * Unwraps an optional extended status into a one-item Observable, turning absence into an
 * UnsupportedOperationException error; being private, it is visible only in this file.
 */
package com.ixsafen.voxxware.ble.manager

import com.google.common.base.Optional
import com.ixsafen.voxxware.ble.status.ExtendedStatus
import rx.Observable

private object ExecuteCommandExtendedStatusMapper : (Optional<ExtendedStatus>) -> Observable<out ExtendedStatus> {

    override fun invoke(p1: Optional<ExtendedStatus>) =
        if (p1.isPresent) Observable.just(p1.get()) else Observable.error(UnsupportedOperationException("No extended status present."))

}
