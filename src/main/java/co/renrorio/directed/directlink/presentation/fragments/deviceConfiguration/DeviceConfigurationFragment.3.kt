package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.wss.WssFirmwareUpdateActivity
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.DeviceFirmwareUpdateStatusFragment
import com.ixsafen.voxxware.ble.commands.HardResetCommand
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class DeviceConfigurationFragment : Fragment() {

    private var deviceTypeReceived: String? = null

    private var isLoaded = false

    private var firstTimeUpdateMessage: Boolean = false



    private fun masterSignalViewHolder(masterSignal: String) {
        // The master signal row is added only when a master name is present.
        if (!parent.deviceDataModel.generalInfoModel?.masterName.isNullOrEmpty()) {

            val optionalOnClick =
                requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout)
                    .addTextItemWithImage(
                        getString(R.string.wss_master_signal),
                        masterSignal,
                        true
                    )


            // INVISIBLE keeps the arrow's space in the row, unlike GONE.
            optionalOnClick.arrowImageView.visibility = View.INVISIBLE

            optionalOnClick.optionalImageView.setImageResource(
                returnImageRSSIValue(masterSignal)
            )

            // Each tap starts a new RSSI read and refreshes the icon with the result.
            optionalOnClick.buttonTestOptional.isClickable = true
            optionalOnClick.buttonTestOptional.setOnClickListener {
                // The loading indicator stays until the first RSSI value or an error arrives.
                parent.showLoading(R.string.please_wait, R.string.sending_command_message)
                var responseCount = 0
                parent.connection?.connectionObservable
                    ?.concatMap { deviceConnection ->
                        deviceConnection.readRssi().toObservable()
                    }!!
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { signal ->
                            responseCount++
                            parent.hideLoading()
                            // Only a string form equal to one of the names mapped by
                            // returnImageRSSIValue shows a bar icon; anything else shows no
                            // signal.
                            optionalOnClick.optionalImageView.setImageResource(
                                returnImageRSSIValue(signal.toString())
                            )
                        },
                        {
                            responseCount = 0
                            parent.hideLoading()
                        }
                    )

            }

        }
    }

    /**
     * Matching is exact and case-sensitive: EXCELLENT and STRONG share the high icon, and any
     * other string gets the no-signal icon.
     */
    internal fun returnImageRSSIValue(signal: String) =
        when (signal) {
            "EXCELLENT" -> R.drawable.ic_rssi_high
            "STRONG" -> R.drawable.ic_rssi_high
            "MEDIUM" -> R.drawable.ic_rssi_medium
            "WEEK" -> R.drawable.ic_rssi_week
            else -> R.drawable.ic_rssi_no_signal
        }



    private fun TextView.afterTextChangedDelayed(afterTextChanged: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit with no delay applied; a null editable is passed as the text
            // "null".
            override fun afterTextChanged(editable: Editable?) {
                afterTextChanged.invoke(editable.toString())
            }
        })
    }

    private fun showResetButton() {

        requireView().findViewById<ExpandableLinearLayout>(R.id.resetExpandableLayout).visibility =
            View.VISIBLE
        requireView().findViewById<ExpandableLinearLayout>(R.id.resetExpandableLayout)
            .addTextItem(getString(R.string.factory_reset), "", false).apply {

                itemView.isClickable = true
                itemView.setOnClickListener {
                    // Without a connection, connect() is called and the confirmation is shown
                    // right away either way.
                    parent.connection?.connection?.let {
                        onResetButtonClicked()
                    } ?: run {
                        parent.connect()
                        onResetButtonClicked()
                    }
                }
            }

    }


    private fun onResetButtonClicked() {
        // Any earlier dialog is dismissed first, so currentAlertDialog tracks a single open
        // dialog.
        parent.hideLoading()
        parent.currentAlertDialog?.dismiss()
        parent.currentAlertDialog = AlertDialog.Builder(context)
            .setTitle(R.string.warning)
            .setCancelable(false)
            .setMessage(R.string.factory_reset_question_message)
            .setPositiveButton(
                R.string.yes
            ) { dialog, _ ->
                dialog.dismiss()
                parent.showLoading(R.string.please_wait, R.string.sending_command_message)

                // Success and failure are handled the same: only the loading indicator is hidden.
                HardResetCommand(parent.connection!!).sendCommandAsync(
                    EmptyReqModel(),
                    { parent.hideLoading() },
                    { parent.hideLoading() }
                )
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
            .show()

    }



    private fun updateFirmware() {

        val firmwareStatusFragment =
            DeviceFirmwareUpdateStatusFragment()
        val bundle = Bundle().apply {
            putInt(
                "extra_delay_before_show_success",
                4
            )
        }

        // Every extra below requires productInfoResModel and newFirmware to be non-null, or the !!
        // throws.
        bundle.putString(
            "extra_directory",
            parent.deviceDataModel.productInfoResModel!!.newFirmware!!.firmwareDestinationDirectory
        )
        bundle.putString(
            "extra_download_file_url",
            parent.deviceDataModel.productInfoResModel!!.newFirmware!!.downloadLink
        )
        // A missing signature link is stored as an empty string rather than null.
        bundle.putString(
            "extra_signature_download_file_url",
            parent.deviceDataModel.productInfoResModel!!.newFirmware!!.firmwareSignatureDownloadLink ?: ""
        )
        bundle.putString(
            "extra_filename",
            parent.deviceDataModel.productInfoResModel!!.newFirmware!!.firmwareDestinationFilename
        )
        bundle.putString(
            "extra_firmware_version",
            parent.deviceDataModel.productInfoResModel!!.newFirmware!!.firmwareVersion
        )
        bundle.putBoolean(
            "extra_decode_path_from_file",
            parent.deviceDataModel.productInfoResModel!!.newFirmware!!.decodeFirmwarePathFromFile
        )

        firmwareStatusFragment.arguments = bundle

        // For these three device types the dedicated update activity is started, but the status
        // fragment below is still put in the container for every type.
        if(deviceTypeReceived == getString(R.string.wss_type_name)
            || deviceTypeReceived == getString(R.string.dsccm_device_name)
            || deviceTypeReceived == getString(R.string.dsccm_device_ccm_name)) {
            // Both are cleared before the activity starts, because starting it pauses this screen.
            parent.runKeepAlive(false)
            parent.mShouldCloseConnectionOnPause = false
            val intent = Intent(
                activity,
                WssFirmwareUpdateActivity::class.java
            )
            intent.putExtra(
                "extra_device_name",
                parent.deviceDataModel.deviceName
            )
            intent.putExtra(
                "extra_mac_address",
                parent.deviceDataModel.deviceMacAddress
            )
            intent.putExtra(
                "extra_download_file_url",
                parent.deviceDataModel.productInfoResModel?.newFirmware?.downloadLink
            )
            intent.putExtra(
                "extra_device_image_url",
                parent.deviceDataModel.productInfoResModel?.productImageUrl
            )
            intent.putExtra(
                "extra_filename",
                parent.deviceDataModel.productInfoResModel?.newFirmware?.firmwareDestinationFilename
            )
            intent.putExtra("extra_delete_nvfs", true)

            // The filename and NVFS flag are overwritten: the file name is the tail of the download link
            val downloadLink = parent.deviceDataModel.productInfoResModel?.newFirmware?.downloadLink
                ?.let { removeName(19, it) }

            // The file name is the last 19 characters of the link; takeLast returns the whole link
            // when it is shorter, so a 12-character link is passed unchanged, and a null link
            // leaves this extra null.
            intent.putExtra("extra_filename", downloadLink)
            intent.putExtra("extra_delete_nvfs", false)
            intent.putExtra(
                "extra_firmware_version",
                parent.deviceDataModel.productInfoResModel?.newFirmware?.firmwareVersion
            )
            intent.putExtra("extra_installer_allowed", parent.isInstallerAllowed)
            startActivity(intent)
        }
        isLoaded = false
        // The transfer-finished check always reports true immediately.
        firmwareStatusFragment.setGetTransferFinishedObservable { _, _ -> Observable.just(true) }
        parent.setBackButtonEnabled(false)
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(com.norlera.android.directlink.retrax.R.id.containerLayout, firmwareStatusFragment)
            .commit()
    }

    /**
     * Keeps the first range characters, or the whole string when it is shorter; a negative range
     * throws IllegalArgumentException.
     */
    fun removeSig(range: Int, url: String): String {

        return url.take(range)
    }

    /**
     * Same rules as removeSig, but counted from the end.
     */
    private fun removeName(range: Int, url: String): String = url.takeLast(range)

    private fun confirmFirmwareUpdate() {
        fun showBatteryWarning() {

            parent.currentAlertDialog?.dismiss()
            parent.currentAlertDialog =
                AlertDialog.Builder(context)
                    .setTitle(R.string.write_installation_battery_warning_title)
                    .setMessage(R.string.write_installation_battery_warning)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
        }
        val batteryPercentage = parent.getBatteryPercentage(requireContext())
        // A battery at exactly 10 percent still blocks the update.
        if (batteryPercentage <= 10) {
            showBatteryWarning()
        } else {
            firstTimeUpdateMessage = false
            val productInfoResModel =
                parent.deviceDataModel.productInfoResModel!!

            parent.currentAlertDialog?.dismiss()


            // A title from the firmware record takes precedence; the built-in text is used only
            // when it is null and depends on the mandatory flag.
            val title =
                productInfoResModel.newFirmware!!.updateConfirmationMessageTitle ?: if (productInfoResModel.newFirmware!!.mandatoryUpdate) {
                    getString(R.string.firmware_update_mandatory_available)
                } else {
                    getString(R.string.firmware_update_available)
                }

            val message =
                productInfoResModel.newFirmware!!.updateConfirmationMessageContent ?: if (productInfoResModel.newFirmware!!.mandatoryUpdate) {
                    getString(R.string.firmware_update_mandatory_available_message)
                } else {
                    getString(R.string.firmware_update_available_message)
                }

            var builder = AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.proceed) { dialog, _ ->
                    dialog.dismiss()
                    updateFirmware()
                }

            // A mandatory update gets no cancel button, and the dialog is not cancelable, so it
            // can only be proceeded with or, if notes exist, closed to read them.
            if (!productInfoResModel.newFirmware!!.mandatoryUpdate) {
                builder = builder.setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
            }

            // Choosing release notes closes the dialog without starting the update.
            if (productInfoResModel.newFirmware!!.releaseNotes.isNotEmpty()) {
                builder = builder.setNeutralButton(R.string.release_notes) { dialog, _ ->
                    dialog.dismiss()
                    showReleaseNotes(productInfoResModel.newFirmware!!.releaseNotes)
                }
            }

            // Kept so the next dialog can dismiss this one.
            parent.currentAlertDialog = builder.show()
        }
    }

    /**
     * The notes are shown in the layout on this screen, not in a dialog.
     */
    private fun showReleaseNotes(releaseNotes: String) {
        requireView().findViewById<EditText>(R.id.releaseNotesEditText).setText(releaseNotes)
        requireView().findViewById<ConstraintLayout>(R.id.releaseNotesLayout).visibility =
            View.VISIBLE
    }


}
