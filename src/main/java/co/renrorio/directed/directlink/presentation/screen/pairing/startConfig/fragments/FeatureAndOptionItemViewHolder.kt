/*
 * RecyclerView row holder that inflates its own binding under the parent and copies one model's
 * two titles into its text views.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.renrorio.directed.directlink.presentation.databinding.FeatureAndOptionItemViewBinding

/**
 * Binding is inflated with attachToRoot false because RecyclerView attaches the row itself.
 */
internal class FeatureAndOptionItemViewHolder(
    context: Context,
    parent: ViewGroup,
    private val binding: FeatureAndOptionItemViewBinding = FeatureAndOptionItemViewBinding.inflate(
        LayoutInflater.from(context),
        parent,
        false
    )
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets both texts on every call, so a recycled row keeps no stale titles.
     */
    fun bind(item: FeatureAndOptionItemModel) = with(binding) {
        featureTitle.text = item.featureTitle
        optionTitle.text = item.optionTitle
    }
}
