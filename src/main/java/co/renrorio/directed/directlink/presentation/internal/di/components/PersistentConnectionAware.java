package co.renrorio.directed.directlink.presentation.internal.di.components;

/**
 * Marker interface for components that depend on a persistent connection.
 */

public interface PersistentConnectionAware {
}
