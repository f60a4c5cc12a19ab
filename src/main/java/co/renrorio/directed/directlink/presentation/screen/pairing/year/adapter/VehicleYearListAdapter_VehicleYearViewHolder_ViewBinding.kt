package co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter

import android.view.View
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import co.renrorio.directed.directlink.presentation.R

/**
 * Wires clicks on the menu item to onYearClicked. findRequiredView throws if the layout lacks that
 * id. The debouncing listener drops rapid repeat clicks.
 */
class `VehicleYearListAdapter$VehicleYearViewHolder_ViewBinding`(target: VehicleYearListAdapter.VehicleYearViewHolder, source: View) : Unbinder {
    private var target: VehicleYearListAdapter.VehicleYearViewHolder? = target

    private var view: View? = null

    init {
        val view = Utils.findRequiredView(source, R.id.menu_item_text, "method 'onYearClicked'")
        this.view = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(p0: View) {
                target.onYearClicked()
            }
        })
    }

    override fun unbind() {
        val target = this.target
        // Unbinding works only once; a second call throws.
        if (target == null) throw IllegalStateException("Bindings already cleared.")
        this.target = null

        // Clearing the listener releases the reference back to the holder.
        view!!.setOnClickListener(null)
        view = null
    }

}
