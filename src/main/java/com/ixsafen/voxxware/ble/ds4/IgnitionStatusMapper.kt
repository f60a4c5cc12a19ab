/*
 * Turns a two-way status response into a Boolean stream. Ignition on becomes an
 * IgnitionOnException error, and ignition off becomes a single true.
 */
package com.ixsafen.voxxware.ble.ds4

import co.renrorio.directed.directlink.presentation.exception.IgnitionOnException
import com.ixsafen.voxxware.ble.models.res.D2d2WayStatusResModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import timber.log.Timber

object IgnitionStatusMapper  : (D2d2WayStatusResModel) -> ObservableSource<Boolean>  {
    override fun invoke(it: D2d2WayStatusResModel): ObservableSource<Boolean> {
        // IgnitionOnException is one of the two error types that IgnitionOffRetryPredicate accepts
        // for another attempt.
        return if(it.ignition) Observable.error(IgnitionOnException()) else {
            Timber.e("<>< Ignition ><> ${it.ignition}")
            Observable.just(true)
        }
    }
}
