/*
 * Maps a save-changes response to one true value, so subscribers learn only that saving succeeded.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import com.ixsafen.voxxware.ble.models.res.EmptyResModel

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object SaveChangesMapper : (EmptyResModel) -> ObservableSource<Boolean> {
    override fun invoke(response: EmptyResModel) = Observable.just(true)

}
