package co.renrorio.directed.directlink.presentation.internal.di.modules;

/**
 * Module of the news, chat, guides and smart start activation screens; they need nothing beyond the parent graph.
 */
@dagger.Module
public class OtherModule {
}
