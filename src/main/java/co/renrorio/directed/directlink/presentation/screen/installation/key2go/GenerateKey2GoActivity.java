/*
 * Hosts the key2go generation screen. It builds its DI component from the parent installation
 * component, the activity module and a Key2GoConnectedModule that carries the log-present flag
 * taken from the launch extras. It adds GenerateKey2GoFragment only on a fresh start, so the
 * fragment can obtain that component in its own onCreate.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.f2prateek.dart.InjectExtra;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerKey2GoConnectedComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.Key2GoConnectedComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.Key2GoConnectedModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

/**
 * An activity to handle the installation key2go.
 */
public class GenerateKey2GoActivity extends BaseInstallationActivity<Key2GoConnectedComponent> {

    /** Whether a key2go log is already present. */
    @Nullable @InjectExtra("isKey2GoLogAlreadyPresent")
    boolean mIsKey2GoLogAlreadyPresent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreate the fragment manager restores the existing, retained fragment. Adding
        // one here again would stack a duplicate in the container.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new GenerateKey2GoFragment());
        }
    }

    /**
     * The module gets mIsKey2GoLogAlreadyPresent as injected from the intent extras, false when
     * the extra is absent.
     */
    @Override protected Key2GoConnectedComponent createComponent(
            ApplicationComponent applicationComponent,
            InstallationComponent parentComponent,
            ActivityModule activityModule) {
        // Both the fragment's presenter and its dependencies come from this component, so the flag
        // value here decides what the fragment is injected with.
        return DaggerKey2GoConnectedComponent.builder()
                .installationComponent(parentComponent)
                .activityModule(activityModule)
                .key2GoConnectedModule(new Key2GoConnectedModule(mIsKey2GoLogAlreadyPresent))
                .build();
    }
}
