/*
 * Turns an empty response into an observable that emits a single true, ignoring the response; its
 * function type matches an RxJava flatMap mapper.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.ixsafen.voxxware.ble.models.res.EmptyResModel

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object AlwaysTrueMapper: (EmptyResModel) -> ObservableSource<out Boolean> {

    override fun invoke(it: EmptyResModel) = Observable.just(true)
}
