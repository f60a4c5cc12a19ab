/*
 * Maps a keep-alive connect response to a single true value and drops the response content.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import com.ixsafen.voxxware.ble.models.res.EmptyResModel

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ConnectKeepAliveMapper : (EmptyResModel) -> @JvmSuppressWildcards ObservableSource<Boolean> {
    /**
     * Emits exactly one true and then completes.
     */
    override fun invoke(response: EmptyResModel) = Observable.just(true)

}
