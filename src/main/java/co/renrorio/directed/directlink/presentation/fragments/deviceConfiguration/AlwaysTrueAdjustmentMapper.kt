/*
 * Maps a write-adjustment-level response to an observable that emits true once and completes,
 * ignoring the response's contents.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.ixsafen.voxxware.ble.models.res.sensors.WriteAdjustmentLevelResModel

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object AlwaysTrueAdjustmentMapper: (WriteAdjustmentLevelResModel) -> ObservableSource<out Boolean> {
    override fun invoke(it: WriteAdjustmentLevelResModel) = Observable.just(true)
}
