package co.renrorio.directed.directlink.presentation.screen.installation.configuration;

/**
 * Implemented by fragments that handle back presses themselves.
 */
public interface OnBackPressedListener {

    /**
     * Override this method to handle a back press.
     *
     * @return true if the event is consumed, false otherwise.
     */
    boolean onBackPressed();
}
