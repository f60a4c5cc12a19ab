/*
 * Runs the settings screen: region choice, account deletion, logout, the version line and links to
 * terms, policy, about and acknowledgements. onCreate injects dependencies, loads the logged-in
 * user into mUser, binds the views and restores the saved region code from prefs onto the four
 * region radio buttons. A region tap saves a short code to prefs, checks that button, unchecks the
 * rest and bolds only the checked one. Logout and account deletion both end by clearing prefs and
 * starting the login screen as a fresh task. Delete requests are tracked in compositeDisposable,
 * which onDestroy clears.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton

import butterknife.OnClick

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.BuildConfig
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.prefs
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformLogoutUseCase
import co.renrorio.directed.directlink.presentation.data.model.user.User
import co.renrorio.directed.directlink.presentation.data.model.user.settings.Region
import co.renrorio.directed.directlink.presentation.data.subscriber.DefaultSubscriber
import co.renrorio.directed.directlink.presentation.databinding.FragmentSettingsBinding
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.screen.AbstractActivity
import co.renrorio.directed.directlink.presentation.screen.InjectableActivity
import co.renrorio.directed.directlink.presentation.screen.core.settings.acknowledgements.AcknowledgementsActivity
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber
import co.renrorio.directed.directlink.presentation.ui.LoadingScreen
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment

import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTDeleteUserAccountRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.deleteAccount.DTDeleteUserAccountResponse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import timber.log.Timber

/**
 * onCreate casts application to AndroidApplication, so the app's Application must be that class or
 * the cast throws.
 */
class ActivitySettings : AbstractActivity(), InjectableActivity {
    private lateinit var binding: FragmentSettingsBinding

    /**
     * Filled with the four region buttons in onCreate; notifyUiChanged walks it, and its !! throws
     * if a null entry is ever added.
     */
    var mRegionList: MutableList<RadioButton?> = ArrayList()
    @Inject lateinit var mGetLoggedInUserUseCase: GetLoggedInUserUseCase
    /**
     * Null until the user use case delivers onNext; logout skips the server request while it is
     * still null.
     */
    private var mUser: User? = null
    @Inject @JvmField
    var mLogoutUseCase: PerformLogoutUseCase? = null
    private var mSelectedRegionRadioButton: Int = 0
    private val compositeDisposable = CompositeDisposable()

    /**
     * Holds the view id of the last bolded region button, 0 until a region button is tapped; the
     * setter logs each write.
     */
    private var selectedRegionRadioButton: Int
        get() = mSelectedRegionRadioButton
        set(selectedRegionRadioButton) {
            Timber.d("APP setting setSelectedRegionRadioButton" + selectedRegionRadioButton + " ")
            mSelectedRegionRadioButton = selectedRegionRadioButton
        }

    override val contentView: Int get() {
        return R.layout.fragment_settings
    }

    /**
     * Injection runs before super.onCreate and the use case call, since mGetLoggedInUserUseCase is
     * lateinit and reading it uninjected throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AndroidApplication).applicationComponent?.inject(this)
        super.onCreate(savedInstanceState)
        mGetLoggedInUserUseCase.execute(object : DefaultSubscriber<User>() {
            override fun onNext(user: User) { mUser = user }
        })

        binding = FragmentSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(appBarToolbar)
        binding.textViewTitleBar.text = getString(R.string.settings_title)
        binding.textViewTitleBar.visibility = View.VISIBLE
        binding.textViewLogout.visibility = View.VISIBLE
        binding.imageViewLogoTop.visibility = View.INVISIBLE
        binding.imageViewSettings.visibility = View.INVISIBLE
        binding.imageViewBack.visibility = View.VISIBLE

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(false)
        }

        // Opens the menu and finishes this screen, so back from the menu does not return here.
        binding.imageViewBack.setOnClickListener {
            startActivity(Henson.with(this).gotoMenuActivity().build())
            finish()
        }

        binding.textViewLogout.setOnClickListener {
            logout()
        }

        mRegionList.add(binding.settingsRadioAsia)
        mRegionList.add(binding.settingsRadioCa)
        mRegionList.add(binding.settingsRadioEurope)
        mRegionList.add(binding.settingsRadioUs)
        // This runs after mRegionList is filled, so the restore checks a button and
        // notifyUiChanged can bold it.
        getUserRegion()

        binding.textViewTerms.setOnClickListener { navigateToTerms() }
        binding.textViewPrivacy.setOnClickListener { navigateToPolicy() }
        binding.textViewAppVersion.setOnClickListener { startActivity(Henson.with(this).gotoActivityAbout().build()) }
        binding.acknowledgementTextView.setOnClickListener {
            Timber.e("::: <><><> Acknowledgement <><><>")
            navigateToAcknowledgements() }

        // Each region tap goes through setUserRegion, then changeSelectedFontWeightAndRegion,
        // which maps the button id back to a region and calls setUserRegion again. Example:
        // tapping Canada writes CA, checks Canada, bolds it, then writes CA a second time.
        binding.settingsRadioCa.setOnClickListener {
            setUserRegion(Region.CANADA)
            changeSelectedFontWeightAndRegion(binding.settingsRadioCa)
        }
        binding.settingsRadioAsia.setOnClickListener {
            setUserRegion(Region.ASIA)
            changeSelectedFontWeightAndRegion(binding.settingsRadioAsia)
        }
        binding.settingsRadioUs.setOnClickListener {
            setUserRegion(Region.UNITED_STATES)
            changeSelectedFontWeightAndRegion(binding.settingsRadioUs)
        }
        binding.settingsRadioEurope.setOnClickListener {
            setUserRegion(Region.EUROPE)
            changeSelectedFontWeightAndRegion(binding.settingsRadioEurope)
        }
        binding.deleteButton.setOnClickListener {
            deleteAccountAlert()
        }
        setVersion()
    }

    /**
     * The positive button starts the delete request and dismisses at once; the outcome is shown
     * later by deleteUserAccount's callbacks.
     */
    private fun deleteAccountAlert() {
        AlertDialog.Builder(this)
            .setTitle(R.string.delete_account)
            .setMessage(R.string.delete_account_message)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                deleteUserAccount()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun deleteUserAccount() {
        val apiObservablesManager = ApiObservablesManager()

        // A missing session id becomes an empty string, sent both in the request and as the call's
        // second argument.
        val deleteUserAccountRequest = DTDeleteUserAccountRequest(
            prefs.currentUserSessionId ?: ""
        )

        val deleteUserAccountObservable =
            apiObservablesManager
                .deleteLoggedUserAccount(
                    deleteUserAccountRequest,
                    prefs.currentUserSessionId ?: ""
                )
                .toObservable()

        val deleteUserAccountSubscription = deleteUserAccountObservable.subscribe(
            { deleteUserAccountResponse: DTDeleteUserAccountResponse ->
                Timber.e("::: Account Deleted")
                // Success clears every pref and starts login with NEW_TASK and CLEAR_TASK, which
                // removes all activities in the task so back cannot reach them.
                prefs.clearAll()
                startActivity(Henson.with(this).gotoMainLoginActivity().build()
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            },
            { error ->
                AlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage("Something went wrong deleting the account.\n${error.message}")
                    .setPositiveButton("Retry later") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        )

        // Tracked so onDestroy can dispose the request and its callbacks do not run on a destroyed
        // activity.
        deleteUserAccountSubscription.addTo(compositeDisposable)
    }

    /**
     * The current_version string gets the literal version name as its first argument and the
     * build's version code as its second.
     */
    private fun setVersion() {
        binding.textViewAppVersion.text = String.format(
            getString(R.string.current_version),
            "1.0.3",
            BuildConfig.VERSION_CODE
        )
    }

    /**
     * Maps the stored code to a region and applies it to the buttons. A non-empty code other than
     * N/A, CA, US, EUR or ASIA, such as MX, matches no branch, so no button is checked and
     * notifyUiChanged does not run.
     */
    private fun getUserRegion() {
        val region = prefs.currentUserRegion
        Timber.d("APP setting got region $region")
        // No stored region falls back to the United States
        if (region.isNullOrEmpty() || region == "N/A") {
            setRegion(Region.UNITED_STATES)
        } else {
            when (region) {
                "CA" -> setRegion(Region.CANADA)
                "US" -> setRegion(Region.UNITED_STATES)
                "EUR" -> setRegion(Region.EUROPE)
                "ASIA" -> setRegion(Region.ASIA)
            }
        }
    }

    /**
     * Stores the short code for the region in prefs, then updates the buttons. A Region value
     * outside the four reaches the else branch, leaving the stored code as it was while setRegion
     * still runs.
     */
    private fun setUserRegion(regions: Region) {
        Timber.d("APP setting set region " + regions.name + " or " + regions + " ")
        when (regions) {
            Region.UNITED_STATES -> prefs.currentUserRegion = "US"
            Region.CANADA -> prefs.currentUserRegion = "CA"
            Region.EUROPE -> prefs.currentUserRegion = "EUR"
            Region.ASIA -> prefs.currentUserRegion = "ASIA"
            else -> {
            }
        }
        setRegion(regions)
    }

    /**
     * Only a checked button gets bold and has its id recorded; that id then drives
     * setSelectedRegionFromRadioButton, which saves the region again.
     */
    private fun changeSelectedFontWeightAndRegion(selectedRadioButton: RadioButton) {
        if (selectedRadioButton.isChecked) {
            selectedRadioButton.setTypeface(null, Typeface.BOLD)
            selectedRegionRadioButton = selectedRadioButton.getId()
            setSelectedRegionFromRadioButton()
        } else {
            selectedRadioButton.setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * Clears FLAG_NOT_TOUCHABLE so the window takes touches again; LogoutUserSubscriber calls this
     * on both success and error.
     */
    fun unblockUserInteraction() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Checks exactly one of the four buttons for a matching region and unchecks the rest; a null
     * region throws at the !!. For enum constants === gives the same result as ==.
     */
    fun setRegion(region: Region?) {
        Timber.d("APP setting setRegion Region" + region!!.name + " ")
        binding.settingsRadioCa.isChecked = region === Region.CANADA
        binding.settingsRadioUs.isChecked = region === Region.UNITED_STATES
        binding.settingsRadioEurope.isChecked = region === Region.EUROPE
        binding.settingsRadioAsia.isChecked = region === Region.ASIA

        notifyUiChanged()
    }

    /**
     * Reverses the id mapping of the radio buttons. The stored id must be one of the four region
     * ids; any other id, including the initial 0, leaves region null and the !! throws.
     */
    private fun setSelectedRegionFromRadioButton() {
        Timber.d("APP setting setSelectedRegionFromRadioButton")
        var region: Region? = null
        when (selectedRegionRadioButton) {
            R.id.settings_radio_asia -> region = Region.ASIA
            R.id.settings_radio_ca -> region = Region.CANADA
            R.id.settings_radio_europe -> region = Region.EUROPE
            R.id.settings_radio_us -> region = Region.UNITED_STATES
        }
        setUserRegion(region!!)
    }

    /**
     * Resets every button to normal weight first, so after any change only the checked button
     * stays bold.
     */
    private fun notifyUiChanged() {
        Timber.d("APP setting notifyUiChanged")
        for (button in mRegionList) {
            button!!.setTypeface(null, Typeface.NORMAL)
            if (button.isChecked) {
                button.setTypeface(null, Typeface.BOLD)
            }
        }
    }

    /**
     * Used after a successful logout request; the clear-task flags drop this screen and any others
     * in the task.
     */
    fun toLoginScreen() {
        navigate(object : BaseFragment.IntentBuilder {
            override fun build(navigator: Henson.WithContextSetState?): Intent {
                return navigator!!.gotoMainLoginActivity()
                    .build()
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        })
    }

    private fun navigateToAcknowledgements() {
        startActivity(Intent(this, AcknowledgementsActivity::class.java))
    }

    private fun navigateToTerms() {
        // The task is kept, so this screen stays on the stack when terms open.
        navigate(object : BaseFragment.IntentBuilder {
            override fun build(navigator: Henson.WithContextSetState?): Intent {
                return navigator!!.gotoActivityTerms()
                    .build()
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        })
    }

    private fun navigateToPolicy() {
        navigate(object : BaseFragment.IntentBuilder {
            override fun build(navigator: Henson.WithContextSetState?): Intent {
                return navigator!!.gotoActivityPolicy()
                    .build()
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        })
    }

    /**
     * Leads to the same confirmation dialog as the logout text view.
     */
    @OnClick(R.id.navigation_bar_logout_button)
    fun onLogoutClicked() {
        logout()
    }

    /**
     * On confirm, a server logout is sent only when the use case was injected and mUser has
     * loaded.
     */
    fun logout() {
        Timber.d("Logging out")
        AlertDialog.Builder(this)
            .setTitle(R.string.confirmation)
            .setMessage(R.string.logout_confimation)
            .setPositiveButton(R.string.yes) { dialog, which ->
                val user = mUser
                // user is a local copy of mUser so the non-null smart cast holds for the prepare
                // call.
                if (mLogoutUseCase != null && user != null) {
                    // prepare may return null, in which case no logout request runs.
                    val preparedLogout = mLogoutUseCase!!.prepare(user)
                    if (preparedLogout != null) {
                        preparedLogout.execute(LogoutUserSubscriber(this))
                    }
                }
                // Runs whether or not a logout request was made, so an unloaded user still ends on
                // the login screen with prefs cleared.
                prefs.clearAll()
                startActivity(Henson.with(this).gotoMainLoginActivity().build()
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
            .setNegativeButton(R.string.no) { dialog, which ->
                dialog.dismiss()
            }
            .show()
    }

    private fun goToPrivacyUrl() {
        var url = "https://www.vendor-privacy.example/privacy/"
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = "http://$url"
        }
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
    }

    /**
     * Inner so it can read mUser and call the activity's methods; both outcomes re-enable touches
     * through onFinish.
     */
    private inner class LogoutUserSubscriber(context: Context) : ErrorReportingSubscriber<Void>(context) {

        override fun onError(exception: Throwable) {
            super.onError(exception)
            onFinish()
        }

        /**
         * With a Void payload only null can arrive here. Success sets logoutStatus in prefs before
         * navigating.
         */
        override fun onNext(nothing: Void?) {
            Timber.d("User [%s] logged out successfully.", mUser)
            onFinish()
            prefs.logoutStatus = true
            toLoginScreen()
        }

        private fun onFinish() {
            unblockUserInteraction()
        }
    }

    fun hideLoading() {
        LoadingScreen.hideLoading()
    }

    /**
     * Disposes any pending delete request before the activity is torn down.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
