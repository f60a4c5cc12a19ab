package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices.SearchCCMDevicesForAPS
import co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices.SearchDS4DeviceActivityForCCM
import co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices.SearchDs4DevicesActivityForWss
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import com.squareup.picasso.Picasso
import timber.log.Timber

class DeviceConfigurationFragment : Fragment() {

    /**
     * Set to true whenever the loaded device reports a master name, in any of the three paired
     * branches. This method never sets it back to false.
     */
    private var wssHasMaster: Boolean = false

    // Fills the device section: pairing and reset buttons per device type, the alias field,
    // versions, product image, firmware update line and, for WSS, battery and master signal.
    private fun updateFirmwareVersion() {
        // Needs the fragment view to exist and generalInfoModel to be non-null, since
        // requireView() and !! throw otherwise. The type is captured here, so the reset listeners
        // below compare against the type at fill time, not a later one.
        val deviceTypeReceived = parent.deviceDataModel.generalInfoModel!!.type
        if (deviceTypeReceived == getString(R.string.wss_type_name)) {
            requireView().findViewById<Button>(R.id.btnPairToDs4).visibility = View.VISIBLE
            // Logged before choosing the button text, so the log shows the master name that
            // decided paired or unpaired.
            Timber.d("TAG master name? %s", parent.deviceDataModel.generalInfoModel?.masterName)
            if(!parent.deviceDataModel.generalInfoModel?.masterName.isNullOrEmpty()){
                requireView().findViewById<Button>(R.id.btnPairToDs4)
                    .text = getString(R.string.wss_unpair_ds4)
                // The tag holds the pair button's state: 2 means paired, so a click asks to
                // unpair, and 1 means unpaired, so a click opens the search screen. Both branches
                // set it before the listener is attached, so the Int cast in the listener always
                // finds a value.
                requireView().findViewById<Button>(R.id.btnPairToDs4).tag = 2
                wssHasMaster = true
            }else{
                requireView().findViewById<Button>(R.id.btnPairToDs4)
                    .text = getString(R.string.wss_pair_to_ds4)
                requireView().findViewById<Button>(R.id.btnPairToDs4).tag = 1
            }

            requireView().findViewById<Button>(R.id.btnFactoryReset).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnPairToDs4).isClickable = true
            requireView().findViewById<Button>(R.id.btnPairToDs4).setOnClickListener { v ->
                val isOnBoard: Int = v.tag as Int
                if(isOnBoard == 1){
                    // Keep-alive is turned off on both paths, before leaving for the search screen
                    // and before showing the unpair prompt.
                    parent.runKeepAlive(false)
                    val pairing = Intent(context, SearchDs4DevicesActivityForWss::class.java)
                    pairing.putExtra("extra_mac_address", parent.deviceDataModel.deviceMacAddress)
                    // Request code 6588 is also used by the CCM search screen below, while 6587 is
                    // used only by the DSCCM search. A result handler cannot tell WSS from CCM by
                    // code alone.
                    startActivityForResult(pairing, 6588)
                }else{
                    parent.runKeepAlive(false)
                    parent.hideLoading()
                    // Already paired: ask before unpairing
                    parent.setCurrentAlertDialog(
                        AlertDialog.Builder(context).setTitle(R.string.warning).setCancelable(false)
                            .setMessage(R.string.wss_unpair_to_ds4)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                                sendUnpairCommand()
                            }
                            .setNegativeButton(R.string.no) { dialog, _ ->
                                dialog.dismiss()
                            }.show()
                    )
                }
            }
            requireView().findViewById<Button>(R.id.btnFactoryReset).isClickable = true
            requireView().findViewById<Button>(R.id.btnFactoryReset).setOnClickListener { _ ->
                if (deviceTypeReceived == getString(R.string.wss_type_name)) {
                    showWssResetDialog()
                } else {
                    onResetButtonClicked()
                }
            }

            // A null alias gives an empty edit field rather than no field, so the alias row always
            // appears for these three types.
            val aliasName = parent.deviceDataModel.generalInfoModel!!.aliasName

            val holder = requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout)
                .run {
                    aliasName?.let {
                        addEditTextItem(
                            getString(R.string.wss_alias_name_line),
                            it
                        )
                    }
                        ?: addEditTextItem(
                            getString(R.string.wss_alias_name_line),
                            ""
                        )
                }


            // Edits are written back only when the device has a name. With an empty name the alias
            // field is shown but changes are not saved.
            if (parent.deviceDataModel.deviceName.isNotEmpty()) {
                holder.subTitleEditTextView.afterTextChangedDelayed { it ->
                    parent.deviceDataModel.apply {
                        this.aliasName = it.format("%02X ")
                        holder.run {
                            subTitleEditTextView.hint = it.format("%02X ")
                        }
                        // The new alias is also applied to the first view model whose feature id
                        // is "1". If there is none, only the save runs.
                        viewModelList.firstOrNull { model -> model.model.featureId == "1" }
                            ?.apply {
                                setSelection(it)
                            }
                        saveToDevice(aliasNamefeatureID)
                    }
                }
            }

        } else if (deviceTypeReceived == getString( R.string.dsccm_device_name)
            ){

            // Same layout as the WSS branch, but pairing opens the CCM search with request code
            // 6587 and uses the DSCCM pair and unpair texts.
            requireView().findViewById<Button>(R.id.btnPairToDs4).visibility = View.VISIBLE
            Timber.d("TAG master name? %s", parent.deviceDataModel.generalInfoModel?.masterName)
            if(!parent.deviceDataModel.generalInfoModel?.masterName.isNullOrEmpty()){
                requireView().findViewById<Button>(R.id.btnPairToDs4)
                    .text = getString(R.string.dsccm_unpair_from_ccm)
                requireView().findViewById<Button>(R.id.btnPairToDs4).tag = 2
                wssHasMaster = true
            }else{
                requireView().findViewById<Button>(R.id.btnPairToDs4)
                    .text = getString(R.string.dsccm_pair_to_ccm)
                requireView().findViewById<Button>(R.id.btnPairToDs4).tag = 1
            }

            requireView().findViewById<Button>(R.id.btnFactoryReset).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnPairToDs4).isClickable = true
            requireView().findViewById<Button>(R.id.btnPairToDs4).setOnClickListener { v ->
                val isOnBoard: Int = v.tag as Int
                if(isOnBoard == 1){
                    parent.runKeepAlive(false)
                    val pairing = Intent(context, SearchCCMDevicesForAPS::class.java)
                    pairing.putExtra("extra_mac_address", parent.deviceDataModel.deviceMacAddress)
                    startActivityForResult(pairing, 6587)
                }else{
                    parent.runKeepAlive(false)
                    parent.hideLoading()
                    // Already paired: ask before unpairing
                    parent.setCurrentAlertDialog(
                        AlertDialog.Builder(context).setTitle(R.string.warning).setCancelable(false)
                            .setMessage(R.string.dsccm_unpair_to_aps)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                                sendUnpairCommand()
                            }
                            .setNegativeButton(R.string.no) { dialog, _ ->
                                dialog.dismiss()
                            }.show()
                    )
                }
            }
            requireView().findViewById<Button>(R.id.btnFactoryReset).isClickable = true
            requireView().findViewById<Button>(R.id.btnFactoryReset).setOnClickListener { _ ->
                if (deviceTypeReceived == getString(R.string.wss_type_name)
                    || deviceTypeReceived == getString( R.string.dsccm_device_name)
                    || deviceTypeReceived == getString( R.string.dsccm_device_ccm_name)
                ) {
                    showWssResetDialog()
                } else {
                    onResetButtonClicked()
                }
            }

            val aliasName = parent.deviceDataModel.generalInfoModel!!.aliasName

            val holder = requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout)
                .run {
                    aliasName?.let {
                        addEditTextItem(
                            getString(R.string.wss_alias_name_line),
                            it
                        )
                    }
                        ?: addEditTextItem(
                            getString(R.string.wss_alias_name_line),
                            ""
                        )
                }


            if (parent.deviceDataModel.deviceName.isNotEmpty()) {
                holder.subTitleEditTextView.afterTextChangedDelayed { it ->
                    parent.deviceDataModel.apply {
                        this.aliasName = it.format("%02X ")
                        holder.run {
                            subTitleEditTextView.hint = it.format("%02X ")
                        }
                        viewModelList.firstOrNull { model -> model.model.featureId == "1" }
                            ?.apply {
                                setSelection(it)
                            }
                        saveToDevice(aliasNamefeatureID)
                    }
                }
            }
        }else if (deviceTypeReceived == getString( R.string.dsccm_device_ccm_name)

            ){

            // Same as the WSS branch except that the search screen is
            // SearchDS4DeviceActivityForCCM, still with request code 6588, and no master name is
            // logged.
            requireView().findViewById<Button>(R.id.btnPairToDs4).visibility = View.VISIBLE
            if(!parent.deviceDataModel.generalInfoModel?.masterName.isNullOrEmpty()){
                requireView().findViewById<Button>(R.id.btnPairToDs4)
                    .text = getString(R.string.wss_unpair_ds4)
                requireView().findViewById<Button>(R.id.btnPairToDs4).tag = 2
                wssHasMaster = true
            }else{
                requireView().findViewById<Button>(R.id.btnPairToDs4)
                    .text = getString(R.string.dsccm_pair_to_ds4)
                requireView().findViewById<Button>(R.id.btnPairToDs4).tag = 1
            }

            requireView().findViewById<Button>(R.id.btnFactoryReset).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnPairToDs4).isClickable = true
            requireView().findViewById<Button>(R.id.btnPairToDs4).setOnClickListener { v ->
                val isOnBoard: Int = v.tag as Int
                if(isOnBoard == 1){
                    parent.runKeepAlive(false)
                    val pairing = Intent(context, SearchDS4DeviceActivityForCCM::class.java)
                    pairing.putExtra("extra_mac_address", parent.deviceDataModel.deviceMacAddress)
                    startActivityForResult(pairing, 6588)
                }else{
                    parent.runKeepAlive(false)
                    parent.hideLoading()
                    // Already paired: ask before unpairing
                    parent.setCurrentAlertDialog(
                        AlertDialog.Builder(context).setTitle(R.string.warning).setCancelable(false)
                            .setMessage(R.string.dsccm_unpair_to_aps)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                                sendUnpairCommand()
                            }
                            .setNegativeButton(R.string.no) { dialog, _ ->
                                dialog.dismiss()
                            }.show()
                    )
                }
            }
            requireView().findViewById<Button>(R.id.btnFactoryReset).isClickable = true
            requireView().findViewById<Button>(R.id.btnFactoryReset).setOnClickListener { _ ->
                if (deviceTypeReceived == getString(R.string.wss_type_name)
                    || deviceTypeReceived == getString( R.string.dsccm_device_name)
                    || deviceTypeReceived == getString( R.string.dsccm_device_ccm_name)
                ) {
                    showWssResetDialog()
                } else {
                    onResetButtonClicked()
                }
            }

            val aliasName = parent.deviceDataModel.generalInfoModel!!.aliasName

            val holder = requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout)
                .run {
                    aliasName?.let {
                        addEditTextItem(
                            getString(R.string.wss_alias_name_line),
                            it
                        )
                    }
                        ?: addEditTextItem(
                            getString(R.string.wss_alias_name_line),
                            ""
                        )
                }


            if (parent.deviceDataModel.deviceName.isNotEmpty()) {
                holder.subTitleEditTextView.afterTextChangedDelayed { it ->
                    parent.deviceDataModel.apply {
                        this.aliasName = it.format("%02X ")
                        holder.run {
                            subTitleEditTextView.hint = it.format("%02X ")
                        }
                        viewModelList.firstOrNull { model -> model.model.featureId == "1" }
                            ?.apply {
                                setSelection(it)
                            }
                        saveToDevice(aliasNamefeatureID)
                    }
                }
            }
        }
        else {
            // Other device types get only the reset button: no pair button and no alias field.
            showResetButton()
        }
        // Version lines are added after the type-specific items, so the alias row, when present,
        // comes before them.
        requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout).addTextItem(
            getString(R.string.firmware_version),
            parent.deviceDataModel.generalInfoModel!!.softwareVersion
        )
        requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout).addTextItem(
            getString(R.string.hardware_version),
            parent.deviceDataModel.generalInfoModel!!.formattedHwVersion
        )
        // productInfoResModel and its image URL must be non-null here. A blank URL sets the image
        // view to transparent so no earlier picture stays visible.
        if(!parent.deviceDataModel.productInfoResModel!!.productImageUrl!!.isBlank()) {
            Picasso.get()
                .load(parent.deviceDataModel.productInfoResModel!!.productImageUrl)
                .into(requireView().findViewById<ImageView>(R.id.deviceImageView))
        } else
        {
            requireView().findViewById<ImageView>(R.id.deviceImageView)
                .setImageResource(android.R.color.transparent)
        }
        // Only WSS shows "name - alias". The check reads deviceDataModel.aliasName while the text
        // appends generalInfoModel.aliasName.
        if (!parent.deviceDataModel.aliasName.isNullOrEmpty() && deviceTypeReceived == getString(
                R.string.wss_type_name
            )
        ) {
            requireView().findViewById<TextView>(R.id.deviceNameTextView).text =
                parent.deviceDataModel.deviceName + " - " + parent.deviceDataModel.generalInfoModel!!.aliasName
        } else {
            requireView().findViewById<TextView>(R.id.deviceNameTextView).text =
                parent.deviceDataModel.deviceName
        }
        // The update line starts as "no updates found". It turns red, shows its arrow and opens
        // the update confirmation only when a new firmware is known. With current "1.2" and new
        // "1.3", both versions go into the message.
        val holder = requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout)
            .addTextItem(
                getString(R.string.update_firmware),
                getString(R.string.no_updates_found)
            )
        if (parent.deviceDataModel.productInfoResModel?.newFirmware != null) {
            holder.run {
                subTitleTextView.text =
                    getString(
                        R.string.new_firmware_version_was_found,
                        parent.deviceDataModel.generalInfoModel!!.softwareVersion,
                        parent.deviceDataModel.productInfoResModel!!.newFirmware!!.firmwareVersion
                    )
                subTitleTextView.setTextColor(Color.RED)
                arrowImageView.visibility = View.VISIBLE
                itemView.isClickable = true
                itemView.setOnClickListener {
                    confirmFirmwareUpdate()
                }
            }
        }

        if (deviceTypeReceived == getString(R.string.wss_type_name)) {
            // Add battery status line
                val item  = requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout).addTextItemWithImage( getString(R.string.wss_battery_line), getString(R.string.na))
                // A null level leaves the subtitle at "N/A". A level whose description is neither
                // "LOW" nor "HIGH" keeps the "N/A" subtitle and hides the optional image.
                if (parent.deviceDataModel.generalInfoModel!!.batteryLevel != null) {
                    item.arrowImageView.visibility = View.INVISIBLE
                    when (parent.deviceDataModel.generalInfoModel!!.batteryLevel?.toStringDescription()) {
                        "LOW" -> {
                            item.arrowImageView.setImageResource(R.drawable.battery_low)
                            item.subTitleTextView.text = getString(R.string.wss_battery_low)
                        }
                        "HIGH" -> {
                            item.arrowImageView.setImageResource(R.drawable.battery_high)
                            item.subTitleTextView.text = getString(R.string.wss_battery_high)
                        }
                        else -> item.optionalImageView.visibility = View.GONE
                    }
                } else {
                    item.subTitleTextView.text = getString(R.string.na)
                }
                // The signal row is added only when the device reports a master signal strength.
                if(parent.deviceDataModel.generalInfoModel!!.masterStrengthSignal != null){
                    masterSignalViewHolder(checkWSSSignalStrength(parent.deviceDataModel.generalInfoModel!!.masterStrengthSignal!!))
                }

        }


    }

}
