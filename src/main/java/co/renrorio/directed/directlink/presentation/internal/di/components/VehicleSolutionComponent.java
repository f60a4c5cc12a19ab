/*
 * Declares a Dagger component for the vehicle solution screens, built from ApplicationComponent
 * plus ActivityModule and VehicleSolutionModule. It is scoped with PerActivity, so scoped objects
 * live as long as one built component. It extends ActivityComponent and adds one inject method per
 * fragment type, each of which fills that fragment's injected members.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuideFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.SearchSolutionVersionSelectionFragment;

import dagger.Component;

/**
 * Component that bounds objects to the solutions of a vehicle (products, versions, details,
 * application guide, revision history)
 *
 * <p>
 * {@link PerActivity}: objects are only needed by the activities.
 *
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class, VehicleSolutionModule.class})
public interface VehicleSolutionComponent extends ActivityComponent {

    // Dagger picks the overload by the argument's declared type. A fragment held only as a plain
    // Fragment reference matches none of these and does not compile.
    void inject(FirmwareRevisionHistoryFragment fragment);

    void inject(SearchSolutionsApplicationGuideFragment fragment);

    void inject(SearchSolutionsDetailsFragment fragment);

    void inject(SearchSolutionProductsFragment fragment);

    void inject(SearchSolutionVersionSelectionFragment fragment);

}
