/*
 * Binds one device search result to a list row, showing its name, its icon, an optional vehicle
 * line and a look chosen from the search status, and toggles a selected look when the row is
 * tapped. The click listeners set in init read mDevice, so bind must run before the row can be
 * tapped. bind also clears isSelected and hides the check mark, because a recycled holder keeps
 * state from its previous item. isLoadedOk is set only when the status is FINISHED, and it decides
 * whether a tap can select the row. Each private set*Status method rewrites the background, alphas
 * and info text colour, so whichever ran last decides the look.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices.viewHolder

import android.net.Uri
import android.view.View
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
import java.util.Locale
import android.widget.TextView

class DeviceViewHolderForCCM(private val v: View) : RecyclerView.ViewHolder(v) {

    @BindView(R.id.deviceIconImageView)
    lateinit var deviceIconImageView: AppCompatImageView

    @BindView(R.id.imageViewCheck)
    lateinit var deviceCheckImageView: AppCompatImageView

    @BindView(R.id.deviceTypeTextView)
    lateinit var deviceTypeTextView: TextView

    @BindView(com.norlera.android.directlink.retrax.R.id.deviceNameTextView)
    lateinit var deviceNameTextView: TextView

    @BindView(R.id.deviceInformationTextView)
    lateinit var deviceInformationTextView: TextView

    /**
     * Set only by bind; a click handler that runs before the first bind throws
     * UninitializedPropertyAccessException here.
     */
    private lateinit var mDevice: DeviceSearchResult

    /**
     * The defaults are no-ops, so a tap before the adapter assigns callbacks only changes the
     * row's own look.
     */
    var onItemClick: ((device: DeviceSearchResult) -> Unit) = { _ -> }
    var onItemLongClick: ((device: DeviceSearchResult) -> Boolean) = { _ -> false }

    /**
     * Selection lives only in this holder, and bind clears it, so it does not survive rebinding or
     * recycling.
     */
    var isSelected: Boolean = false
    var isLoadedOk: Boolean = false

    init {
        ButterKnife.bind(this, itemView)
        itemView.isClickable = true

        // The callback runs first, then the look toggles. An unselected, loaded row becomes
        // selected, and any other tap takes the deselected look, including a tap on a row that is
        // loading or in error. For example, tapping a loading row applies the plain background at
        // full alpha, replacing the dimmed loading style.
        itemView.setOnClickListener {
            onItemClick(mDevice)

            if (!isSelected && isLoadedOk)
                setSelectedStatus()
            else
                setDeselectedStatus()
        }

        itemView.setOnLongClickListener {
            // The returned Boolean tells Android whether the long click was consumed; with the
            // default false, the event is not consumed.
            return@setOnLongClickListener onItemLongClick(mDevice)
        }
    }

    fun bind(model: DeviceSearchResult) {
        mDevice = model
        isSelected = false
        deviceCheckImageView.visibility = View.INVISIBLE

        deviceNameTextView.text = model.deviceName

        // isNullOrBlank treats a null productInfo or a null URL as blank, so the !! calls below
        // run only when both are present.
        if (!model.productInfo?.productIconUrl.isNullOrBlank()) {
            // Picasso shows the progress placeholder while the image loads and the bluetooth icon
            // if loading fails.
            Picasso.get()
                    .load(model.productInfo!!.productIconUrl!!)
                    .error(R.drawable.ic_bluetooth)
                    .placeholder(R.drawable.progress_image)
                    .into(deviceIconImageView)
        } else {
            deviceIconImageView.setImageResource(R.drawable.ic_bluetooth)
        }

        when (model.deviceType) {
            DeviceType.DS4, DeviceType.DS4_PLUS, DeviceType.DS4_LIGHT -> {
                // The vehicle line appears only for these three types, and only when vehicleId and
                // the vehicle year are both positive. For example, year 2015 with vehicleId 7
                // shows "2015 <make> <model>", while year 0 hides the line.
                if (model.vehicleId != null && model.vehicleId!!.toInt() > 0 && model.vehicleInfo != null && model.vehicleInfo!!.vehicleYear > 0) {

                    val vehicleYear = model.vehicleInfo!!.vehicleYear
                    val vehicleMake = model.vehicleInfo!!.vehicleMakeName
                    val vehicleModel = model.vehicleInfo!!.vehicleModel
                    val vehicleAndType = "$vehicleYear $vehicleMake $vehicleModel"
                    deviceInformationTextView.text = vehicleAndType
                    deviceInformationTextView.visibility = View.VISIBLE

                    // Locale.US keeps the %d digits ASCII whatever the device locale is.
                    val vehiclePhotoURL = String.format(
                            Locale.US,
                            "https://directechs.blob.core.windows.net/vehiclephotosgray/vehiclephoto%d_0.jpg",
                            model.vehicleId)
                    Uri.parse(vehiclePhotoURL)

                } else {
                    deviceInformationTextView.visibility = View.GONE
                }
            }
            else -> deviceInformationTextView.visibility = View.GONE
        }

        // Every status leaves the type label hidden: loading makes it INVISIBLE, and error sets
        // its text without making it visible.
        deviceTypeTextView.visibility = View.GONE

        // Reset before the status check, so only a FINISHED item can be selected by a tap.
        isLoadedOk = false
        // For any other status, the background, alphas and text colour stay as the previous
        // binding of this recycled view left them.
        when (model.searchStatus) {
            DeviceSearchStatus.LOADING -> setLoadingStatus()
            DeviceSearchStatus.FINISHED -> {
                setFinishedStatus()
                isLoadedOk = true
            }
            DeviceSearchStatus.ERROR -> {
                setErrorStatus()
            }
            else -> {
            }
        }
    }

    /**
     * Dims the icon, name and type to a quarter opacity but keeps the info text opaque, and
     * replaces any vehicle line with the extracting message.
     */
    private fun setLoadingStatus() {

        itemView.setBackgroundResource(R.drawable.bg_item_search_device_loading)
        deviceIconImageView.alpha = .25f
        deviceNameTextView.alpha = .25f
        deviceTypeTextView.alpha = .25f
        deviceInformationTextView.alpha = 1f

        deviceTypeTextView.visibility = View.INVISIBLE
        deviceInformationTextView.setText(R.string.extracting_information)
        deviceInformationTextView.visibility = View.VISIBLE
        deviceInformationTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.item_device_search_device_info_foreground))
    }

    /**
     * Overwrites any vehicle line with the error message in the error colour, and hides the check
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
     * Restores full opacity and the normal info colour, but keeps whatever info text bind set
     * earlier.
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
     * Setting the flag here makes the next tap on this row deselect it.
     */
    private fun setSelectedStatus() {
        isSelected = true
        itemView.setBackgroundResource(R.drawable.bg_btn_wss_selected_ds4_success)
        deviceIconImageView.alpha = 1f
        deviceNameTextView.alpha = 1f
        deviceTypeTextView.alpha = 1f
        deviceInformationTextView.alpha = 1f
        deviceCheckImageView.visibility = View.VISIBLE
        deviceInformationTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.item_device_search_device_info_foreground))
    }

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
