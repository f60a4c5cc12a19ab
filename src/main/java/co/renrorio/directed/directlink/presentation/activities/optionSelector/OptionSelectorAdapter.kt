/*
 * Binds each string in items to a row, marks the row whose position equals currentSelectionIndex,
 * and passes the image name at the same position. Row clicks are forwarded through onItemClick.
 * The owner changes currentSelectionIndex and notifies the changed rows itself.
 */
package co.renrorio.directed.directlink.presentation.activities.optionSelector

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.renrorio.directed.directlink.presentation.R

class OptionSelectorAdapter: RecyclerView.Adapter<OptionSelectorItemViewHolder>() {

    var items = mutableListOf<String>()


    /**
     * -1 marks no row, since positions start at 0.
     */
    var currentSelectionIndex = -1

    var mImageHelpView = mutableListOf<String>()

    /**
     * The owner replaces this handler; the default does nothing.
     */
    var onItemClick : (position: Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionSelectorItemViewHolder {

        return OptionSelectorItemViewHolder(
            itemView =  LayoutInflater.from(parent.context).inflate(R.layout.item_option_selector, parent, false)
        ).apply {
            // The lambda reads the adapter's onItemClick when a click happens, so a handler set
            // after the holders were created still takes effect.
            onItemClick = {
                this@OptionSelectorAdapter.onItemClick(it)
            }
        }
    }

    override fun onBindViewHolder(holder: OptionSelectorItemViewHolder, position: Int) {
        val itemText = items[position]
        // Positions without an entry in mImageHelpView get an empty image name.
        val imageName = mImageHelpView.getOrNull(position) ?: ""
        holder.bind(text = itemText, isSelected = (currentSelectionIndex == position), url = imageName)
    }

    /**
     * The row count follows items only; mImageHelpView may be shorter.
     */
    override fun getItemCount(): Int {
        return items.size
    }


}
