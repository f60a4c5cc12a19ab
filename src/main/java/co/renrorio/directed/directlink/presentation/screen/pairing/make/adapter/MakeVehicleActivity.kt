/*
 * Shows the vehicle-make step of the pairing flow as a grid of makes, fetched from the API using
 * the year, product and country already held in the shared Installation. A failed fetch whose
 * message ends in the session-expired code reads the stored credentials, refreshes the session in
 * a coroutine, and on success runs the fetch again. Received makes are appended to the activity's
 * list and handed to the grid adapter. Tapping a make writes its name and id into the shared
 * installation vehicle and opens the model screen, carrying the from-guides flag forward just as
 * the up button carries it back to the year screen.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.make.adapter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.databinding.FragmentVehicleMakesBinding
import co.renrorio.directed.directlink.presentation.screen.AbstractActivity
import co.renrorio.directed.directlink.presentation.screen.InjectableActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.model.adapter.ModelVehicleActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation
import co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter.YearVehicleActivity
import co.renrorio.directed.directlink.presentation.util.Dimensions
import com.ixsafen.voxxware.directLink.data.database.models.VehicleMakeId
import com.ixsafen.voxxware.truckHeroInstaller.data.TruckHeroInstallerDatabase
import com.ixsafen.voxxware.truckHeroInstaller.data.entity.ThUser
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTMakeRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.makes.DTMakes
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.makes.DTMakesResponse
import co.renrorio.directed.directlink.presentation.components.UserSessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MakeVehicleActivity : AbstractActivity(), InjectableActivity {

    private lateinit var binding: FragmentVehicleMakesBinding
    /**
     * Defaults to false and is overwritten only when the launching intent carries the extra; every
     * screen this one opens is given this value.
     */
    private var fromGuidesClick: Boolean = false
    private var mVehicleMakeListAdapter: VehicleMakeListAdapter? = null
    /**
     * Accumulates every make received; each response is appended to it rather than replacing it.
     */
    private var mVehicleMakes: MutableList<DTMakes> = mutableListOf()
    private val disposables = CompositeDisposable()
    /**
     * Kept so onDestroy can cancel a session refresh that is still running and stop it calling
     * back into this activity.
     */
    private var sessionJob: Job? = null

    private val installation: Installation
        get() = Installation.shared

    override val contentView: Int
        get() = R.layout.fragment_vehicle_makes

    public var dataBaseInstanceTh: TruckHeroInstallerDatabase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentVehicleMakesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.progressBarFetching.visibility = RelativeLayout.INVISIBLE
        showEmptyMakes(false)

        toolbar = findViewById(R.id.navigation_top_bar)
        setSupportActionBar(toolbar)

        supportActionBar?.title = getString(R.string.truck_make_title).uppercase(Locale.ROOT)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)

        // Must be set before any session-expired error, because updateUserSession does nothing
        // when this is null.
        dataBaseInstanceTh = TruckHeroInstallerDatabase.getDatabaseInstance(context = this)

        // Reading this property runs its getter, which copies the from-guides extra into
        // fromGuidesClick.
        intentExtras
        // The up button opens the year screen explicitly and finishes this one instead of relying
        // on the back stack.
        toolbar?.setNavigationOnClickListener {
            startActivity(Intent(this, YearVehicleActivity::class.java).apply {
                this.putExtra("extras_from_guides", fromGuidesClick)
            })
            finish()
        }
        binding.mainMenuTabBar.visibility = RelativeLayout.GONE
        fetchThMakes()
        setUpVehicleMakesGrid()
        showSettingsIcon = false
        showRefreshIcon = false
    }

    override fun onDestroy() {
        // Disposing here drops the make fetch and the credential query if they are still pending.
        disposables.dispose()
        sessionJob?.cancel()
        super.onDestroy()
    }


    /**
     * A getter used only for its side effect; it always yields Unit.
     */
    private val intentExtras: Unit
        private get() {
            if (intent.hasExtra("extras_from_guides")) {
                fromGuidesClick = intent.getBooleanExtra("extras_from_guides", false)
            }
        }

    private fun showLoading() {
        binding.progressBarFetching.visibility = RelativeLayout.VISIBLE
    }

    private fun hideLoading() {
        binding.progressBarFetching.visibility = RelativeLayout.INVISIBLE
    }

    private fun fetchThMakes() {
        showLoading()

        val preferences = AndroidApplication.prefs
        // A missing session id becomes an empty string, which is still sent.
        val sessionId = preferences!!.currentUserSessionId ?: ""

        val vehicle = installation.vehicle
        // With no product id set, the request falls back to the fixed product value 707.
        val product = installation.productId ?: 707
        val dealerId = installation.countryId
        // With no vehicle in the installation, the year is sent as -1.
        val make = DTMakeRequest(vehicle?.year ?: -1, product, dealerId)
        disposables.add(ApiObservablesManager().getMakes(make, sessionId).subscribe({ response: DTMakesResponse? ->
            response?.let { checkMakes(it) }
        }, { e: Throwable ->
            val errorCode = e.message?.takeLast(2)
            Timber.d("Login got an Error response from Observable ${e.message} CODE : $errorCode")
            errorCode?.let {
                // Error code 12 means the session expired
                if (errorCode == "12") {
                    updateUserSession()
                } else {
                    hideLoading()
                }
            } ?: hideLoading()
        }))
    }

    private fun updateUserSession() {
        // Read the stored credentials and refresh the session with them
        var user = ""
        var pass = ""
        // If the database was never opened, nothing runs and the loading indicator is not hidden.
        dataBaseInstanceTh?.let {
            it.thUserDao()?.getUserCredentialsByIdObs()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ results: List<ThUser> ->
                    results.forEach {
                        user = it.username
                        pass = it.password
                    }
                    Timber.d("APP fetch user $user")
                    if (user.isNotEmpty()) {
                        getNewSession(user, pass)
                    } else {
                        hideLoading()
                    }
                })
                { throwable: Throwable -> hideLoading() }?.let { d -> disposables.add(d) }
        }
    }

    private fun getNewSession(user: String, pass: String) {
        Timber.d("APP refresh Session $user")
        // On success fetchThMakes runs again, showing loading and issuing a fresh request with the
        // refreshed session id.
        sessionJob = GlobalScope.launch {
            val sessionManager = UserSessionManager()
            val isSessionValid = sessionManager.updateSession(user, pass)
            // Switches back to the main thread because both branches touch views.
            withContext(Dispatchers.Main) {
                if (isSessionValid) {
                    fetchThMakes()
                    Timber.d("APP refresh Session Success")
                } else {
                    hideLoading()
                    Timber.d("APP refresh Session Error")
                }
            }
        }
    }

    private fun checkMakes(dtMakesResponse: DTMakesResponse) {
        // A null makes list adds nothing, but the adapter is still refreshed and loading still
        // hidden.
        dtMakesResponse.makes?.forEach {
            mVehicleMakes.add(DTMakes(it.vehicleMakeID, it.vehicleMakeName))
        }
        mVehicleMakes(mVehicleMakes)
    }

    private fun setUpVehicleMakesGrid() {
        // Integer division counts how many whole item widths fit, e.g. 1080 / 300 gives 3 columns.
        val totalSpans = Dimensions.getWidth() / resources.getDimensionPixelSize(R.dimen.grid_menu_item_width)
        binding.vehicleMakesList.layoutManager = GridLayoutManager(this, totalSpans)
        mVehicleMakeListAdapter = VehicleMakeListAdapter(this::onVehicleMakeSelected)
        binding.vehicleMakesList.adapter = mVehicleMakeListAdapter
    }

    private fun onVehicleMakeSelected(vehicleMake: DTMakes?) {
        // With no vehicle in the installation nothing is stored, yet the model screen still opens.
        installation.vehicle?.make = vehicleMake?.vehicleMakeName
        // A null selection is stored as make id -1.
        installation.vehicle?.makeId = VehicleMakeId(vehicleMake?.vehicleMakeID ?: -1)
        Timber.d("Make-ID: -> ${vehicleMake?.vehicleMakeName} *** ${installation.vehicle?.make} *** Vehicle: -> ${installation.vehicle?.makeId}")
        Timber.d("APP Vehicle CLICK updates is ${vehicleMake?.vehicleMakeName}")
        val intent = Intent(this@MakeVehicleActivity, ModelVehicleActivity::class.java)
        intent.putExtra("extras_from_guides", fromGuidesClick)
        startActivity(intent)
    }

    private fun mVehicleMakes(vehicleMakes: List<DTMakes?>) {
        Timber.d("APP Vehicle updates is ${vehicleMakes.size}")
        // The adapter stays null until setUpVehicleMakesGrid has run, and in that case this call
        // does nothing.
        mVehicleMakeListAdapter?.setElements(vehicleMakes)
        // Loading is hidden one second after the elements are set, on the main looper, whatever
        // thread delivered the response.
        Handler(Looper.getMainLooper()).postDelayed({
            hideLoading()
        }, 1000)
    }

    private fun showEmptyMakes(visible: Boolean) {
        binding.imageViewEmptyMakes.visibility = if (visible) RelativeLayout.VISIBLE else RelativeLayout.INVISIBLE
    }
}
