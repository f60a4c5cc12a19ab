/*
 * Seek-bar listener that, on release, stores the slider position in the first related view model
 * and saves that model's feature to the device; dragging itself is ignored.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel

import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class FirmwareRelatedSeekListener(
    private val viewModel: DeviceConfigurationViewModel,
    private val fragment: DeviceConfigurationFragment
) : OnSeekChangeListener {
    override fun onStartTrackingTouch(v: IndicatorSeekBar?) {}

    override fun onSeeking(seekParams: SeekParams?) {}

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
        // A null seek bar throws; progress 7 becomes value and text "7".
        val value = seekBar!!.progress.toString()
        viewModel.relatedViewModels[0].setSelection(value, value)
        fragment.saveToDevice(viewModel.relatedViewModels[0].model.featureId)
    }
}
