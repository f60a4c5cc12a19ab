/*
 * Builds the second pairing step's row and, once at creation, shows its top message with the
 * leading label coloured red; the layout is inflated into parent without being attached.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.help

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.databinding.ItemPairingInstructionsStep2Binding

class ItemPairingInstructionsStep2ViewHolder(
    context: Context,
    parent: ViewGroup,
    private val viewBinding: ItemPairingInstructionsStep2Binding = ItemPairingInstructionsStep2Binding.inflate(
        LayoutInflater.from(context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {

    init {
        val textToModify = context.getString(R.string.pairing_instructions_step_two_top_message)
        val spannable: Spannable = SpannableString(textToModify)

        // Colour everything up to and including the first ':'
        val startIndex = 0
        // Adding 1 pulls the colon into the span: for a message like "Step 2: Hold" the colon is
        // at 6, so indices 0 to 6 turn red. With no colon indexOf gives -1, the span is empty and
        // nothing is coloured.
        val endIndex = textToModify.indexOf(":") + 1
        val spanFlag = Spanned.SPAN_EXCLUSIVE_INCLUSIVE


        spannable.setSpan(ForegroundColorSpan(Color.RED), startIndex, endIndex, spanFlag)
        viewBinding.topMessageTextView.setText(spannable, TextView.BufferType.SPANNABLE)

    }

}
