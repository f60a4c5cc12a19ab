/*
 * Backs a RecyclerView list that only grows: addItems appends entries and reports only the new
 * range, and each row's view holder is bound to the entry at its position.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.acknowledgements.acknowledgementsAdapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.renrorio.directed.directlink.presentation.screen.core.settings.acknowledgements.model.AcknowledgementModel

/**
 * Lists the acknowledgements, one [ItemAcknowledgementViewHolder] per entry.
 */
internal class AcknowledgementsAdapter : RecyclerView.Adapter<ItemAcknowledgementViewHolder>() {

    private val items = mutableListOf<AcknowledgementModel>()

    fun addItems(acknowledgements: List<AcknowledgementModel>) {
        // This is read before addAll, so it is the first new position; with 3 items and 2 added,
        // the range reported is positions 3 and 4.
        val start = items.size
        items.addAll(acknowledgements)
        notifyItemRangeInserted(start, acknowledgements.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemAcknowledgementViewHolder =
        ItemAcknowledgementViewHolder(parent.context, parent)

    override fun onBindViewHolder(holder: ItemAcknowledgementViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
