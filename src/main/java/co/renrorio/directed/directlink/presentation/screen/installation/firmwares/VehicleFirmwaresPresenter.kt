/*
 * Loads a vehicle's firmwares once, keeps them for the view, and turns a firmware tap into one of
 * three outcomes. The first view attach starts GetFirmwaresUseCase for the injected vehicle.
 * GetFirmwaresSubscriber then hides loading, caches the result in mFirmwares, and shows either the
 * list or the empty view. A tap either opens the firmware's install guide, or stores the selection
 * on the injected Installation and navigates onward. When the screen was opened for a result, the
 * tap instead fetches configuration features, so GetFeaturesSubscriber can finish the activity
 * with the selection and features.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares

import android.content.Context
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetFirmwaresUseCase
import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.GetFeaturesUseCase
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware
import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature
import co.renrorio.directed.directlink.presentation.data.model.installation.FirmwareSelection
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber
import com.google.common.collect.Lists
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import javax.inject.Inject
import timber.log.Timber

/** Presenter for [VehicleFirmwaresFragment]. */
class VehicleFirmwaresPresenter @Inject
constructor(
        private val mGetFeaturesUseCase: GetFeaturesUseCase,
        private val mGetFirmwaresUseCase: GetFirmwaresUseCase,
        private val mInstallation: Installation,
        private val mVehicle: Vehicle) : LoadDataBasePresenter<VehicleFirmwaresView>() {

    // Kept across view recreation, so later attaches redraw from it without fetching again.
    private var mFirmwares: List<Firmware> = Lists.newArrayList()

    override fun onViewCreated(view: VehicleFirmwaresView) {
        super.onViewCreated(view)
        // A fetch starts only while initializing; otherwise the cached list is shown again.
        if (isInitializing) {
            showLoading("")
            Timber.d("Retrieving firmwares for vehicle [%s].", mVehicle)
            mGetFirmwaresUseCase
                    .prepare(mVehicle.product, mVehicle.id)
                    .execute(onSubscriber(GetFirmwaresSubscriber(view.context())))
        } else {
            updateFirmwares()
        }
    }

    fun onVehicleFirmwareClicked(firmware: Firmware, target: PairingScreenTarget) {
        // Wiring instructions need the firmware's install guide URL; without one an error is shown
        // and nothing opens.
        if (target === PairingScreenTarget.VIEW_WIRING_INSTRUCTIONS) {
            if (firmware.originalInstallGuideUrl == null) {
                view!!.showError(getString(R.string.vehicle_firmware_missing_install_guide_url))
                return
            }

            view!!.openWiringInstructionsPdf(firmware.originalInstallGuideUrl)
        } else {
            val selection = FirmwareSelection.fromFirmware(firmware)
            // Only the non-result path writes the selection into mInstallation; the result path
            // returns it in the result intent instead.
            if (!view!!.isOpenForResult()) {
                mInstallation.firmwareSelection = selection
                view!!.navigateToSystemTypeSelection(mInstallation, mVehicle)
                return
            }

            showLoading("features")
            // The features depend on both the chosen firmware and the installation's system type.
            mGetFeaturesUseCase
                    .prepare(selection, mInstallation.systemType)
                    .execute(onSubscriber(GetFeaturesSubscriber(view!!.context(), selection)))
        }
    }

    fun updateFirmwares() {
        // An empty cache shows the empty view instead of an empty list.
        if (!mFirmwares.isEmpty()) {
            view!!.updateVehicleFirmwares(mFirmwares)
        } else {
            view!!.showEmptyView()
        }
    }

    private inner class GetFirmwaresSubscriber internal constructor(context: Context) : ErrorReportingSubscriber<List<Firmware>>(context) {
        override fun onError(exception: Throwable) {
            super.onError(exception)
            onFinish()
            Timber.e(exception, "An error occurred while loading vehicle firmwares.")
            showErrorMessage(DefaultErrorBundle(exception as Exception))
        }

        override fun onNext(firmwares: List<Firmware>) {
            onFinish()
            Timber.d("Fetched [%d] firmwares, updating list with them.", firmwares.size)

            // Copies into a new list so the cache does not share the emitted list.
            mFirmwares = Lists.newArrayList(firmwares)
            updateFirmwares()
        }

        /**
         * Called from both onNext and onError, so the loading dialog is hidden either way.
         */
        private fun onFinish() {
            Timber.d("Finished loading vehicle firmwares.")
            hideLoading()
        }
    }

    // Keeps the selection so it can be returned together with the fetched features.
    private inner class GetFeaturesSubscriber internal constructor(context: Context, private val mFirmwareSelection: FirmwareSelection) : ErrorReportingSubscriber<List<ConfigurationFeature>>(context) {
        override fun onError(exception: Throwable) {
            super.onError(exception)
            onFinish()
            Timber.e(exception, "An error occurred while loading configuration features.")
            showErrorMessage(DefaultErrorBundle(exception as Exception))
        }

        override fun onNext(features: List<ConfigurationFeature>) {
            onFinish()
            Timber.d("Fetched [%d] configuration features", features.size)

            view!!.finishWithResult(mFirmwareSelection, features)
        }

        private fun onFinish() {
            Timber.d("Finished loading configuration features.")
            hideLoading()
        }
    }
}
