package co.renrorio.directed.directlink.presentation.screen

/**
 * Marker interface for activities.
 */
interface InjectableActivity
