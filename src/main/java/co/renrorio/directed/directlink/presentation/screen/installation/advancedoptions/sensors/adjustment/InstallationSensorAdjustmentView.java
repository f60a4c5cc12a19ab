/*
 * Contract that the sensor adjustment screen offers its presenter. It is a loading view with three
 * loading-dialog tags, plus calls to set the channel title, show the shock sensor value, and close
 * the screen either with a resulting channel or without one.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment;

import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel;

public interface InstallationSensorAdjustmentView extends LoadDataView {

    /**
     * Concatenating a Class uses Class.toString, so a tag reads "interface <qualified
     * name>.fetching". That makes each tag differ from the same-named tags in the channel view.
     */
    String FETCHING_LOADING_DIALOG = InstallationSensorAdjustmentView.class + ".fetching";
    String FINALIZING_LOADING_DIALOG = InstallationSensorAdjustmentView.class + ".finalizing";
    String WRITING_LOADING_DIALOG = InstallationSensorAdjustmentView.class + ".writing";

    void setChannelTitle(String title);

    void setShockSensor(int shockSensor);

    void finishWithResult(SensorChannel sensorChannel);

    /**
     * Finish the activity.
     */
    void finish();
}
