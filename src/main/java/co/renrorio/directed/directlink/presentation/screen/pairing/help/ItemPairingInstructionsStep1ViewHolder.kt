/*
 * Holds a RecyclerView row for the first pairing step, inflating its layout into parent without
 * attaching it; nothing here binds data, so the row shows only its layout.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.help

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.renrorio.directed.directlink.presentation.databinding.ItemPairingInstructionsStep1Binding

class ItemPairingInstructionsStep1ViewHolder(
    context: Context,
    parent: ViewGroup,
    private val viewBinding: ItemPairingInstructionsStep1Binding = ItemPairingInstructionsStep1Binding.inflate(
        LayoutInflater.from(context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBinding.root)
