/*
 * Connects a VehicleModelViewHolder to its row view. On construction it finds the required menu
 * item view, stores it in the holder's mMenuItem and installs a debouncing click listener that
 * calls onModelClicked. unbind undoes all three steps once, and a second call throws
 * IllegalStateException.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model.adapter

import android.view.View
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem

class `VehicleModelListAdapter$VehicleModelViewHolder_ViewBinding`(
    private var target: VehicleModelListAdapter.VehicleModelViewHolder?, source: View
) : Unbinder {
    private var clickView2131297643: View? = null
    override fun unbind() {
        val target = target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.mMenuItem = null
        clickView2131297643!!.setOnClickListener(null)
        clickView2131297643 = null
    }

    init {
        // findRequiredView throws if the id is missing, and the description names the member that
        // needed the view.
        var view: View = Utils.findRequiredView(source, R.id.vehicle_model_menu_item, "method 'onModelClicked'")
        target!!.mMenuItem = Utils.castView(view, R.id.vehicle_model_menu_item, "field 'mMenuItem'", MenuItem::class.java)
        clickView2131297643 = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target!!.onModelClicked()
            }
        })
    }
}
