package co.renrorio.directed.directlink.presentation

import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.UserManager

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication

import co.renrorio.directed.directlink.presentation.components.Prefs
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerApplicationComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerInstallationComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule
import co.renrorio.directed.directlink.presentation.internal.di.modules.InstallationModule
import co.renrorio.directed.directlink.presentation.util.audio.AudioConverter

import com.facebook.stetho.Stetho
import com.jakewharton.threetenabp.AndroidThreeTen
import com.ixsafen.voxxware.directLink.api.AppServicesApi
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration

import timber.log.Timber

/**
 * Android Main Application
 */
class AndroidApplication : MultiDexApplication() {

    // region // Attributes
    /**
     * The Component that persists with the application
     */
    var applicationComponent: ApplicationComponent? = null
        private set
    /**
     * The Component that persists during installation
     */
    var installationComponent: InstallationComponent? = null
        private set

    /**
     * Name of the current activity
     */
    var currentActivity: String? = null
    // endregion

    companion object {

        const val DEVELOPMENT_EMAIL = ""
        const val DEVELOPMENT_PASSWORD = ""

        var userManager: UserManager? = null
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: AndroidApplication
            private set
        // Prefs instance to get preferences
        var prefs: Prefs? = null

        /**
         * @return always `true`.
         */
        fun isAndroidAboveEqual23(): Boolean {
            return true
        }

        /**
         * Checks if the flavour is retrax; always `true`
         */
        fun isRetrax(): Boolean {
            return true
        }
    }

    /**
     * On Application Lifecycle create
     */
    override fun onCreate() {
        super.onCreate()

        // Built before instance and prefs are assigned, so nothing reached while building the
        // injector may read either of them; initInstallationComponent later builds on this
        // component.
        this.applicationComponent = this.createInjector()
        instance = this
        // Must be set before checkDarkMode, which stores the UI mode through prefs; with prefs
        // null that write is skipped.
        prefs = Prefs(applicationContext)

        // Check the flavor first
        this.checkFlavor()

        // Check the dark mode before proceed
        checkDarkMode()

        this.initializeTimber()
        this.initializeRealm()
        this.initializeSecurity()
        this.initializeStetho()
        this.initializeThreeTen()
        deleteConvertedAudioFiles()
    }

    /**
     * Check and set specific configurations depending on the flavour
     */
    private fun checkFlavor() {
        // isRetrax always returns true, so the REST API is always switched on.
        AppServicesApi.useRestApi = isRetrax()
    }

    /**
     * Check if dark mode is enabled verifying the curren uiMode
     */
    private fun checkDarkMode() {
        // Only the night bits of uiMode are compared. UNDEFINED records light mode but leaves the
        // default night mode untouched.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                prefs?.isCurrentUIModeDark = false
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                prefs?.isCurrentUIModeDark = false
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                prefs?.isCurrentUIModeDark = true
            }
        }
    }

    /**
     * On Application Lifecycle finish
     */
    override fun onTerminate() {
        super.onTerminate()
    }

    // region // Private Initializer
    /**
     * Creates the application injector
     */
    private fun createInjector(): ApplicationComponent {
        return DaggerApplicationComponent.builder().applicationModule(ApplicationModule(this))
            .build()
    }

    /**
     * Initializes the Realm
     */
    private fun initializeRealm() {
        // Initialize Realm
        Realm.init(this)
        // Realm.init must run before the default configuration is set. No migration is configured,
        // so changing the stored models needs a new schema version.
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .name("release.realm")
                .schemaVersion(1)
                .build()
        )
    }

    /**
     * Initializes Stetho
     */
    private fun initializeStetho() {
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            Stetho.initializeWithDefaults(this)
        }
    }

    /**
     * Initializes the Timber
     */
    private fun initializeTimber() {

        // The debug tree is planted in every build, so all log levels are printed.
        Timber.plant(createLoggingTree())

    }

    private fun initializeThreeTen() {
        AndroidThreeTen.init(this)
    }

    private fun initializeSecurity() {

    }

    /**
     * Creates the debug logging tree.
     */
    private fun createLoggingTree(): Timber.Tree {
        return Timber.DebugTree()
    }

    // endregion

    // region // Installation Component
    /**
     * Creates an InstallationComponent with a vehicle to persist along installation
     * @param vehicle Vehicle to create a VehicleManager for the Installation
     */
    fun initInstallationComponent(vehicle: Vehicle) {
        // Replaces any existing installation component. Call only after onCreate, since it is
        // built on applicationComponent.
        this.installationComponent = DaggerInstallationComponent.builder()
            .applicationComponent(this.applicationComponent)
            .installationModule(InstallationModule(vehicle))
            .build()
    }

    /**
     * Verifies if the installationComponent is initialized
     */
    fun isInstallationComponentInitialized(): Boolean {
        // A null component means no installation is in progress.
        return this.installationComponent != null
    }

    /**
     * Release installation component of current Installation
     */
    fun releaseInstallationComponent() {
        // Drops the reference; isInstallationComponentInitialized returns false until
        // initInstallationComponent is called again.
        this.installationComponent = null
    }
    // endregion

    private fun deleteConvertedAudioFiles() {
        // Runs on the IO scheduler so file deletion does not block startup; a failure is only
        // logged.
        Completable.fromAction { AudioConverter.deleteConvertedAudioFiles(this@AndroidApplication); }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { Timber.d("SND :: Deleted converted audio files") },
                { e -> Timber.e(e) }
            )
    }

}
