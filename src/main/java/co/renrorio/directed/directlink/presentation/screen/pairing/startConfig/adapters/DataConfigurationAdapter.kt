/*
 * Shows a list of configuration features, which may contain null entries, as rows of three kinds
 * chosen per item. getItemViewType sorts each entry into a FeatureType value. onCreateViewHolder
 * turns that value into the matching holder and layout, and onBindViewHolder hands the entry to
 * that holder. Every holder gets the same click callback. updateAdapter swaps the whole list and
 * redraws all rows.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.adapters.viewHolders.FeatureSelectableViewHolder
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.adapters.viewHolders.FeatureSliderViewHolder
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.adapters.viewHolders.FeatureToggleViewHolder
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.configurationFeatures.DTConfigurationFeature

class DataConfigurationAdapter(
    private var kitFeatures: List<DTConfigurationFeature?>,
    private val onClickListener: (DTConfigurationFeature) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These ints are returned as RecyclerView view types and matched again in onCreateViewHolder,
     * so each one must stay distinct.
     */
    enum class FeatureType(val value: Int) {
        TOGGLE(0),
        SLIDER(1),
        SELECTOR(2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            FeatureType.TOGGLE.value -> {
                LayoutInflater.from(parent.context).inflate(R.layout.feature_toggle_item, parent, false).run {
                    FeatureToggleViewHolder(this, onClickListener)
                }
            }
            FeatureType.SLIDER.value -> {
                LayoutInflater.from(parent.context).inflate(R.layout.feature_slider_item, parent, false).run {
                    FeatureSliderViewHolder(this, onClickListener)
                }
            }
            FeatureType.SELECTOR.value -> {
                LayoutInflater.from(parent.context).inflate(R.layout.feature_selectable_item, parent, false).run {
                    FeatureSelectableViewHolder(this, onClickListener)
                }
            }
            else -> {
                LayoutInflater.from(parent.context).inflate(R.layout.feature_selectable_item, parent, false).run {
                    FeatureSelectableViewHolder(this, onClickListener)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val kitFeature = kitFeatures[position]

        // The holder kind comes from the same entry in getItemViewType, so each branch normally
        // gets the item type it expects. A null entry reaches the selectable holder with a
        // default-constructed feature in its place.
        when {
            holder is FeatureToggleViewHolder && kitFeature?.isToggleOption()!! -> holder.bindElement(kitFeature)
            holder is FeatureSliderViewHolder && kitFeature?.isSliderOption()!! -> holder.bindElement(kitFeature)
            holder is FeatureSelectableViewHolder -> holder.bindElement(kitFeature ?: DTConfigurationFeature())
        }
    }

    /**
     * Order matters here. A null entry is checked first, and a feature that reports both toggle
     * and slider becomes a TOGGLE row. Multiple-choice features and any unmatched feature use
     * SELECTOR.
     */
    override fun getItemViewType(position: Int) =
        kitFeatures[position].let { kitFeature ->
            when {
                kitFeature == null -> FeatureType.SELECTOR.value
                kitFeature.isToggleOption() -> FeatureType.TOGGLE.value
                kitFeature.isSliderOption() -> FeatureType.SLIDER.value
                kitFeature.isMultipleChoicesOption() -> FeatureType.SELECTOR.value
                else -> FeatureType.SELECTOR.value
            }
        }

    override fun getItemCount() = kitFeatures.size

    fun updateAdapter(newList: List<DTConfigurationFeature?>?) {
        // A null list is ignored and the current rows stay. Otherwise the reference is replaced
        // and every row is rebound, because no per-item change is computed.
        newList?.let {
            kitFeatures = newList
            notifyDataSetChanged()
        }
    }
}
