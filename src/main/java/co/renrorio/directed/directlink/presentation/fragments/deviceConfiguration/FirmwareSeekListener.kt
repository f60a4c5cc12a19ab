/*
 * Seek-bar listener that mirrors the slider position in the holder's value label while dragging,
 * then on release stores it in the view model and saves its feature to the device.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel

import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class FirmwareSeekListener(
    private val viewHolder: ExpandableLinearLayout.SliderViewHolder,
    private val viewModel: DeviceConfigurationViewModel,
    private val fragment: DeviceConfigurationFragment
) : OnSeekChangeListener {
    override fun onStartTrackingTouch(v: IndicatorSeekBar?) {
    }

    override fun onSeeking(seekParams: SeekParams?) {
        // Null params leave the label unchanged.
        seekParams?.let {
            viewHolder.valueTextView.text = it.progress.toString()
        }
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
        // Progress 12 becomes "12", used as both selection value and text; a null seek bar throws.
        val value = seekBar!!.progress.toString()
        viewModel.setSelection(value, value)
        viewHolder.valueTextView.text = value
        fragment.saveToDevice(viewModel.model.featureId)
    }
}
