/*
 * The step after a set-report-mode response: it ignores that response and sends the fragment's
 * write-adjustment-level test command for propertyName, returning it as an Observable.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.ixsafen.voxxware.ble.models.res.sensors.SetReportModeResModel
import com.ixsafen.voxxware.ble.models.res.sensors.WriteAdjustmentLevelResModel

import io.reactivex.ObservableSource

internal class WriteAdjustmentMapper(private val fragment: DeviceConfigurationFragment,
                               private val propertyName: String,
                               private val selectedValue: String): (SetReportModeResModel) ->
        ObservableSource<out WriteAdjustmentLevelResModel> {
    /**
     * selectedValue is parsed with toInt on each invocation; for example, "3" gives sensitivity
     * level 3, and a non-numeric string throws NumberFormatException here.
     */
    override fun invoke(it: SetReportModeResModel) = this.fragment.sendWssTestWriteAdjustmentLevelCommandObservable(propertyName = propertyName, sensitivityLevel = selectedValue.toInt()).toObservable()
}
