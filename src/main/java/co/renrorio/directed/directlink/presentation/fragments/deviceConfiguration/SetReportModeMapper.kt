/*
 * Chains a set-report-mode test command after an empty response. It ignores that response, calls
 * sendWssTestSetReportModeCommandObservable with the property name and channel level given at
 * construction, and returns the result as an Observable.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.ixsafen.voxxware.ble.models.res.sensors.SetReportModeResModel
import com.ixsafen.voxxware.enumerators.ChannelLevelEnum

import io.reactivex.ObservableSource

import com.ixsafen.voxxware.ble.models.res.EmptyResModel

/**
 * The property name and channel level are fixed per instance, so every invocation sends the same
 * arguments.
 */
internal class SetReportModeMapper(private val fragment: DeviceConfigurationFragment,
                             private val propertyName: String,
                             private val channelLevel: ChannelLevelEnum): (EmptyResModel) -> ObservableSource<out SetReportModeResModel> {
    override fun invoke(it: EmptyResModel) = this.fragment.sendWssTestSetReportModeCommandObservable(propertyName = propertyName, channelLevel = channelLevel).toObservable()
}
