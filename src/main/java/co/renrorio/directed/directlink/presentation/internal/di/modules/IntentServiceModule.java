package co.renrorio.directed.directlink.presentation.internal.di.modules;

/**
 * Module of the intent services; they need nothing beyond the parent graph.
 */
@dagger.Module
public class IntentServiceModule {
}
