/*
 * Defines what the installation main menu screen offers its presenter: reset and Key2Go prompts,
 * reset progress, BLE firmware item updates and navigation to each follow-up screen.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu

import co.renrorio.directed.directlink.presentation.data.model.device.ResetDeviceProgressEvent
import co.renrorio.directed.directlink.presentation.view.LoadDataView

import com.ixsafen.voxxware.directLink.api.res.ProductInfoResModel

interface InstallationMainMenuView: LoadDataView {

    fun askResetConfirmation()
    /**
     * completionPercentage comes from computePercentageCompletion, so it stays below 100 even on
     * the last stage.
     */
    fun updateResetProgress(completionPercentage: Int, stage: ResetDeviceProgressEvent.Stage)
    fun askToCompleteKey2GoProcess()
    fun askToStartKey2GoProcess()
    fun navigateToCompleteKey2Go()
    fun navigateToStartKey2Go()
    fun navigateToEditConfiguration()
    fun navigateToVehicleNote()
    fun navigateToFirmwareList()
    fun navigateToLoadPreviousInstallation()
    fun navigateToAdvancedOptions()
    fun navigateToMainMenu()
    fun hideExistingInstallationOptions()
    fun updateBleFirmwareItem(productInfo: ProductInfoResModel?)
    fun showUpdateFirmwareConfirmation()
    fun navigateToBleCardFirmwareUpdate()


    /**
     * Tags the presenter passes to showLoading to label each long operation.
     */
    companion object {
        const val EDIT_INSTALLATION_LOADING_TAG = "editInstallation"
        const val RESET_DEVICE = "resetDevice"
        const val CHECK_KEY2GO_LOADING_TAG = "checkKey2Go"
        const val DELETE_KEY2GO_LOGS_LOADING_TAG = "deleteKey2GoLogs"
    }
}
