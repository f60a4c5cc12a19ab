package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.Key2GoConnectedModule;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoFragment;

import dagger.Component;

/**
 * Component that bounds objects to the {@link GenerateKey2GoFragment}
 *
 * <p>
 * {@link PerActivity}: objects are only needed by the activities.
 *
 */
@PerActivity
@Component(dependencies = InstallationComponent.class,
        modules = {ActivityModule.class, Key2GoConnectedModule.class})
public interface Key2GoConnectedComponent extends InstallationComponent {

    //Exposed to sub-graphs.
    GetFeaturesUseCase getFeaturesUseCase();

    // Only this fragment gets the ActivityModule and Key2GoConnectedModule bindings. Because the
    // interface extends InstallationComponent, this component also carries every provision and
    // inject method of that graph, resolved through the dependency.
    void inject(GenerateKey2GoFragment fragment);

}
