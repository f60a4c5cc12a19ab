/*
 * Binds the year row's text view into the view holder and sends its clicks to onYearClicked.
 * unbind() clears both and may run only once per binding.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter

import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import co.renrorio.directed.directlink.presentation.R

/**
 * Binds mMenuItem and wires clicks on it to onYearClicked. findRequiredView throws if the layout
 * lacks that id. The debouncing listener drops rapid repeat clicks.
 */
class `YearTextListAdapter$VehicleYearViewHolder_ViewBinding`(target: YearTextListAdapter.VehicleYearViewHolder, source: View) : Unbinder {
    private var target: YearTextListAdapter.VehicleYearViewHolder? = target

    private var view: View? = null

    init {
        val view = Utils.findRequiredView(source, R.id.menu_item_text, "field 'mMenuItem' and method 'onYearClicked'")
        // castView throws if the view found under menu_item_text is not a TextView, so mMenuItem
        // only ever holds a TextView.
        target.mMenuItem = Utils.castView(view, R.id.menu_item_text, "field 'mMenuItem'", TextView::class.java)
        // The view is kept so that unbind() can remove its click listener later.
        this.view = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(p0: View) {
                target.onYearClicked()
            }
        })
    }

    override fun unbind() {
        val target = this.target
        // A second unbind() finds target already null and throws.
        if (target == null) throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // Clearing the field and then the listener, which captures the holder, removes the
        // references between the holder and the row view.
        target.mMenuItem = null

        view!!.setOnClickListener(null)
        view = null
    }

}
