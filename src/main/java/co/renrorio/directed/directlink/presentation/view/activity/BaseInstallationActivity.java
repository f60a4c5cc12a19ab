/*
 * Base for installation-flow activities: instead of using the application component, it builds
 * each activity component from the installation component held by the application. When that
 * component is missing, createComponent launches MenuActivity and returns null, and onCreate
 * removes any fragments restored by super.onCreate. The screen is also kept on for the whole
 * activity.
 */
package co.renrorio.directed.directlink.presentation.view.activity;

import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MenuActivity;

/**
 * Base activity that can be used for any installation-related activity flows.
 */
public abstract class BaseInstallationActivity<T> extends BaseActivity<T>
{





    /**
     * Set only by inject, which runs before createComponent. It stays null when the application
     * holds no installation component, and that case is handled as a timeout.
     */
    private InstallationComponent installationComponent;

    protected InstallationComponent getInstallationComponent()
    {
        return getAndroidApplication().getInstallationComponent();
    }


    // ================================================================================================================================
    // Activity lifecycle
    // ================================================================================================================================





    @CallSuper
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the fragments that call restored are present. They are
        // cleared when there is no component to back them.
        getWindow().addFlags(FLAG_KEEP_SCREEN_ON);

        if (!isInstallationComponentAvailable()) {
            removeFragments();
        }
    }


    // ================================================================================================================================
    // Dependency injection setup
    // ================================================================================================================================





    @Override
    protected void inject(final ApplicationComponent parentComponent)
    {
        // The parent component is ignored; the installation component is read from the application
        // instead.
        inject(getInstallationComponent());
    }


    protected void inject(final InstallationComponent installationComponent)
    {
        this.installationComponent = installationComponent;
    }


    protected abstract T createComponent(ApplicationComponent applicationComponent, InstallationComponent installationComponent, ActivityModule activityModule);


    @Override
    protected T createComponent(final ApplicationComponent applicationComponent, final ActivityModule activityModule)
    {
        if (isInstallationComponentAvailable())
        {
            return createComponent(applicationComponent, installationComponent, activityModule);
        }
        else
        {
            // Returning null leaves getComponent returning null for this activity. MenuActivity is
            // launched with its flag set to true.
            handleInstallationTimeout();
            return null;
        }

    }


    private void handleInstallationTimeout()
    {
        startActivity(MenuActivity.getLaunchIntent(this, true));
    }


    protected boolean isInstallationComponentAvailable()
    {
        return installationComponent != null;
    }





}
