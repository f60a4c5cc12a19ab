/*
 * RecyclerView adapter over the given list with a single view type. Each holder is built from the
 * parent's context, and each row binds the item at its position.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.fragments

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Lists the summary rows, one feature with its chosen option per row.
 */
internal class FeaturesAndOptionsAdapter(private val items: List<FeatureAndOptionItemModel>) :
    RecyclerView.Adapter<FeatureAndOptionItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FeatureAndOptionItemViewHolder(parent.context, parent)

    override fun onBindViewHolder(holder: FeatureAndOptionItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The row count is the size of the list passed in at construction.
     */
    override fun getItemCount() = items.size
}
