/*
 * Binds one DeviceSearchResult to a row of a device-search RecyclerView list, showing the name, an
 * icon, details chosen by device type, and a style chosen by search status. The init block binds
 * the view fields through ButterKnife and sends click and long-click to callbacks that can be
 * swapped out, passing the result stored by the latest bind. bind works in two passes, device type
 * first and search status second, and the status pass overwrites some of the first pass's output,
 * such as the type label and the information text. Rows are recycled, so most branches set
 * visibility and alpha explicitly instead of trusting what the previous bind left.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.viewHolder

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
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

import java.util.Locale

import timber.log.Timber

class DeviceViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    @BindView(R.id.deviceIconImageView)
    lateinit var deviceIconImageView: AppCompatImageView
    @BindView(R.id.deviceTypeTextView)
    lateinit var deviceTypeTextView: TextView
    @BindView(R.id.deviceInformationTextView)
    lateinit var deviceInformationTextView: TextView
    @BindView(R.id.loadingProgressBar)
    lateinit var loadingProgressBar: ProgressBar
    @BindView(R.id.deviceImageLayout)
    lateinit var deviceImageLayout: LinearLayout
    @BindView(com.norlera.android.directlink.retrax.R.id.deviceNameTextView)
    lateinit var deviceNameTextView: TextView
    @BindView(com.norlera.android.directlink.retrax.R.id.deviceImageView)
    lateinit var deviceImageView: ImageView

    /**
     * Set by bind and read by both listeners, so bind must run before any click reaches the row,
     * or this lateinit property throws when read.
     */
    private lateinit var mDevice: DeviceSearchResult

    /**
     * The default is a no-op; the default long-click handler returns false, so the long press is
     * not consumed.
     */
    var onItemClick: ((DeviceSearchResult) -> Unit) = {}
    var onItemLongClick: ((DeviceSearchResult) -> Boolean) = { false }

    init {
        // The view fields must be bound before bind or the status helpers touch them.
        ButterKnife.bind(this, itemView)

        itemView.isClickable = true
        // mDevice is read when the click happens, so the callback gets the model from the most
        // recent bind, not from construction time.
        itemView.setOnClickListener { onItemClick.invoke(mDevice) }
        itemView.setOnLongClickListener { onItemLongClick.invoke(mDevice) }
    }

    fun bind(model: DeviceSearchResult) {
        mDevice = model
        deviceNameTextView.text = model.deviceName

        // A missing, empty or whitespace URL falls through to the local icons; Picasso shows
        // progress_image while loading and ic_bluetooth if the load fails.
        if (model.productInfo?.productIconUrl != null && !model.productInfo!!.productIconUrl.isNullOrBlank()) {
            Picasso.get().load(model.productInfo!!.productIconUrl!!)
                .error(R.drawable.ic_bluetooth)
                .placeholder(R.drawable.progress_image)
                .into(deviceIconImageView)
        } else {
            // Bluetooth is the default icon; only DS4CCM and DS4 switch to their own icons, and
            // only when the status is not INSTALLER_DENIED.
            deviceIconImageView.setImageResource(R.drawable.ic_bluetooth)
            if (model.deviceType == DeviceType.DS4CCM) {
                if (model.searchStatus == DeviceSearchStatus.INSTALLER_DENIED) {
                    deviceIconImageView.setImageResource(R.drawable.ic_bluetooth)
                } else {
                    deviceIconImageView.setImageResource(R.drawable.ic_ccm_icon)
                }
            } else if (model.deviceType == DeviceType.DS4) {
                if (model.searchStatus == DeviceSearchStatus.INSTALLER_DENIED) {
                    deviceIconImageView.setImageResource(R.drawable.ic_bluetooth)
                } else {
                    deviceIconImageView.setImageResource(R.drawable.ic_ds4_light)
                }
            }
        }

        when (model.deviceType) {
            DeviceType.DS4, DeviceType.DS4_PLUS, DeviceType.DS4_LIGHT -> {
                // Vehicle details appear only for a positive vehicleId and a positive year in the
                // first vehicleDTInfo entry; for example, vehicleId 0 or an empty list hides both
                // the text and the image layout.
                if (model.vehicleId != null && model.vehicleId!! > 0 && model.vehicleDTInfo != null && model.vehicleDTInfo?.firstOrNull()?.vehicleYear?.let { it > 0 } == true) {
                    // Builds "year make model" from the first entry only.
                    val informationText = "${model.vehicleDTInfo?.first()?.vehicleYear} " +
                            "${model.vehicleDTInfo?.first()?.vehicleMakeName} ${model.vehicleDTInfo?.first()?.vehicleModel}"
                    deviceInformationTextView.text = informationText

                    // Locale.US keeps the %d digits of vehicleId in ASCII whatever the device
                    // locale is.
                    val uri = Uri.parse(String.format(Locale.US, "https://photos.example/vehiclephotosgray/vehiclephoto%d_0.jpg", model.vehicleId))
                    Picasso.get()
                        .load(uri)
                        .error(R.drawable.bg_no_vehicle_image).placeholder(R.drawable.progress_image).into(deviceImageView)
                    deviceInformationTextView.visibility = View.VISIBLE
                    deviceImageLayout.visibility = View.VISIBLE
                } else {
                    deviceInformationTextView.visibility = View.GONE
                    deviceImageLayout.visibility = View.GONE
                }
                // This label survives only when the status hits the log-only branch, because all
                // four handled statuses set their own type text.
                deviceTypeTextView.text = model.deviceType.toStringDescription()
            }
            DeviceType.WSS, DeviceType.DS4WS, DeviceType.WSS_A -> {
                // Hidden first, and shown again only when generalInfo carries a non-blank
                // masterName.
                deviceImageLayout.visibility = View.GONE
                deviceInformationTextView.visibility = View.GONE

                if (!model.generalInfo?.masterName.isNullOrBlank()) {
                    deviceInformationTextView.visibility = View.VISIBLE

                    val informationText = "paired to ${model.generalInfo?.masterName!!}"
                    deviceInformationTextView.text = informationText
                }
                // The alias is appended only for WSS, not DS4WS or WSS_A, giving "name  -  alias";
                // the check is isNullOrEmpty, so a whitespace-only alias is still appended.
                if (DeviceType.WSS == model.deviceType) {

                    if (!model.generalInfo?.aliasName.isNullOrEmpty()) {
                        deviceNameTextView.text =
                                model.deviceName + "  -  " + model.generalInfo?.aliasName!!
                    }
                }
                deviceTypeTextView.text = model.deviceType.toStringDescription()
            }
            DeviceType.DS4CCM -> {
                deviceImageLayout.visibility = View.GONE
                deviceInformationTextView.visibility = View.GONE

                // For DS4CCM the paired name comes from the model's own masterName, not from
                // generalInfo.
                if (!model.masterName.isNullOrBlank()) {
                    deviceInformationTextView.visibility = View.VISIBLE

                    val informationText = "paired to ${model.masterName!!}"
                    deviceInformationTextView.text = informationText
                }
                deviceTypeTextView.setText(R.string.ds4ccm_device_type)
            }
            else -> {
                // The information text is made visible here without setting its content, so the
                // content comes from the status pass or stays as the view last held it.
                deviceInformationTextView.visibility = View.VISIBLE
                deviceImageLayout.visibility = View.GONE
            }
        }

        // Runs after the type pass, so its text and visibility choices win; an unlisted status
        // only logs and leaves background and alpha as they were.
        when (model.searchStatus) {
            DeviceSearchStatus.LOADING -> {
                setLoadingStatus()
            }
            DeviceSearchStatus.ERROR -> {
                setErrorStatus()
            }
            DeviceSearchStatus.FINISHED -> {
                setFinishedStatus()
            }
            DeviceSearchStatus.INSTALLER_DENIED -> {
                setInstallerDeniedStatus()
            }
            else -> {
                Timber.e("::: No such SearchStatus")
            }
        }
    }

    /**
     * Dims the icon, name and type to 25% opacity while the information line stays fully opaque,
     * shows the spinner and hides the vehicle image.
     */
    private fun setLoadingStatus() {
        itemView.setBackgroundResource(R.drawable.bg_item_search_device_loading)

        deviceIconImageView.alpha = 0.25f
        deviceNameTextView.alpha = 0.25f
        deviceTypeTextView.alpha = 0.25f
        deviceInformationTextView.alpha = 1f

        loadingProgressBar.visibility = View.VISIBLE
        deviceImageLayout.visibility = View.GONE
        deviceTypeTextView.setText(R.string.unknown)
        deviceInformationTextView.setText(R.string.extracting_information)
        deviceInformationTextView.visibility = View.VISIBLE
        deviceInformationTextView.setTextColor(
            ContextCompat.getColor(itemView.context, R.color.item_device_search_device_info_foreground)
        )
    }

    /**
     * Restores full opacity and hides both the spinner and the vehicle image, with the message
     * shown in the error color.
     */
    private fun setErrorStatus() {
        itemView.setBackgroundResource(R.drawable.bg_item_search_device_error)

        deviceIconImageView.alpha = 1f
        deviceNameTextView.alpha = 1f
        deviceTypeTextView.alpha = 1f
        deviceInformationTextView.alpha = 1f

        loadingProgressBar.visibility = View.GONE
        deviceImageLayout.visibility = View.GONE
        deviceTypeTextView.setText(R.string.unknown)
        deviceInformationTextView.setText(R.string.search_item_error_loading_information)
        deviceInformationTextView.visibility = View.VISIBLE
        deviceInformationTextView.setTextColor(
            ContextCompat.getColor(itemView.context, R.color.error_message_foreground)
        )
    }

    /**
     * Leaves deviceImageLayout and the information text untouched, so the vehicle image and
     * details from the type pass remain; every type other than DS4CCM gets the ds4_th_devices
     * label here, which replaces toStringDescription.
     */
    private fun setFinishedStatus() {
        itemView.setBackgroundResource(R.drawable.bg_item_search_device)

        deviceIconImageView.alpha = 1f
        deviceNameTextView.alpha = 1f
        deviceTypeTextView.alpha = 1f
        deviceInformationTextView.alpha = 1f

        loadingProgressBar.visibility = View.GONE
        deviceTypeTextView.text = itemView.context.getString(
            if (mDevice.deviceType == DeviceType.DS4CCM) R.string.ds4ccm_device_type else R.string.ds4_th_devices
        )
        // Only this status sets an icon background, and no other status clears it, so a recycled
        // row keeps it.
        deviceIconImageView.setBackgroundResource(R.drawable.bg_bt_icon_search_device)
        deviceInformationTextView.setTextColor(
            ContextCompat.getColor(itemView.context, R.color.item_device_search_device_info_foreground)
        )
    }

    /**
     * Same base look as finished, but hides the vehicle image and replaces the information text
     * with the pairing_mode_required message in gray.
     */
    private fun setInstallerDeniedStatus() {
        itemView.setBackgroundResource(R.drawable.bg_item_search_device)

        deviceIconImageView.alpha = 1f
        deviceNameTextView.alpha = 1f
        deviceTypeTextView.alpha = 1f
        deviceInformationTextView.alpha = 1f

        loadingProgressBar.visibility = View.GONE
        deviceImageLayout.visibility = View.GONE

        deviceTypeTextView.text = itemView.context.getString(
            if (mDevice.deviceType == DeviceType.DS4CCM) R.string.ds4ccm_device_type else R.string.ds4_th_devices
        )
        deviceInformationTextView.setText(R.string.pairing_mode_required)
        deviceInformationTextView.visibility = View.VISIBLE
        deviceInformationTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
    }
}
