/*
 * Shows the app's main menu, whose buttons and bottom tab bar launch the installation,
 * configuration, device-search and guide screens. On creation it resets the shared installation
 * state, opens the database, starts a background login with the stored credentials, and then lays
 * out the menu for one of two app variants chosen by AndroidApplication.isRetrax(). Every menu
 * button except settings first checks the network and shows an error dialog when it is down. Three
 * of them also register a fresh empty Vehicle with the application before starting the next
 * screen. The tab bar is wired only outside the Retrax variant, and it uses Henson-built intents
 * to move between top-level screens.
 */
package co.renrorio.directed.directlink.presentation.screen.core.mainmenu

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDevicesActivity
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4ThDevices
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchPeripheralDevices
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository
import co.renrorio.directed.directlink.presentation.databinding.FragmentMainMenuBinding
import co.renrorio.directed.directlink.presentation.prefs
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.screen.AbstractActivity
import co.renrorio.directed.directlink.presentation.screen.InjectableActivity
import co.renrorio.directed.directlink.presentation.screen.core.settings.ActivitySettings
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleIdentificationOptionsActivity
import co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter.YearVehicleActivity
import co.renrorio.directed.directlink.presentation.view.dialog.ErrorDialog
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle
import com.ixsafen.voxxware.truckHeroInstaller.data.TruckHeroInstallerDatabase
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTLoginRequest
import com.ixsafen.voxxware.utils.NetworkCheck
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Relies on onCreate running its steps in order: injection, the database lookup and the tab bar
 * lookup each happen before the code that reads them.
 */
class MenuActivity : AbstractActivity(), InjectableActivity {
    private var isTimeout = false
    private lateinit var binding: FragmentMainMenuBinding
    private var mAlertDialog: android.app.AlertDialog? = null
    @Inject lateinit var sessionRepository: SessionRepository
    @Inject lateinit var userRepository: UserRepository
    /**
     * Assigned in onCreate before performLogin reads it. Because it is lateinit, reading it any
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var database: TruckHeroInstallerDatabase

    /**
     * Copied once from prefs in onCreate, so later changes to the preference are not seen until
     * the activity is created again.
     */
    private var userHasDirectWireAccess: Boolean = false

    override val contentView = R.layout.fragment_main_menu

    private var mShouldBlockUi = false
    private var mBlockingMessage: String? = null
    /**
     * Holds the login subscription started in performLogin.
     */
    private val disposables = CompositeDisposable()

    /**
     * Found by id in onCreate and passed to setupBottomTabBar. It stays null until then, and the
     * safe calls in setupBottomTabBar tolerate null.
     */
    var bottomTabBars: TabBar? = null


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        (application as AndroidApplication).applicationComponent?.inject(this)

        // Injection runs just above, before the superclass setup, so the @Inject fields are
        // already filled when super.onCreate and everything after it run.
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()
        // Clears the shared installation singleton each time the menu is created, so any flow
        // started from here begins from fresh state. The log below shows the type after the reset.
        Installation.reset()

        Timber.e("::: Installation-Type: ${Installation.shared.type}")

        database = TruckHeroInstallerDatabase.getDatabaseInstance(this)

        // Inflating the binding and passing its root to setContentView puts every binding view
        // used below into the window.
        binding = FragmentMainMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(appBarToolbar)
        binding.textViewTitleBar.text = getString(R.string.main_menu_title);
        binding.textViewTitleBar.visibility = View.INVISIBLE
        binding.textViewLogout.visibility = View.GONE
        binding.imageViewBack.visibility = View.INVISIBLE
        appBarToolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
        // The !! throws if appBarToolbar is null or has no navigation icon, so appBarToolbar must be
        // non-null by this point.
        appBarToolbar?.navigationIcon!!.setTint(ContextCompat.getColor(this, R.color.orange))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Must be looked up before setupAppSelection, which hands it to setupBottomTabBar.
        bottomTabBars = findViewById(R.id.main_menu_tab_bar)
        binding.imageViewSettings.setOnClickListener {
            val intent = Intent(this, ActivitySettings::class.java)
            startActivity(intent)
        }

        userHasDirectWireAccess = prefs.currentUserHasDWAccess

        // Starts asynchronously, so the menu is laid out and usable before the login answer
        // arrives.
        performLogin()

        setupAppSelection()

        BLESingletron.clearBleClientInstance()

        binding.mainMenuWiringInstructionsButton.setOnClickListener { onViewWiringInstructionButtonClicked() }
        binding.mainMenuDirectwireButton.setOnClickListener { onDirectWireButtonClicked() }
        binding.mainMenuConfigureButton.setOnClickListener {
            (applicationContext as AndroidApplication).currentActivity = "SearchDs4DevicesActivity"
            onConfigureButtonClicked()
        }
        binding.mainMenuPeripheralsButton.setOnClickListener { onPeripheralsButtonClick() }
        binding.mainMenuSearchButton.setOnClickListener { onSearchSolutionsClicked() }
        binding.mainMenuConfigure8812Button.setOnClickListener { on8812PeripheralDeviceButtonClick() }

        setImageView(binding.imageViewLogoTop)
        showSettingsIcon = true
        showRefreshIcon = false
    }

    /**
     * Reads the stored credentials on the io scheduler, then switches to the main thread. It
     * builds the login request from the first row's username and password and stores the returned
     * token as the session id. Because observeOn comes before map and flatMap, both of those steps
     * run on the main thread. Any exception along the chain, such as first() on an empty result,
     * goes to the error callback, which only logs.
     */
    private fun performLogin() {
        disposables.add(
            database.thUserDao().getUserCredentialsByIdObs()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map {
                    it.first().run { Pair(username, password) }
                }.flatMap {
                    ApiObservablesManager().loginUser(
                        DTLoginRequest(
                            it.first,
                            it.second,
                            75,
                            "1.0.0",
                            223,
                            1,
                            "COMMON_APPS_Login9_AN",
                            "",
                            false
                        )
                    )
                }.subscribe(
                    { response ->
                        Timber.e("::: response: ${response.isSuccessful()}")
                        // Either data or token may be null, in which case null is written to the
                        // preference.
                        prefs.currentUserSessionId = response.data?.token
                    },
                    { throwable ->
                        Timber.e("::: Something went wrong with the Login ...")
                    }
                )
        )
    }

    private fun showSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(window, findViewById<LinearLayout>(R.id.mainContainer)!!).show(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Picks between two layouts. In the Retrax variant, the tab bar and the wiring, peripherals
     * and DirectWire buttons are hidden and the 8812 button is shown. Otherwise the tab bar is
     * wired and shown and the 8812 button is hidden. Titles and subtitles are rewritten only in
     * the Retrax branch.
     */
    private fun setupAppSelection() {
        if (AndroidApplication.isRetrax()) {
            binding.mainMenuTabBar.visibility = View.GONE
            binding.mainMenuConfigureButton.setTitle(R.string.main_menu_configure_ds4th)
            binding.mainMenuConfigureButton.setSubtitle("‣ Setup a new system\n" +
                    "‣ Edit configuration\n" +
                    "‣ Update firmware")
            binding.mainMenuSearchButton.setTitle(R.string.main_menu_guides_th)
            binding.mainMenuSearchButton.subTitleTextView?.visibility = View.GONE
            val mainMenuItemContainer = binding.mainMenuSearchButton.findViewById<LinearLayout>(R.id.mainMenuItemContainer)
            // The !! throws if the search button's layout has no view with this id.
            mainMenuItemContainer!!.setBackgroundResource(R.drawable.button_menu_gray)

            binding.mainMenuConfigure8812Button.visibility = View.VISIBLE
            binding.mainMenuConfigure8812Button.subTitleTextView?.visibility = View.VISIBLE
            binding.mainMenuConfigure8812Button.setSubtitle("‣ Pair to cabin module\n" +
                    "‣ Update firmware")

            binding.mainMenuWiringInstructionsButton.visibility = View.GONE
            binding.mainMenuPeripheralsButton.visibility = View.GONE
            binding.mainMenuDirectwireButton.visibility = View.GONE

        } else {
            setupBottomTabBar(bottomTabBars)
            binding.mainMenuTabBar.visibility = View.VISIBLE
            binding.mainMenuConfigure8812Button.visibility = View.GONE

            binding.mainMenuWiringInstructionsButton.visibility = View.VISIBLE
            binding.mainMenuPeripheralsButton.visibility = View.VISIBLE
            binding.mainMenuDirectwireButton.visibility = View.VISIBLE
            binding.imageViewSettings.setColorFilter(ContextCompat.getColor(this, R.color.orange))

        }
    }

    /**
     * Builds and shows a new one-button dialog on every call; OK only dismisses it.
     */
    fun showTimeoutDialog() {
        AlertDialog.Builder(this)
                .setTitle(R.string.installation_timeout_title)
                .setMessage(R.string.installation_timeout_message)
                .setPositiveButton(R.string.dialog_ok) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    /**
     * Re-evaluated on every read with a new NetworkCheck, so each click sees the current network
     * state.
     */
    private val isNetworkAvailable: Boolean
        get() {
            return NetworkCheck().isNetworkAvailable(this)
        }

    /**
     * Registers an empty vehicle, then opens vehicle identification with an extra_target value
     * naming the flow to continue. The DirectWire handler does the same with a different target
     * value.
     */
    private fun onViewWiringInstructionButtonClicked() {
        if (isNetworkAvailable) {
            createEmptyInstallationVehicle()
            val i = Intent(this, VehicleIdentificationOptionsActivity::class.java)
            i.putExtra("extra_target", "VIEW_WIRING_INSTRUCTIONS")
            startActivity(i)
        } else {
            ErrorDialog.show(this, getString(R.string.no_network_detected))
        }
    }

    private fun onConfigureButtonClicked() {
        if (isNetworkAvailable) {
            val intent = Intent(this, SearchDs4ThDevices::class.java)
            intent.putExtra("isDS4",true)
            startActivity(intent)
            // Unlike the other menu actions, this one finishes the menu and removes it from the
            // back stack, so Back from the device search does not return here.
            finish()
        } else {
            ErrorDialog.show(this, getString(R.string.no_network_detected))
        }
    }

    private fun onSearchSolutionsClicked() {
        if (isNetworkAvailable) {
            createEmptyInstallationVehicle()
            val i = Intent(this, YearVehicleActivity::class.java)
            // This Vehicle is a separate instance from the one passed to initInstallationComponent
            // on the line above.
            Installation.shared.vehicle = Vehicle()
            i.putExtra("extras_from_guides", true)
            startActivity(i)

        } else {
            ErrorDialog.show(this, getString(R.string.no_network_detected))
        }
    }

    private fun onDirectWireButtonClicked() {
        if (isNetworkAvailable) {
            createEmptyInstallationVehicle()
            val i = Intent(this, VehicleIdentificationOptionsActivity::class.java)
            i.putExtra("extra_target", "DIRECTWIRE")
            startActivity(i)
        } else {
            ErrorDialog.show(this, getString(R.string.no_network_detected))
        }
    }

    private fun onPeripheralsButtonClick() {
        if (isNetworkAvailable) {
            startActivity(Intent(this, SearchDevicesActivity::class.java))
        } else {
            ErrorDialog.show(this, getString(R.string.no_network_detected))
        }
    }

    private fun on8812PeripheralDeviceButtonClick() {
        if (isNetworkAvailable) {
            startActivity(Intent(this, SearchPeripheralDevices::class.java))

        } else {
            ErrorDialog.show(this, getString(R.string.no_network_detected))
        }
    }

    /**
     * Each call hands the application a new, empty Vehicle for its installation component.
     */
    private fun createEmptyInstallationVehicle() {
        (application as AndroidApplication).initInstallationComponent(Vehicle())
    }

    /**
     * The safe calls make this a no-op when the tab bar view was not found.
     */
    private fun setupBottomTabBar(tabBar: TabBar?) {
        tabBar?.setGuidesNavigation { navigateToGuides() }
        tabBar?.setHomeNavigation { navigateToMain() }
        tabBar?.setNewsNavigation { navigateToNews() }
        tabBar?.setSmartStartNavigation { navigateToSmartStartActivation() }
        tabBar?.setChatNavigation { navigateToChat() }
    }

    private fun navigateToGuides() {
        // setFlags replaces the built intent's flags with REORDER_TO_FRONT, so an existing Guides
        // activity is brought forward instead of a new one being stacked. The News, SmartStart and
        // Chat tabs follow the same pattern.
        startActivity(Henson.with(this)
                .gotoGuidesActivity()
                .build()
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }

    private fun navigateToMain() {
        // Unlike the other tabs, this one sets no flag on the intent.
        startActivity(Henson.with(this).gotoMenuActivity().build())
    }

    private fun navigateToNews() {
        startActivity(Henson.with(this)
                .gotoNewsActivity()
                .build()
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }

    private fun navigateToSmartStartActivation() {
        startActivity(Henson.with(this)
                .gotoSmartStartActivationActivity()
                .build()
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }

    private fun navigateToChat() {
        startActivity(Henson.with(this)
                .gotoChatActivity()
                .build()
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }

    override fun onDestroy() {
        super.onDestroy()

        // The safe call does nothing when no dialog is held.
        mAlertDialog?.dismiss()
    }

    companion object {
        @JvmStatic
        fun getLaunchIntent(context: Context, isTimeout: Boolean): Intent {
            return Intent(context, MenuActivity::class.java).apply {
                if (isTimeout) {
                    putExtra(EXTRA_IS_TIMEOUT, true)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            }
        }

        /**
         * Key under which getLaunchIntent stores the timeout flag.
         */
        private const val EXTRA_IS_TIMEOUT = "isTimeout"
    }
}
