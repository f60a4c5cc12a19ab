/*
 * Builds one row per visible option of a multiple-choice feature, each with a custom checkbox and
 * a label, and keeps only one box checked. When a box is clicked, the holder unchecks the others,
 * writes the option's valueIndex into the feature and passes the feature to the callback. The rows
 * are built in code, so their count follows the feature's options.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.adapters.viewHolders

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.configurationFeatures.DTConfigurationFeature
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.configurationFeatures.DTConfigurationValue
import co.renrorio.directed.directlink.presentation.view.widgets.core.CustomCheckbox
import timber.log.Timber

class FeatureSelectableViewHolder(view: View, private val onClickListener: (DTConfigurationFeature) -> Unit): RecyclerView.ViewHolder(view) {
    private var featureName = view.findViewById<TextView>(R.id.feature_name)
    private var optionContainer = view.findViewById<LinearLayout>(R.id.option_container)

    fun bindElement(feature: DTConfigurationFeature) {
        // Holders are reused for other features, so rows from an earlier bind are cleared before
        // new ones are added.
        optionContainer.removeAllViews()
        featureName.text = feature.name
        feature.featureOptions.filter { it.isVisible }.forEach { option ->
            LinearLayout(itemView.context).apply {
                // These padding and margin numbers are raw pixels, because setPadding and
                // setMargins do not convert units.
                setPadding(8, 8, 8, 8)
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }.also { container ->
                val checkBox = CustomCheckbox(itemView.context).apply {
                    // The checkbox id is the option's valueIndex. resetRemainingCheckboxes uses it
                    // to tell this box from the others, so valueIndex values need to be unique
                    // within a feature.
                    id = option.valueIndex
                    if (option.valueIndex == feature.selectedValueIndex) {
                        setChecked()
                    }
                }

                TextView(itemView.context).apply {
                    setTextColor(getResources().getColor(R.color.black, null))
                    // The reset compares only CustomCheckbox views, so the id on this label does
                    // not affect it.
                    id = option.valueIndex
                    textSize = 16f
                    text = option.publicName
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                        (it as LinearLayout.LayoutParams).setMargins(12, 0, 0, 0)
                    }
                    // Tapping the label only logs the option. Selection happens only through the
                    // checkbox.
                    setOnClickListener {
                        Timber.e("::: Option: ${option.publicName}\n[${option.valueIndex}]\n${option.valueKey}\nView: $id")
                    }
                }.also { selectedOption ->
                    checkBox.setOnClickListener {
                        // Clicking a box that is already checked does nothing, so a selection
                        // cannot be cleared and the callback fires only on a change.
                        if (!checkBox.isChecked) {
                            checkBox.setChecked()
                            resetRemainingCheckboxes(checkBox)

                            // The feature is changed in place before the callback runs, so the
                            // receiver sees the new selection. For example, with options 0, 1 and
                            // 2 and option 1 selected, clicking box 2 checks it, unchecks 0 and 1,
                            // and sets selectedValueIndex to 2.
                            feature.selectedValueIndex = option.valueIndex
                            onClickListener.invoke(feature)
                        }
                    }

                    container.addView(checkBox)
                    container.addView(selectedOption)
                }

                optionContainer.addView(container)
            }
        }

    }

    private fun resetRemainingCheckboxes(checkBox: CustomCheckbox) {
        // allViews walks optionContainer and every nested row view, so it reaches the boxes inside
        // each row container.
        optionContainer.allViews.forEach { view ->
            if (view is CustomCheckbox) {
                if (view.id != checkBox.id) {
                    view.setUnchecked()
                }
            }
        }
    }
}
