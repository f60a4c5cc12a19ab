/*
 * Turns a list of FirmwareModel into rows that show each firmware's name, a state description and
 * a state icon. onCreateViewHolder inflates one row per holder and gives it a position-based
 * callback, which looks the element up with getElement and forwards it to the adapter's listener.
 * FirmwareViewHolder fills its views in bindElement; mFirmwareItem is set from outside by the
 * matching ViewBinding class, while the icon view is looked up in init.
 */
package co.renrorio.directed.directlink.presentation.screen.other.guides.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import butterknife.BindView
import butterknife.OnClick

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.screen.other.guides.utils.FirmwareState
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter

import com.ixsafen.voxxware.directLink.data.database.models.FirmwareModel

import timber.log.Timber

class DTFirmwareListAdapter(private val mItemClickListener: RecyclerViewItemClickListener<FirmwareModel>) :
    RecyclerViewListAdapter<FirmwareModel, DTFirmwareListAdapter.FirmwareViewHolder>() {

        lateinit var context : Context
    //==============================================================================================
    // Override
    //==============================================================================================
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirmwareViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_vehicle_firmware_list_item, parent, false)
        // The element is resolved from the position at click time, not captured at creation, so a
        // recycled holder needs no new listener after rebinding.
        val listener = RecyclerViewHolder.ClickListener { position: Int ->
            Timber.d("APP Vehicle list view $position")
            mItemClickListener.onClick(getElement(position))
        }
        return FirmwareViewHolder(view, listener)
    }

    //==============================================================================================
    // ViewHolder
    //==============================================================================================
    class FirmwareViewHolder(view: View, clickListener: RecyclerViewHolder.ClickListener) : RecyclerViewHolder<FirmwareModel>(view, clickListener) {

        /**
         * Nullable and assigned from outside, so bindElement skips every update, icon included,
         * while it is still null.
         */
        @JvmField
        @BindView(R.id.firmware_item)
        var mFirmwareItem: MainMenuItem? = null

        var firmwareStateIcon: ImageView

        init {
            // The result is assigned to a non-null property, so a layout without
            // firmware_state_icon fails here with a null-pointer exception.
            firmwareStateIcon = view.findViewById(R.id.firmware_state_icon)
        }

        /**
         * A null firmware leaves the title, subtitle and icon as the previous binding of this
         * recycled holder set them.
         */
        override fun bindElement(firmware: FirmwareModel?) {
            mFirmwareItem?.let {
                if (firmware != null) {
                    it.setTitle(firmware.firmwareName)
                    // The text comes from FirmwareState.from but the icon comes from the literal
                    // codes below, so the two mappings must be kept in step by hand.
                    it.setSubtitle(getFirmwareStateDescription(firmware.firmwareState))
                    firmwareStateIcon.setImageResource(getFirmwareStateIcon(firmware.firmwareState))
                }
            }
        }

        @OnClick(R.id.firmware_item)
        fun onFirmwareClicked() {
            notifyClickListener()
        }

        private fun getFirmwareStateDescription(firmwareState: Int) : String {
            return FirmwareState.from(firmwareState).description()
        }

        // Maps the stored firmware state code to its badge icon
        private fun getFirmwareStateIcon(firmwareState: Int) : Int {
            // For example, state 3 gives ic_beta, while any code outside 1 to 4, such as 0 or 5,
            // falls back to ic_no_image.
            return when (firmwareState) {
                1 -> R.drawable.ic_published
                2 -> R.drawable.ic_internal
                3 -> R.drawable.ic_beta
                4 -> R.drawable.ic_alpha
                else -> R.drawable.ic_no_image
            }
        }
    }
}
