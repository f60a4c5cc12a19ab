/*
 * Error callback that puts the value and text captured at construction back into the holder's view
 * model, ignoring the error itself.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout

internal class RestoreSelectionOnError(
    private val viewHolder: ExpandableLinearLayout.ViewHolderBase,
    private val oldValue: String,
    private val oldText: String
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewHolder.viewModel.setSelection(oldValue, oldText)
    }
}
