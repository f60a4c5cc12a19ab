/*
 * Shows a grid of vehicle years fetched from a remote API for the current installation and passes
 * the chosen year on to the make-selection screen. onCreate sets up the toolbar, reads whether the
 * screen was opened from guides, creates a Bluetooth connection manager only when it was not,
 * builds the grid and then loads years. fetchThYears requests years for the installation's
 * product, country and platform; when the error message ends in "12" it reads stored credentials,
 * refreshes the session and fetches again. The Rx subscriptions are collected in one
 * CompositeDisposable that is disposed in onDestroy.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.components.UserSessionManager
import co.renrorio.directed.directlink.presentation.databinding.FragmentVehicleYearsBinding
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.screen.AbstractActivity
import co.renrorio.directed.directlink.presentation.screen.InjectableActivity
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.make.adapter.MakeVehicleActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation
import co.renrorio.directed.directlink.presentation.util.Dimensions
import com.google.android.material.appbar.MaterialToolbar
import com.polidea.rxandroidble2.RxBleClient
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.truckHeroInstaller.data.TruckHeroInstallerDatabase
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTYearRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.year.DTYear
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.year.DTYearResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class YearVehicleActivity : AbstractActivity(), InjectableActivity {

    private lateinit var binding: FragmentVehicleYearsBinding
    private lateinit var connectionManager: BluetoothConnectionManager
    private lateinit var bleClient: RxBleClient

    private var mVehicleYearListAdapter: VehicleYearListAdapter? = null
    private var dataBaseInstanceTh: TruckHeroInstallerDatabase? = null

    /**
     * Years from each API response are appended here, and the whole list is then handed to the
     * adapter.
     */
    private val mVehicleYears = ArrayList<DTYear>()
    /**
     * When true, connectionManager is never assigned, so every use of it is guarded by this same
     * flag; reading it otherwise would throw UninitializedPropertyAccessException.
     */
    private var fromGuidesClick: Boolean = false
    private val compositeDisposable = CompositeDisposable()

    override val contentView = R.layout.fragment_vehicle_years

    private val installation: Installation
        get() = Installation.shared



    override fun onCreate(savedInstanceState: Bundle?) {
        bleClient = BLESingletron.getRxBleClientInstance(this)
        super.onCreate(savedInstanceState)

        binding = FragmentVehicleYearsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.progressBarFetching.visibility = View.INVISIBLE
        showEmptyYears(false)

        toolbar = findViewById<MaterialToolbar>(R.id.navigation_top_bar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.truck_year_title).uppercase()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)

        //GET INSTANCE OF DB
        dataBaseInstanceTh = TruckHeroInstallerDatabase.getDatabaseInstance(this)

        //GET EXTRAS FROM OTHER VIEWS
        getIntentExtras()

        //INIT ble connection Manager
        if (!fromGuidesClick) {
            // The manager is keyed by the installation's ds4Mac, with an empty string when none is
            // stored.
            connectionManager =
                BluetoothConnectionManager.getInstance(bleClient,
                    installation.ds4Mac ?: "", this)
        }

        // Back navigation disconnects Bluetooth only when the manager was created, then opens the
        // main menu.
        toolbar?.setNavigationOnClickListener {
            if (!fromGuidesClick) {
                connectionManager.disconnect()
            }
            startActivity(Intent(this, MenuActivity::class.java))
        }
        binding.mainMenuTabBar.visibility = View.GONE

        // The grid and adapter must exist before any year list is pushed, because
        // updateVehicleYears asserts the adapter is non-null.
        setUpVehicleYearGrid()
        // On a fresh instance the list starts empty and nothing fills it before this check, so
        // this normally goes to fetchThYears.
        if (mVehicleYears.any()) {
            updateVehicleYears(mVehicleYears)
        } else {
            fetchThYears()
        }
        showSettingsIcon = false
        showRefreshIcon = false

    }

    private fun getIntentExtras() {
        if (intent.hasExtra("extras_from_guides")) {
            this.fromGuidesClick =
                intent.getBooleanExtra("extras_from_guides", false)
        }
    }

    /** showLoading - Show an progress bar meanwhile fetching years */
    private fun showLoading() {
        binding.progressBarFetching.visibility = View.VISIBLE
    }

    internal fun hideLoading() {
        binding.progressBarFetching.visibility = View.INVISIBLE
    }


    internal fun fetchThYears() {
        showLoading()
        val sessionId = AndroidApplication.prefs?.currentUserSessionId ?: ""
        // Without a productId in the installation the request uses a fixed product id; country and
        // platform come from the installation in both cases.
        val newRequest = installation.productId?.let {
            DTYearRequest(
                productId = it,
                countryId = installation.countryId,
                platformId = installation.platformId,
            )
        } ?: DTYearRequest(
            productId = 707,
            countryId = installation.countryId,
            platformId = installation.platformId,
        )

        val getYears = ApiObservablesManager().getYears(newRequest, sessionId).subscribe(
            { dtYearResponse ->
                checkYears(dtYearResponse)
            }, { e ->
                val errorCode: String? = e.message?.takeLast(2)
                Timber.e("GetYears got an Error response from Observable " + e.message + " CODE : " + errorCode + " >>> [" + e.message + "]")
                errorCode.let {
                    when (it) {
                        "12" -> { //SESSION ID EXPIRE MUST REFRESH
                            updateUserSession()
                        }
                        else -> {
                            hideLoading()
                        }
                    }
                }
            })
        // Held so onDestroy can cancel the request and keep its callbacks from touching views
        // after the activity is gone.
        compositeDisposable.add(getYears)
    }

    //MARK: - Login get  stored User and Password
    private fun updateUserSession() {
        var user = ""
        var pass = ""
        // Credentials are read on the io scheduler and handled on the main thread; only the first
        // stored row is used.
        dataBaseInstanceTh?.thUserDao()?.getUserCredentialsByIdObs()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ result ->
                result.firstOrNull()?.let {
                    user = it.username
                    pass = it.password
                }
                Timber.d("APP fetch user " + user)
                // With no stored username, or when the database read fails, the flow stops and
                // only the spinner is hidden.
                if (user.isNotEmpty() && user.count() > 0) {
                    this.getNewSession(user, pass)
                } else {
                    hideLoading()
                }
            }, { error ->
                hideLoading()
            })?.let { compositeDisposable.add(it) }
    }

    //MARK: - Get NEW SESSION
    internal fun getNewSession(user: String, pass: String) {
        Timber.d("APP refresh Session " + user)
        // updateSession runs in a coroutine off the main thread, so every view change goes back
        // through runOnUiThread.
        GlobalScope.launch {
            val manager = UserSessionManager()
            val result = manager.updateSession(user, pass)
            if (result) {
                // A successful refresh re-enters fetchThYears, which reads the session id from
                // prefs again and repeats the request.
                runOnUiThread { fetchThYears() }
                Timber.d("APP refresh Session Success")
            } else {
                runOnUiThread { hideLoading() }
                Timber.d("APP refresh Session Error")
            }
        }
    }

    private fun checkYears(dtYearResponse: DTYearResponse) {

        // map is used only for its side effect; a null years field adds nothing, and the list,
        // possibly empty, is still shown. Each copy keeps just vehicleYear and supported.
        dtYearResponse.years?.map {
            mVehicleYears.add(
                DTYear(
                    vehicleYear = it.vehicleYear,
                    supported = it.supported
                )
            )
        }
        updateVehicleYears(mVehicleYears)
    }

    private fun setUpVehicleYearGrid() {
        // Column count is screen width divided by item width with integer division, e.g. 1080 /
        // 300 gives 3 columns.
        val column = Dimensions.getWidth() / resources
            .getDimensionPixelSize(R.dimen.grid_menu_item_width)
        binding.vehicleYearsList.setLayoutManager(
            GridLayoutManager(
                this,
                column
            )
        )

        // A tap on a grid item is routed to onVehicleYearSelected with the tapped year.
        mVehicleYearListAdapter = VehicleYearListAdapter(
            mItemClickListener = { year ->
                this.onVehicleYearSelected(vehicleYear = year)
            },
        )

        binding.vehicleYearsList.setAdapter(mVehicleYearListAdapter)
    }

    private fun onVehicleYearSelected(vehicleYear: DTYear?) {
        // The year is written into the shared installation's vehicle, or -1 when no year is given;
        // nothing is stored if that vehicle is null.
        installation.vehicle?.year = vehicleYear?.vehicleYear ?: -1

        val intent = Intent(this, MakeVehicleActivity::class.java)
        // The guides flag is forwarded so the next screen can apply the same Bluetooth rules.
        intent.putExtra("extras_from_guides", fromGuidesClick)
        startActivity(intent)
    }

    private fun updateVehicleYears(vehicleYears: List<DTYear>) {
        Timber.d("APP Vehicle updates is ${vehicleYears.size}")
        // Replaces the grid contents and ends the loading state, for both cached and freshly
        // fetched lists.
        mVehicleYearListAdapter!!.setElements(vehicleYears)
        hideLoading()
    }

    private fun showEmptyYears(show: Boolean) {
        binding.imageViewEmptyYears.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun onDestroy() {
        // Disposing cancels pending year and credential subscriptions before the views are
        // released.
        compositeDisposable.dispose()
        super.onDestroy()
    }

}
