package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.PerIntentService;
import co.renrorio.directed.directlink.presentation.internal.di.modules.IntentServiceModule;

import dagger.Component;

/**
 * Component that bounds objects to intent services
 *
 * <p>
 * {@link PerIntentService}: objects are only needed by the services.
 *
 * {@link IntentServiceModule} provides dependencies
 *
 */
@PerIntentService
@Component(dependencies = ApplicationComponent.class,
        modules = {IntentServiceModule.class})
public interface SeviceComponent {
}
