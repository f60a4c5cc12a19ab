/*
 * Loads the list of vehicle years for the pairing flow and passes the chosen year on to the make
 * step. When the view is created with isInitializing true, it either calls the remote year
 * endpoint through ApiObservablesManager (when AndroidApplication.isRetrax() is true) or runs
 * GetVehicleYearsUseCase. Otherwise it reuses the years already held in mVehicleYears. A remote
 * error with the session code leads to reading stored credentials, renewing the session with
 * UserSessionManager, and calling fetchThYears again. Both loading paths end in
 * updateVehicleYears, and a selected year is written into the shared Vehicle before navigation.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year

import android.content.Context

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.components.UserSessionManager
import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle
import co.renrorio.directed.directlink.presentation.data.interactor.vehicle.GetVehicleYearsUseCase
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber

import com.google.common.collect.Lists
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import com.ixsafen.voxxware.directLink.data.database.models.VehicleYear
import com.ixsafen.voxxware.truckHeroInstaller.data.TruckHeroInstallerDatabase
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTYearRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.year.DTYearResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

@PerActivity
class VehicleYearPresenter @Inject
constructor(
        private val mGetVehicleYearsUseCase: GetVehicleYearsUseCase,
        private val mPairingScreenTarget: PairingScreenTarget,
        private val mVehicle: Vehicle
) : LoadDataBasePresenter<VehicleYearView>() {

    // Collects the supported years from the remote response; populateList assigns this same list
    // object to mVehicleYears rather than copying it.
    private val listVehicleYears = mutableListOf<VehicleYear>()

    /**
     * Define local variable to store vehicle year information.
     */
    private var mVehicleYears: List<VehicleYear> = Lists.newArrayList()

    /**
     * Get handle to the truck hero Database
     */
    var dataBaseInstanceTh: TruckHeroInstallerDatabase? = null

    override fun onViewCreated(view: VehicleYearView) {
        super.onViewCreated(view)

        val context = view.context()
        // Set before any fetch starts, because updateSession reads stored credentials through this
        // handle and does nothing if it is null.
        dataBaseInstanceTh = TruckHeroInstallerDatabase.getDatabaseInstance(context)

        if (isInitializing) {
            showLoading("")

            if (AndroidApplication.isRetrax()) fetchThYears()
            else mGetVehicleYearsUseCase.execute(onSubscriber(GetVehicleYearsSubscriber(view.context())))
        } else {
            // Update presentation with pre-loaded values.
            updateVehicleYears()
        }
    }

    fun onVehicleYearSelected(vehicleYear: VehicleYear) {
        Timber.d("APP vehicle selected year ${vehicleYear.value}")
        // The injected Vehicle is handed to the make screen, so the later pairing steps see the
        // year chosen here.
        mVehicle.year = vehicleYear.value
        view!!.navigateToVehicleMake(mPairingScreenTarget, mVehicle)
    }

    private fun updateVehicleYears() {
        Timber.d("APP List view is size ${mVehicleYears.size}")
        // The years list is shown only when there are entries; a zero-size list switches the
        // screen to its empty view.
        if (mVehicleYears.isNotEmpty()) {
            view!!.updateVehicleYears(mVehicleYears)
        } else {
            view!!.showEmptyView()
        }
    }

    internal fun fetchThYears() {

        val manager = ApiObservablesManager()
        val dtRequest = DTYearRequest(707, 223, 923)

        val prefs = AndroidApplication.prefs
        // Both prefs and the stored session id are forced non-null, so either one missing throws
        // before the request is made.
        val session = prefs!!.currentUserSessionId

        showLoading()
        val obs = manager.getYears(dtRequest, session!!)
        onDisposable(obs.subscribe(
                { dtYearResponse ->
                    dtYearResponse ?: return@subscribe
                    Timber.d("API done subscribe")

                    checkYears(dtYearResponse)
                    hideLoading()

                },
                { error ->
                    val index = error.message?.takeLast(2)
                    Timber.d("Login got an Error response from Observable ${error.message} CODE : $index")
                    index ?: run {
                        hideLoading()
                        return@subscribe
                    }
                    // Code "12" means the session expired and must be renewed
                    if (index == "12") updateUserSession()
                    else hideLoading()
                }))
    }


    private fun updateUserSession() {

        var user = ""
        var pass = ""
        // The credentials query runs on the io scheduler and delivers its result on the main
        // thread.
        dataBaseInstanceTh?.thUserDao()?.getUserCredentialsByIdObs()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                        { result ->
                            result.forEach()
                            {
                                // Each row overwrites the previous values, so the last row wins;
                                // with no rows, user stays empty and loading is simply hidden.
                                user = it.username
                                pass = it.password
                            }
                            Timber.d("APP fetch user $user")
                            if (user.isNotEmpty() ) getNewSession(user, pass)
                            else hideLoading()

                        },
                        { error ->
                            Timber.e(error, "An error occurred while reading stored user credentials.")
                            hideLoading()
                            showErrorMessage(DefaultErrorBundle(error as? Exception))

                        })
    }

    internal fun getNewSession(user: String, pass: String) {
        Timber.d("APP refresh Session $user")
        // The session update runs in a coroutine off the main thread; scheduleDirect posts the
        // follow-up back to the main thread.
        GlobalScope.launch {
            val manager = UserSessionManager()
            val isUpdate = manager.updateSession(user, pass)
            AndroidSchedulers.mainThread().scheduleDirect {
                if (isUpdate) {
                    // Success restarts the whole fetch, which can lead to another renewal if the
                    // same code comes back.
                    fetchThYears()
                    Timber.d("APP refresh Session Success")
                } else {
                    hideLoading()
                    Timber.d("APP refresh Session Error")
                }
            }
        }
    }


    private fun checkYears(dtYearResponse: DTYearResponse) {
        Timber.d("API DT response size is ${dtYearResponse.years?.size}")
        // This counts down from the list size, so populateList runs once, on the last element. An
        // empty list populates the view directly.
        var index = dtYearResponse.years!!.size
        if (index == 0) populateList()
        dtYearResponse.years?.forEach()
        {
            index -= 1
            if (it.supported) listVehicleYears.add(VehicleYear(it.vehicleYear, true))
            Timber.d("APP IT Year is ${it.vehicleYear} size ${listVehicleYears.size}")
            if (index == 0) populateList()
        }


    }

    private fun populateList() {
        Timber.d("API DT Populate List")
        mVehicleYears = listVehicleYears
        updateVehicleYears()
    }


    // Handles the use-case path; onNext and onError both end loading through onFinish.
    private inner class GetVehicleYearsSubscriber
    /**
     * Create new instance.
     *
     * @param context The current context.
     */
    (context: Context) : ErrorReportingSubscriber<List<VehicleYear>>(context) {
        override fun onNext(vehicleYears: List<VehicleYear>) {
            onFinish()
            Timber.d("Updating vehicle years.")
            // A copy is stored, so later changes to the emitted list do not alter what the
            // presenter shows.
            mVehicleYears = Lists.newArrayList(vehicleYears)
            updateVehicleYears()
        }

        override fun onError(exception: Throwable) {
            super.onError(exception)
            onFinish()
            Timber.e(exception, "An error occurred while getting vehicle years.")
            showErrorMessage(DefaultErrorBundle(exception as Exception?))
        }

        /**
         * Actions to execute whenever this subscriber's observables finish. Called by both [.onNext] and
         * [.onError].
         */
        private fun onFinish() {
            Timber.d("Finished getting vehicle years.")
            hideLoading()
        }
    }
}
