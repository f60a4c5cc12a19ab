/*
 * Shows one device search result as a row and keeps a local selection state for it. bind resets
 * the row, fills in the name, icon and vehicle text, then styles the row for the result's search
 * status; only FINISHED results mark the row as loaded. A click first passes the bound result to
 * onItemClick, then switches the row between selected and deselected styling, and only loaded rows
 * can be selected. The ButterKnife bind in init must run before bind or any status method touches
 * the views.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices.viewHolder

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import co.renrorio.directed.directlink.presentation.R

import com.squareup.picasso.Picasso
import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.enumerators.DeviceSearchStatus
import com.ixsafen.voxxware.enumerators.DeviceType

/**
 * View Holder for the searching process.
 * @param v View inflated from layout resource file.
 */
class DeviceViewHolderForWss internal constructor(private val v: View) : RecyclerView.ViewHolder(v) {

    @BindView(com.norlera.android.directlink.retrax.R.id.deviceNameTextView) lateinit var deviceNameTextView: TextView
    @BindView(R.id.deviceIconImageView) lateinit var deviceIconImageView: AppCompatImageView
    @BindView(R.id.deviceTypeTextView) lateinit var deviceTypeTextView: TextView
    @BindView(R.id.deviceInformationTextView) lateinit var deviceInformationTextView: TextView
    @BindView(R.id.imageViewCheck) lateinit var deviceCheckImageView: AppCompatImageView

    /**
     * Set by each bind and read by both click listeners, so clicks always report the result that
     * was bound last.
     */
    private lateinit var mDevice: DeviceSearchResult
    var onItemClick: ((DeviceSearchResult) -> Unit) = { _ -> }
    var onItemLongClick: ((DeviceSearchResult) -> Boolean) = { _ -> false }

    init {
        ButterKnife.bind(this, this.itemView)
        itemView.isClickable = true
        itemView.setOnClickListener {
            onItemClick(mDevice)
            // Only an unselected, loaded row becomes selected; any other click, including one on a
            // loading or error row, gets deselected styling. For example, the first click on a
            // FINISHED row selects it and the second click deselects it.
            if (!isSelected && isLoadedOk)
                setSelectedStatus()
            else
                setDeselectedStatus()
        }
        itemView.setOnLongClickListener { onItemLongClick(mDevice) }
    }

    /**
     * isLoadedOk becomes true once a FINISHED result is bound, and each bind first sets it back
     * to false.
     */
    var isSelected = false
    var isLoadedOk = false

    fun bind(model: DeviceSearchResult) {
        mDevice = model
        // Rows are recycled, so the selection, the loaded flag and the check mark are reset first;
        // otherwise a new result would inherit the previous row's state.
        isSelected = false
        isLoadedOk = false
        deviceCheckImageView.visibility = View.INVISIBLE
        deviceNameTextView.text = model.deviceName

        val iconUrl = model.productInfo?.productIconUrl

        // Missing product info or a blank URL gives the bundled Bluetooth icon; otherwise Picasso
        // shows a progress placeholder while loading and the same icon if loading fails.
        if (iconUrl.isNullOrBlank()) {
            deviceIconImageView.setImageResource(R.drawable.ic_bluetooth)
        } else {
            Picasso.get()
                .load(iconUrl)
                .error(R.drawable.ic_bluetooth)
                .placeholder(R.drawable.progress_image)
                .into(deviceIconImageView)
        }

        when (model.deviceType) {
            DeviceType.DS4, DeviceType.DS4_LIGHT, DeviceType.DS4_PLUS -> {
                // Vehicle text needs a positive vehicleId and vehicleInfo with a positive year;
                // for example, a vehicleId of 0 or a year of 0 hides the line.
                if (model.vehicleId == null || model.vehicleId!! <= 0 || model.vehicleInfo == null || model.vehicleInfo!!.vehicleYear <= 0) {
                    deviceInformationTextView.visibility = View.GONE
                } else {
                    deviceInformationTextView.text = "${model.vehicleInfo!!.vehicleYear} ${model.vehicleInfo!!.vehicleMakeName} ${model.vehicleInfo!!.vehicleModel}"
                    deviceInformationTextView.visibility = View.VISIBLE
                }
            }
            else -> {
                deviceInformationTextView.visibility = View.GONE
            }
        }

        // The type line is hidden before the status styling runs; only the loading status changes
        // it, to INVISIBLE.
        deviceTypeTextView.visibility = View.GONE
        // Other statuses leave the background, opacity and text colour from whatever result this
        // row showed before.
        when (model.searchStatus) {
            DeviceSearchStatus.LOADING -> {
                setLoadingStatus()
            }
            DeviceSearchStatus.ERROR -> {
                setErrorStatus()
            }
            DeviceSearchStatus.FINISHED -> {
                setFinishedStatus()
                // Set after the styling, so only finished rows can be selected by a click.
                isLoadedOk = true
            }
            else -> {
            }
        }
    }

    /**
     * Dims the icon, name and type to a quarter of full opacity and replaces any vehicle text with
     * the extracting message, which stays fully opaque.
     */
    private fun setLoadingStatus() {
        itemView.setBackgroundResource(R.drawable.bg_item_search_device_loading)
        deviceIconImageView.alpha = 0.25f
        deviceNameTextView.alpha = 0.25f
        deviceTypeTextView.alpha = 0.25f
        deviceInformationTextView.alpha = 1f
        deviceTypeTextView.visibility = View.INVISIBLE
        deviceInformationTextView.setText(R.string.extracting_information)
        deviceInformationTextView.visibility = View.VISIBLE
        deviceInformationTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.item_device_search_device_info_foreground))
    }

    /**
     * Replaces any vehicle text with the error message in the error colour and hides the check
     * mark.
     */
    private fun setErrorStatus() {
        itemView.setBackgroundResource(R.drawable.bg_item_search_device_error)
        deviceIconImageView.alpha = 1f
        deviceNameTextView.alpha = 1f
        deviceTypeTextView.alpha = 1f
        deviceInformationTextView.alpha = 1f
        deviceTypeTextView.setText(R.string.unknown)
        deviceInformationTextView.setText(R.string.search_item_error_loading_information)
        deviceInformationTextView.visibility = View.VISIBLE
        deviceCheckImageView.visibility = View.INVISIBLE
        deviceInformationTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.error_message_foreground))
    }

    /**
     * Restores full opacity and the normal text colour, but keeps the information text and its
     * visibility as the vehicle check in bind left them.
     */
    private fun setFinishedStatus() {
        itemView.setBackgroundResource(R.drawable.bg_item_search_device)
        deviceIconImageView.alpha = 1f
        deviceNameTextView.alpha = 1f
        deviceTypeTextView.alpha = 1f
        deviceInformationTextView.alpha = 1f
        deviceInformationTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.item_device_search_device_info_foreground))
    }

    /**
     * Setting the Selected Status of the device in the View
     */
    private fun setSelectedStatus() {
        isSelected = true
        // The selected background and the check mark stay until the next click, unless a later
        // bind or status change hides the check mark.
        itemView.setBackgroundResource(R.drawable.bg_btn_wss_selected_ds4_success)
        deviceIconImageView.alpha = 1f
        deviceNameTextView.alpha = 1f
        deviceTypeTextView.alpha = 1f
        deviceInformationTextView.alpha = 1f
        deviceCheckImageView.visibility = View.VISIBLE
        deviceInformationTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.item_device_search_device_info_foreground))
    }

    /**
     * Runs for every click that does not select, so it also gives loading or error rows the plain
     * background at full opacity.
     */
    private fun setDeselectedStatus() {
        isSelected = false
        itemView.setBackgroundResource(R.drawable.bg_item_search_device)
        deviceIconImageView.alpha = 1f
        deviceNameTextView.alpha = 1f
        deviceTypeTextView.alpha = 1f
        deviceInformationTextView.alpha = 1f
        deviceCheckImageView.visibility = View.INVISIBLE
        deviceInformationTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.item_device_search_device_info_foreground))
    }
}
