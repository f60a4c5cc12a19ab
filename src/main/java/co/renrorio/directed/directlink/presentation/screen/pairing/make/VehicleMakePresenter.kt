/*
 * Loads the vehicle makes for the year of the injected Vehicle and records the chosen make on that
 * Vehicle. On first view creation it fetches either from the remote API, when the app runs as
 * Retrax, or through GetVehicleMakesUseCase. Both paths end by storing the list in mMakes and
 * calling updateMakes, which shows the grid or the empty view. On later view creations the stored
 * mMakes are rendered again without a new fetch. Loading indicators are shown before a fetch and
 * hidden on success or error.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.make

import android.content.Context

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleMakesUseCase
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber

import com.google.common.collect.Lists
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import com.ixsafen.voxxware.directLink.data.database.models.VehicleMake
import com.ixsafen.voxxware.directLink.data.database.models.VehicleMakeId
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTMakeRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.makes.DTMakesResponse

import javax.inject.Inject

import timber.log.Timber

@PerActivity
class VehicleMakePresenter @Inject
constructor(
    private val mGetVehicleMakesUseCase: GetVehicleMakesUseCase,
    private val mPairingScreenTarget: PairingScreenTarget,
    private val mVehicle: Vehicle
) : LoadDataBasePresenter<VehicleMakeView>() {
    // Holds the last loaded makes; it stays empty until a fetch completes, and while empty it
    // makes updateMakes show the empty view.
    private var mMakes: List<VehicleMake> = emptyList()

    // Makes collected from the API response.
    private val listVehicleMakes: MutableList<VehicleMake> = mutableListOf()

    override fun onViewCreated(view: VehicleMakeView) {
        super.onViewCreated(view)

        // isInitializing comes from the base presenter and selects a fresh load; otherwise the
        // makes already held are rendered again.
        if (isInitializing) {
            showLoading("")

            if (AndroidApplication.isRetrax()) {
                fetchThMakes()
            } else {
                mGetVehicleMakesUseCase.prepare(mVehicle.year)
                        .execute(onSubscriber(GetVehicleMakesSubscriber(view.context())))
            }
        } else {
            updateMakes()
        }
    }

    // The make is written into the injected Vehicle before navigating, so the Vehicle passed on
    // already carries it; the view must still be attached, or view!! throws.
    fun onVehicleMakeClicked(vehicleMake: VehicleMake) {
        // Add the make to the vehicle.
        mVehicle.make = vehicleMake.name
        mVehicle.makeId = VehicleMakeId(vehicleMake.id)
        mVehicle.setMakeImageUri(vehicleMake.imageUri)

        // Navigate to the vehicle models.
        view!!.navigateToVehicleModel(mPairingScreenTarget, mVehicle)
    }

    /**
     * Update the vehicle makes.
     */
    private fun updateMakes() {
        if (mMakes.isNotEmpty()) {
            view!!.updateVehicleMakes(mMakes)
        } else {
            view!!.showEmptyView()
        }
    }

    /**
     * Fetch the makes from the API.
     */
    private fun fetchThMakes() {
        val makeRequest = DTMakeRequest(mVehicle.year, 707, 223, 923)
        // Both prefs and the stored session id are dereferenced with !!, so a missing session
        // throws here before any request is made.
        val userSessionID = AndroidApplication.prefs!!.currentUserSessionId
        showLoading()

        val apiObservablesManager = ApiObservablesManager()
        // The subscription is handed to onDisposable so the base presenter holds it; only a
        // non-null response is processed.
        onDisposable(apiObservablesManager.getMakes(makeRequest, userSessionID!!).subscribe(
            { response: DTMakesResponse? ->
                if (response != null ) {
                    Timber.d("API done subscribe")
                    checkMakes(response)

                    // --------------- Loading part
                    hideLoading()
                }

            },
            { error ->
                Timber.d("Login got an Error response from Observable ${error.message} CODE : ${error.message?.takeLast(2)}")
                hideLoading()
                // Throwables that are not Exceptions are wrapped so that DefaultErrorBundle always
                // receives an Exception.
                showErrorMessage(DefaultErrorBundle(error as? Exception ?: Exception(error)))
            }))

    }

    /**
     * Collect the makes from the API response.
     */
    private fun checkMakes(dtMakesResponse: DTMakesResponse) {

        Timber.d("API DT response size is " + dtMakesResponse.makes?.size)

        // countMax counts down so that populateList runs once, after the last make is added. For 3
        // makes it goes 2, 1, 0, and the list is populated on the third. With no makes the list
        // is populated straight away, so the empty view is shown.
        var countMax = dtMakesResponse.makes!!.size
        if (countMax == 0) {
            populateList()
        }
        dtMakesResponse.makes?.forEach {
            countMax -= 1
            listVehicleMakes.add(VehicleMake(it.vehicleMakeID, it.vehicleMakeName))
            Timber.d("APP IT Makes is " + it.vehicleMakeName + " size " + listVehicleMakes.size)
            if (countMax == 0) {
                populateList()
            }
        }

    }

    private fun populateList() {
        Timber.d("API DT Populate List")

        // mMakes now refers to listVehicleMakes itself, not to a copy.
        mMakes = listVehicleMakes
        updateMakes()

    }

    // Receives the use case result; both onNext and onError hide loading through onFinish before
    // updating the view.
    private inner class GetVehicleMakesSubscriber constructor(context: Context) :
        ErrorReportingSubscriber<List<VehicleMake>>(context) {

        override fun onNext(vehicleMakes: List<VehicleMake>) {
            // Finish the operation.
            onFinish()

            Timber.d("Updating vehicle makes.")

            // Copied into a new list so the stored makes are independent of the list the use case
            // emitted.
            mMakes = Lists.newArrayList(vehicleMakes)
            updateMakes()
        }

        override fun onError(exception: Throwable) {
            super.onError(exception)

            // Finish the operation.
            onFinish()

            Timber.e(exception, "An error occurred while getting vehicle makes.")
            // After the base subscriber has handled the error, the user sees an error message
            // built from the exception.
            showErrorMessage(DefaultErrorBundle(exception as Exception))
        }

        private fun onFinish() {
            Timber.d("Finished getting vehicle makes.")

            // Hide the loading data.
            hideLoading()
        }
    }
}
