/*
 * Shows one ranged feature as a seek bar with minus and plus buttons and a text readout of the
 * current value. bindElement sets the range and position first. It then attaches listeners that
 * keep the readout and the feature's selectedValueIndex in step with the bar. Dragging writes the
 * value when the touch ends, while the buttons write it at once.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.adapters.viewHolders

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.configurationFeatures.DTConfigurationFeature

class FeatureSliderViewHolder(view: View, private val onClickListener: (DTConfigurationFeature) -> Unit) : RecyclerView.ViewHolder(view) {
    private var featureName = view.findViewById<TextView>(R.id.feature_slider_name)
    private var featureSliderValue = view.findViewById<TextView>(R.id.feature_slider_value)
    private var featureSlider = view.findViewById<AppCompatSeekBar>(R.id.feature_slider)
    private var sliderMinus = view.findViewById<TextView>(R.id.slider_minus)
    private var sliderPlus = view.findViewById<TextView>(R.id.slider_plus)

    fun bindElement(feature: DTConfigurationFeature) {
        featureName.text = feature.name
        featureSliderValue.text = feature.selectedValueIndex.toString()
        setFeatureSliderDefaults(feature)
        setFeatureSliderClickListener(feature)
        setSliderControlButtonsClickListener(feature)
    }

    private fun setSliderControlButtonsClickListener(feature: DTConfigurationFeature) {
        sliderMinus.setOnClickListener {
            // SeekBar clamps progress to its min and max, so a step past either end stops at the
            // limit. For example, with range 0 to 10, increment 3 and progress 9, plus gives 10
            // and not 12. These taps update the feature but do not call the callback.
            featureSlider.progress -= feature.rangeIncrement
            featureSliderValue.text = "${featureSlider.progress}"
            feature.selectedValueIndex = featureSlider.progress
        }

        sliderPlus.setOnClickListener {
            featureSlider.progress += feature.rangeIncrement
            featureSliderValue.text = "${featureSlider.progress}"
            feature.selectedValueIndex = featureSlider.progress
        }
    }

    private fun setFeatureSliderClickListener(feature: DTConfigurationFeature) {
        featureSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                featureSliderValue.text = "$progress"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // The callback fires as dragging starts, before selectedValueIndex receives the
                // new value in onStopTrackingTouch.
                onClickListener.invoke(feature)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                feature.selectedValueIndex = seekBar?.progress!!
            }
        })
    }

    private fun setFeatureSliderDefaults(feature: DTConfigurationFeature) {
        featureSlider.min = feature.rangeMin
        featureSlider.max = feature.rangeMax
        // min is set again after max because ProgressBar clamps min to the current max. For
        // example, moving from 0..100 to 150..300, the first call leaves min at 100, and this call
        // sets 150 once max is 300. Progress is set last so it is clamped into the new range.
        featureSlider.min = feature.rangeMin
        featureSlider.progress = feature.selectedValueIndex
    }
}
