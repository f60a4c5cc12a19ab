package co.renrorio.directed.directlink.presentation.service;

import android.app.IntentService;

import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;

/**
 * Base {@link IntentService} whose subclasses are injected from the application graph when the
 * service is created.
 */
public abstract class DaggerIntentService extends IntentService {

    public DaggerIntentService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        inject(((AndroidApplication) getApplication()).getApplicationComponent());
    }

    protected abstract void inject(ApplicationComponent applicationComponent);
}
