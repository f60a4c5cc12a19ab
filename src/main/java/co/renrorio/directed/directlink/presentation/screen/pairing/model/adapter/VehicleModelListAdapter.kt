/*
 * Shows a list of vehicle models, each row a menu item with the model name and image, plus an
 * optional key image that opens a bottom sheet when tapped. The adapter inflates one row layout
 * per holder and sends row clicks to the listener given at construction, by looking up the element
 * at the clicked position. Every model-image load carries one shared Picasso tag, so detaching the
 * adapter cancels all of them at once. Key-image loads are untagged and are cancelled only per
 * view, when a row is rebound to a model without a key image. The holder's mMenuItem is set by the
 * view binding class, and bindElement needs it to be non-null.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.models.DTModel
import timber.log.Timber

class VehicleModelListAdapter(private val mItemClickListener: RecyclerViewItemClickListener<DTModel>) :
    RecyclerViewListAdapter<DTModel, VehicleModelListAdapter.VehicleModelViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleModelViewHolder {
        val context = parent.context
        // The lambda gets a position from the holder and reads the element with getElement only
        // when the click happens, so no model is captured at creation.
        return VehicleModelViewHolder(
            context, LayoutInflater.from(context).inflate(R.layout.view_vehicle_model_list_item, parent, false)
        ) { position -> mItemClickListener.onClick(getElement(position)) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // This cancels only tagged model-image loads; key-image loads started in bindElement have
        // no tag and keep running.
        Picasso.get().cancelTag(LOAD_IMAGE_REQUEST_TAG)
    }

    class VehicleModelViewHolder(context: Context, view: View, clickListener: RecyclerViewHolder.ClickListener?) :
        RecyclerViewHolder<DTModel?>(view, clickListener) {
        val mContext: Context
        @JvmField
        @BindView(R.id.vehicle_model_menu_item)
        var mMenuItem: MenuItem? = null
        var vehicleKeyImage: ImageView?
        override fun bindElement(vehicleModel: DTModel?) {
            // A recycled row may still have a load pending from its previous model, and cancelling
            // it stops a late result from overwriting the new image.
            if (null != mMenuItem!!.imageView) {
                Picasso.get().cancelRequest(mMenuItem!!.imageView)
            }
            mMenuItem!!.imageView.visibility = View.VISIBLE
            if (null != mMenuItem!!.textView) {
                mMenuItem!!.textView.text = vehicleModel?.modelName
            }
            Timber.e("::: vehiclekeyimages: -> " + vehicleModel?.vehiclekeyimages)
            // If the load fails, the no-vehicle drawable is shown instead of the model image.
            Picasso.get().load(vehicleModel?.imageUri).tag(LOAD_IMAGE_REQUEST_TAG).error(R.drawable.bg_no_vehicle_image)
                .into(mMenuItem!!.imageView)


            // Rows are recycled, so the else branch must undo a previous binding: it cancels any
            // pending key-image load, hides the view and drops its tap handler, or a model without
            // a key image could show another model's one.
            if (vehicleModel?.vehiclekeyimages != null) {
                vehicleKeyImage?.visibility = View.VISIBLE
                Picasso.get().load(vehicleModel?.vehiclekeyimages).error(R.drawable.bg_no_vehicle_image)
                    .into(vehicleKeyImage)
            } else {
                vehicleKeyImage?.let { Picasso.get().cancelRequest(it) }
                vehicleKeyImage?.visibility = View.GONE
                vehicleKeyImage?.setOnClickListener(null)
            }

            // The tap handler is attached only when a key image exists, and it opens a bottom
            // sheet with a fixed layout, created with the holder's context.
            if (vehicleModel?.vehiclekeyimages != null) {
                vehicleKeyImage?.setOnClickListener {
                    Timber.e("::: ZAibok")
                    val bottomSheetDialog = BottomSheetDialog(
                        mContext
                    )
                    bottomSheetDialog.setContentView(R.layout.view_vehicle_key_image)
                    bottomSheetDialog.show()
                }
            }
        }

        /**
         * A tap on the menu item reaches the adapter's lambda through notifyClickListener.
         */
        @OnClick(R.id.vehicle_model_menu_item)
        fun onModelClicked() {
            notifyClickListener()
        }

        init {
            mContext = context
            // The key image is looked up directly, not bound, and may be null if the layout lacks
            // that id, which is why every use goes through a safe call.
            vehicleKeyImage = view.findViewById(R.id.vehicle_key_image_view)

        }
    }

    companion object {
        private const val LOAD_IMAGE_REQUEST_TAG = "VehicleModel.LoadImageRequest"
    }
}
