package co.renrorio.directed.directlink.presentation.screen.installation.configuration;

/**
 * Marker for activities that inject their extras manually.
 */
public interface ManualExtraInjectionActivity {
}
