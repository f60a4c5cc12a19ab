/*
 * Gives every screen a common base that inflates the layout each subclass names, binds views with
 * ButterKnife, restores Icepick state and looks up the two toolbars by id. Navigation builds an
 * Intent through Henson from a BaseFragment.IntentBuilder and starts it with a fade animation, but
 * only while the activity is neither finishing nor destroyed. Rx subscriptions are collected in
 * two composites, and onDestroy clears both before the views are unbound. The top bar menu sends
 * most items to the settings screen, which opens only when a network is available, and
 * showEmptyView and showContentView swap the empty and content layouts between visible and gone.
 */
package co.renrorio.directed.directlink.presentation.screen

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.data.helper.ErrorReporter
import co.renrorio.directed.directlink.presentation.data.interactor.UseCase
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment
import co.renrorio.directed.directlink.presentation.view.utils.Views
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar

import com.afollestad.materialdialogs.MaterialDialog
import com.norlera.android.directlink.retrax.R
import com.google.android.material.appbar.MaterialToolbar
import com.ixsafen.voxxware.utils.NetworkCheck

import icepick.Icepick

import rx.Subscriber
import rx.Subscription
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

/**
 * Base class for Activities.
 *
 *
 * Provides convenience methods for using the loading dialog.
 */

abstract class AbstractActivity : AppCompatActivity() {
    /**
     * Filled by addSubscription and addAllSubscriptions; clear() in onDestroy unsubscribes its
     * members but leaves the composite usable.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Released through unsubscribe(), after which anything added is unsubscribed at once, or
     * cleared in onDestroy.
     */
    protected val mSubscriptions = CompositeSubscription()
    /**
     * Holds the binding made in onCreate so onDestroy can release the bound views.
     */
    private var unbinder: Unbinder? = null
    /**
     * Set to the inflated top bar menu in onCreateOptionsMenu and null until the system first
     * builds the options menu.
     */
    var navMenu: Menu? = null

    var toolbar: MaterialToolbar? = null

    var appBarToolbar: Toolbar? = null

    @BindView(R.id.main_menu_tab_bar)
    @JvmField
    protected var tabBar: TabBar? = null

    protected fun addSubscription(subscription: Subscription) {
        subscriptions.add(subscription)
    }

    protected fun addAllSubscriptions(vararg subscriptions: Subscription) {
        this.subscriptions.addAll(*subscriptions)
    }

    /**
     * Does nothing once the activity is finishing or destroyed; otherwise a null builder throws at
     * the !!, and the built intent must name a component because the log line dereferences it.
     */
    protected open fun navigate(intentBuilder: BaseFragment.IntentBuilder?) {
        if (!canNavigate()) {
            return
        }

        val intent = buildIntent(intentBuilder!!)
        Timber.d("Navigating to [%s].", intent.component!!.shortClassName)
        startActivity(intent, buildNavigationBundle())
    }

    private fun buildIntent(intentBuilder: BaseFragment.IntentBuilder): Intent {
        return intentBuilder.build(Henson.with(this))
    }

    /**
     * Fades the incoming screen in and this one out, using platform animation resources.
     */
    private fun buildNavigationBundle(): Bundle? {
        return ActivityOptionsCompat.makeCustomAnimation(this,
                android.R.anim.fade_in, android.R.anim.fade_out).toBundle()
    }

    private fun canNavigate(): Boolean {
        if (isDestroyed || isFinishing) {
            Timber.d("Unable to navigate has activity is either null or destroyed.")
            return false
        }
        return true
    }

    /**
     * setContentView must run before ButterKnife.bind and the findViewById calls so they search
     * the inflated layout; the network check result is only logged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        unbinder = ButterKnife.bind(this)
        Icepick.restoreInstanceState(this, savedInstanceState)
        // Either lookup yields null when the layout has no view with that id.
        toolbar = findViewById(R.id.navigation_top_bar)
        appBarToolbar = findViewById(R.id.toolbar)
        val networkCheck = NetworkCheck()
        val isConnected = networkCheck.isNetworkAvailable(this)
        Timber.d("APP Network state is " + isConnected)
    }

    private fun getCurrentActivity() {
        val activity = (applicationContext as AndroidApplication).currentActivity
        Timber.d("APP Abs acivity is:  " + activity)
    }
    /**
     * Masks uiMode down to its night bits; night and light both pick the truck logo when
     * isRetrax() is true and the light toolbar logo otherwise, and an undefined night setting or a
     * null result matches no branch, so the image is left as it was.
     */
    protected fun setImageView(img: ImageView){
        val cur_uimode: Int? = resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)

        when (cur_uimode) {
        Configuration.UI_MODE_NIGHT_YES -> {
            Timber.d("APP UI mode is NIGHT ")

            if(AndroidApplication.isRetrax()){
                img.setImageResource(R.drawable.real_truck_logo)
            }else{
                img.setImageResource(R.drawable.ic_logo_toolbar_light)
            }
        }    // Night mode
        Configuration.UI_MODE_NIGHT_NO -> {
            Timber.d("APP UI mode is LIGHT ")

            if(AndroidApplication.isRetrax()){
                img.setImageResource(R.drawable.real_truck_logo)
            }else{
                img.setImageResource(R.drawable.ic_logo_toolbar_light)
            }
        } // Night mode is not active, we're using the light theme
    }}

    /**
     * Layout resource id that each subclass supplies and onCreate passes to setContentView.
     */
    protected abstract val contentView: Int

    /**
     * Inflates the shared top bar menu and keeps it in navMenu; returning true lets the menu be
     * displayed.
     */
    override fun onCreateOptionsMenu(menu: android.view.Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_top_app_bar, menu)

        (applicationContext as AndroidApplication).currentActivity

        navMenu = menu

        Timber.d("APP NAV created " + navMenu)
        return true
    }

    /**
     * Logout, done, flashlight, save, help, export and settings all go to onSettingsButtonClicked,
     * debug opens vehicle scanning with the DEBUG target, and any other id goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.navigation_bar_logout_button -> {
                onSettingsButtonClicked()
                true
            }
            R.id.navigation_bar_done_button -> {
                onSettingsButtonClicked()
                true
            }
            R.id.navigation_bar_flashlight_button -> {
                onSettingsButtonClicked()
                true
            }
            R.id.navigation_bar_save_button -> {
                onSettingsButtonClicked()
                true
            }
            R.id.navigation_bar_help_button -> {
                onSettingsButtonClicked()
                true
            }
            R.id.navigation_bar_export_button -> {
                onSettingsButtonClicked()
                true
            }
            R.id.navigation_bar_settings_button -> {
                onSettingsButtonClicked()
                true
            }
            R.id.navigation_bar_debug_button -> {
                onDebugButtonClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @Volatile
    var showSettingsIcon = false
    @Volatile
    var showRefreshIcon = false
    /**
     * Starts the settings screen only when NetworkCheck reports a network; without one the click
     * has no visible effect.
     */
    private fun onSettingsButtonClicked() {
        Timber.d("APP Ab settings clicked")
        val networkCheck = NetworkCheck()
        val isConnected = networkCheck.isNetworkAvailable(this)
        if (isConnected) {
            startActivity(
                Henson.with(this)
                    .gotoActivitySettings()
                    .build()
            )
        }
    }
    private fun onDebugButtonClicked() {
        startActivity(
            Henson.with(this)
                .gotoVehicleScanningActivity()
                .screenTarget(ScanningScreenTarget.DEBUG)
                .build()
        )

    }



    /**
     * Null until createProgressDialog runs; getLoadingDialog hands back whatever is stored.
     */
    private var loadingDialog: MaterialDialog? = null

    fun getLoadingDialog(): MaterialDialog? {
        return loadingDialog
    }

    /**
     * Builds an indeterminate progress dialog (progress true, max 0) that a touch outside cannot
     * dismiss; it is stored but not shown.
     */
    protected fun createProgressDialog() {
        loadingDialog = MaterialDialog.Builder(this)
                .progress(true, 0).canceledOnTouchOutside(false)
                .build()
    }

    /**
     * The dialog must be non-null, for example from getLoadingDialog after createProgressDialog,
     * or the !! throws.
     */
    fun configureLoadingDialog(dialog: MaterialDialog?) {
        dialog!!.setContent(getString(R.string.dialog_loading_title))
    }

    /**
     * When either of these two layouts is null, showEmptyView and showContentView report an
     * illegal state and return without changing anything.
     */
    @BindView(R.id.view_empty)
    @JvmField
    var mEmptyListLinearLayout: LinearLayout? = null
    @BindView(R.id.view_content)
    @JvmField
    var mListLinearLayout: LinearLayout? = null
    @BindView(R.id.view_empty_list_title)
    @JvmField
    var mEmptyListTitleTextView: TextView? = null

    @BindView(R.id.imageViewLogoTop)
    @JvmField
    var headerLogo: ImageView? = null

    /**
     * Icepick writes annotated fields into the same bundle that onCreate later restores from.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * Returns early when the empty view is already visible, so configureEmptyList runs only while
     * the empty view is not yet showing.
     */
    protected fun showEmptyView() {
        if (mEmptyListLinearLayout == null || mListLinearLayout == null) {
            ErrorReporter.illegalState(javaClass, "Empty list and content linear layouts must be set.")
            return
        }

        if (Views.isVisible(mEmptyListLinearLayout!!)) {
            return
        }

        // Subclasses may override configureEmptyList to set their own title text.
        configureEmptyList(mEmptyListTitleTextView)

        mEmptyListLinearLayout!!.visibility = View.VISIBLE
        mListLinearLayout!!.visibility = View.GONE
    }

    /**
     * Mirrors showEmptyView: does nothing when the content is already visible, otherwise hides the
     * empty layout and shows the list.
     */
    protected fun showContentView() {
        if (mEmptyListLinearLayout == null || mListLinearLayout == null) {
            ErrorReporter.illegalState(javaClass, "Empty list and content linear layouts must be set.")
            return
        }

        if (Views.isVisible(mListLinearLayout!!)) {
            return
        }

        mEmptyListLinearLayout!!.visibility = View.GONE
        mListLinearLayout!!.visibility = View.VISIBLE
    }

    /**
     * Sets the default empty-list text; the !! throws if the title view is null.
     */
    open protected fun configureEmptyList(textView: TextView?) {
        textView!!.setText(R.string.empty_list_default)
    }

    var fromSettings = false
    var fromMenu = false

    /**
     * Both composites are cleared before the views are unbound, so tracked subscribers are
     * unsubscribed before the bindings are released.
     */
    override fun onDestroy() {
        subscriptions.clear()
        mSubscriptions.clear()
        unbinder?.unbind()
        super.onDestroy()
    }

    /**
     * The use case starts before the subscriber is tracked. The subscriber lands in
     * mSubscriptions, so unsubscribe() or onDestroy releases it.
     */
    protected fun <T> subscribe(useCase: UseCase<T>, subscriber: Subscriber<T>) {
        useCase.execute(subscriber)
        mSubscriptions.add(subscriber)
    }

    /**
     * Tracks any subscriber in mSubscriptions and returns it unchanged, so the call can wrap a
     * subscriber inline where it is passed on.
     */
    protected fun <S : Subscriber<*>> onSubscriber(subscriber: S): S {
        mSubscriptions.add(subscriber)
        return subscriber
    }

    private var mSubscription: Subscription? = null

    /**
     * After this call, subscribe still executes the use case, but its subscriber is cancelled as
     * soon as it is added, and the same holds for onSubscriber.
     */
    protected fun unsubscribe() {
        mSubscriptions.unsubscribe()
    }
}
