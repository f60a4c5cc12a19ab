package co.renrorio.directed.directlink.presentation.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.internal.di.HasComponent
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.navigation.Henson.WithContextSetState
import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget
import co.renrorio.directed.directlink.presentation.presenter.Presenter
import co.renrorio.directed.directlink.presentation.view.dialog.ErrorDialog
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar

import com.norlera.android.directlink.retrax.R
import com.tbruyelle.rxpermissions.RxPermissions
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle

import java.util.Locale

import rx.Observable
import rx.functions.Action0
import rx.functions.Action1

import timber.log.Timber

abstract class BaseFragment<P : Presenter<*>> : Fragment() {

    private var mView: View? = null
    private var mUnbinder: Unbinder? = null

    @BindView(R.id.navigation_bar) @JvmField var mNavigationBar: NavigationBar? = null

    @BindView(co.renrorio.directed.directlink.presentation.R.id.main_menu_tab_bar)
    @JvmField
    protected var tabBar: TabBar? = null

    /** Abstract methods  */

    protected abstract val presenter: P?

    protected fun timber(): Timber.Tree = Timber.tag(javaClass.simpleName)

    /** Override methods  */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timber().d("Fragment view created.")
        mView = view
        // Binding must happen before the null checks below, because it fills mNavigationBar and
        // tabBar; layouts without those ids leave them null and skip their setup.
        mUnbinder = ButterKnife.bind(this, view)

        if (mNavigationBar != null) {
            setupNavigationBar(mNavigationBar!!)
        }

        if (tabBar != null) {
            setupTabBar(tabBar!!)
        }
    }

    override fun onResume() {
        super.onResume()
        timber().d("Resuming fragment.")
        // The presenter must be non-null by the time the fragment resumes or pauses, while
        // onDestroy tolerates null.
        presenter!!.resume()
    }

    override fun onPause() {
        timber().d("Pausing fragment.")
        // The presenter is paused before the framework pause, mirroring onResume where it resumes
        // after.
        presenter!!.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timber().d("Fragment view being destroy.")
        // mUnbinder is always set in onViewCreated, which runs before this; clearing mView means
        // onClick must not be called after this point.
        mUnbinder!!.unbind()
        mView = null
    }

    override fun onDestroy() {
        timber().d("Destroying fragment.")
        presenter?.destroy()
        super.onDestroy()
    }

    /**
     * Configure the navigation bar.
     *
     *
     * Subclasses should override this method and chain to the super class if they wish to modify
     * the navigation bar behavior.
     *
     * @param navigationBar The navigation bar.
     */
    protected open fun setupNavigationBar(navigationBar: NavigationBar) {
        timber().d("Configuring navigation bar.")
        navigationBar.setOnDebugButtonClickListener { debugButton -> onDebugButtonClicked() }
        navigationBar.setOnSettingsButtonClickListener { settingsButton ->
            onSettingsButtonClicked()
        }
    }

    /**
     * Configure the tab bar.
     *
     * @param tabBar The tab bar.
     */
    private fun setupTabBar(tabBar: TabBar) {
        timber().d("Configuring tab bar.")
        // INVISIBLE hides the tab bar but keeps its layout space, unlike GONE.
        tabBar.visibility = View.INVISIBLE
    }

    /**
     * Restart the presenter.
     */
    fun onRestart() {
        timber().d("Restarting fragment.")
        presenter!!.restart()
    }

    /**
     * True only when the host activity was started with startActivityForResult, since
     * callingActivity is null otherwise.
     */
    val isSpawnedForResult: Boolean
        get() = requireActivity().callingActivity != null

    fun showError(@StringRes messageId: Int) {
        showError(getString(messageId))
    }

    open fun showError(message: String) {
        ErrorDialog.show(requireActivity(), message)
    }

    /** Click handler callback.  */
    protected interface OnClickHandler {
        fun handle()
    }

    /** Methods  */
    protected fun onClick(viewId: Int, clickHandler: () -> Unit) {
        // This is only valid between onViewCreated and onDestroyView; an id missing from the
        // layout is silently ignored.
        mView!!.findViewById<View>(viewId)
            ?.setOnClickListener { clickHandler() }
    }

    protected fun showToastMessage(@StringRes formatId: Int, vararg arguments: Any) {
        Toast.makeText(activity, getString(formatId, *arguments), Toast.LENGTH_LONG).show()
    }

    protected fun showToastMessage(format: String?, vararg arguments: Any) {
        // Locale.US keeps number and decimal formatting independent of the device locale, e.g. 3.5
        // never becomes 3,5.
        Toast.makeText(activity,
            java.lang.String.format(Locale.US, format!!, *arguments),
            Toast.LENGTH_LONG)
            .show()
    }

    protected fun <C> getComponent(componentType: Class<C>): C {
        // The host activity must implement HasComponent, and its component must be of
        // componentType, or a ClassCastException is thrown.
        return componentType.cast((activity as HasComponent<*>?)!!.component)
    }

    /**
     * Utility method used to request a permission to the user.
     *
     *
     * The use of RxPermissions avoid us to deal with the permission request result handling, which
     * is needed in Android M+.
     *
     * @param permission The permission that need to be requested.
     * @param onAllow    Action called if the user allow the permission.
     * @param onDeny     Action called if the user deny the permission.
     * @param onError    Action called if an error occurrs when requesting the permission.
     */
    protected fun requestPermission(permission: String?,
                                    onAllow: Action0,
                                    onDeny: Action0,
                                    onError: Action1<Throwable?>? = Action1 { err ->
                                        Timber.e(err, "An error occurred while asking permission [%s], assuming denied", permission)
                                        onDeny.call()
                                    }  // The default error handler acts like if the permission was denied.
    ) {
        // The permission is requested through the application context from context(), which
        // subclasses may override.
        val requestPermission: Observable<Boolean?> = RxPermissions.getInstance(context()).request(permission)
        requestPermission.subscribe({
            // A true emission means the user granted the permission; any other result goes to
            // onDeny.
            if (it!!) {
                onAllow.call()
            } else {
                onDeny.call()
            }
        }, onError)
    }

    open fun context(): Context {
        return requireActivity().applicationContext
    }

    /** Builder / builds objects  */
    fun interface IntentBuilder {
        fun build(navigator: WithContextSetState?): Intent
    }

    /**
     * Navigate to the activity specified in the given `intentBuilder`.
     *
     * @param intentBuilder The builder.
     */
    protected open fun navigate(intentBuilder: IntentBuilder?) {
        // Navigation is silently dropped when the host activity is null, destroyed or finishing.
        if (!canNavigate()) {
            return
        }
        val intent: Intent = buildIntent(intentBuilder!!)
        // The builder must produce an intent with an explicit component, or this log line throws.
        timber().d("Navigating to [%s].", intent.component!!.shortClassName)
        startActivity(intent, buildNavigationBundle())
    }

    /**
     * Navigate to the activity specified in the given `intentBuilder` for a result.
     *
     * To catch the result of the navigation, override `onActivityResult`.
     *
     * @param requestCode   The request code to be send.
     * @param intentBuilder The intent builder.
     */
    fun navigateForResult(requestCode: Int,
                          intentBuilder: IntentBuilder) {
        // The request code is passed on here only for logging; the lambda is what actually
        // delivers it with the fade animation bundle.
        navigateForResult({ intent: Intent? ->
            startActivityForResult(intent, requestCode, buildNavigationBundle())
        }, requestCode, intentBuilder)
    }

    /**
     * Navigate to the activity specified in the given `intentBuilder` for a result.
     *
     * To catch the result of the navigation, override `onActivityResult`.
     *
     * @param action        The action triggering the activity navigation.
     * @param requestCode   The request code to be send.
     * @param intentBuilder The intent builder.
     */
    private fun navigateForResult(action: Action1<Intent?>,
                                  requestCode: Int,
                                  intentBuilder: IntentBuilder) {
        if (!canNavigate()) {
            return
        }
        val intent: Intent = buildIntent(intentBuilder)
        // This logs with Timber's default tag rather than the class-name tag from timber().
        Timber.d("Navigating for result to [%s] with request code [%d].", intent.component!!.shortClassName, requestCode)
        action.call(intent)
    }

    /**
     * Test if we can navigate. Ensure the activity won't be null or destroyed.
     *
     * @return true if we can navigate, false otherwise.
     */
    private fun canNavigate(): Boolean {
        val activity: Activity? = activity as Activity?
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            timber().d("Unable to navigate has activity is either null or destroyed.")
            return false
        }
        return true
    }

    /**
     * Build an intent from the given intent builder.
     *
     * @param intentBuilder The intent builder.
     * @return The intent to be used.
     */
    private fun buildIntent(intentBuilder: IntentBuilder): Intent {
        return intentBuilder.build(Henson.with(context()))
    }

    /**
     * Build a bundle containing all the needed information for the navigation between activities.
     *
     * This can include several things, such as activity transition animation, data to be sent back
     * to the parent activity, ...
     *
     * @return The navigation bundle.
     */
    private fun buildNavigationBundle(): Bundle? {
        // The same fade in and fade out pair is used for every navigation started from this
        // fragment.
        return ActivityOptionsCompat.makeCustomAnimation(requireActivity(),
            android.R.anim.fade_in,
            android.R.anim.fade_out).toBundle()
    }

    protected fun setNavigationBarTitle(@StringRes stringId: Int) {
        if (mNavigationBar != null) {
            mNavigationBar!!.setTitle(stringId)
        }
    }

    private fun navigateToChat() {
        // REORDER_TO_FRONT brings an existing instance of the activity forward instead of stacking
        // a new one; setFlags replaces any flags the builder had set.
        navigate(IntentBuilder { navigator: WithContextSetState? -> navigator?.gotoChatActivity()?.build()?.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)!! })
    }

    private fun onDebugButtonClicked() {
        val activity: Activity? = activity as Activity?
        if (activity != null) {
            val app: AndroidApplication = activity.application as AndroidApplication
            // The debug scanning screen relies on the installation component, so it is created
            // here with an empty Vehicle if absent.
            if (!app.isInstallationComponentInitialized()) {
                app.initInstallationComponent(Vehicle())
            }
            navigate(IntentBuilder { navigator: WithContextSetState? ->
                navigator!!
                    .gotoVehicleScanningActivity()
                    .screenTarget(ScanningScreenTarget.DEBUG)
                    .build()!!
            })
        }
    }

    private fun onSettingsButtonClicked() {
        navigate(IntentBuilder { navigator: WithContextSetState? -> navigator!!.gotoActivitySettings().build()!! })
    }

    private fun onGuidesTabClicked(view: View) {
        navigateToGuides()
    }

    private fun navigateToGuides() {
        navigate(IntentBuilder { navigator: WithContextSetState? -> navigator?.gotoGuidesActivity()?.build()?.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)!! })
    }

    private fun onMainTabClicked(view: View) {
        navigateToMain()
    }

    private fun navigateToMain() {
        navigate(IntentBuilder { navigator: WithContextSetState? -> navigator!!.gotoMenuActivity().build()!! })
    }

    private fun onNewsTabClicked(view: View) {
        navigateToNews()
    }

    private fun navigateToNews() {
        navigate(IntentBuilder { navigator: WithContextSetState? -> navigator?.gotoNewsActivity()?.build()?.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)!! })
    }

    private fun onSmartStartTabClicked(view: View) {
        navigateToSmartStartActivation()
    }

    private fun navigateToSmartStartActivation() {
        navigate(IntentBuilder { navigator: WithContextSetState? ->
            navigator?.gotoSmartStartActivationActivity()?.build()?.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)!!
        })
    }

    private fun onChatTabClicked(view: View) {
        navigateToChat()
    }
}
