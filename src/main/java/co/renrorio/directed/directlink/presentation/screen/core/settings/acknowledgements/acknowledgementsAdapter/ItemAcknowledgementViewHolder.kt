/*
 * Represents one row of the acknowledgements list. It inflates its own layout binding and copies
 * an AcknowledgementModel's three strings into that row's text views.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.acknowledgements.acknowledgementsAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.renrorio.directed.directlink.presentation.databinding.ItemAcknowledgementBinding
import co.renrorio.directed.directlink.presentation.screen.core.settings.acknowledgements.model.AcknowledgementModel

/**
 * Inflation passes false for attaching, so the parent is used only for layout parameters and the
 * RecyclerView adds the row itself.
 */
internal class ItemAcknowledgementViewHolder(
    context: Context,
    parent: ViewGroup?,
    private val binding: ItemAcknowledgementBinding = ItemAcknowledgementBinding.inflate(
        LayoutInflater.from(context), parent, false
    )
): RecyclerView.ViewHolder(binding.root) {

    /**
     * All three texts are overwritten, so a recycled row keeps nothing from its previous entry.
     */
    fun bind(model: AcknowledgementModel) {
        binding.nameTextView.text = model.name
        binding.licenseTextView.text = model.license
        binding.copyrightTextView.text = model.copyright
    }

}
