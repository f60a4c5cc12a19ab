package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.SensorModule;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentFragment;

import dagger.Component;

/**
 * Component that bounds objects to the {@link InstallationSensorAdjustmentFragment}
 *
 * <p>
 * {@link PerActivity}: objects are only needed by the activities.
 *
 */
@PerActivity
@Component(dependencies = InstallationComponent.class,
        modules = {ActivityModule.class, SensorModule.class})
public interface SensorComponent extends InstallationComponent {

    // Injected with SensorModule and ActivityModule on top of the bindings exposed by
    // InstallationComponent. The hosting activity is injected by InstallationComponent instead.
    void inject(InstallationSensorAdjustmentFragment fragment);

}
