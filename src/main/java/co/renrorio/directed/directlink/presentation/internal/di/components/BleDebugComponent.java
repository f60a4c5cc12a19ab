package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.BleDebugModule;

import dagger.Component;

/**
 * Activity scoped component that adds the BLE debug module.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, BleDebugModule.class})
public interface BleDebugComponent extends ActivityComponent {
}
