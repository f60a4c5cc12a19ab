/*
 * Contract between the channel presenter and its screen. It is the loading-view base plus three
 * dialog tags that the fragment maps to titles, a call that opens adjustment for one channel with
 * its vehicle and sensor, and a call that redraws the full channel list.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels;

import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel;
import com.ixsafen.voxxware.ble.protocol.sensor.ShockSensor;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

public interface InstallationSensorChannelView extends LoadDataView {

    /**
     * Each tag embeds Class.toString, giving strings of the form "interface <qualified name of
     * this view>.fetching".
     */
    String FETCHING_LOADING_DIALOG = InstallationSensorChannelView.class + ".fetching";
    String FINALIZING_LOADING_DIALOG = InstallationSensorChannelView.class + ".finalizing";
    String WRITING_LOADING_DIALOG = InstallationSensorChannelView.class + ".writing";

    void navigateToSensorAdjustment(Vehicle vehicle, ShockSensor shockSensor, SensorChannel sensorChannel);

    void updateSensorChannels(List<SensorChannel> sensorChannels);
}
