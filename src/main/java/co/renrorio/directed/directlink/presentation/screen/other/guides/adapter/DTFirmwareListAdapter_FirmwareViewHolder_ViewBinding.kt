/*
 * Connects a FirmwareViewHolder to its row view. Construction finds the required firmware_item
 * view, stores it as mFirmwareItem and attaches a debounced click that calls onFirmwareClicked.
 * unbind undoes both steps.
 */
package co.renrorio.directed.directlink.presentation.screen.other.guides.adapter

import android.view.View

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem

class `DTFirmwareListAdapter$FirmwareViewHolder_ViewBinding`(target: DTFirmwareListAdapter.FirmwareViewHolder, source: View) : Unbinder {
    private var target: DTFirmwareListAdapter.FirmwareViewHolder? = null

    private var methodView: View? = null

    init {
        this.target = target
        // The description text appears only in the exception that is thrown when the view is
        // missing from the layout.
        val view = Utils.findRequiredView(source, R.id.firmware_item, "method 'onFirmwareClicked'")
        target.mFirmwareItem = Utils.castView(view, R.id.firmware_item, "field 'mFirmwareItem'", MainMenuItem::class.java)
        methodView = view
        view.setOnClickListener( object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                target.onFirmwareClicked()
            }
        })
    }

    override fun unbind() {
        // A second unbind finds target already null and throws, so each binding may be cleared
        // only once.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.mFirmwareItem = null

        methodView?.setOnClickListener(null)
        methodView = null

    }
}
