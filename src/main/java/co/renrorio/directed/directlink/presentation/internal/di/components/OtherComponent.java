/*
 * Declares a per-activity Dagger component for the news, chat, guides and smart start activation
 * fragments. It is built from ActivityModule and OtherModule plus an ApplicationComponent
 * instance, so nothing from the installation graph reaches these fragments.
 * PersistentConnectionAware declares no methods, so implementing it only tags the type.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.OtherModule;
import co.renrorio.directed.directlink.presentation.screen.news.NewsFragment;
import co.renrorio.directed.directlink.presentation.screen.other.chat.ChatFragment;
import co.renrorio.directed.directlink.presentation.screen.other.guides.GuidesFragment;
import co.renrorio.directed.directlink.presentation.screen.other.smartstart.SmartStartActivationFragment;

import dagger.Component;

/**
 * Component that bounds objects to news, chat, guides and smart start activation
 *
 * <p>
 * {@link PerActivity}: objects are only needed by the activities.
 *
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class, OtherModule.class})
public interface OtherComponent extends ActivityComponent, PersistentConnectionAware{

    // Bindings scoped @PerActivity are shared only among fragments injected from the same built
    // instance of this component.
    void inject(NewsFragment fragment);

    public void inject(ChatFragment fragment);

    public void inject(GuidesFragment fragment);

    public void inject(SmartStartActivationFragment fragment);
}
