/*
 * Splash screen that shows a logo chosen by AndroidApplication.isRetrax(), waits two seconds, then
 * opens either login or the main menu. The delay runs through a main-looper Handler whose pending
 * callbacks are dropped in onDestroy, so leaving the screen early cancels the navigation. Both
 * targets start in a cleared task, so the splash is gone from history. createComponent and inject
 * connect the screen to Dagger through the application component.
 */
package co.renrorio.directed.directlink.presentation.screen.core.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.prefs
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.databinding.ActivitySplashBinding
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerCoreComponent
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.screen.InjectableActivity
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity

class NewSplashScreen : BaseActivity<CoreComponent>(), InjectableActivity {
    /**
     * Delay in milliseconds: 2000 ms is two seconds before routing.
     */
    private val SPLASH_TIME_OUT : Long = 2000
    private lateinit var binding: ActivitySplashBinding
    /**
     * Held as a field so onDestroy can cancel the delayed navigation posted on it.
     */
    private val splashHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        checkBuild()

        splashHandler.postDelayed({
            // When prefs.logoutStatus is true the login screen opens; when it is false, the main
            // menu opens.
            if (prefs.logoutStatus) {
                navigateToLogin()
            } else {
                navigateToMainMenu()
            }
        }, SPLASH_TIME_OUT)
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message on this Handler.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun checkBuild() {
        val retrax = AndroidApplication.isRetrax()

        if (retrax) {
            binding.imageViewLoaderText.setImageResource(R.drawable.ic_truck_hero_logo_dk)
        } else {
            binding.imageViewLoaderText.setImageResource(R.drawable.ic_directlink_logo)
        }
    }

    fun navigateToMainMenu() {
        // NEW_TASK with CLEAR_TASK makes the menu the root of a fresh task, removing this splash
        // from the back stack.
        startActivity(Henson.with(this).gotoMenuActivity().build()
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    private fun navigateToLogin() {
        startActivity(Henson.with(this).gotoMainLoginActivity().build()
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    override fun inject(applicationComponent: ApplicationComponent?) {
        // With a null component nothing is injected.
        applicationComponent?.inject(this)
    }

    override fun createComponent(
        applicationComponent: ApplicationComponent?,
        activityModule: ActivityModule?
    ): CoreComponent =
        DaggerCoreComponent.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .build()
}
