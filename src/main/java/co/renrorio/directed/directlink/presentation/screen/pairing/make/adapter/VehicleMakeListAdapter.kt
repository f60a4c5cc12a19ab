/*
 * Shows vehicle makes as list rows that start with the make's name as text and switch to the
 * make's image once Picasso has loaded it. The adapter inflates each row and gives its holder a
 * click callback that maps the clicked position back to its DTMakes element through getElement,
 * then passes that element to the listener supplied to the constructor. Every image request
 * carries one shared tag, so when the adapter is detached from its RecyclerView a single call
 * cancels all loads still pending.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.make.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.makes.DTMakes

class VehicleMakeListAdapter(private val mItemClickListener: RecyclerViewItemClickListener<DTMakes>) : RecyclerViewListAdapter<DTMakes, VehicleMakeListAdapter.VehicleMakeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleMakeViewHolder {
        val context = parent.context
        val itemView = LayoutInflater.from(context).inflate(R.layout.view_vehicle_make_list_item, parent, false)
        // The position is turned into an element when the click happens, not when the holder is
        // created, because a holder is recycled across different elements.
        val clickListener = RecyclerViewHolder.ClickListener { position -> mItemClickListener.onClick(getElement(position)) }
        return VehicleMakeViewHolder(context, itemView, clickListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancelling by tag reaches every row's pending load at once, including loads for holders
        // that are no longer on screen.
        Picasso.get().cancelTag(LOAD_IMAGE_REQUEST_TAG)
    }

    class VehicleMakeViewHolder(context: Context, itemView: View?, clickListener: RecyclerViewHolder.ClickListener?) : RecyclerViewHolder<DTMakes>(itemView, clickListener) {

        /**
         * The padding is read in pixels once per holder and applied to the image again on every
         * bind.
         */
        private val mPadding: Int

        private var mMenuItem: MenuItem?

        init {
            val resources = context.resources
            mPadding = resources.getDimensionPixelSize(R.dimen.car_make_item_padding)
            // The row can be null because itemView may be null, but bindElement and the callback
            // dereference it with !!, so a layout without this id fails on the first bind.
            mMenuItem = itemView?.findViewById(R.id.vehicle_make_menu_item)
        }

        @OnClick(R.id.vehicle_make_menu_item)
        fun onMakeClicked() {
            notifyClickListener()
        }

        override fun bindElement(vehicleMake: DTMakes?) {
            val imageView = mMenuItem!!.imageView
            // Cancels any load still running for the make this recycled view showed before, so a
            // late image from the old make cannot land on the new row.
            Picasso.get().cancelRequest(imageView)
            mMenuItem!!.gravity = Gravity.CENTER
            mMenuItem!!.textView.text = vehicleMake?.vehicleMakeName
            // Every bind resets the row to text visible and image gone, because a recycled view
            // may still be in the image state left by the previous make.
            mMenuItem!!.textView.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            imageView.setPadding(mPadding, mPadding, mPadding, mPadding)
            imageView.background = null
            Picasso.get().load(vehicleMake?.imageUri).tag(LOAD_IMAGE_REQUEST_TAG).into(imageView, ImageLoadedCallback())
        }

        /**
         * Swaps the row from the name to the image only on success; a failed load keeps
         * EmptyCallback's default, which does nothing, so the name stays shown.
         */
        private inner class ImageLoadedCallback : Callback.EmptyCallback() {

            override fun onSuccess() {
                mMenuItem!!.imageView.visibility = View.VISIBLE
                mMenuItem!!.textView.visibility = View.GONE
            }
        }
    }

    companion object {

        private const val LOAD_IMAGE_REQUEST_TAG = "VehicleMake.LoadImageRequest"
    }
}
