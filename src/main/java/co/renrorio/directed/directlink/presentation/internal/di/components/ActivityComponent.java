package co.renrorio.directed.directlink.presentation.internal.di.components;

import android.app.Activity;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;

import dagger.Component;

/**
 * Fundamental Dagger component that exposes to subclasses the {@link android.app.Activity} instance.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
	// Must expose this method to dependent components
	Activity activity();
}
