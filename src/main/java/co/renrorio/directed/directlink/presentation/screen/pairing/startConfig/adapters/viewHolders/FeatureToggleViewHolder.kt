/*
 * Shows one two-option feature as a row with its name and a switch, and turns switch taps into a
 * new selectedValueIndex on that feature. bindElement fills the text, sets the switch from the
 * current selection and then installs the click handler. The handler writes the index first and
 * then notifies the constructor callback. After that it notifies the optional SwitchClickListener,
 * passing the row's adapter position.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.adapters.viewHolders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.configurationFeatures.DTConfigurationFeature

import com.google.android.material.switchmaterial.SwitchMaterial

class FeatureToggleViewHolder(
    view: View,
    private val onClickListener: (DTConfigurationFeature) -> Unit
) : RecyclerView.ViewHolder(view) {

    interface SwitchClickListener {
        fun onToggleClick(feature: DTConfigurationFeature, position: Int)
    }

    private lateinit var toggleOnClickListener: SwitchClickListener

    private val featureName: TextView = view.findViewById(R.id.feature_toggle_name)
    private val toggle: SwitchMaterial = view.findViewById(R.id.toggle)

    fun bindElement(feature: DTConfigurationFeature) {
        featureName.text = feature.name
        toggle.isChecked = getToggleStateToDisplay(feature)
        // The handler is replaced on every bind, so a recycled row always writes to the feature it
        // currently shows.
        setToggleClickListener(feature)
    }

    //region helper functions
    private fun getToggleStateToDisplay(feature: DTConfigurationFeature): Boolean {
        // first throws if no option's valueIndex equals selectedValueIndex, for example a feature
        // left at the -1 default.
        return feature.featureOptions.first {
            it.valueIndex == feature.selectedValueIndex
        }.isOnValue()
    }

    private fun setToggleClickListener(feature: DTConfigurationFeature) {
        toggle.setOnClickListener {
            // A switch has already flipped its checked state when its click listener runs, so
            // isChecked here is the state the user just chose.
            if (it.findViewById<SwitchMaterial>(R.id.toggle).isChecked) {
                // If no option counts as an on value, the selection falls back to
                // defaultValueIndex, and the same holds for off below.
                feature.selectedValueIndex = (feature.getFirstOnValue()?.valueIndex
                    ?: feature.defaultValueIndex)
            } else {
                feature.selectedValueIndex = (feature.getFirstOffValue()?.valueIndex
                    ?: feature.defaultValueIndex)

            }
            onClickListener(feature)
            // Told only when setToggleOnClickListener was called.
            if (::toggleOnClickListener.isInitialized) toggleOnClickListener.onToggleClick(feature, adapterPosition)
        }
    }
    //endregion

    //region setters
    fun setToggleOnClickListener(onClickListener: SwitchClickListener) {
        this.toggleOnClickListener = onClickListener
    }
    //endregion
}
