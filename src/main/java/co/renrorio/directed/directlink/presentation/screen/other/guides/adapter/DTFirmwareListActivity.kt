/*
 * Shows the firmware packages available for the product, vehicle and country held in the shared
 * Installation, so the user can pick one. onCreate starts a request for the list, and each package
 * in the response becomes a row in the RecyclerView adapter. If the request fails with error code
 * "12", stored credentials are loaded, a new session is obtained and the fetch runs again. Tapping
 * a row saves the chosen package into Installation.shared. It then opens either the guide screen
 * or start configuration, depending on the flag passed in the launching intent.
 */
package co.renrorio.directed.directlink.presentation.screen.other.guides.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.components.UserSessionManager
import co.renrorio.directed.directlink.presentation.data.model.installation.FirmwareSelection
import co.renrorio.directed.directlink.presentation.databinding.ActivityDtfirmwareListBinding
import co.renrorio.directed.directlink.presentation.screen.AbstractActivity
import co.renrorio.directed.directlink.presentation.screen.InjectableActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.model.adapter.ModelVehicleActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.StartConfigurationActivity
import com.google.android.material.appbar.MaterialToolbar
import com.ixsafen.voxxware.directLink.data.database.models.FirmwareModel
import com.ixsafen.voxxware.truckHeroInstaller.data.TruckHeroInstallerDatabase
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTFirmwareRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmware.DTFirmware
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmware.DTFirmwareResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class DTFirmwareListActivity : AbstractActivity(), InjectableActivity {
    override val contentView = R.layout.activity_dtfirmware_list

    private var mFirmwareListAdapter: DTFirmwareListAdapter? = null
    /**
     * Set only when a response carries a non-null firmware list. The click handler reads it to map
     * a tapped row back to its full DTFirmware.
     */
    private lateinit var mFirmwarePackages: List<DTFirmware>
    /**
     * Rows handed to the adapter, each built from a package's name, ORI file name and state. Each
     * successful response appends to this list rather than replacing it.
     */
    private val mFirmwaresModel: MutableList<FirmwareModel> = mutableListOf()
    /**
     * Read from the launching intent and passed on to every screen this one opens, on back
     * navigation as well as forward.
     */
    private var fromGuidesClick: Boolean = false
    private lateinit var binding: ActivityDtfirmwareListBinding
    /**
     * Each access reads Installation.shared, so the selection written here is visible to the
     * screens started next.
     */
    private val installation: Installation
        get() = Installation.shared
    /**
     * Holds the firmware and credential subscriptions. Disposing it in onDestroy stops their
     * callbacks from touching the binding after the activity is gone.
     */
    private val compositeDisposable = CompositeDisposable()
    var dataBaseInstanceTh: TruckHeroInstallerDatabase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDtfirmwareListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toolbar = findViewById<MaterialToolbar>(R.id.navigation_top_bar)

        setSupportActionBar(toolbar as Toolbar)
        supportActionBar?.apply { title = getString(R.string.firmware_list).uppercase() }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)
        // The navigation icon starts ModelVehicleActivity carrying the flag, instead of finishing
        // this activity.
        toolbar?.setNavigationOnClickListener {
            val intent = Intent(this, ModelVehicleActivity::class.java)
            intent.putExtra("extras_from_guides", fromGuidesClick)
            startActivity(intent)
        }

        dataBaseInstanceTh = TruckHeroInstallerDatabase.getDatabaseInstance(this)

        // The progress bar stays visible until a list is delivered or a failure branch calls
        // hideLoading.
        showLoading()

        getIntentExtras()

        fetchFirmware()

        // Runs after the fetch has started. setFirmwareListAdapterElements dereferences the
        // adapter with !!, so the adapter must exist by the time a response is handled.
        setUpFirmwareListGrid()

        showSettingsIcon = false
        showRefreshIcon = false
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun getIntentExtras() {

        // Without the extra, the flag keeps its false default.
        if (intent.hasExtra("extras_from_guides")) {
            fromGuidesClick = intent.getBooleanExtra("extras_from_guides", false)
        }
    }

    private fun fetchFirmware() {
        // With no preferences or no current session, an empty session id is used and the request
        // still goes out.
        val userSessionId = AndroidApplication.prefs?.currentUserSessionId ?: ""
        val product = installation.productId ?: 707
        // A missing vehicle is sent as -1.
        val vehicle = installation.vehicle?.id?.value() ?: -1
        val country = installation.countryId
        val fwType = 1
        val getFirmwareRequest = DTFirmwareRequest(product, vehicle, country, fwType)
        ApiObservablesManager().getFirmwares(getFirmwareRequest, userSessionId)
            .subscribe(
                {
                    it?.let { it1 -> checkFirmwares(it1) }
                },
                {
                    // The error code is taken as the last two characters of the message.
                    val errorCode = it.message?.takeLast(2)
                    Timber.d("Login got an Error response from Observable ${it.message} CODE : $errorCode")
                    // code "12" makes the session get refreshed
                    if (errorCode == "12") updateUserSession()
                    else hideLoading()
                }).addTo(compositeDisposable)
    }

    /**
     * Reads the stored credentials. If a username is found, a new session is requested, and on
     * success fetchFirmware runs again.
     */
    private fun updateUserSession() {

        var user = ""
        var pass = ""
        dataBaseInstanceTh?.thUserDao()?.getUserCredentialsByIdObs()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    // When there are several rows, the last row's credentials are used. An empty
                    // list leaves user empty, which leads to hideLoading.
                    it.forEach {
                        user = it.username
                        pass = it.password
                    }
                    Timber.d("APP fetch user $user")
                    if (user.isNotEmpty()) {
                        getNewSession(user, pass)
                    } else {
                        hideLoading()
                    }
                },
                {
                    hideLoading()
                }
            )?.addTo(compositeDisposable)
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun getNewSession(user: String, pass: String) {
        Timber.d("APP refresh Session $user")
        // Runs on the main dispatcher, so the retry and hideLoading run on the UI thread. This
        // coroutine is not tied to the activity lifecycle or to compositeDisposable.
        GlobalScope.launch(Dispatchers.Main) {
            val userSessionManager = UserSessionManager()
            val sessionUpdated = userSessionManager.updateSession(user, pass)
            if (sessionUpdated) {
                fetchFirmware()
                Timber.d("APP refresh Session Success")
            } else {
                hideLoading()
                Timber.d("APP refresh Session Error")
            }
        }
    }

    private fun checkFirmwares(dtFirmwareResponse: DTFirmwareResponse) {
        val firmwaresPackages = dtFirmwareResponse.firmwares
        // A null firmware list leaves mFirmwarePackages unset and adds no rows. The adapter is
        // still given the current list and the progress bar is hidden.
        firmwaresPackages.let { it1 ->
            if (it1 != null) {
                mFirmwarePackages = it1
            }
            firmwaresPackages?.forEach {
                val firmwareModel = FirmwareModel(
                    it.firmwarename, it.filenameORI, it.firmwareState
                )
                mFirmwaresModel.add(firmwareModel)
            }
        }

        setFirmwareListAdapterElements(mFirmwaresModel)
    }

    private fun setUpFirmwareListGrid() {
        binding.firmwareList.layoutManager = LinearLayoutManager(this)
        mFirmwareListAdapter = DTFirmwareListAdapter (mItemClickListener = { model ->
            val firmware = mFirmwarePackages.first {
                it.firmwarename == model?.firmwareName
            }
            onFirmwareClicked(firmware)
        })
        binding.firmwareList.adapter = mFirmwareListAdapter
    }

    private fun onFirmwareClicked(selectedFirmware: DTFirmware) {
        // Both values are stored in the shared Installation before navigating, so the next screen
        // can read them.
        installation.firmwareSelection = FirmwareSelection.fromDTFirmware(selectedFirmware)
        installation.guidesFileURL = selectedFirmware.filenameORI

        // For example, when opened from guides (flag true), DTGuideActivity opens; otherwise
        // StartConfigurationActivity opens.
        val intent = if (fromGuidesClick) {
            Intent(this, DTGuideActivity::class.java)
        } else {
            Intent(this, StartConfigurationActivity::class.java)
        }
        intent.putExtra("extras_from_guides", fromGuidesClick)
        startActivity(intent)
    }

    private fun setFirmwareListAdapterElements(firmwareModel: MutableList<FirmwareModel>) {
        mFirmwareListAdapter!!.setElements(firmwareModel)
        hideLoading()
    }

    private fun showLoading() {
        binding.progressBarFetching.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        // INVISIBLE rather than GONE, so the bar keeps its space in the layout.
        binding.progressBarFetching.visibility = View.INVISIBLE
    }
}
