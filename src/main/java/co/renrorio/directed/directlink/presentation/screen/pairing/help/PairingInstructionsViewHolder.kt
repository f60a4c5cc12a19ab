/*
 * Holds one inflated pairing-step row and fills its image and text from a model. By default the
 * binding inflates with the parent's context and is not attached to the parent, since RecyclerView
 * attaches row views itself.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.help

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.renrorio.directed.directlink.presentation.databinding.PairingInstructionItemBinding

class PairingInstructionsViewHolder(
    context: Context,
    parent: ViewGroup,
    private val binding: PairingInstructionItemBinding =
        PairingInstructionItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both views are set on every bind, so a recycled holder never shows the previous row's image
     * or text.
     */
    fun bind(model: PairingInstructionModel) {
        binding.pairingStepItemImage.setImageResource(model.imageRes)
        binding.pairingStepItemDescription.setText(model.descriptionRes)
    }
}
