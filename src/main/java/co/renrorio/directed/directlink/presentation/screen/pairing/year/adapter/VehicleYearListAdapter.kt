/*
 * Shows a list of vehicle years as text rows and reports which year the user taps.
 * onCreateViewHolder inflates each row, stores the parent's context and gives the holder a click
 * callback. That callback maps the tapped position back to its DTYear through getElement before
 * calling the listener. bindElement styles each row by the year's supported flag.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.OnClick

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter

import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.year.DTYear

import java.util.Locale

import timber.log.Timber

class VehicleYearListAdapter(private val mItemClickListener: RecyclerViewItemClickListener<DTYear>) :
    RecyclerViewListAdapter<DTYear, VehicleYearListAdapter.VehicleYearViewHolder>() {


    /**
     * Set from the parent in onCreateViewHolder; reading it before the first row is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleYearViewHolder {
        context = parent.context

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_vehicle_year_list_item, parent, false)

        // The callback looks up the position with getElement at click time, so the listener
        // receives the DTYear at that position when the row is tapped.
        return VehicleYearViewHolder(view, context, RecyclerViewHolder.ClickListener { pos ->
            Timber.d("APP Vehicle list view $pos")

            mItemClickListener.onClick(getElement(pos))
        })
    }

    class VehicleYearViewHolder(
        view: View,
        val context: Context,
        clickListener: RecyclerViewHolder.ClickListener
    ) :
        RecyclerViewHolder<DTYear>(view, clickListener) {

        var mMenuItem: TextView = view.findViewById(R.id.menu_item_text)
        /**
         * Background and clickability are captured once, before any binding. A recycled row that
         * showed an unsupported year can then get its original look back when it is reused for a
         * supported one.
         */
        private val mDefaultBackground = mMenuItem.background
        private val mDefaultClickable = mMenuItem.isClickable


        override fun bindElement(vehicleYear: DTYear) {
            // Both branches set the same three properties; leaving one out would let a recycled
            // row keep the other branch's state.
            if (vehicleYear.supported) {
                mMenuItem.isClickable = mDefaultClickable
                mMenuItem.background = mDefaultBackground
                // For example, year 2015 becomes "2015"; the default locale decides which digits
                // are used.
                mMenuItem.text = String.format(Locale.getDefault(), "%d", vehicleYear.vehicleYear)
            } else {

                // Unsupported years still show their number but get the not-clickable background
                // and stop taking clicks.
                mMenuItem.isClickable = false
                mMenuItem.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_make_item_selector_not_clickable)
                mMenuItem.text = String.format(Locale.getDefault(), "%d", vehicleYear.vehicleYear)
            }
        }

        /**
         * Tied to the row's text view, the same view that bindElement makes not clickable for
         * unsupported years.
         */
        @OnClick(R.id.menu_item_text)
        fun onYearClicked() {
            notifyClickListener()
        }
    }
}
