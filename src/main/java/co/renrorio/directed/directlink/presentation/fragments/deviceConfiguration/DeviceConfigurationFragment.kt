/*
 * Shows and edits the configuration of a connected Bluetooth device inside
 * DeviceConfigurationActivity, which owns the device data model, the connection and the dialogs
 * used here. When the activity signals that data is loaded, loadData clears the screen and fills
 * the device section: pairing, reset, alias, versions, firmware update, battery and signal. It
 * then builds one expandable layout per category that has features, from the firmware feature
 * description and the device's NVFS dump. Each feature becomes a DeviceConfigurationViewModel kept
 * in viewModelList and, when shown, a row holder in viewHolderList. User edits change a view
 * model's selection and then call saveToDevice, which either writes at once or queues the feature
 * for saveToWSSObservable. Aux buttons, test mode, factory reset, unpairing and firmware update
 * run as Bluetooth commands on parent.connection, and results from the selector, pairing and
 * calibration screens come back through onActivityResult.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel
import com.ixsafen.voxxware.ble.commands.BluetoothCommandInterface
import com.ixsafen.voxxware.directLink.api.res.FeatureResModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import timber.log.Timber
import android.app.AlertDialog
import android.graphics.Color
import android.widget.Button
import android.widget.ImageView
import co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices.SearchCCMDevicesForAPS
import co.renrorio.directed.directlink.presentation.activities.searchDevices.apsSearchDevices.SearchDS4DeviceActivityForCCM
import co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices.SearchDs4DevicesActivityForWss
import com.squareup.picasso.Picasso
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import co.renrorio.directed.directlink.presentation.activities.wss.WssFirmwareUpdateActivity
import co.renrorio.directed.directlink.presentation.activities.wss.WssSensorCalibrationActivity
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.DeviceFirmwareUpdateStatusFragment
import com.ixsafen.voxxware.ble.commands.HardResetCommand
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import io.reactivex.Observable
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.daimajia.swipe.SwipeLayout
import com.ixsafen.voxxware.ble.models.res.ResPropertyItem
import com.ixsafen.voxxware.directLink.api.infrastructure.ComponentTypeUIEnum
import com.ixsafen.voxxware.directLink.api.infrastructure.ValueTypeEnum
import com.ixsafen.voxxware.directLink.api.res.FirmwareFeaturesResModel
import com.ixsafen.voxxware.directLink.api.res.OptionResModel
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import android.os.Handler
import android.os.Looper
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.directLink.api.res.FeatureAuxItemResModel
import com.ixsafen.voxxware.enumerators.ChannelLevelEnum
import co.renrorio.directed.directlink.presentation.activities.optionSelector.OptionSelectorActivity
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar
import com.ixsafen.voxxware.ble.commands.GfsDirCommand
import com.ixsafen.voxxware.ble.commands.NvfsWriteCommand
import com.ixsafen.voxxware.ble.models.req.GfsDirReqModel
import io.reactivex.Single
import com.ixsafen.voxxware.ble.commands.PlaySoundCommand
import com.ixsafen.voxxware.ble.commands.TestModeSensorCommand
import com.ixsafen.voxxware.ble.commands.UnPairWithDS4Command
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.NvfsWriteReqModel
import com.ixsafen.voxxware.ble.models.req.PlaySoundReqModel
import com.ixsafen.voxxware.ble.models.req.TestModeSensorReqModel
import com.ixsafen.voxxware.ble.models.req.UnPairDS4Model
import com.ixsafen.voxxware.enumerators.CommandType
import android.app.Activity.RESULT_OK
import android.net.Uri
import androidx.appcompat.widget.Toolbar
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.FileTransferStatusFragment
import com.ixsafen.voxxware.ble.commands.AllowUserPairingCommand
import com.ixsafen.voxxware.ble.commands.sensors.ChannelInfoCommand
import com.ixsafen.voxxware.ble.commands.sensors.SetReportModeCommand
import com.ixsafen.voxxware.ble.commands.sensors.WriteAdjustmentLevelCommand
import com.ixsafen.voxxware.ble.models.req.sensors.ChannelInfoReqModel
import com.ixsafen.voxxware.ble.models.req.sensors.SetReportModeReqModel
import com.ixsafen.voxxware.ble.models.req.sensors.WriteAdjustmentLevelReqModel
import com.ixsafen.voxxware.ble.models.res.sensors.ChannelInfoResModel
import com.ixsafen.voxxware.ble.models.res.sensors.SetReportModeResModel
import com.ixsafen.voxxware.ble.models.res.sensors.WriteAdjustmentLevelResModel
import com.ixsafen.voxxware.directLink.api.res.CategoryResModel
import com.ixsafen.voxxware.enumerators.ChannelEnum

class DeviceConfigurationFragment : Fragment() {

    companion object {
        val TAG: String = DeviceConfigurationFragment::class.java.simpleName
    }

    /**
     * Casts the hosting activity on every access. It throws ClassCastException when the host is
     * any other activity, and requireActivity throws IllegalStateException when the fragment is
     * not attached.
     */
    val parent: DeviceConfigurationActivity
        get() = requireActivity() as DeviceConfigurationActivity

    /**
     * Both connection subscriptions react to the same emission of false: this one disposes
     * loadFileAndSaveDisposable through onConnectionLost, and the next one disposes
     * currentCommand. All four disposables are released in onDestroyView.
     */
    private var connectionStatusDisposable: Disposable? = null
    private var cancelCommandDisposable: Disposable? = null
    private var dataLoadedDisposable: Disposable? = null
    /**
     * Holds the latest RSSI read started from the master signal test button. It is disposed before
     * each new read, so repeated taps never stack subscriptions.
     */
    private var rssiDisposable: Disposable? = null

    val DATA_RECEIVE = "data_receive"
    /**
     * One holder per feature row that was actually added to the screen. onActivityResult,
     * checkIfPassedData and revertToggleValueToDefault look rows up here by featureId with
     * first(), which throws NoSuchElementException when the id has no row.
     */
    val viewHolderList: MutableList<ExpandableLinearLayout.ViewHolderBase> = ArrayList()
    /**
     * Every view model built by either loader, including related-feature view models and the alias
     * view model. getNvfsWriteModel reads selected values from here with first(), so every feature
     * that is written must have an entry.
     */
    val viewModelList: MutableList<DeviceConfigurationViewModel> = ArrayList()
    /**
     * Flat list of every feature and its direct related features, plus the synthetic alias feature
     * on the wss/dsccm path. saveToDevice ignores ids that are not found here.
     */
    var allFeatures: MutableList<FeatureResModel> = ArrayList()
    /**
     * Features waiting to be written when the device is not DS4WS. The same feature can appear
     * more than once. clearViews does not empty this list; only a successful saveToWSSObservable
     * does.
     */
    var queuedToSave: MutableList<FeatureResModel> = ArrayList()
    /**
     * Command started by an aux button. It is disposed when the connection drops or the view is
     * destroyed, and cleared once its error dialog is acknowledged.
     */
    var currentCommand: BluetoothCommandInterface? = null
    /**
     * True from the moment an aux command is sent until it succeeds or its error dialog is
     * acknowledged.
     */
    var allowDisposeCommand = false
    var loadFileAndSaveDisposable: Disposable? = null
    /**
     * Set by loadData once rows are built from firmware data. It is cleared before leaving for the
     * update, file transfer or calibration screens, so onStart and onResume rebuild the screen on
     * return.
     */
    var isLoaded = false
    /**
     * Lets loadData open the update dialog automatically only until the user gets past the battery
     * check once; confirmFirmwareUpdate clears it at that point.
     */
    var firstTimeUpdateMessage = true
    /**
     * Device type string taken from the general info. It chooses the loader in loadData and the
     * paths taken by aux buttons and updateFirmware.
     */
    var deviceTypeReceived = ""
    /**
     * Set to true whenever a pairing branch finds a master name.
     */
    var wssHasMaster = false
    var tempToggleState = false
    /**
     * These two flags mirror the on state of the two toggles that setToggleStateHolder matches by
     * description. relatedFeatureCheck reads them so both toggles are never turned on together.
     */
    var fenceToggleState = false
    var safetyToggleState = false
    /**
     * Id of the alias feature. It matches the synthetic ALIAS feature that loadFirmwareData adds
     * to allFeatures, so saveToDevice finds it when the alias is edited.
     */
    val aliasNamefeatureID = "1"
    val toggleList = ArrayMap<String, String>()
    var featureID = ""
    var featureValue = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val myView = inflater.inflate(
            R.layout.fragment_device_configuration,
            container, false
        )
        return myView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("TAG OnViewCreated frg")
        // The release notes panel starts hidden; showReleaseNotes reveals it.
        requireView().findViewById<ConstraintLayout>(R.id.releaseNotesLayout).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.closeReleaseNotesTextView)
            .setOnClickListener {
                // The firmware dialog was dismissed so the notes could be shown. Calling show on
                // parent.currentAlertDialog again brings that same dialog back, so the user can
                // still proceed or cancel.
                requireView().findViewById<ConstraintLayout>(R.id.releaseNotesLayout).visibility =
                    View.GONE
                parent.currentAlertDialog?.show()
            }

        connectionStatusDisposable =
            parent.connectionStatusObservable.subscribe { connected ->
                if (!connected) {
                    onConnectionLost()
                }
            }

        cancelCommandDisposable =
            parent.connectionStatusObservable.subscribe { connected ->
                if (!connected) {
                    currentCommand?.disposeCommand()
                }
            }

        // Every data-loaded signal rebuilds the screen on the main thread, because loadData works
        // on views.
        dataLoadedDisposable = parent.dataLoadedObservable.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                loadData()
            }

        // Pull-to-refresh only asks the activity to reload. This fragment rebuilds when
        // dataLoadedObservable next emits, and loadData also stops the refresh spinner.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            parent.loadData()
        }
    }

    /**
     * Applies a value left in parent.deviceDataModel.newValuePassed as if a selector had returned
     * it. It builds an Intent carrying the selector result extras, lets the matching row read that
     * Intent, then saves the feature. Nothing happens when the value is null or empty.
     */
    fun checkIfPassedData() {
        if (parent.deviceDataModel.newValuePassed != null
            && parent.deviceDataModel.newValuePassed!!.isNotEmpty()
        ) {
            // The selected index is fixed at 1; the value itself travels in extra_items.
            val data = Intent().apply {
                putExtra("extra_feature_id", parent.deviceDataModel.featureID)
                putExtra("extra_selected_index", 1)
                putExtra("extra_property_name", parent.deviceDataModel.proteryName)
                putExtra(
                    "extra_items", parent.deviceDataModel.newValuePassed
                )
            }

            //Update the temporary value of the view based on its feature id, then save it

            val featureIdOfDataPassed = parent.deviceDataModel.featureID
            // A row for featureID must already be in viewHolderList. Otherwise first() throws, for
            // example when the rows have not been built yet.
            viewHolderList.first { viewHolder ->
                viewHolder.viewModel.model.featureId == featureIdOfDataPassed
            }.run {
                updateDataFromIntent(data)
            }

            saveToDevice(featureIdOfDataPassed)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart and onResume both rebuild only while isLoaded is false. A fragment returning
        // from a screen that cleared the flag is rebuilt, while a plain pause and resume keeps its
        // views.
        if (!isLoaded) {
            loadData()
        }
        // Re-enables back, which updateFirmware turns off before it shows the status fragment.
        parent.backButtonEnabled = true
    }

    override fun onStop() {
        super.onStop()
        // Stops any pending load-and-save chain when the fragment leaves the screen.
        loadFileAndSaveDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Passed data is applied before the rebuild check runs.
        checkIfPassedData()
        if (!isLoaded) {
            loadData()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // Releases the running command and every subscription, so no callback reaches the
        // destroyed view.
        currentCommand?.disposeCommand()
        connectionStatusDisposable?.dispose()
        cancelCommandDisposable?.dispose()
        dataLoadedDisposable?.dispose()
        rssiDisposable?.dispose()
        super.onDestroyView()
    }

    private fun onConnectionLost() {
        loadFileAndSaveDisposable?.dispose()
    }

    /**
     * Rebuilds the whole screen from parent.deviceDataModel. clearViews runs first, so repeated
     * calls from a refresh, a data signal or a resume never stack duplicate rows or list entries.
     * Without firmware feature data nothing is built and isLoaded stays false, but the loading
     * screen is still hidden.
     */
    private fun loadData() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
        clearViews()

        if (parent.deviceDataModel.firmwareFeaturesResModel != null) {
            // generalInfoModel must be present whenever feature data is; the !! throws otherwise.
            deviceTypeReceived = parent.deviceDataModel.generalInfoModel!!.type
            parent.deviceDataModel.aliasName=parent.deviceDataModel.generalInfoModel!!.aliasName?.toString() ?: ""
            updateFirmwareVersion()

            // The wss type and the three dsccm type strings use loadFirmwareData, which adds the
            // alias feature and calibration buttons. Every other type uses loadFirmwareDataSiren.
            if (deviceTypeReceived == getString(R.string.wss_type_name) || deviceTypeReceived == getString(
                    R.string.dsccm_device_name
                ) || deviceTypeReceived == getString(R.string.dsccm_device_ccm_name) || deviceTypeReceived == getString(
                    R.string.dsccm_ds4_device_ccm_name
                )
            ) {
                loadFirmwareData(parent.deviceDataModel.firmwareFeaturesResModel!!)
            } else {
                loadFirmwareDataSiren(parent.deviceDataModel.firmwareFeaturesResModel!!)
            }

            isLoaded = true
            // The update dialog opens automatically only on a load that finds new firmware while
            // firstTimeUpdateMessage is still set. After that, the user reaches it through the
            // update row in the device section.
            if (firstTimeUpdateMessage &&
                parent.deviceDataModel.productInfoResModel?.newFirmware != null
            ) {
                confirmFirmwareUpdate()
            }
        }
        parent.hideLoading()
    }


    // Fills the device section: pairing and reset buttons per device type, the alias field,
    // versions, product image, firmware update line and, for WSS, battery and master signal.
    private fun updateFirmwareVersion() {
        // This local shadows the field with the same value, read fresh from generalInfoModel. The
        // reset listeners below compare against this local.
        val deviceTypeReceived = parent.deviceDataModel.generalInfoModel!!.type
        // The three device-type branches share one shape. The pair button's tag records the
        // pairing state: 1 means no master, and a tap opens a search screen; 2 means a master is
        // present, and a tap asks before unpairing. The reset button opens the reset dialog, and
        // an editable alias row is added.
        if (deviceTypeReceived == getString(R.string.wss_type_name)) {
            requireView().findViewById<Button>(R.id.btnPairToDs4).visibility = View.VISIBLE
            Timber.d("TAG master name? %s", parent.deviceDataModel.generalInfoModel?.masterName)
            // A non-empty master name means the device is already paired. The button then offers
            // unpairing and shows the master's name.
            if(!parent.deviceDataModel.generalInfoModel?.masterName.isNullOrEmpty()){
                requireView().findViewById<Button>(R.id.btnPairToDs4)
                    .text = getString(R.string.wss_unpair_ds4, parent.deviceDataModel.generalInfoModel?.masterName)
                requireView().findViewById<Button>(R.id.btnPairToDs4).tag = 2
                wssHasMaster = true
            }else{
                requireView().findViewById<Button>(R.id.btnPairToDs4)
                    .text = getString(R.string.wss_pair_to_ds4)
                requireView().findViewById<Button>(R.id.btnPairToDs4).tag = 1
            }

            requireView().findViewById<Button>(R.id.btnFactoryReset).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnPairToDs4).isClickable = true
            // The tag is read at click time, so the branch taken follows the tag set by the latest
            // build.
            requireView().findViewById<Button>(R.id.btnPairToDs4).setOnClickListener { v ->
                val isOnBoard: Int = v.tag as Int
                if(isOnBoard == 1){
                    parent.runKeepAlive(false)
                    val pairing = Intent(context, SearchDs4DevicesActivityForWss::class.java)
                    pairing.putExtra("extra_mac_address", parent.deviceDataModel.deviceMacAddress)
                    startActivityForResult(pairing, 6588)
                }else{
                    parent.runKeepAlive(false)
                    parent.hideLoading()
                    // Already paired: ask before unpairing
                    parent.currentAlertDialog =
                        AlertDialog.Builder(context).setTitle(R.string.warning).setCancelable(false)
                            .setMessage(R.string.wss_unpair_to_ds4)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                                sendUnpairCommand()
                            }
                            .setNegativeButton(R.string.no) { dialog, _ ->
                                dialog.dismiss()
                            }.show()

                }
            }
            requireView().findViewById<Button>(R.id.btnFactoryReset).isClickable = true
            // In this branch the type is always the wss type, so the listener always ends in
            // showWssResetDialog, which enables test mode before resetting.
            requireView().findViewById<Button>(R.id.btnFactoryReset).setOnClickListener { _ ->
                if (deviceTypeReceived == getString(R.string.wss_type_name)) {
                    showWssResetDialog()
                } else {
                    onResetButtonClicked()
                }
            }

            val aliasName = parent.deviceDataModel.generalInfoModel!!.aliasName

            // addEditTextItem returns the row holder, filled with the current alias or an empty
            // string, so the listener below can write back into the row's hint.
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


            // The alias listener is attached only when the device has a name.
            if (parent.deviceDataModel.deviceName.isNotEmpty()) {
                // Despite its name, afterTextChangedDelayed fires on every text change. Each
                // keystroke stores the alias in the data model, mirrors it in the hint, updates
                // the alias view model when one exists, and calls saveToDevice for feature id 1.
                holder.subTitleEditTextView.afterTextChangedDelayed { it ->
                    parent.deviceDataModel.apply {
                        this.aliasName = it
                        holder.run {
                            subTitleEditTextView.hint = it
                        }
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

            // Same layout as the wss branch, with the CCM pairing texts and the CCM search screen.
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
                    parent.currentAlertDialog =
                        AlertDialog.Builder(context).setTitle(R.string.warning).setCancelable(false)
                            .setMessage(R.string.dsccm_unpair_to_aps)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                                sendUnpairCommand()
                            }
                            .setNegativeButton(R.string.no) { dialog, _ ->
                                dialog.dismiss()
                            }.show()

                }
            }
            requireView().findViewById<Button>(R.id.btnFactoryReset).isClickable = true
            // The type here is the first dsccm name, which the condition includes, so reset always
            // goes through showWssResetDialog.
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
                // Same per-keystroke alias save as in the wss branch.
                holder.subTitleEditTextView.afterTextChangedDelayed { it ->
                    parent.deviceDataModel.apply {
                        this.aliasName = it
                        holder.run {
                            subTitleEditTextView.hint = it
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

            // Third variant: it uses the DS4 search screen for CCM and the same request code as
            // the wss branch. Unlike the others, it logs nothing.
            requireView().findViewById<Button>(R.id.btnPairToDs4).visibility = View.VISIBLE
            if(!parent.deviceDataModel.generalInfoModel?.masterName.isNullOrEmpty()){
                requireView().findViewById<Button>(R.id.btnPairToDs4)
                    .text = getString(R.string.wss_unpair_ds4, parent.deviceDataModel.generalInfoModel?.masterName)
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
                    parent.currentAlertDialog =
                        AlertDialog.Builder(context).setTitle(R.string.warning).setCancelable(false)
                            .setMessage(R.string.dsccm_unpair_to_aps)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                                sendUnpairCommand()
                            }
                            .setNegativeButton(R.string.no) { dialog, _ ->
                                dialog.dismiss()
                            }.show()

                }
            }
            requireView().findViewById<Button>(R.id.btnFactoryReset).isClickable = true
            // The type here is the dsccm CCM name, which the condition includes, so this listener
            // also always opens showWssResetDialog.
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
                // Same per-keystroke alias save as in the wss branch.
                holder.subTitleEditTextView.afterTextChangedDelayed { it ->
                    parent.deviceDataModel.apply {
                        this.aliasName = it
                        holder.run {
                            subTitleEditTextView.hint = it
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
            // Every other device type gets only the factory reset row in the separate reset
            // section. It has no pair button and no alias row.
            showResetButton()
        }
        requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout).addTextItem(
            getString(R.string.firmware_version),
            parent.deviceDataModel.generalInfoModel!!.softwareVersion
        )
        requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout).addTextItem(
            getString(R.string.hardware_version),
            parent.deviceDataModel.generalInfoModel!!.formattedHwVersion
        )
        // productImageUrl must be non-null, or the !! throws. A blank URL clears the image instead
        // of loading one.
        if(!parent.deviceDataModel.productInfoResModel!!.productImageUrl!!.isBlank()) {
            Picasso.get()
                .load(parent.deviceDataModel.productInfoResModel!!.productImageUrl)
                .into(requireView().findViewById<ImageView>(R.id.deviceImageView))
        } else
        {
            requireView().findViewById<ImageView>(R.id.deviceImageView)
                .setImageResource(android.R.color.transparent)
        }
        // Only the wss type shows the alias next to the name; for example, name Sensor and alias
        // Garage give "Sensor - Garage".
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
        // The update row says no updates by default. It turns red and clickable only when the
        // product info carries new firmware.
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
                // A null battery level leaves the subtitle at N/A. A description other than LOW or
                // HIGH hides the icon and keeps the default N/A subtitle.
                if (parent.deviceDataModel.generalInfoModel!!.batteryLevel != null) {
                    item.arrowImageView.visibility = View.INVISIBLE
                    when (parent.deviceDataModel.generalInfoModel!!.batteryLevel?.toStringDescription()) {
                        "LOW" -> {
                            item.optionalImageView.setImageResource(R.drawable.battery_low)
                            item.subTitleTextView.text = getString(R.string.wss_battery_low)
                        }
                        "HIGH" -> {
                            item.optionalImageView.setImageResource(R.drawable.battery_high)
                            item.subTitleTextView.text = getString(R.string.wss_battery_high)
                        }
                        else -> item.optionalImageView.visibility = View.GONE
                    }
                } else {
                    item.subTitleTextView.text = getString(R.string.na)
                }
                // The signal row needs a known master strength here, and masterSignalViewHolder
                // adds it only when a master name also exists.
                if(parent.deviceDataModel.generalInfoModel!!.masterStrengthSignal != null){
                    masterSignalViewHolder(checkWSSSignalStrength(parent.deviceDataModel.generalInfoModel!!.masterStrengthSignal!!))
                }

        }


    }

    /**
     * Adds the master signal row with a bar icon for the initial strength name, plus a test button
     * that reads RSSI live.
     */
    private fun masterSignalViewHolder(masterSignal: String) {
        if (!parent.deviceDataModel.generalInfoModel?.masterName.isNullOrEmpty()) {

            val optionalOnClick =
                requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout)
                    .addTextItemWithImage(
                        getString(R.string.wss_master_signal),
                        masterSignal,
                        true
                    )


            optionalOnClick.arrowImageView.visibility = View.INVISIBLE

            optionalOnClick.optionalImageView.setImageResource(
                returnImageRSSIValue(masterSignal)
            )

            optionalOnClick.buttonTestOptional.isClickable = true
            // Each tap disposes the previous read, then reads RSSI once for each connection the
            // connection observable emits, and the result replaces the icon. parent.connection
            // must be non-null at tap time, or the !! throws.
            optionalOnClick.buttonTestOptional.setOnClickListener {
                parent.showLoading(R.string.please_wait, R.string.sending_command_message)
                var responseCount = 0
                rssiDisposable?.dispose()
                rssiDisposable = parent.connection?.getConnectionObservable()
                    ?.concatMap { deviceConnection ->
                        deviceConnection.connection!!.readRssi().toObservable()
                    }!!
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { signal ->
                            responseCount++
                            parent.hideLoading()
                            // The RSSI value is mapped to a strength name first; only names
                            // handled by returnImageRSSIValue show a bar icon, anything else
                            // shows no signal.
                            optionalOnClick.optionalImageView.setImageResource(
                                returnImageRSSIValue(checkWSSSignalStrength(signal))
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
     * Maps a strength name to a bar icon, and EXCELLENT and STRONG share the high icon. For
     * example, -80 becomes STRONG and the high icon, while -110 becomes VERY WEEK, which falls
     * through to the no-signal icon.
     */
    internal fun returnImageRSSIValue(signal: String) =
        when (signal) {
            "EXCELLENT" -> R.drawable.ic_rssi_high
            "STRONG" -> R.drawable.ic_rssi_high
            "MEDIUM" -> R.drawable.ic_rssi_medium
            "WEEK" -> R.drawable.ic_rssi_week
            else -> R.drawable.ic_rssi_no_signal
        }



    /**
     * Wraps TextWatcher so only afterTextChanged matters. The callback receives the whole current
     * text, and a null Editable becomes the text "null" through toString.
     */
    private fun TextView.afterTextChangedDelayed(afterTextChanged: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                afterTextChanged.invoke(editable.toString())
            }
        })
    }

    /**
     * Shown for device types outside the three pairing branches: the reset section becomes visible
     * with a single factory reset row.
     */
    private fun showResetButton() {

        requireView().findViewById<ExpandableLinearLayout>(R.id.resetExpandableLayout).visibility =
            View.VISIBLE
        requireView().findViewById<ExpandableLinearLayout>(R.id.resetExpandableLayout)
            .addTextItem(getString(R.string.factory_reset), "", false).apply {

                itemView.isClickable = true
                itemView.setOnClickListener {
                    // Without a live connection it calls connect() and opens the dialog right
                    // away. The dialog sends HardResetCommand only after Yes, and by then
                    // parent.connection must be set, or the !! throws.
                    parent.connection?.connection?.let {
                        onResetButtonClicked()
                    } ?: run {
                        parent.connect()
                        onResetButtonClicked()
                    }
                }
            }

    }


    /**
     * Closes the loading screen and any open dialog first, so only the reset question is visible.
     * On Yes it sends one HardResetCommand, and success and failure both just hide the loading
     * screen.
     */
    private fun onResetButtonClicked() {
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



    /**
     * Starts the firmware update either in a separate activity, for the wss type and two dsccm
     * types, or as a status fragment that replaces this one. The bundle is filled on both paths,
     * but only the fragment receives it. newFirmware must be present, or each !! here throws.
     */
    private fun updateFirmware() {

        parent.firmwareUpdated = true
        val firmwareStatusFragment =
            DeviceFirmwareUpdateStatusFragment()
        val bundle = Bundle().apply {
            putInt(
                "extra_delay_before_show_success",
                4
            )
        }

        bundle.putString(
            "extra_directory",
            parent.deviceDataModel.productInfoResModel!!.newFirmware!!.firmwareDestinationDirectory
        )
        bundle.putString(
            "extra_download_file_url",
            parent.deviceDataModel.productInfoResModel!!.newFirmware!!.downloadLink
        )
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

        // For these three device types the dedicated update activity is started instead of the
        // status fragment below.
        if(deviceTypeReceived == getString(R.string.wss_type_name)
            || deviceTypeReceived == getString(R.string.dsccm_device_name)
            || deviceTypeReceived == getString(R.string.dsccm_device_ccm_name)) {
            // The connection is kept open while the update activity runs: keep-alive stops and
            // closing on pause is turned off.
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

            intent.putExtra("extra_filename", downloadLink)
            intent.putExtra("extra_delete_nvfs", false)
            intent.putExtra(
                "extra_firmware_version",
                parent.deviceDataModel.productInfoResModel?.newFirmware?.firmwareVersion
            )
            intent.putExtra("extra_installer_allowed", parent.isInstallerAllowed)
            startActivity(intent)
            return
        }
        // Cleared so this screen is rebuilt when the fragment comes back.
        isLoaded = false
        // The status fragment's finish step returns true at once, with no follow-up NVFS write.
        firmwareStatusFragment.getTransferFinishedObservable = { _, _ -> Observable.just(true) }
        // Back is disabled during the update, and onStart enables it again.
        parent.backButtonEnabled = false
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(com.norlera.android.directlink.retrax.R.id.containerLayout, firmwareStatusFragment)
            .commit()
    }

    /**
     * Keeps the first range characters, and a shorter url is returned whole; for example, range 4
     * on "abcdef" gives "abcd".
     */
    fun removeSig(range: Int, url: String): String {

        return url.take(range)
    }

    /**
     * Keeps the last range characters; for example, range 3 on "abcdef" gives "def". A url shorter
     * than range comes back unchanged.
     */
    private fun removeName(range: Int, url: String): String = url.takeLast(range)

    /**
     * Puts the update behind a battery check on the percentage the activity reports, then asks the
     * user with texts from the firmware record or local fallbacks.
     */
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
        // At 10 percent or less only a warning is shown, and firstTimeUpdateMessage stays true, so
        // the next load asks again. For example, 10 warns and 11 proceeds.
        if (batteryPercentage <= 10) {
            showBatteryWarning()
        } else {
            firstTimeUpdateMessage = false
            val productInfoResModel =
                parent.deviceDataModel.productInfoResModel!!

            parent.currentAlertDialog?.dismiss()


            // The server-provided title and message take precedence; the local fallbacks differ
            // for mandatory updates.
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

            // A mandatory update has no Cancel, so the dialog can only proceed or, when notes
            // exist, show them.
            if (!productInfoResModel.newFirmware!!.mandatoryUpdate) {
                builder = builder.setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
            }

            // The release notes button dismisses this dialog and shows the notes panel. Closing
            // the panel shows this dialog again through currentAlertDialog.
            if (productInfoResModel.newFirmware!!.releaseNotes.isNotEmpty()) {
                builder = builder.setNeutralButton(R.string.release_notes) { dialog, _ ->
                    dialog.dismiss()
                    showReleaseNotes(productInfoResModel.newFirmware!!.releaseNotes)
                }
            }

            parent.currentAlertDialog = builder.show()
        }
    }

    private fun showReleaseNotes(releaseNotes: String) {
        requireView().findViewById<EditText>(R.id.releaseNotesEditText).setText(releaseNotes)
        requireView().findViewById<ConstraintLayout>(R.id.releaseNotesLayout).visibility =
            View.VISIBLE
    }

    /**
     * Builds the feature rows for the wss and dsccm types. Filling allFeatures first needs
     * non-null subCategories and features everywhere, because the !! here runs before the later
     * null filters.
     */
    private fun loadFirmwareData(resModel: FirmwareFeaturesResModel) {
        allFeatures.addAll(resModel.data.map { category ->
            category.subCategories!!.map { subCategory ->
                subCategory.features!!
            }.flatten()
        }.flatten())
        // Adds only the direct related features of the features collected so far; a related
        // feature's own related list is not added. For example, features A and B, with A relating
        // to C, give A, B and C.
        allFeatures.addAll(allFeatures.map { feature ->
            feature.relatedFeatures
        }.flatten())

        // Synthetic alias feature with id 1. Its view model is created only when the NVFS dump has
        // a property with this property name, so the alias edit in the device section can find it.
        val modelForAlias = FeatureResModel("1", "ALIAS", ValueTypeEnum.STRING, "")
        allFeatures.add(modelForAlias)

        val propertyToAlias: ResPropertyItem? =
            parent.deviceDataModel.nvfsDumpModel!!.data.find { prop ->
                prop.name == modelForAlias.propertyName
            }

        // create aliasVM and add it to the viewModelList
        if (propertyToAlias != null) {
            val aliasVM = DeviceConfigurationViewModel(modelForAlias, propertyToAlias, null)
            viewModelList.add(aliasVM)
        }

        // Only categories with at least one non-empty features list get a layout. Inside them, a
        // subcategory with an empty features list still gets its title.
        resModel.data.filter { category ->
            category.subCategories?.any { subCategory ->
                subCategory.features?.isNotEmpty() == true
            } == true
        }.forEach { category ->
            val expandableLayout = createCategoryLayout(category)

            requireView().findViewById<LinearLayout>(R.id.contentLayout)
                .addView(expandableLayout)

            category.subCategories?.filter { subCategory -> subCategory.features != null }
                ?.forEach { subCategory ->
                    expandableLayout.addSubGroupTitle(subCategory.subCategory)

                    // Pairs each feature with its NVFS property, which is null when the dump lacks
                    // it.
                    subCategory.features?.map { feature ->
                        parent.deviceDataModel.nvfsDumpModel!!.data.find { item ->
                            item.name == feature.propertyName
                        } to feature
                    }?.forEach { pair ->
                        val option: OptionResModel? =
                            if (pair.second.optionsId.isNullOrBlank().not()) {
                                // A set optionsId must exist in resModel.options, or first()
                                // throws.
                                resModel.options.first { el -> el.optionId == pair.second.optionsId }
                            } else {
                                null
                            }

                        val currentViewModel =
                            DeviceConfigurationViewModel(pair.second, pair.first, option)
                        viewModelList.add(currentViewModel)

                        // Related view models are created per feature and also added to the flat
                        // viewModelList, so a related feature is found by id like any other.
                        currentViewModel.relatedViewModels = mutableListOf()
                        currentViewModel.relatedViewModels.addAll(pair.second.relatedFeatures.map { relatedFeature ->
                            val viewModel = DeviceConfigurationViewModel(relatedFeature,
                                parent.deviceDataModel.nvfsDumpModel!!.data.find { property ->
                                    property.name == relatedFeature.propertyName
                                },
                                null)

                            viewModelList.add(viewModel)

                            viewModel
                        })

                        // The component type picks the row. DROPDOWN, CHECKBOX and unknown types
                        // add no row, yet their view models stay in viewModelList.
                        when (pair.second.componentTypeUI) {
                            ComponentTypeUIEnum.SLIDER -> {
                                val viewHolder = expandableLayout.addSlider(currentViewModel)

                                viewHolderList.add(viewHolder)

                                // While dragging, only the shown value changes. The selection is
                                // set and saved once, when the thumb is released.
                                viewHolder.slider.setOnSeekChangeListener(object : OnSeekChangeListener {
                                    override fun onSeeking(seekParams: SeekParams) {
                                        viewHolder.updateSelectedValueText(
                                            currentViewModel.model.featureId,
                                            seekParams.progress.toString(),
                                            false
                                        )
                                    }

                                    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

                                    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                                        currentViewModel.setSelection(seekBar.progress.toString())
                                        saveToDevice(currentViewModel.model.featureId)
                                    }
                                })

                                // add click listeners for the swipe buttons
                                viewHolder.swipeAuxViewHolderList.forEach { swipeAuxViewHolder ->
                                    swipeAuxViewHolder.swipeButtons.forEach { left ->
                                        (left as AppCompatImageView).setOnClickListener {
                                            // Each swipe button carries an aux item id in its tag,
                                            // and the matching aux item of that swipe group is
                                            // run. first() throws when no item has that id.
                                            executeAuxCommand(
                                                viewHolder.viewModel.model.featureId,
                                                swipeAuxViewHolder.featureAuxModel.items.first { el -> el.featureAuxItemId == it.tag as String },
                                            )
                                        }
                                    }
                                }
                                // add click listeners for the aux buttons panel
                                viewHolder.auxButtonsViewHolderList.forEach { auxButtons ->
                                    auxButtons.buttons.forEach { button ->
                                        (button as Button).setOnClickListener {
                                            // WSS devices send these buttons as calibration settings commands
                                            if(deviceTypeReceived == getString(R.string.wss_type_name)) {
                                                // On the wss type these buttons start calibration
                                                // with the slider's current value and property name,
                                                // instead of running the aux command.
                                                calibrationSettingsCommand(
                                                    viewHolder.viewModel.model.featureId,
                                                    auxButtons.featureAuxModel.items.first { el -> el.featureAuxItemId == it.tag as String },
                                                    currentViewModel.selectedValue,
                                                    currentViewModel.model.propertyName,
                                                    currentViewModel
                                                )
                                            } else {
                                                executeAuxCommand(
                                                    viewHolder.viewModel.model.featureId,
                                                    auxButtons.featureAuxModel.items.first { el -> el.featureAuxItemId == it.tag as String },
                                                )
                                            }
                                        }
                                    }
                                }
                                // Turning the toggle on writes 1 and off writes 0; the off case
                                // also shows 0 in the value text.
                                viewHolder.toggleSwitchStatusSelector.setOnCheckedChangeListener { _, isChecked ->
                                    if (isChecked) {
                                        currentViewModel.setSelection("1")
                                        viewHolder.updateSelectedValueText(currentViewModel.model.featureId, "", false)
                                        saveToDevice(currentViewModel.model.featureId)
                                    } else {
                                        currentViewModel.setSelection("0")
                                        viewHolder.updateSelectedValueText(currentViewModel.model.featureId, "0", true)
                                        saveToDevice(currentViewModel.model.featureId)
                                    }
                                }
                            }
                            ComponentTypeUIEnum.DROPDOWN, ComponentTypeUIEnum.CHECKBOX -> {}
                            ComponentTypeUIEnum.SELECTOR -> {
                                val viewHolder = expandableLayout.addSelector(currentViewModel)

                                if (!viewHolder.viewModel.model.readOnly) {
                                    viewHolder.arrowImageView.visibility = View.VISIBLE
                                    viewHolder.itemView.setOnClickListener {
                                        // The row opens the selector only while its swipe layout
                                        // is closed, so swiping to reveal aux buttons does not
                                        // also open the selector.
                                        if (viewHolder.swipeLayout.openStatus == SwipeLayout.Status.Close) {
                                            showOptionSelector(currentViewModel)
                                        }
                                    }
                                } else {
                                    viewHolder.arrowImageView.visibility = View.INVISIBLE
                                }

                                viewHolderList.add(viewHolder)

                                // add click listeners for the swipe buttons
                                viewHolder.swipeAuxViewHolderList.forEach { swipeAuxViewHolder ->
                                    swipeAuxViewHolder.swipeButtons.forEach { left ->
                                        (left as AppCompatImageView).setOnClickListener {
                                            executeAuxCommand(
                                                viewHolder.viewModel.model.featureId,
                                                swipeAuxViewHolder.featureAuxModel.items.first { el -> el.featureAuxItemId == it.tag as String },
                                            )
                                        }
                                    }
                                }
                                // add click listeners for the aux buttons panel
                                viewHolder.auxButtonsViewHolderList.forEach { auxButtons ->
                                    auxButtons.buttons.forEach { btn ->
                                        (btn as Button).setOnClickListener {
                                            executeAuxCommand(
                                                viewHolder.viewModel.model.featureId,
                                                auxButtons.featureAuxModel.items.first { el -> el.featureAuxItemId == it.tag as String },
                                            )
                                        }
                                    }
                                }

                                // When the first related feature is a slider, the selector row's
                                // slider shows and saves that related feature's value, not the
                                // selector's own.
                                if (currentViewModel.relatedViewModels.isNotEmpty() && currentViewModel.relatedViewModels[0].model.componentTypeUI == ComponentTypeUIEnum.SLIDER) {

                                    when {
                                        currentViewModel.relatedViewModels[0].model.valueType == ValueTypeEnum.INT &&
                                                currentViewModel.relatedViewModels[0].model.valueSubType == ValueTypeEnum.HEX ->
                                            currentViewModel.relatedViewModels[0].selectedValue.toInt(16)
                                        currentViewModel.relatedViewModels[0].model.valueType == ValueTypeEnum.INT ->
                                            currentViewModel.relatedViewModels[0].selectedValue.toInt()
                                    }

                                    viewHolder.slider.setProgress(
                                        currentViewModel.relatedViewModels[0].selectedValue.toFloat()
                                    )

                                    viewHolder.slider.setOnSeekChangeListener(object : OnSeekChangeListener {
                                        override fun onSeeking(seekParams: SeekParams) {}

                                        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

                                        // Releasing the thumb saves the related feature, not the
                                        // selector's feature.
                                        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                                            val relatedViewModel = currentViewModel.relatedViewModels[0]
                                            relatedViewModel.setSelection(seekBar.progress.toString())
                                            saveToDevice(relatedViewModel.model.featureId)
                                        }
                                    })
                                }
                            }
                            ComponentTypeUIEnum.TOGGLE -> {
                                val viewHolder = expandableLayout.addToggle(currentViewModel)
                                viewHolderList.add(viewHolder)

                                // A toggle that starts on records its state, so the paired-toggle
                                // check sees it from the first tap.
                                if (viewHolder.toggleSwitchStatusSelector.isChecked) {
                                    setToggleStateHolder(currentViewModel, true)
                                }

                                // Turning a toggle on is refused while its paired toggle is on,
                                // and the error dialog resets it to its default. Turning it off
                                // always saves. For example, with safety on, tapping monitoring on
                                // makes relatedFeatureCheck return true, and the error shows.
                                viewHolder.toggleSwitchStatusSelector.setOnClickListener {
                                    if (viewHolder.toggleSwitchStatusSelector.isChecked) {
                                        if (relatedFeatureCheck(currentViewModel)) {
                                            errorSettingToggle(currentViewModel.model.featureId)
                                        } else {
                                            // Set toggle state and save to device
                                            setToggleStateHolder(currentViewModel, true)
                                            currentViewModel.setSelection("1")
                                            saveToDevice(currentViewModel.model.featureId)
                                        }
                                    } else {
                                        // Set toggle state and save to device
                                        currentViewModel.setSelection("0")
                                        setToggleStateHolder(currentViewModel, false)
                                        saveToDevice(currentViewModel.model.featureId)
                                    }
                                }
                            }
                            ComponentTypeUIEnum.BUTTON_SELECTOR -> {
                                val viewHolder = expandableLayout.addButtonSelector(currentViewModel)
                                viewHolderList.add(viewHolder)

                                // Tapping a button runs the clicked aux item for this feature.
                                viewHolder.onItemClick = { _, value ->
                                    executeAuxCommand(viewHolder.viewModel.model.featureId, value)
                                }
                            }
                            else -> {}
                        }
                    }

                    // decreaseLevel runs only for named subcategories, the ones whose title is
                    // non-blank.
                    if (subCategory.subCategory.isNotBlank()) {
                        expandableLayout.decreaseLevel()
                    }
                }
        }
    }

  /**
   * Processes the firmware feature data and shows the settings on the screen
   * @param resModel the firmware feature data
   */
  private fun loadFirmwareDataSiren(resModel: FirmwareFeaturesResModel) {
    // Same allFeatures step as loadFirmwareData, with the same requirement for non-null
    // subCategories and features.
    allFeatures.addAll(
      resModel.data.map { cat -> cat.subCategories!!.map { it.features!! }.flatten() }.flatten())
    allFeatures.addAll(allFeatures.map { it.relatedFeatures }.flatten())

    // Unlike loadFirmwareData, this path adds no alias feature and no TOGGLE rows, and its aux
    // buttons always run executeAuxCommand.
    for (category in resModel.data) {
      if (category.subCategories?.any { it.features?.isNotEmpty() == true } == true) {
        val linearLayout = createCategoryLayout(category)
        requireView().findViewById<LinearLayout>(R.id.contentLayout).addView(linearLayout)
        for (subCategory in category.subCategories!!) {
          if (subCategory.features != null) {
            linearLayout.addSubGroupTitle(subCategory.subCategory)

            for (feat in subCategory.features!!) {
              // firstOrNull means a feature missing from the NVFS dump gets a null property.
              val nvmData = parent.deviceDataModel.nvfsDumpModel!!.data.firstOrNull {
                it.name == feat.propertyName
              }

              val tempFeatureOption: OptionResModel? = if (!feat.optionsId.isNullOrBlank()) {
                // A set optionsId must exist in resModel.options, or first() throws.
                resModel.options.first { it.optionId == feat.optionsId!! }
              }
              else {
                null
              }

              val viewModel = DeviceConfigurationViewModel(feat, nvmData, tempFeatureOption)
              viewModelList.add(viewModel)

              viewModel.relatedViewModels = mutableListOf()

              viewModel.relatedViewModels
                .addAll(
                  feat.relatedFeatures.map {
                    val relatedNvmData = parent.deviceDataModel.nvfsDumpModel!!.data.firstOrNull { data ->
                      data.name == it.propertyName
                    }

                    DeviceConfigurationViewModel(it, relatedNvmData, null).also { relModel ->
                      viewModelList.add(relModel)
                    }
                  }
                )

              when (feat.componentTypeUI) {
                ComponentTypeUIEnum.BUTTON_SELECTOR -> {
                  val viewHolder = linearLayout.addButtonSelector(viewModel)

                  viewHolderList.add(viewHolder)

                  viewHolder.onItemClick = { _, item ->
                    executeAuxCommand(viewHolder.viewModel.model.featureId, item)
                  }
                }
                ComponentTypeUIEnum.SLIDER -> {
                  val viewHolder = linearLayout.addSlider(viewModel)

                  viewHolderList.add(viewHolder)

                  // The slider listener is a separate class that receives the row, the view model
                  // and this fragment.
                  viewHolder.slider.setOnSeekChangeListener(SirenSeekListener(viewHolder, viewModel, this))

                  viewHolder.swipeAuxViewHolderList.forEach { holder ->
                    holder.swipeButtons.forEach {
                      it.setOnClickListener { view ->
                        val auxItem = holder.featureAuxModel.items.first { itModel ->
                          itModel.featureAuxItemId == (view.tag as String)
                        }

                        executeAuxCommand(viewHolder.viewModel.model.featureId, auxItem)
                      }
                    }
                  }

                  viewHolder.auxButtonsViewHolderList.forEach { holder ->
                    holder.buttons.forEach {
                      it.setOnClickListener { view ->
                        val auxItem = holder.featureAuxModel.items.first { itModel ->
                          itModel.featureAuxItemId == (view.tag as String)
                        }

                        executeAuxCommand(viewHolder.viewModel.model.featureId, auxItem)
                      }
                    }
                  }
                }
                ComponentTypeUIEnum.SELECTOR -> {
                  val viewHolder = linearLayout.addSelector(viewModel)

                  if (!viewHolder.viewModel.model.readOnly) {
                    viewHolder.arrowImageView.visibility = View.VISIBLE
                    viewHolder.itemView.setOnClickListener {
                      // Like the other loader, the row opens the selector only while its swipe
                      // layout is closed.
                      if (viewHolder.swipeLayout.openStatus == SwipeLayout.Status.Close) {
                        showOptionSelector(viewModel)
                      }
                    }
                  }
                  else {
                    viewHolder.arrowImageView.visibility = View.INVISIBLE
                  }

                  viewHolderList.add(viewHolder)

                  viewHolder.swipeAuxViewHolderList.forEach { holder ->
                    holder.swipeButtons.forEach {
                      it.setOnClickListener { view ->
                        val auxItem = holder.featureAuxModel.items.first { itModel ->
                          itModel.featureAuxItemId == (view.tag as String)
                        }

                        executeAuxCommand(viewHolder.viewModel.model.featureId, auxItem)
                      }
                    }
                  }

                  viewHolder.auxButtonsViewHolderList.forEach { holder ->
                    holder.buttons.forEach {
                      it.setOnClickListener { view ->
                        val auxItem = holder.featureAuxModel.items.first { itModel ->
                          itModel.featureAuxItemId == (view.tag as String)
                        }

                        executeAuxCommand(viewHolder.viewModel.model.featureId, auxItem)
                      }
                    }
                  }

                  if (viewModel.relatedViewModels.isNotEmpty() &&
                    viewModel.relatedViewModels[0].model.componentTypeUI == ComponentTypeUIEnum.SLIDER) {
                    if (viewModel.relatedViewModels[0].model.valueType == ValueTypeEnum.INT &&
                      viewModel.relatedViewModels[0].model.valueSubType == ValueTypeEnum.HEX) {
                      viewModel.relatedViewModels[0].selectedValue.toInt(16)
                    }
                    else if (viewModel.relatedViewModels[0].model.valueType == ValueTypeEnum.INT) {
                      viewModel.relatedViewModels[0].selectedValue.toInt()
                    }

                    // The selector row's slider starts at the first related feature's value.
                    viewHolder.slider.setProgress(viewModel.relatedViewModels[0].selectedValue.toFloat())

                    viewHolder.slider.setOnSeekChangeListener(SirenRelatedSeekListener(viewModel, this))
                  }
                }
                else -> {}
              }
            }

            if (!subCategory.subCategory.isBlank()) {
              linearLayout.decreaseLevel()
            }
          }
        }
      }
    }
  }

  /**
   * OK resets the toggle to the feature default. Nothing is written to the device, because nothing
   * was saved for the refused change.
   */
  private fun errorSettingToggle(featureId: String) {
    parent.currentAlertDialog?.dismiss()
    parent.currentAlertDialog = AlertDialog.Builder(context)
      .setTitle(R.string.wss_toggle_error_title)
      .setMessage(R.string.wss_toggle_error_msg)
      .setCancelable(false)
      .setPositiveButton(R.string.ok) { dialog, _ ->
        revertToggleValueToDefault(featureId)
        dialog.dismiss()
      }.show()
  }

    /**
     * Sets both the view model selection and the stored Bluetooth value to the default, then
     * redraws the row. All three lookups use first(), so the id must exist in allFeatures,
     * viewModelList and viewHolderList.
     */
    private fun revertToggleValueToDefault(featureId: String) {
        val featureResModel = allFeatures.first { featureId == it.featureId }
        val viewModel = viewModelList.first { it.model.featureId == featureId }
        viewModel.setSelection(featureResModel.defaultValue)
        viewModel.bluetoothModel?.valueAsString = featureResModel.defaultValue
        viewHolderList.first { it.viewModel.model.featureId == featureId }.updateDataFromFeatureID(featureId)
    }

    /**
     * Matches by description text; toggles with any other description are not tracked.
     */
    private fun setToggleStateHolder(viewModel: DeviceConfigurationViewModel, isChecked: Boolean) {
            when(viewModel.model.description) {
                "BLE Safety Switch" -> safetyToggleState = isChecked
                "BLE Monitoring Trigger" -> fenceToggleState = isChecked
                else -> {}
            }
    }

    // Returns the state of the paired toggle (safety switch <-> monitoring trigger)
    private fun relatedFeatureCheck(viewModel: DeviceConfigurationViewModel) =
            when(viewModel.model.description) {
                "BLE Monitoring Trigger" -> safetyToggleState
                "BLE Safety Switch" -> fenceToggleState
                 else -> false
            }

    /**
     * Starts calibration for a sensor channel. An aux value of alarm or warning picks the channel
     * level, and any other value sends nothing. When not connected, it calls connect() and sends
     * after a fixed 3000 ms delay, without checking the state again.
     */
    private fun calibrationSettingsCommand(featureId: String, auxItemModel: FeatureAuxItemResModel, selectedValue: String, propertyName: String, viewModel: DeviceConfigurationViewModel) {
        parent.showLoading(
                textTitleId = R.string.please_wait,
                textMessageId = R.string.wss_calibration_please_wait_sending,
                hideScrollView = true) { parent.currentAlertDialog?.dismiss() }
        val connectionState = parent.connection?.device?.connectionState
        if (connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            // Connection is available
            when (auxItemModel.value) {
                "alarm" -> {
                    // The 8 is passed through unchanged as the selected index stored for the next
                    // screen.
                    sendTestModeCommand(ChannelLevelEnum.ALARM, selectedValue, propertyName, featureId, 8)
                }
                "warning" -> {
                    sendTestModeCommand(ChannelLevelEnum.WARNING, selectedValue, propertyName, featureId, 8)
                }
            }
        } else {
            // Try to connect first
            parent.connect()
            parent.showLoading(
                    textTitleId = R.string.please_wait,
                    textMessageId = R.string.connecting,
                    hideScrollView = true) { parent.currentAlertDialog?.dismiss() }
            Handler(Looper.getMainLooper()).postDelayed({
                parent.showLoading(
                        textTitleId = R.string.please_wait,
                        textMessageId = R.string.wss_calibration_please_wait_sending,
                        hideScrollView = true) { parent.currentAlertDialog?.dismiss() }
                when (auxItemModel.value) {
                    "alarm" -> {
                        sendTestModeCommand(ChannelLevelEnum.ALARM, selectedValue, propertyName, featureId, 8)
                    }
                    "warning" -> {
                        sendTestModeCommand(ChannelLevelEnum.WARNING, selectedValue, propertyName, featureId, 8)
                    }
                }
            }, 3000)
        }
    }

    /**
     * For each connection emission it runs three commands in order: enable test mode, set the
     * report mode for the channel named by propertyName, and write the adjustment level. Each
     * retry(3) resubscribes everything before it, so a failing write also re-sends test mode and
     * report mode. selectedValue must be a decimal integer. Success opens the calibration screen,
     * and failure shows a connection error.
     */
    private fun sendTestModeCommand(channelLevel: ChannelLevelEnum, selectedValue: String, propertyName: String, featureId: String, selectedIndex: Int) {
        parent.runKeepAlive(false)
        parent.connection?.getConnectionObservable()?.concatMap { _ ->
            EmptyResModel()
            sendWssTestModeEnableCommandObservable().toObservable()
                .concatMap { sendWssTestSetReportModeCommandObservable(propertyName, channelLevel).toObservable() }.retry(3)
                .concatMap { sendWssTestWriteAdjustmentLevelCommandObservable(propertyName, selectedValue.toInt()).toObservable() }.retry(3)
                .concatMap { Observable.just(true) }
        }!!.observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
            navigateToWssSensorConfig(channelLevel, selectedValue, featureId, propertyName, selectedIndex)
        }, { error ->
            run {
                parent.showMessage(
                        titleResId = R.string.error,
                        messageResId = R.string.error_connecting_message,
                        onOkClick = { parent.currentAlertDialog?.dismiss() })
                Timber.d("Error %s", error)
            }
        })
    }

    /**
     * Used by the wss and dsccm types. Yes leads to sendResetCommand.
     */
    private fun showWssResetDialog() {
        parent.hideLoading()
        parent.currentAlertDialog?.dismiss()
        parent.currentAlertDialog = AlertDialog.Builder(context)
            .setTitle(R.string.warning)
            .setCancelable(false)
            .setMessage(R.string.factory_reset_question_message)
            .setPositiveButton(R.string.yes) { dialogInterface, _ ->
                dialogInterface.dismiss()
                sendResetCommand()
            }
            .setNegativeButton(R.string.no) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

    /**
     * Enables test mode, then sends the factory reset. The inner retry(3) repeats both steps, up
     * to 4 tries, and the outer retry(3) resubscribes the whole chain, up to 4 times, so the pair
     * can run up to 16 times.
     */
    private fun sendResetCommand() {
        parent.showLoading(
                textTitleId = R.string.please_wait,
                textMessageId = R.string.sending_command_message,
                hideScrollView = true) { parent.currentAlertDialog?.dismiss() }
        parent.connection?.getConnectionObservable()?.concatMap { _ ->
            EmptyResModel()
            sendWssTestModeEnableCommandObservable().toObservable()
                .concatMap { sendWssFactoryResetCommandObservable().toObservable() }
                .retry(3)
                .concatMap { Observable.just(true) }
        }!!.retry(3).observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
            parent.disconnectWithNoCallback()
            parent.currentAlertDialog = AlertDialog.Builder(context)
                .setTitle(R.string.success)
                .setCancelable(false)
                .setMessage(R.string.factory_reset_success_message)
                .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                    parent.runKeepAlive(false)
                    dialogInterface.dismiss()
                    parent.finish()
                }.show()
            parent.hideLoading()
        }
        ) { error ->
            run {
                parent.showMessage(
                        titleResId = R.string.warning,
                        messageResId = R.string.factory_reset_failed_message,
                        onOkClick = {})
                Timber.d("Error %s", error)
            }
        }
    }

    // TEST MODE
    private fun sendStopTestModeCommand() {

        Timber.d("TAG Sending test Mode stop command ")

        // Disables test mode with up to three retries. Success shows a retrieving message, and
        // failure shows an error whose OK calls this method again, so the user can retry as often
        // as needed.
        parent.connection?.getConnectionObservable()
            ?.concatMap { _ ->
                EmptyResModel()
                sendWssTestModeDisableCommandObservable().toObservable()
            }!!
            .retry(3)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    parent.showMessage(
                        R.string.please_wait,
                        R.string.retrieving_information_device
                    )
                }, { error ->
                    parent.showMessage(
                        R.string.error,
                        R.string.error_connecting_message
                    ) {
                        sendStopTestModeCommand()
                    }

                    Timber.d("Error %s", error)
                })
    }

    private fun navigateToWssSensorConfig(

        channel: ChannelLevelEnum,
        selectedValue: String,
        featureId: String,
        propertyName: String,
        indexSelected: Int
    ) {
        // Stores the channel, value, feature, index and property in the shared data model for the
        // next screen. It keeps the connection open across the pause and clears isLoaded, so this
        // screen is rebuilt on return.
        isLoaded = false
        parent.mShouldCloseConnectionOnPause = false

        parent.deviceDataModel.channelSlected = channel.toChannelLevelName()
        parent.deviceDataModel.selectedValue = selectedValue
        parent.deviceDataModel.featureID = featureId
        parent.deviceDataModel.selectedIndex = indexSelected
        parent.deviceDataModel.proteryName = propertyName

        parent.hideLoading()
        parent.swapFragments()
    }

    /**
     * Opens the option selector with every option description, each option image (a missing image
     * becomes empty) and the index of the current value, which is -1 when nothing matches.
     * listOptions must be non-null, or the !! throws.
     */
    private fun showOptionSelector(viewModel: DeviceConfigurationViewModel) {

        val context = context
        val intent = Intent(context, OptionSelectorActivity::class.java)
        val items = ArrayList<String>()
        val deviceImageUrl = ArrayList<String>()
        items.addAll(viewModel.listOptions?.items!!.map { it.description })
        deviceImageUrl.addAll(viewModel.listOptions?.items!!.map { it.imageUrl ?: "" })

        val indexSelected =
            viewModel.listOptions?.items!!.indexOfFirst { it.value == viewModel.selectedValue }
        intent.putStringArrayListExtra("extra_items", items)
        intent.putStringArrayListExtra("extra_device_image_url", deviceImageUrl)
        intent.putExtra("extra_selected_index", indexSelected)
        intent.putExtra("extra_feature_id", viewModel.model.featureId)
        parent.mShouldCloseConnectionOnPause = false

        // Decorate the selector
        if (viewModel.model.propertyName == "MSGMAP") {

            // set index
            intent.putExtra("extra_index_position_file_selector", 2)

            // set file type
            intent.putExtra("extra_file_filter", "audio/*")

            // custom audio duration
            val maxDuration = parent.deviceDataModel
                .productInfoResModel
                ?.customProperties?.firstOrNull { it.propertyName == "CUSTOM_AUDIO_MAX_DURATION" }

            // The maximum duration comes from the CUSTOM_AUDIO_MAX_DURATION product property and
            // must be a decimal integer; it is 10 when the property is missing or empty.
            intent.putExtra(
                "extra_custom_audio_max_duration",
                if (maxDuration != null && maxDuration.value.isNotEmpty()) maxDuration.value.toInt() else 10
            )

            // detect if custom audio exists
            val connection = parent.connection!!
            // For MSGMAP the selector opens only after listing the upload directory succeeds.
            // extra_internal_file_exists is true when any entry's name ends with the feature
            // filename, which must be non-null; an empty directory gives false.
            GfsDirCommand(connection).sendCommandAsync(
                GfsDirReqModel(viewModel.model.fileUploadDirectory ?: ""), {
                    parent.hideLoading()

                    intent.putExtra(
                        "extra_internal_file_exists",
                        (it.dirItems.firstOrNull { item ->
                            item.name.endsWith(viewModel.model.filename!!)
                        } != null)
                    )

                    startActivityForResult(intent, ExpandableLinearLayout.SELECTOR_REQUEST_CODE)
                }, {
                    // On failure, the error dialog, whose OK finishes the activity, appears only
                    // while still connected.
                    Timber.e(it, "GfsDir")
                    val connectionState = parent.connection?.device?.connectionState
                    if (connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
                        parent.showMessage(
                            R.string.error,
                            R.string.error_retrieving_information_device
                        ) {
                            parent.finish()
                        }
                        parent.hideLoading()
                    }
                }
            )

            // Loading is shown after the command is sent. Its cancel action resets the connection
            // for a new command and hides the loading screen.
            parent.showLoading(
                R.string.please_wait,
                R.string.retrieving_information_device,
                false
            ) {
                parent.connection?.prepareForNewCommand()
                parent.hideLoading()
            }
        } else {
            startActivityForResult(intent, ExpandableLinearLayout.SELECTOR_REQUEST_CODE)
        }
    }

    /**
     * Entry point for every edit. DS4WS devices write the feature at once. Other devices queue it
     * and show the save button, and saveToWSSObservable writes the queue later. An id not in
     * allFeatures is ignored.
     */
    fun saveToDevice(featureId: String) {
        Timber.d("TAG Saving to device %s", featureId)

        val feature = allFeatures.firstOrNull { it.featureId == featureId }
        if (feature != null) {

            if (parent.deviceDataModel.deviceIsDS4WS) {
                saveToDevice(feature)
            } else {
                queuedToSave.add(feature)

                Timber.d("TAG Saving to device Queued %s", featureId)

                parent.findViewById<NavigationBar>(R.id.navigation_bar)
                    .findViewById<Button>(R.id.navigation_bar_save_button).visibility = View.VISIBLE
            }
        }
    }

    fun saveToWSSObservable(): Single<EmptyResModel> {
        Timber.d("TAG Executing save to wss command")

        // Writes each queued feature in queue order, one NVFS write at a time. retry(3)
        // resubscribes fromIterable, so a failure restarts from the first queued feature.
        // lastOrError fails with NoSuchElementException on an empty queue. On success the queue is
        // cleared and the save button hidden.
        return Observable.fromIterable(queuedToSave)
            .concatMap { feature ->
                val model = getNvfsWriteModel(feature)
                NvfsWriteCommand(parent.connection!!)
                    .getSendCommandObservable(model)
                    .toObservable()
            }
            .retry(3L)
            .lastOrError()
            .doOnSuccess {
                this.queuedToSave.clear()
                parent.findViewById<NavigationBar>(R.id.navigation_bar)
                    .findViewById<Button>(R.id.navigation_bar_save_button).visibility =
                    View.INVISIBLE
            }
    }

    /**
     * Builds one NVFS write for the feature's property from the current view model selections.
     * Several features can share a property, each holding part of its value, so the whole property
     * value is rebuilt from all of them.
     */
    private fun getNvfsWriteModel(feature: FeatureResModel): NvfsWriteReqModel {
        val model = NvfsWriteReqModel()

        val sameFeatureList = allFeatures
                .filter { it.propertyName == feature.propertyName }
                .toList()
        // A shared STRING property with INT subtype joins its values with spaces in byteOffset
        // order. For example, offsets 1 and 2 holding 5 and 30 fold to " 5 30", which trims to "5
        // 30".
        val isTimeZoneOption = sameFeatureList.size > 1 &&
                feature.valueType == ValueTypeEnum.STRING &&
                feature.valueSubType == ValueTypeEnum.INT

        when {
            isTimeZoneOption -> {
                val value = sameFeatureList
                    .sortedBy { it.byteOffset }
                    .fold("") { acc, item ->
                        val viewModel = viewModelList.first { it.model.featureId == item.featureId }
                        acc + " " + viewModel.selectedValue
                    }
                    .trimStart().trimEnd()
                model.addItem(feature.propertyName,value)
            }
            sameFeatureList.size > 1 -> {

                // Each feature sharing the property writes its value at its own byte offset
                var sensorsValue = "0".padEnd(feature.dataSize!!.toInt(),'0')

                // Starts from dataSize zeros. padEnd never shortens, so dataSize 0 still gives
                // "0". byteOffset is one-based, and offsets below 1 are skipped. For example,
                // dataSize 4 with offset 2 set to 1 gives "0100", and an INT/HEX value 12 is
                // written as "c". replaceRange swaps one character for the whole value string.
                sameFeatureList.forEach {
                    val viewModel = viewModelList.first { viewModel -> viewModel.model.featureId == it.featureId }
                    val index = it.byteOffset!! - 1
                    if(index >= 0) {
                        var newFeatureValue = viewModel.selectedValue

                        if(it.valueType == ValueTypeEnum.INT && it.valueSubType == ValueTypeEnum.HEX) {
                            newFeatureValue = Integer.toHexString(newFeatureValue.toInt())
                        }
                        sensorsValue = sensorsValue.replaceRange(index,index + 1,newFeatureValue)
                    }
                }

                model.addItem(feature.propertyName, sensorsValue)
            }
            else -> {
                // A property with one feature is written as its value unchanged, or as lowercase
                // hex for INT/HEX; for example, 255 becomes "ff".
                val viewModel = viewModelList.first { it.model.featureId == feature.featureId }

                var newFeatureValue = viewModel.selectedValue

                if(feature.valueType == ValueTypeEnum.INT && feature.valueSubType == ValueTypeEnum.HEX) {
                    newFeatureValue = Integer.toHexString(newFeatureValue.toInt())
                }

                model.addItem(feature.propertyName, newFeatureValue)
            }
        }

        return model
    }

    /**
     * Sends the unpair command with the master name, retrying up to three times; a null name
     * becomes the text "null" through toString. Success closes the activity. Failure offers Retry,
     * which calls this method again, or No.
     */
    fun sendUnpairCommand() {
        parent.showLoading(R.string.please_wait, R.string.wss_loading_please_wait)
        val obs = parent.connection?.getConnectionObservable()?.concatMap { _ ->
            EmptyResModel()
            sendWssUnPairingCommandObservable(parent.deviceDataModel.generalInfoModel?.masterName.toString())
                .toObservable()
        }!!.retry(3)
            .observeOn(AndroidSchedulers.mainThread())


        obs.subscribe({
            parent.hideLoading()
            parent.finish()


        }, { throwable ->
            parent.hideLoading()

            parent.currentAlertDialog?.dismiss()
            parent.currentAlertDialog = AlertDialog.Builder(context)
                .setTitle(R.string.error_saving)
                .setCancelable(false)
                .setMessage(R.string.sending_command_error_message)
                .setPositiveButton(R.string.retry) { dialog, _ ->
                    dialog.dismiss()
                    sendUnpairCommand()
                }
                .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                .show()

            Timber.d("Error %s", throwable)

        })
    }

    private fun sendWssUnPairingCommandObservable(deviceName:String): Single<EmptyResModel> {
        return UnPairWithDS4Command(parent.connection!!).getSendCommandObservable(UnPairDS4Model(deviceName))

    }

    /**
     * Used by the file transfer callback with the connection that the transfer fragment supplies,
     * not parent.connection.
     */
    private fun getSaveObservable(nvfsModel: NvfsWriteReqModel, connectionManager: BluetoothConnectionManager): Observable<EmptyResModel> {

            return NvfsWriteCommand(connectionManager)
                    .getSendCommandObservable(nvfsModel)
                    .toObservable()
    }

    /**
     * Mirrors a finished write in the in-memory NVFS dump so later reads see it. Existing
     * properties get the new value, and unknown ones are appended.
     */
    fun updateNvfsModel(dataModel: DeviceConfigurationActivity.DataModel, writeModel: NvfsWriteReqModel) {
        writeModel.data.forEach {
            val propertyItem = dataModel.nvfsDumpModel!!.data.firstOrNull { resModel -> resModel.name == it.name }
            if (propertyItem == null) {
                dataModel.nvfsDumpModel!!.data.add(ResPropertyItem(it.name, it.value, null))
            } else {
                propertyItem.valueAsString = it.value
            }
        }
    }

    private fun saveToDevice(feature: FeatureResModel) {

        // Immediate write with three retries. Success mirrors the write in the dump. Failure while
        // still connected asks the user and reverts the view model to its last value; if the
        // connection has dropped, the failure shows nothing. parent.connection must be non-null.
        val model = getNvfsWriteModel(feature)


        val command = NvfsWriteCommand(parent.connection!!)

        command.sendCommandAsync(model, {
            updateNvfsModel(parent.deviceDataModel, model)
            parent.hideLoading()
        }, {
            if (parent.connection!!.device.connectionState === RxBleConnection.RxBleConnectionState.CONNECTED) {
                parent.hideLoading()
                parent.currentAlertDialog?.dismiss()
                parent.currentAlertDialog = AlertDialog.Builder(context)
                        .setTitle(R.string.error_saving)
                        .setCancelable(false)
                        .setMessage(R.string.error_saving_message)
                        .setPositiveButton(R.string.ok) { dialog, which ->
                            viewModelList.first { it.model.featureId == feature.featureId }.revertToLastValue()
                            dialog.dismiss()
                        }
                        .show()
            }


        },3)

        // Loading is shown after sending, and cancelling it resets the connection for a new
        // command.
        parent.showLoading(R.string.please_wait, R.string.saving_information, false, {
            parent.connection?.prepareForNewCommand()
            parent.hideLoading()
        })
    }

    /**
     * Dispatches an aux item's command string. A null command shows an error. A 0x-prefixed hex
     * number, in either case, is decoded to a CommandType; for example, "0x10" decodes to 16.
     * {REVERT} asks to restore the default, and any other string does nothing.
     */
    private fun executeAuxCommand(featureId:String, auxItemModel: FeatureAuxItemResModel) {
        if (auxItemModel.command == null) {
            parent.showMessage(R.string.error, R.string.empty_command, {})
        } else if (auxItemModel.command!!.startsWith("0x", true)) {
            executeAuxBluetoothCommand(CommandType.from(Integer.decode(auxItemModel.command!!).toShort()), featureId, auxItemModel)
        } else if (auxItemModel.command == "{REVERT}") {
            revertValueToDefault(featureId)
        }
    }

    private fun executeAuxBluetoothCommand(cmdType: CommandType,featureId:String, auxItemModel: FeatureAuxItemResModel) {
        // The feature id must be in allFeatures. Loading is shown before dispatch, and only
        // PLAY_SOUND and TEST_MODE_SENSOR send anything.
        allFeatures.first { it.featureId == featureId }.let {
            parent.showLoading(R.string.please_wait, R.string.sending_command_message)
            when (cmdType) {
                CommandType.PLAY_SOUND -> executePlaySoundCommand(it, auxItemModel)
                CommandType.TEST_MODE_SENSOR -> executeTestModeCommand(it, auxItemModel)
                else -> {}
            }
        }
    }

    /**
     * Resolves placeholders: {BYTE_OFFSET} becomes the feature offset ("0" when null),
     * {DEFAULT_VALUE} becomes the default, and anything else becomes the literal value or an empty
     * string. For example, an offset of 3 gives "3".
     */
    private fun getAuxValue(feature: FeatureResModel, auxItemModel: FeatureAuxItemResModel):String? {
        return when {
            auxItemModel.value == "{BYTE_OFFSET}" -> feature.byteOffset?.toString() ?: "0"
            auxItemModel.value == "{DEFAULT_VALUE}" -> feature.defaultValue
            else -> auxItemModel.value ?: ""
        }


    }

    /**
     * Builds a play sound request at position 0.
     */
    fun sendWssPlaySoundCommandObservable(): Single<EmptyResModel> {
        val command = PlaySoundCommand(parent.connection!!)
        val model = PlaySoundReqModel()
        model.position = 0
        return command.getSendCommandObservable(model)
    }

    /**
     * Test mode is turned on with value 1 and off with value 0. Both feed the calibration, reset
     * and stop chains above.
     */
    private fun sendWssTestModeEnableCommandObservable(): Single<EmptyResModel?> {
        Timber.d("TAG sending test mode ")
        val command = TestModeSensorCommand(parent.connection!!)
        val model = TestModeSensorReqModel()
        model.value = 1
        return command.getSendCommandObservable(model)
    }

    private fun sendWssTestModeDisableCommandObservable(): Single<EmptyResModel?> {
        Timber.d("TAG sending Disable test mode ")

        val command = TestModeSensorCommand(parent.connection!!)
        val model = TestModeSensorReqModel()
        model.value = 0
        return command.getSendCommandObservable(model)
    }

    /**
     * Builds a channel info request for the channel named by propertyName.
     */
    private fun sendWssTestChannelCommandObservable(propertyName: String): Single<ChannelInfoResModel> {
        val connection = parent.connection
        val sut = connection!!

        val command = ChannelInfoCommand(sut)
        val ce = ChannelEnum.from(propertyName)
        val model = ChannelInfoReqModel(ce)
        return command.getSendCommandObservable(model)
    }

    /**
     * ChannelEnum.from maps the property name to the channel that both sensor commands target.
     */
    internal fun sendWssTestSetReportModeCommandObservable(
        propertyName: String,
        channelLevel: ChannelLevelEnum
    ): Single<SetReportModeResModel> {
        Timber.d("TAG sending report mode %s for channel %s", propertyName, channelLevel)
        val connection = parent.connection
        val sut = connection!!

        val command = SetReportModeCommand(sut)
        val ce = ChannelEnum.from(propertyName)
        val model = SetReportModeReqModel(ce, channelLevel)
        return command.getSendCommandObservable(model)
    }

    internal fun sendWssTestWriteAdjustmentLevelCommandObservable(
        propertyName: String,
        sensitivityLevel: Int
    ): Single<WriteAdjustmentLevelResModel> {
        Timber.d("TAG sending Adjustment Level %s", sensitivityLevel)
        val connection = parent.connection
        val sut = connection!!

        val command = WriteAdjustmentLevelCommand(sut)
        val ce = ChannelEnum.from(propertyName)
        val model = WriteAdjustmentLevelReqModel(ce, sensitivityLevel)
        return command.getSendCommandObservable(model)
    }

    /**
     * Builds the allow user pairing command with a null request model.
     */
    private fun sendWssDisconnectAllowUserPairingCommandObservable(): Single<EmptyResModel> {
        val connection = parent.connection
        val sut = connection!!

        val command = AllowUserPairingCommand(sut)
        return command.getSendCommandObservable(null)
    }

    internal fun sendWssFactoryResetCommandObservable(): Single<EmptyResModel> {
        Timber.d("TAG sending Factory reset")
        val connection = parent.connection
        val sut = connection!!

        val command = HardResetCommand(sut)
        val model = EmptyReqModel()
        return command.getSendCommandObservable(model)
    }

    /**
     * The position is the aux value as a decimal integer after trimming; for example, " 3 " gives
     * 3. A non-number throws NumberFormatException before sending.
     */
    private fun executePlaySoundCommand(
        feature: FeatureResModel,
        auxItemModel: FeatureAuxItemResModel
    ) {
        val connection = parent.connection
        val sut = connection!!

        val command = PlaySoundCommand(sut)
        currentCommand = command
        val model = PlaySoundReqModel()
        model.position = getAuxValue(feature, auxItemModel)!!.trim().toInt()
        allowDisposeCommand = true
        command.sendCommandAsync(
            model,
            { successSendingCommand() },
            { errorSendingCommand(it) },
            3L
        )
    }

    /**
     * Unlike play sound, the value is parsed as hex without trimming; for example, "10" gives 16.
     */
    private fun executeTestModeCommand(
        feature: FeatureResModel,
        auxItemModel: FeatureAuxItemResModel
    ) {
        val connection = parent.connection
        val sut = connection!!

        val command = TestModeSensorCommand(sut)
        currentCommand = command
        val model = TestModeSensorReqModel()
        model.value = getAuxValue(feature, auxItemModel)!!.toInt(16)
        allowDisposeCommand = true
        command.sendCommandAsync(
            model,
            { successSendingCommand() },
            { errorSendingCommand(it) },
            3L
        )
    }

    private fun successSendingCommand() {
        allowDisposeCommand = false
        parent.hideLoading()
    }

    /**
     * currentCommand is kept until the user taps OK, so a connection drop before that can still
     * dispose it.
     */
    private fun errorSendingCommand(t: Throwable) {
        Timber.e(t)
        parent.hideLoading()
        parent.currentAlertDialog?.dismiss()
        parent.currentAlertDialog = AlertDialog.Builder(this.context)
            .setTitle(R.string.error)
            .setMessage(R.string.sending_command_error_message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { di, _ ->
                di.dismiss()
                parent.hideLoading()
                currentCommand = null
                allowDisposeCommand = false
            }
            .show()
    }

    /**
     * On Yes it sets the default value and saves through saveToDevice, so devices other than DS4WS
     * only queue it.
     */
    private fun revertValueToDefault(featureId: String) {
        parent.currentAlertDialog?.dismiss()
        parent.currentAlertDialog = AlertDialog.Builder(parent)
            .setTitle(R.string.reset_to_default_value_question)
            .setMessage(R.string.reset_to_default_value_message)
            .setCancelable(false)
            .setPositiveButton(R.string.yes) { di, _ ->
                val feature = allFeatures.first { it1 -> it1.featureId == featureId }
                viewModelList.first { it2 -> it2.model.featureId == featureId }.apply {
                    setSelection(feature.defaultValue)
                }
                di.dismiss()
                saveToDevice(featureId)
            }
            .setNegativeButton(R.string.no) { di, _ ->
                di.dismiss()
            }
            .show()
    }

    /**
     * Categories marked collapsed start closed, without animation.
     */
    private fun createCategoryLayout(category: CategoryResModel): ExpandableLinearLayout {
        return ExpandableLinearLayout(requireContext(), null).apply {
            setTitle(category.category)
            if (category.showItemsCollapsedByDefault) this.collapseWithNoAnimation()
        }
    }

    /**
     * Empties the rows and the three lists before a rebuild; queuedToSave is left as it is.
     */
    private fun clearViews() {
        viewHolderList.clear()
        viewModelList.clear()
        allFeatures.clear()
        requireView().findViewById<LinearLayout>(R.id.contentLayout).removeAllViews()
        requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout).clearAll()
        requireView().findViewById<ExpandableLinearLayout>(R.id.resetExpandableLayout).clearAll()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // While the connection is marked lost, every result is dropped and only a reconnect
        // starts.
        if (!parent.mLostConnection) {
            // Result for a feature that may carry a file to transfer to the device
            if (requestCode == ExpandableLinearLayout.SELECTOR_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
                // The returned feature id must match a row, or first() throws.
                val featureId = data.getStringExtra("extra_feature_id")
                val holder = viewHolderList.first { it.viewModel.model.featureId == featureId }
                if (data.hasExtra("extra_file_uri")) {
                    val fileUri = data.getParcelableExtra<Uri>("extra_file_uri")
                    val fileTransferStatusFragment = FileTransferStatusFragment()
                    fileTransferStatusFragment.arguments = Bundle().apply {
                        putParcelable("extra_file_uri", fileUri)
                        putBoolean("extra_decode_path_from_file", false)
                        putString("extra_filename", holder.viewModel.model.filename!!)
                        putString("extra_directory", holder.viewModel.model.fileUploadDirectory)
                    }

                    // The previous value and text are captured before the row applies the new
                    // selection, then handed to the error handler of the save chain.
                    val previusValue = holder.viewModel.selectedValue
                    val previusText = holder.viewModel.selectedText
                    holder.updateDataFromIntent(data)
                    // After the file transfer, this feature's NVFS write runs on the transfer's
                    // connection, with the dump update and the error handler attached to it.
                    fileTransferStatusFragment.getTransferFinishedObservable = { connection, p ->
                        val nvfsModel = getNvfsWriteModel(holder.viewModel.model)
                        getSaveObservable(nvfsModel, connection)
                            .concatMap(AlwaysTrueMapper)
                            .doOnNext(UpdateNvfsModelOnResult(this, p, nvfsModel))
                            .doOnError(RestoreSelectionOnError(holder, previusValue, previusText))
                    }
                    // The toolbar is hidden and this fragment is replaced by the transfer status
                    // screen. isLoaded is cleared so the screen rebuilds on return.
                    isLoaded = false
                    parent.findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
                    parent.supportFragmentManager.beginTransaction()
                        .replace(com.norlera.android.directlink.retrax.R.id.containerLayout, fileTransferStatusFragment)
                        .commit()
                } else {
                    holder.updateDataFromIntent(data)
                    if (featureId != null) {
                        saveToDevice(featureId)
                    }
                }
            // Result that needs the connection restored before saving
            } else if (requestCode == WssSensorCalibrationActivity.CALIBRATION_DONE_CODE && resultCode == RESULT_OK && data != null) {
                // Reconnects and restarts keep-alive before saving the calibrated value; featureId
                // must be present, or the !! throws.
                parent.connect()
                parent.runKeepAlive(true)
                val featureId = data.getStringExtra("extra_feature_id")
                val holder = viewHolderList.first { it.viewModel.model.featureId == featureId }
                holder.updateDataFromIntent(data)
                saveToDevice(featureId!!)
            }
        } else {
            Timber.d("TAG device needs to reconnect")
            parent.connect()
        }
    }

    /**
     * Buckets an RSSI reading, and each downTo range includes both ends: -77 is EXCELLENT, -78 is
     * STRONG and -90 is MEDIUM. Positive values, null and anything below -126 give UNKNOWN.
     */
    internal fun checkWSSSignalStrength(value: Int?) : String {
        return when (value) {
            in 0 downTo -77 -> {
                "EXCELLENT"
            }
            in -78 downTo -86 -> {
                "STRONG"
            }

            in -87 downTo -92 -> {
                "MEDIUM"
            }

            in -93 downTo -101 -> {
                "WEEK"
            }

            in -102 downTo -126 -> {
                "VERY WEEK"
            }

            -127 -> {
                "UNKNOWN"
            }

            else -> {
                "UNKNOWN"
            }
        }
    }
}
