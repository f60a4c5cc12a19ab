package co.renrorio.directed.directlink.presentation.screen.installation.write;

import co.renrorio.directed.directlink.presentation.view.LoadDataView;

/**
 * View of the step that checks the phone battery before the installation is written.
 */
public interface WriteInstallationView extends LoadDataView {

    String BATTERY_LOADING_TAG = "battery";

    /**
     * Warns that the battery is low; continuing still writes the installation.
     */
    void showBatteryLowWarning();

    void navigateToFlashing();
}
