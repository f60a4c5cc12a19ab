/*
 * Loads the vehicle models for the chosen make and year, shows them on the view, and sends the
 * user to the next pairing screen once one is picked. On first view creation it shows loading and
 * takes one of two paths. When AndroidApplication.isRetrax() is true, it calls
 * ApiObservablesManager.getModels and turns each DTModel into a VehicleModel. Otherwise it runs
 * GetVehicleModelsUseCase with a subscriber. Both paths store the result in mModels and call
 * updateModels, which shows the list or the empty view. The chosen model is written into the
 * injected Vehicle, which is then handed to the navigation picked by PairingScreenTarget.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model

import android.content.Context

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleModelsUseCase
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber

import com.google.common.collect.Lists
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import com.ixsafen.voxxware.directLink.data.database.models.VehicleId
import com.ixsafen.voxxware.directLink.data.database.models.VehicleModel
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTModelRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.models.DTModel
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.models.DTModelResponse

import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

@PerActivity
class VehicleModelPresenter @Inject
constructor(private val mGetVehicleModelsUseCase: GetVehicleModelsUseCase,
            private val mPairingScreenTarget: PairingScreenTarget,
            private val mVehicle: Vehicle): LoadDataBasePresenter<VehicleModelView>() {



    // Holds the list last shown. It starts empty, so updateModels before any load shows the empty
    // view.
    private var mModels: List<VehicleModel> = Lists.newArrayList()

    override fun onViewCreated(view: VehicleModelView) {
        super.onViewCreated(view)

        // When isInitializing is true the models are fetched; otherwise the mModels already stored
        // are shown again with no new request.
        if (isInitializing) {

            showLoading("")



            if(AndroidApplication.isRetrax())
            {
                fetchThModels()
            }else {
                    // The view's context is given to the subscriber, which needs it for error
                    // reporting.
                    mGetVehicleModelsUseCase.prepare(mVehicle.makeId, mVehicle.year)
                            .execute(onSubscriber(GetVehicleModelsSubscriber(view.context())))
            }
        } else {
            updateModels()
        }
    }

    // Copies the chosen model's id, name, image and OEM remote flag onto the shared mVehicle. The
    // note is copied only when hasNote() is true, so an earlier note is otherwise kept. The first
    // target that matches decides the screen.
    fun onVehicleModelClicked(vehicleModel: VehicleModel) {
        mVehicle.id = VehicleId(vehicleModel.vehicleId)
        mVehicle.model = vehicleModel.name
        mVehicle.modelImageUri = vehicleModel.imageUri
        mVehicle.setHasOemRemoteFunctionality(vehicleModel.hasOemRemoteFunctionality())
        if (vehicleModel.hasNote()) {
            mVehicle.note = vehicleModel.note
        }

        if (mPairingScreenTarget === PairingScreenTarget.VEHICLE_SELECTED) {
            view!!.navigateToInstallationMainMenu(mVehicle)
            return
        }

        if (mPairingScreenTarget === PairingScreenTarget.VIEW_WIRING_INSTRUCTIONS) {
            view!!.navigateToWiringInstructionsFirmwareSelection(mVehicle, mPairingScreenTarget)
            return
        }

        if (mPairingScreenTarget === PairingScreenTarget.DIRECTWIRE) {
            view!!.navigateToDirectWire(mVehicle)
            return
        }

        if (mPairingScreenTarget === PairingScreenTarget.SEARCH_SOLUTIONS) {
            view!!.navigateToSolutionResult(mVehicle)
            return
        }

        // Any target not matched above falls back to the installation main menu.
        Timber.d("Unhandled pairing screen target [%s], going to installation main menu.", mPairingScreenTarget)
        view!!.navigateToInstallationMainMenu(mVehicle)
    }

    // Requires an attached view, since view!! throws if it is null.
    private fun updateModels() {
        if (!mModels.isEmpty()) {
            view!!.updateVehicleModels(mModels)
        } else {
            view!!.showEmptyView()
        }
    }

    private inner class GetVehicleModelsSubscriber constructor(context: Context) : ErrorReportingSubscriber<List<VehicleModel>>(context) {

        override fun onError(exception: Throwable) {
            super.onError(exception)
            // Loading is hidden first so the spinner does not stay up behind the error message.
            onFinish()

            Timber.e(exception, "An error occurred while getting vehicle models.")

            showErrorMessage(DefaultErrorBundle(exception as Exception))
        }

        override fun onNext(vehicleModels: List<VehicleModel>) {
            onFinish()

            Timber.d("Updating vehicle models.")
            // Guava's newArrayList makes a copy, so later changes to the emitted list do not reach
            // mModels.
            mModels = Lists.newArrayList(vehicleModels)
            updateModels()
        }

        private fun onFinish() {
            Timber.d("Finished getting vehicle models.")
            hideLoading()
        }
    }



    // Collects the converted DTModels. populateList assigns this same list to mModels rather than
    // a copy.
    private val listVehicleModels = ArrayList<VehicleModel>()


    // Builds the request from the vehicle year and make id plus three fixed values. The prefs and
    // the session id must be non-null, or the !! throws before any request is made.
    private fun fetchThModels() {

        val dtModelRequest = DTModelRequest(mVehicle.year,
                mVehicle.makeId.mId,
                707,
                223,
                923)
        val prefs = AndroidApplication.prefs
        val currentUserSessionId = prefs!!.currentUserSessionId
        showLoading()
        val apiObservablesManager = ApiObservablesManager()
        val observable : Single<DTModelResponse> = apiObservablesManager.getModels(dtModelRequest, currentUserSessionId!!)
        // Loading is hidden after a non-null response. The error branch logs and shows the empty view.
        onDisposable(observable.subscribe({ response: DTModelResponse? ->
            if (response != null) {
                Timber.d("API done subscribe")
                checkMakes(response)
                hideLoading()
            }
        }) { error: Throwable ->
            Timber.d(
                "Login got an Error response from Observable " +
                        error.message + " CODE : " + error.message?.takeLast(2)
            );
            hideLoading()
            updateModels()
        })
    }
    // getModels() must be non-null. An empty list adds nothing and calls populateList() at once.
    private fun checkMakes(dtModelsResponse: DTModelResponse) {
        Timber.d("API DT response size is " + dtModelsResponse.models?.size)
        //Create a List of Vehicle Models to display on UI
        var size = dtModelsResponse.models!!.size
        // An empty response shows the empty view at once, because the loop below never runs.
        if (size == 0) {
            populateList()
        }
        // size counts down once per model, so populateList runs only after the last one is added.
        // For example, with 3 models size goes 2, 1, 0, and the list is shown once, after the
        // third add.
        dtModelsResponse.models?.forEach { model: DTModel ->
            size--
            listVehicleModels.add(VehicleModel(model.modelName,
                model.vehicleID,model.notes.orEmpty(),
                model.popup,
                model.hasOEMRemoteFunctionality,
                model.filename))
            Timber.d("APP IT Models is " + model.modelName + " size " + listVehicleModels.size)
            if (size == 0) {
                populateList()
            }
        }
    }
    private fun populateList() {
        Timber.d("API DT Populate List")
        // mModels now refers to listVehicleModels itself, so later additions to it also change
        // mModels.
        mModels = listVehicleModels
        updateModels()
    }
}
