/*
 * Shows a plain list of strings as year rows and reports which string the user taps. Lists enter
 * through setDataList, which stores them in dataList, then asks the view to redraw. The dataList
 * setter also hands each list to the base adapter. Row clicks resolve their position with
 * getElement on the base adapter's list, while getItemCount reads dataList, so the two lists must
 * stay the same.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter

import java.util.Locale

import timber.log.Timber

class YearTextListAdapter(
    var context: Context,
    private val mItemClickListener: RecyclerViewItemClickListener<String>
) : RecyclerViewListAdapter<String, YearTextListAdapter.VehicleYearViewHolder>() {

    // Each list set here is also handed to the base adapter, which the rows are read from.
    var dataList = emptyList<String>()
        set(value) { field = value; setElements(value) }

    /**
     * Call this rather than only assigning dataList. The assignment updates the stored rows, but
     * only notifyDataSetChanged makes the visible list redraw. An empty list leaves zero rows.
     */
    internal fun setDataList(dataList: List<String>) {
        Timber.d("APP LIST ADPT is data SET ${dataList.size}")
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleYearViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_vehicle_year_list_item, parent, false)

        // The callback turns a tapped position into the string at that position in the base
        // adapter's list and hands it to the listener.
        return VehicleYearViewHolder(view, RecyclerViewHolder.ClickListener { pos ->

            mItemClickListener.onClick(getElement(pos))
        })
    }

    /**
     * The count comes from dataList, which its setter keeps the same as the base adapter's list.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(itemView: View, clickListener: RecyclerViewHolder.ClickListener) :
        RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.menu_item_text)

    }

    class VehicleYearViewHolder(view: View, clickListener: RecyclerViewHolder.ClickListener) :
        RecyclerViewHolder<String>(view, clickListener) {

        /**
         * Nullable and filled by ButterKnife's view binding rather than by this constructor, so it
         * stays null until that binding has run.
         */
        @JvmField
        @BindView(R.id.menu_item_text)
        var mMenuItem: TextView? = null

        override fun bindElement(vehicleYear: String) {

            // The !! needs mMenuItem already bound; otherwise this throws NullPointerException.
            // "%s" puts the string in unchanged, so "2015" shows as 2015.
            mMenuItem!!.text = String.format(Locale.getDefault(), "%s", vehicleYear)

        }

        /**
         * Bound to the same text view as mMenuItem, so a tap on the text counts as a tap on the
         * row.
         */
        @OnClick(R.id.menu_item_text)
        fun onYearClicked() {
            notifyClickListener()
        }
    }
}
