/*
 * Holds the views of one row in a selectable option list and paints them from a text, a selected
 * flag and an optional image URL. The adapter assigns onItemClick, and the row's click listener
 * calls it with the row's current adapter position. bind has to run on every reuse of a recycled
 * row, because it is what resets the image, the check mark and the background.
 */
package co.renrorio.directed.directlink.presentation.activities.optionSelector

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import co.renrorio.directed.directlink.presentation.R
import com.squareup.picasso.Picasso

class OptionSelectorItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var itemLayout: ConstraintLayout = itemView.findViewById(R.id.itemLayout)
    var descriptionTextView: TextView = itemView.findViewById(R.id.descriptionTextView)
    var imageHelpView: ImageView = itemView.findViewById(R.id.imageHelpView)
    var imageSelected: ImageView = itemView.findViewById(R.id.imageSelected)
    /**
     * Defaults to a no-op, so a click made before the adapter assigns a handler does nothing.
     */
    var onItemClick: (adapterPosition: Int) -> Unit = {}

    init {
        // The lambda reads onItemClick when the click happens, so a handler assigned after
        // construction is still the one called.
        itemLayout.setOnClickListener { onItemClick(adapterPosition) }
    }

    fun bind(text: String, isSelected: Boolean, url: String) {
        descriptionTextView.text = text
        if (!url.isBlank()) {
            imageHelpView.visibility = View.VISIBLE
            // Picasso loads the image asynchronously, so the picture can appear after bind
            // returns.
            Picasso.get().load(url).into(imageHelpView)
        } else {
            // A blank URL, including one of only whitespace, clears any image left in this
            // recycled view by an earlier bind.
            imageHelpView.setImageResource(android.R.color.transparent)
        }

        var backgroundColor = Color.WHITE
        if (isSelected){
            // Selected rows get a light green background and a green-tinted check mark.
            backgroundColor = Color.rgb(241, 255, 244)
            imageSelected.visibility = View.VISIBLE
            imageSelected.setColorFilter(Color.rgb(92, 184, 92))
        }else{
            backgroundColor = Color.WHITE
            // INVISIBLE hides the mark but keeps its space, so the text does not shift between
            // states.
            imageSelected.visibility = View.INVISIBLE
        }
        itemLayout.setBackgroundColor(backgroundColor)
    }
}
