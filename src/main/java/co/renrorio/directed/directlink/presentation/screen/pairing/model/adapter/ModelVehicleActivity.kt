/*
 * Lets the user pick a vehicle model for the shared installation's year and make, then fetches
 * firmware for the chosen model and opens the next screen. On creation it reads the guides flag
 * from the intent, sets up the list and requests models; each response replaces the held list and
 * is pushed to the adapter. Picking a row writes that model's id and name into the shared
 * installation and requests firmware. If a request fails with a message ending in "12", the screen
 * loads stored credentials, renews the session and requests models again; other failures only hide
 * the progress bar. Rx subscriptions and the session job are kept so onDestroy can stop them.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.components.UserSessionManager
import co.renrorio.directed.directlink.presentation.data.model.installation.FirmwareSelection
import co.renrorio.directed.directlink.presentation.databinding.FragmentVehicleModelBinding
import co.renrorio.directed.directlink.presentation.screen.AbstractActivity
import co.renrorio.directed.directlink.presentation.screen.InjectableActivity
import co.renrorio.directed.directlink.presentation.screen.other.guides.adapter.DTFirmwareListActivity
import co.renrorio.directed.directlink.presentation.screen.other.guides.adapter.DTGuideActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.make.adapter.MakeVehicleActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.StartConfigurationActivity
import com.ixsafen.voxxware.directLink.data.database.models.VehicleId
import com.ixsafen.voxxware.truckHeroInstaller.data.TruckHeroInstallerDatabase
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTFirmwareRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTModelRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmware.DTFirmware
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmware.DTFirmwareResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.models.DTModel
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.models.DTModelResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.ArrayList

class ModelVehicleActivity : AbstractActivity(), InjectableActivity {
    override val contentView = R.layout.fragment_vehicle_model

    /**
     * Opened in onCreate and used only by updateUserSession to read stored credentials.
     */
    var dataBaseInstanceTh: TruckHeroInstallerDatabase? = null

    private var mVehicleModelListAdapter: VehicleModelListAdapter? = null
    /**
     * Backing list for the adapter; checkModels clears and refills it on each model response.
     */
    private val mVehicleModels: MutableList<DTModel> = ArrayList()
    /**
     * Gathers every Rx subscription of this screen so onDestroy can dispose them together.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds only the latest renewal coroutine; a newer call overwrites it, so onDestroy can cancel
     * only that one.
     */
    private var sessionJob: Job? = null

    /**
     * True when the screen was reached from the guides flow; it is passed on to every next screen
     * and picks the guide screen over start configuration when there is a single firmware.
     */
    private var fromGuidesClick: Boolean = false

    /**
     * Read on each access and never cached, so every use sees the shared object's current state.
     */
    private val installation: Installation
        get() = Installation.shared

    companion object {
        /**
         * Key used both to read this screen's guides flag and to pass it on.
         */
        const val EXTRAS_FROM_GUIDES = "extras_from_guides"
    }

    private lateinit var binding: FragmentVehicleModelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentVehicleModelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The progress bar and the empty image both start hidden, before any request is made.
        binding.progressBarFetching.visibility = View.INVISIBLE
        showEmptyModels(false)
        toolbar = findViewById(R.id.navigation_top_bar)
        setSupportActionBar(this.toolbar)
        supportActionBar?.title = getString(R.string.truck_model_title).uppercase()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)

        dataBaseInstanceTh = TruckHeroInstallerDatabase.getDatabaseInstance(this)

        getIntentExtras()
        // Up navigation starts the make screen explicitly and carries the guides flag back to it.
        toolbar?.setNavigationOnClickListener {
            val intent = Intent(this, MakeVehicleActivity::class.java)
            intent.putExtra(EXTRAS_FROM_GUIDES, fromGuidesClick)
            startActivity(intent)
        }
        binding.mainMenuTabBar.visibility = View.GONE
        fetchThModels()
        setUpVehicleModelsGrid()
        showSettingsIcon = false
        showRefreshIcon = false
    }

    private fun getIntentExtras() {
        // Without the extra, the flag keeps its default of false.
        if (intent.hasExtra(EXTRAS_FROM_GUIDES)) {
            fromGuidesClick = intent.getBooleanExtra(EXTRAS_FROM_GUIDES, false)
        }
    }

    override fun onDestroy() {
        // Cancelling stops a pending renewal from resuming on the main thread and calling
        // fetchThModels on a destroyed screen; disposing drops any API or database callbacks still
        // in flight.
        sessionJob?.cancel()
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun showLoading() {
        binding.progressBarFetching.visibility = View.VISIBLE
    }

    internal fun hideLoading() {
        binding.progressBarFetching.visibility = View.INVISIBLE
    }

    internal fun fetchThModels() {
        showLoading()
        // Both values are force-unwrapped, so a missing preference store or session id throws here
        // before any request is made.
        val userSessionId = AndroidApplication.prefs!!.currentUserSessionId!!
        // A missing year or make becomes -1 and a missing product id falls back to 707; countryId
        // is passed as it is.
        val request =
            DTModelRequest(installation.vehicle?.year ?: -1,
                installation.vehicle?.makeId?.value() ?: -1,
                installation.productId ?: 707,
                installation.countryId
            )

        // No schedulers are set here, so the callbacks run on whatever thread getModels delivers
        // them on.
        ApiObservablesManager().getModels(request, userSessionId)
            .subscribe({ Response ->
                Response?.let {
                    checkModels(Response)
                }
            }, { error ->
                val errorCode = error.message?.takeLast(2)
                // errorCode is the last two characters of the message; a message ending in "...12"
                // gives "12". A null message gives null, which never equals "12", so loading is
                // hidden.
                Timber.d("Login got an Error response from Observable ${error.message} CODE : ${errorCode}")
                errorCode.let {
                    // code "12" triggers a session refresh
                    if (errorCode == "12") {
                        updateUserSession()
                    }else {
                        hideLoading()
                    }
                }
            })
            .addTo(compositeDisposable)
    }

     private fun updateUserSession() {
        // Both credentials start empty; if the query returns no rows, the empty username skips
        // renewal and hides loading.
        var mUsername = ""
        var mPass = ""
        dataBaseInstanceTh?.thUserDao()?.getUserCredentialsByIdObs()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.let {
                it.subscribe({ list ->
                    for (item in list) {
                        mUsername = item.username
                        mPass = item.password
                    }
                    Timber.d("APP fetch user $mUsername")
                    if(mUsername.isNotEmpty()) {
                        getNewSession(mUsername, mPass)
                    } else {
                        hideLoading()
                    }
                }, {
                    // A failed query only hides loading; no request is retried.
                    hideLoading()
                }
                    )
            }?.addTo(compositeDisposable)
    }
    internal fun getNewSession(user: String, pass: String) {
        Timber.d("APP refresh Session ${user}")
        // GlobalScope is not tied to this activity, which is why the job is kept for onDestroy.
        // updateSession runs on the default dispatcher, and the result is handled on Main.
        sessionJob = GlobalScope.launch {
            val manager = UserSessionManager()
            val result = manager.updateSession(user, pass)
            withContext(Dispatchers.Main) {
                if (result) {
                    // A successful renewal always requests the model list again, even when the
                    // failure came from the firmware request, so the user has to pick a model
                    // again.
                    fetchThModels()
                    Timber.d("APP refresh Session Success")
                }else {
                    hideLoading()
                    Timber.d("APP refresh Session Error")
                }
            }
        }
    }

    private fun checkModels(dtModelsResponse: DTModelResponse) {
        // The existing list is replaced by the new models. A null models list leaves it empty, but
        // the list is still pushed to the adapter and loading is hidden.
        mVehicleModels.clear()
        dtModelsResponse.models?.forEach {
            // Each model is copied into a new DTModel, with notes passed through toString().
            mVehicleModels.add(DTModel(it.modelName, it.vehicleID, it.notes.toString(), it.popup, it.hasOEMRemoteFunctionality, it.filename, it.vehiclekeyimages))
        }
        mVehicleModels(mVehicleModels)
    }

    private fun setUpVehicleModelsGrid() {

        binding.vehicleModelList.layoutManager = LinearLayoutManager(this)

        // A tapped row passes its model to onVehicleModelSelected.
        mVehicleModelListAdapter = VehicleModelListAdapter{ dtVehicle ->
            onVehicleModelSelected(dtVehicle)
        }
        binding.vehicleModelList.adapter =  mVehicleModelListAdapter
    }

    private fun onVehicleModelSelected(vehicleModel: DTModel?) {
        showLoading()
        val userSessionId = AndroidApplication.prefs!!.currentUserSessionId!!

        // The id and name are written before the request is built, so the request reads the new
        // id; a null model sets the id to -1 and the model name to null. Nothing is written when
        // the installation has no vehicle.
        installation.vehicle?.let { it.id = VehicleId(vehicleModel?.vehicleID ?: -1) }
        installation.vehicle?.let { it.model = vehicleModel?.modelName }
        // Here a missing product id becomes -1, not 707 as in the model request; the last argument
        // is always 1.
        val request = DTFirmwareRequest(
            installation.productId ?: -1,
            installation.vehicle?.id?.value() ?: -1,
            installation.countryId,
            1
        )

        ApiObservablesManager().getFirmwares(request, userSessionId)
            .subscribe({ Response ->
                Response?.let {
                    checkFirmware(Response)
                }
            }, { error ->
                val errorCode = error.message?.takeLast(2)
                Timber.d("Login got an Error response from Observable ${error.message} CODE : ${errorCode}")
                errorCode.let {
                    if (errorCode == "12") {
                        updateUserSession()
                    }else {
                        hideLoading()
                    }
                }
            })
            .addTo(compositeDisposable)
    }


    private fun checkFirmware(firmware: DTFirmwareResponse) {
        val firmwares = firmware.firmwares
        // Only exactly one firmware goes straight on; a null list, an empty list or several
        // entries (for example sizes 0 and 3) all open the firmware list.
        if (firmwares != null && firmwares.size == 1) {
            singleFirmware(firmwares.first())
        }else {
            multipleFirmwares()
        }
    }

    private fun singleFirmware(firmware: DTFirmware?) {
        val toStartConfig =  if(fromGuidesClick) DTGuideActivity::class.java
                        else StartConfigurationActivity::class.java
        val intent = Intent(this,toStartConfig)
        intent.putExtra(EXTRAS_FROM_GUIDES, fromGuidesClick)
        // Only the guides flag goes into the intent; the firmware selection and the guides file
        // URL are stored in the shared installation.
        installation.firmwareSelection = FirmwareSelection.fromDTFirmware(firmware)
        firmware?.let {
            // guidesFileURL changes only when filenameORI is present; otherwise any earlier value
            // stays.
            it.filenameORI?.let { fileName ->
                installation.guidesFileURL = fileName
            }
        }

        startActivity(intent)
    }

    private fun multipleFirmwares() {
        // Nothing from the firmware response is put into this intent.
        val intent = Intent(this, DTFirmwareListActivity::class.java)
        intent.putExtra(EXTRAS_FROM_GUIDES, fromGuidesClick)
        startActivity(intent)
    }

    private fun mVehicleModels(modelVehicleList : List<DTModel>) {
        Timber.d("APP Vehicle updates is $modelVehicleList")
        // Skipped when the adapter has not been created; loading is hidden either way.
        mVehicleModelListAdapter?.setElements(modelVehicleList)
        hideLoading()
    }

    private fun showEmptyModels(show: Boolean) {
        // INVISIBLE, not GONE, so the image keeps its space in the layout.
        binding.imageViewEmptyModels.visibility = if(show) View.VISIBLE else View.INVISIBLE
    }

}
