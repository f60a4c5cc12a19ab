/*
 * Shows the installation main menu, passes each menu tap to the presenter, and carries out the
 * presenter's callbacks: confirmation dialogs, navigation through intent builders, loading dialog
 * text and the BLE card firmware item. onCreate injects dependencies and merges any forced vehicle
 * from the arguments. onViewCreated then hands the view to the presenter and hides the release
 * notes panel. updateBleFirmwareItem stores productInfo, which showUpdateFirmwareConfirmation and
 * navigateToBleCardFirmwareUpdate read with non-null assertions, so it must run before them.
 * currentAlertDialog holds the last dialog shown, so the release notes panel and back presses can
 * show it again or dismiss it.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.BindViews
import butterknife.OnClick

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.ds4BleFirmwareUpdate.Ds4BleFirmwareUpdateActivity
import co.renrorio.directed.directlink.presentation.data.helper.ErrorReporter
import co.renrorio.directed.directlink.presentation.data.model.device.ResetDeviceProgressEvent.Stage
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent
import co.renrorio.directed.directlink.presentation.navigation.Henson.WithContextSetState
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment.IntentBuilder
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem

import com.afollestad.materialdialogs.MaterialDialog
import com.ixsafen.voxxware.directLink.api.res.ProductInfoResModel
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle

import javax.inject.Inject

import org.parceler.Parcels

import timber.log.Timber

class InstallationMainMenuFragment : LoadDataBaseFragment<InstallationMainMenuPresenter>(),
    InstallationMainMenuView {

    /**
     * Release notes panel drawn over the menu. onViewCreated hides it, showReleaseNotes shows it,
     * and a tap on the close text or a back press hides it again.
     */
    @BindView(R.id.releaseNotesLayout) lateinit var mReleaseNotesLayout: ConstraintLayout
    @BindView(R.id.closeReleaseNotesTextView) lateinit var mCloseReleaseNotesTextView: TextView
    @BindView(R.id.releaseNotesEditText) lateinit var mReleaseNotesEditText: EditText
    /**
     * The BLE card update item. onViewCreated hides it when the presenter reports no BLE update
     * applies, but updateBleFirmwareItem makes it visible in both of its branches.
     */
    @BindView(R.id.bleCardUpdateMenuItem) lateinit var mBleCardUpdateMenuItem: MainMenuItem
    /**
     * Options that apply only to an existing installation. hideExistingInstallationOptions hides
     * all three together.
     */
    @BindViews(
        R.id.installation_main_menu_advanced_configuration,
        R.id.installation_main_menu_edit_configuration,
        R.id.installation_main_menu_reset_configuration
    ) lateinit var mExistingInstallationOption: List<@JvmSuppressWildcards MainMenuItem>

    /**
     * Set just before the firmware update activity is launched. Nothing in this class sets it back
     * to false, so once set, every later onStart redirects to the main menu.
     */
    private var mShouldNavigateHomeWhenStart = false
    /**
     * The last AlertDialog this fragment showed. It stays referenced after being dismissed, which
     * lets the release notes close action and onBackPressed show it again.
     */
    private var currentAlertDialog:AlertDialog? = null
    /**
     * Null until updateBleFirmwareItem stores the presenter's result. The firmware confirmation
     * and navigation methods assert it is non-null and throw if it is still unset.
     */
    private var productInfo: ProductInfoResModel? = null

    /**
     * Vehicle supplied by the InstallationComponent; onCreate may merge a forced vehicle into this
     * same instance.
     */
    @Inject lateinit var mInstallationVehicle: Vehicle
    @Inject override lateinit var presenter: InstallationMainMenuPresenter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection and the forced-vehicle merge both run inside this block. If getComponent
        // returns null, neither happens and the lateinit fields stay unset.
        getComponent(InstallationComponent::class.java)?.apply {
            inject(this@InstallationMainMenuFragment)

            // Merge the forced vehicle onto the installation vehicle, if one was passed in the arguments.
            arguments?.takeIf { it.containsKey("forcedVehicle") }
                ?.let { mInstallationVehicle.mergeWith(Parcels.unwrap<Vehicle>(it.getParcelable<Parcelable?>("forcedVehicle"))) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_installation_main_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter receives the view before any visibility changes are made here.
        presenter.onViewCreated(this)
        mReleaseNotesLayout.visibility = View.GONE
        // The item stays visible only when the presenter reports that a BLE update is relevant.
        if (!presenter.shouldUpdateBle()) {
            mBleCardUpdateMenuItem.visibility = View.GONE
        }
    }

    @OnClick(R.id.installation_main_menu_edit_configuration)
    fun onEditPress() {
        presenter.onEditConfigurationClicked()
    }

    @OnClick(R.id.installation_main_menu_reset_configuration)
    fun onResetPress() {
        presenter.onResetConfigurationClicked()
    }

    @OnClick(R.id.installation_main_menu_start_configuration)
    fun onStartPress() {
        presenter.onStartConfigurationClicked()
    }

    @OnClick(R.id.installation_main_menu_load_previous_installation_main_menu_item)
    fun onLoadPress() {
        presenter.onLoadPreviousInstallationClicked()
    }

    @OnClick(R.id.installation_main_menu_advanced_configuration)
    fun onEAdvancedPress() {
        presenter.onAdvancedOptionsClicked()
    }

    @OnClick(R.id.bleCardUpdateMenuItem)
    fun onBleCardUpdatePress() {
        presenter.onBleCardUpdateMenuItemClicked()
    }

    override fun onStart() {
        super.onStart()
        // True only after a firmware update has been launched from this screen. Returning here
        // then opens the menu activity with CLEAR_TASK and NEW_TASK, which replaces the whole back
        // stack.
        if (mShouldNavigateHomeWhenStart) {
            this.navigate(object : IntentBuilder {
                override fun build(builder: WithContextSetState?): Intent {
                    return builder!!.gotoMenuActivity().build()
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        }
    }

    override fun onStop() {
        // Disposes the presenter's pending subscriptions when the fragment stops. RxJava's
        // clear(), unlike dispose(), leaves the container usable, so subscriptions added after a
        // restart still work.
        presenter.mCompositeDisposable.clear()
        super.onStop()
    }

    /**
     * Non-cancelable reset prompt. Only the positive button calls onResetConfirmed; cancel simply
     * closes the dialog.
     */
    override fun askResetConfirmation() {
        val alert = AlertDialog.Builder(requireActivity())
            .apply {
                setTitle(R.string.installation_main_menu_confirm_reset_dialog_title).setCancelable(false)
                setMessage(R.string.installation_main_menu_confirm_reset_dialog_message)
                setNegativeButton(android.R.string.cancel, null).setCancelable(false)
                setPositiveButton(R.string.continue_word
                ) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    presenter.onResetConfirmed()
                }
            }
        // show() returns the created AlertDialog, which is kept so that back presses can dismiss
        // it.
        currentAlertDialog = alert.show()
    }

    /**
     * Non-cancelable prompt for an incomplete Key2Go process. Yes continues the process and delete
     * discards it through the presenter; there is no neutral way out.
     */
    override fun askToCompleteKey2GoProcess() {
        currentAlertDialog = AlertDialog.Builder(requireActivity())
            .setCancelable(false)
            .setPositiveButton(R.string.yes
            ) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                onAskCompleteKey2GoProcessYesClicked()
            }
            .setNegativeButton(R.string.delete
            ) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                onAskCompleteKey2GoProcessDeleteClicked()
            }
            .setMessage(R.string.installation_main_menu_confirm_complete_key2go_process)
            .show()
    }

    /**
     * Only the yes button does anything. No closes the dialog without telling the presenter.
     */
    override fun askToStartKey2GoProcess() {
        currentAlertDialog = AlertDialog.Builder(requireActivity())
            .setCancelable(false)
            .setPositiveButton(R.string.yes
            ) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                onAskStartKey2GoProcessYesClicked()
            }
            .setNegativeButton(R.string.no, null)
            .setMessage(R.string.installation_main_menu_confirm_start_key2go_process)
            .show()
    }

    override fun hideExistingInstallationOptions() {
        for (existingOption in mExistingInstallationOption) {
            existingOption.visibility = View.GONE
        }
    }

    override fun navigateToAdvancedOptions() {
        this.navigate(object : IntentBuilder {
            override fun build(builder: WithContextSetState?): Intent {
                return builder!!.gotoInstallationAdvancedOptionsActivity().build()
            }
        })
    }

    override fun navigateToEditConfiguration() {
        this.navigate(object : IntentBuilder {
            override fun build(builder: WithContextSetState?): Intent {
                return builder!!.gotoInstallationOverviewActivity().build()
            }
        })
    }

    override fun navigateToFirmwareList() {
        Timber.d("Navigating to start configuration.")
        this.navigate(object : IntentBuilder {
            override fun build(builder: WithContextSetState?): Intent {
                return builder!!.gotoVehicleFirmwaresActivity().pairingScreenTarget(PairingScreenTarget.VEHICLE_SELECTED).build()
            }
        })
    }

    override fun navigateToCompleteKey2Go() {
        navigateToKey2Go(true)
    }

    override fun navigateToStartKey2Go() {
        navigateToKey2Go(false)
    }

    /**
     * The flag tells the Key2Go screen whether a log already exists. It is true when reached
     * through navigateToCompleteKey2Go and false through navigateToStartKey2Go.
     */
    private fun navigateToKey2Go(isKey2GoLogAlreadyPresent: Boolean) {
        this.navigate(object : IntentBuilder {
            override fun build(builder: WithContextSetState?): Intent {
                return builder!!.gotoGenerateKey2GoActivity()
                    .isKey2GoLogAlreadyPresent(isKey2GoLogAlreadyPresent).build()
            }
        })
    }

    /**
     * Dismisses any open dialog and sets the go-home flag before checking newFirmware. When
     * newFirmware is null, the flag is still set but no activity starts.
     */
    override fun navigateToBleCardFirmwareUpdate() {
        currentAlertDialog?.dismiss()
        mShouldNavigateHomeWhenStart = true
        // Go to Firmware update activity
        with (productInfo!!) {
            newFirmware?.let {
                with(Intent(activity, Ds4BleFirmwareUpdateActivity::class.java)) {
                    // Device name and MAC come from the current connection. Both the connection
                    // info and the device are asserted non-null, so this throws when no device is
                    // connected.
                    putExtra("extra_device_name", presenter.mConnectionManager.mConnectionInfo!!.device!!.broadcastName)
                    putExtra("extra_mac_address", presenter.mConnectionManager.mConnectionInfo!!.device!!.macAddress)
                    putExtra("extra_download_file_url", newFirmware!!.downloadLink)
                    putExtra("extra_device_image_url", productInfo!!.productImageUrl)
                    putExtra("extra_filename", newFirmware!!.firmwareDestinationFilename)
                    // NVFS deletion is always requested, whether or not the update is mandatory.
                    putExtra("extra_delete_nvfs", true)
                    putExtra("extra_firmware_version", newFirmware!!.firmwareVersion)
                    // Installer and pairing flags are copied from the presenter's vehicle
                    // descriptor, not from productInfo.
                    putExtra("extra_installer_allowed", presenter.mVehicle.ngmmDeviceDescriptor.isInstallerAllowed)
                    putExtra("extra_pairing_mode", presenter.mVehicle.ngmmDeviceDescriptor.isPairingMode)
                    startActivity(this)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    override fun updateBleFirmwareItem(productInfoResModel: ProductInfoResModel?) {
        productInfo = productInfoResModel
        // Clears the inner container's background before the item is restyled below.
        mBleCardUpdateMenuItem.mainMenuItemInnerContainer.background = null
        if (productInfoResModel?.newFirmware != null) {
            mBleCardUpdateMenuItem.subTitleTextView.setTextColor(Color.RED)
            mBleCardUpdateMenuItem.setSubtitle(
                this.getString(
                    R.string.new_firmware_version_was_found,
                    getOldSoftwareVersion(this.presenter.mVehicle.generalInfo!!.softwareVersion),
                    productInfoResModel.newFirmware!!.firmwareVersion
                )
            )
            mBleCardUpdateMenuItem.visibility = View.VISIBLE
            mBleCardUpdateMenuItem.isEnabled = true
        } else {
            mBleCardUpdateMenuItem.subTitleTextView.setTextColor(Color.BLACK)
            mBleCardUpdateMenuItem.setSubtitle(
                this.getString(
                    R.string.up_to_date,
                    getOldSoftwareVersion(this.presenter.mVehicle.generalInfo!!.softwareVersion)
                )
            )
            mBleCardUpdateMenuItem.visibility = View.VISIBLE
            mBleCardUpdateMenuItem.isEnabled = false
        }
    }

    override fun navigateToLoadPreviousInstallation() {
        this.navigate(object : IntentBuilder {
            override fun build(builder: WithContextSetState?): Intent {
                return builder!!.gotoPreviousInstallationsActivity().build()
            }
        })
    }

    override fun navigateToMainMenu() {
        this.navigate(object : IntentBuilder {
            override fun build(builder: WithContextSetState?): Intent {
                return builder!!.gotoMenuActivity().build()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        })
    }

    override fun navigateToVehicleNote() {
        this.navigate(object : IntentBuilder {
            override fun build(builder: WithContextSetState?): Intent {
                return builder!!.gotoVehicleNoteActivity().build()
            }
        })
    }

    /**
     * Picks the dialog text by tag. The four known tags set their own content and return.
     * "default" goes straight to the superclass; any other tag is reported through ErrorReporter
     * and then also falls through to the superclass.
     */
    override fun configureLoadingDialog(tag: String, dialog: MaterialDialog?) {
        if ("checkKey2Go" == tag) {
            configureCheckIncompleteKey2GoLoadingDialog(dialog)
            return
        } else if ("deleteKey2GoLogs" == tag) {
            configureDeleteKey2GoLogsLoadingDialog(dialog)
            return
        } else if ("editInstallation" == tag) {
            configureEditInstallationLoadingDialog(dialog)
            return
        } else if ("resetDevice" == tag) {
            resetDeviceLoadingDialog(dialog)
            return
        } else if ("default" != tag) {
            ErrorReporter.illegalArgument(
                javaClass, "Don't know how to configure loading dialog for tag [%s].", tag
            )
        }
        super.configureLoadingDialog(tag, dialog)
    }

    private fun configureCheckIncompleteKey2GoLoadingDialog(dialog: MaterialDialog?) {
        dialog!!.setContent(R.string.installation_main_menu_check_key2go_loading_message)
    }

    private fun configureDeleteKey2GoLogsLoadingDialog(dialog: MaterialDialog?) {
        dialog!!.setContent(R.string.installation_main_menu_delete_key2go_logs_loading_message)
    }

    /**
     * Editing blocks both back-cancel and outside taps, so the dialog stays up until its owner
     * closes it.
     */
    private fun configureEditInstallationLoadingDialog(dialog: MaterialDialog?) {
        dialog!!.setContent(R.string.installation_main_menu_edit_configuration_loading_message)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Reset shows the edit-configuration message at first; updateResetProgress replaces it as
     * progress events arrive.
     */
    private fun resetDeviceLoadingDialog(dialog: MaterialDialog?) {
        dialog!!.setContent(R.string.installation_main_menu_edit_configuration_loading_message)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    private fun onAskCompleteKey2GoProcessYesClicked() {
        presenter.onAskCompleteKey2GoProcessYesClicked()
    }

    private fun onAskCompleteKey2GoProcessDeleteClicked() {
        presenter.onAskCompleteKey2GoProcessDeleteClicked()
    }

    private fun onAskStartKey2GoProcessYesClicked() {
        presenter.onAskStartKey2GoProcessYesClicked()
    }

    /**
     * Does nothing when no loading dialog is open. For example, 40 with FLASHING_FIRMWARE replaces
     * the content with the flashing message formatted with 40.
     */
    override fun updateResetProgress(completionPercentage: Int, stage: Stage) {
        val dialog = loadingDialog ?: return
        dialog.setContent(getResetCompletionProgressMessage(completionPercentage, stage!!))
    }

    @SuppressLint("StringFormatInvalid")
    @OnClick(R.id.closeReleaseNotesTextView)
    fun onCloseReleaseNotesTextViewClick() {
        // The release notes button dismisses its dialog before showing the panel.
        // currentAlertDialog still refers to that dialog, so closing the panel shows it again.
        mReleaseNotesLayout.visibility = View.GONE
        currentAlertDialog?.let {
            it.show()
        }
    }

    /**
     * Returns true when the back press was handled here. An open release notes panel is closed
     * first and its dialog shown again; otherwise a showing dialog is dismissed. False means
     * neither applied.
     */
    fun onBackPressed(): Boolean {
        return if (mReleaseNotesLayout.visibility == View.VISIBLE) {
            mReleaseNotesLayout.visibility = View.GONE
            currentAlertDialog?.show()
            true
        } else if (currentAlertDialog != null && currentAlertDialog!!.isShowing) {
            currentAlertDialog!!.dismiss()
            true
        } else {
            false
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun getResetCompletionProgressMessage(
        completionPercentage: Int,
        stage: Stage?
    ): String {
        // Stages are compared by identity. A null or unlisted stage is logged and gets the generic
        // message; each branch fills in the percentage.
        return if (stage === Stage.CONNECTING) {
            getString(R.string.installation_main_menu_reset_progress_connecting, completionPercentage)
        } else if (stage === Stage.CLEARING_CONFIGURATION) {
            getString(R.string.installation_main_menu_reset_progress_clearing, completionPercentage)
        } else if (stage === Stage.FLASHING_FIRMWARE) {
            getString(R.string.installation_main_menu_reset_progress_flashing, completionPercentage)
        } else {
            Timber.d("Reset progress stage [%s] does not have an associated message, falling back to generic one",
                stage
            )
            getString(R.string.installation_main_menu_reset_progress_generic, completionPercentage)
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun getOldSoftwareVersion(softwareVersion:String?): String? {
        return if (TextUtils.isEmpty(softwareVersion)) {
            this.getString(R.string.old_software_version)
        } else {
            softwareVersion
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun showUpdateFirmwareConfirmation() {
        if (productInfo!!.newFirmware == null) {
            return
        }
        currentAlertDialog?.dismiss()
        // Ask user if he want to update the BLE firmware
        if (productInfo!!.newFirmware!!.mandatoryUpdate) {
            val updateTitle = if (productInfo!!.newFirmware!!.updateConfirmationMessageTitle != null) productInfo!!.newFirmware!!.updateConfirmationMessageTitle
            else this.getString(R.string.firmware_update_mandatory_available)
            var alertMsg = if (productInfo!!.newFirmware!!.updateConfirmationMessageContent != null)  productInfo!!.newFirmware!!.updateConfirmationMessageContent
             else this.getString(R.string.firmware_update_mandatory_available_message)
            alertMsg += this.getString(
                R.string.current_new_firmware,
                getOldSoftwareVersion(this.presenter.mVehicle.generalInfo!!.softwareVersion),
                productInfo!!.newFirmware!!.firmwareVersion
            )
            val mandatoryUpdateDialog = AlertDialog.Builder(
                requireActivity()
            )
                .setTitle(updateTitle)
                .setMessage(alertMsg)
                .setCancelable(false)
                .setPositiveButton(R.string.proceed, { dialog, _ ->
                    dialog.dismiss()
                    navigateToBleCardFirmwareUpdate()
                })
                .setNegativeButton(R.string.cancel, { dialog, _ ->
                    dialog.dismiss()
                    requireActivity().finish()
                })
            // The release notes button is added only when the notes are non-empty. It works with
            // the close logic because currentAlertDialog is assigned to this dialog just below.
            if (productInfo!!.newFirmware!!.releaseNotes.isNotEmpty()) {
                mandatoryUpdateDialog
                    .setNeutralButton(R.string.release_notes, { dialog, _ ->
                        dialog.dismiss()
                        showReleaseNotes(productInfo!!.newFirmware!!.releaseNotes)
                    })
            }
            currentAlertDialog = mandatoryUpdateDialog.show()
        } else {
            // In the optional case, no simply closes the dialog and the menu stays usable.
            val updateTitle = if (productInfo!!.newFirmware!!.updateConfirmationMessageTitle != null) productInfo!!.newFirmware!!.updateConfirmationMessageTitle
            else this.getString(R.string.firmware_update_available)
            val alertMsg = (if (productInfo!!.newFirmware!!.updateConfirmationMessageContent != null) productInfo!!.newFirmware!!.updateConfirmationMessageContent
            else this.getString(R.string.firmware_update_available_message)) +
                    this.getString(
                        R.string.current_new_firmware,
                        getOldSoftwareVersion(this.presenter.mVehicle.generalInfo!!.softwareVersion),
                        productInfo!!.newFirmware!!.firmwareVersion
                    )
            val confirmationDialog = AlertDialog.Builder(
                requireActivity()
            )
                .setTitle(updateTitle)
                .setMessage(alertMsg)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, { dialog, _ ->
                    dialog.dismiss()
                    navigateToBleCardFirmwareUpdate()
                })
                .setNegativeButton(R.string.no, { dialog, _ -> dialog.dismiss() })
            if (productInfo!!.newFirmware!!.releaseNotes.isNotEmpty()) {
                confirmationDialog
                    .setNeutralButton(R.string.release_notes, { dialog, _ ->
                        dialog.dismiss()
                        showReleaseNotes(productInfo!!.newFirmware!!.releaseNotes)
                    })
            }
            currentAlertDialog = confirmationDialog.show()
        }
    }

    /**
     * The notes are placed in an EditText inside the overlay panel, which stays visible until the
     * close text or a back press hides it.
     */
    private fun showReleaseNotes(releaseNotes: String?) {
        mReleaseNotesEditText.setText(releaseNotes)
        mReleaseNotesLayout.visibility = View.VISIBLE
    }

}
