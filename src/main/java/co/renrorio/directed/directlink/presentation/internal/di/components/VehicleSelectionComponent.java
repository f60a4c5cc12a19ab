package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSelectionModule;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionFragment;

import dagger.Component;

/**
 * Component that bounds objects to vehicle selection
 *
 * <p>
 * {@link PerActivity}: objects are only needed by the activities.
 *
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class, VehicleSelectionModule.class})
public interface VehicleSelectionComponent extends ActivityComponent, PersistentConnectionAware {

    // This graph rests on ApplicationComponent only, so the fragment gets no installation
    // bindings. Its VehicleSelectionActivity is injected by InstallationComponent.
    public void inject(VehicleSelectionFragment fragment);

}
