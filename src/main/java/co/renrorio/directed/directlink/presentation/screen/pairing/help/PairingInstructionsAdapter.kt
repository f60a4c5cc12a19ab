/*
 * Feeds a list of pairing-step models to a RecyclerView, with one PairingInstructionsViewHolder
 * row per model. addItems swaps the list reference and calls no notify method. For that reason,
 * the shown caller fills the items before it attaches the adapter.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.help

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class PairingInstructionsAdapter: RecyclerView.Adapter<PairingInstructionsViewHolder>() {

    var items: List<PairingInstructionModel> = emptyList()

    fun addItems(items: List<PairingInstructionModel>) {
        Timber.e("::: ADAP-ITEMS: -> ${items.count()}")
        Timber.e("::: ADAPTER-ITEMS-1: -> ${this.items.count()}")
        this.items = items
        Timber.e("::: ADAPTER-ITEMS-2: -> ${this.items.count()}")
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PairingInstructionsViewHolder =
        PairingInstructionsViewHolder(parent.context, parent)

    override fun onBindViewHolder(holder: PairingInstructionsViewHolder, position: Int) =
        holder.bind(items[position])

    override fun getItemCount(): Int {
        Timber.e("::: <><><> ${this.items.count()}")
        return this.items.count()
    }
}
