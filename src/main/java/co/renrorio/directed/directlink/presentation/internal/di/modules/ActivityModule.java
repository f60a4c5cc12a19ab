package co.renrorio.directed.directlink.presentation.internal.di.modules;

import android.app.Activity;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;

import dagger.Provides;

/**
 * A module to wrap the Activity state and expose it to the graph.
 */
@dagger.Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    /**
     * Expose the activity to dependents in the graph.
     */
    @Provides
    @PerActivity
    Activity activity() {
        return mActivity;
    }
}
