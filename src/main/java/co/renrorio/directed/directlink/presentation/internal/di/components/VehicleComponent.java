package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleModule;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesFragment;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.DirectWireFragment;

import dagger.Component;

/**
 * Component that bounds objects to the {@link SearchSolutionCategoriesFragment} and the
 * {@link DirectWireFragment}
 *
 * <p>
 * {@link PerActivity}: objects are only needed by the activities.
 *
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class, VehicleModule.class})
public interface VehicleComponent extends ActivityComponent {

    // Both fragments share this graph, which rests on ApplicationComponent only, so installation
    // bindings cannot be injected here. SearchSolutionCategoriesActivity and DirectWireActivity
    // are injected by InstallationComponent.
    public void inject(SearchSolutionCategoriesFragment fragment);

    public void inject(DirectWireFragment fragment);

}
