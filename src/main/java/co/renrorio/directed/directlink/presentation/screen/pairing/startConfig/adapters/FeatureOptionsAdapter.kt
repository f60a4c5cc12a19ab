/*
 * Lists the visible options of one feature as text rows and puts a check mark on the option whose
 * valueIndex equals the feature's selectedValueIndex. setKitFeatureOptions must run before the
 * list is laid out, because the item count and binding read its lateinit fields. A tapped option
 * is passed to the callback, and the adapter does not change the selection itself.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.configurationFeatures.DTConfigurationFeature
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.configurationFeatures.DTConfigurationValue

class FeatureOptionsAdapter(
    private val onClickListener: (DTConfigurationValue) -> Unit
) : RecyclerView.Adapter<FeatureOptionsAdapter.ViewHolder>() {

    /**
     * The inner ViewHolder reads this at bind time, so each mark shows selectedValueIndex as it
     * stands when that row is bound.
     */
    lateinit var kitFeature: DTConfigurationFeature
    private lateinit var kitFeatureOptions: List<DTConfigurationValue>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_list_kit_feature_option, parent, false)
            .let { ViewHolder(it, onClickListener) }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindElement(kitFeatureOptions[position])
    }

    override fun getItemCount(): Int = kitFeatureOptions.size

    fun setKitFeatureOptions(feature: DTConfigurationFeature) {
        this.kitFeature = feature
        // Hidden options are dropped here, so positions index this filtered list and not
        // featureOptions.
        this.kitFeatureOptions = this.kitFeature.featureOptions.filter { it.isVisible }

        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View, private val onClickListener: (DTConfigurationValue) -> Unit) : RecyclerView.ViewHolder(view) {
        private var optionName = view.findViewById<TextView>(R.id.option_name)
        private var checkMark = view.findViewById<ImageView>(R.id.check_mark)

        fun bindElement(option: DTConfigurationValue) {
            optionName.text = option.publicName
            // INVISIBLE keeps the mark's space, unlike GONE, so option names stay aligned.
            checkMark.visibility = if (option.valueIndex == kitFeature.selectedValueIndex) View.VISIBLE else View.INVISIBLE

            itemView.setOnClickListener { onClickListener.invoke(option) }
        }
    }
}
