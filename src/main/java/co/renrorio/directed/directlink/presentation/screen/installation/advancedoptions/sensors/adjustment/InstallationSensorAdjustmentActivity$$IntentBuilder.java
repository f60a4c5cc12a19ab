/*
 * Builds the Intent that opens InstallationSensorAdjustmentActivity in fixed steps: sensorChannel,
 * then shockSensor, then build. Each step returns the only type offering the next call, so neither
 * extra can be skipped. Both values are wrapped with Parceler under keys that must match the
 * activity's @InjectExtra names.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel;
import com.ixsafen.voxxware.ble.protocol.sensor.ShockSensor;

import org.parceler.Parcels;

public class InstallationSensorAdjustmentActivity$$IntentBuilder {
    private Bundler bundler = Bundler.create();

    private Intent intent;

    public InstallationSensorAdjustmentActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, InstallationSensorAdjustmentActivity.class);
    }

    public InstallationSensorAdjustmentActivity$$IntentBuilder.AfterSettingSensorChannel sensorChannel(SensorChannel mShockSensorChannel) {
        bundler.put("sensorChannel", Parcels.wrap(mShockSensorChannel));
        return new InstallationSensorAdjustmentActivity$$IntentBuilder.AfterSettingSensorChannel();
    }

    public class AfterSettingSensorChannel {
        public InstallationSensorAdjustmentActivity$$IntentBuilder.AllSet shockSensor(ShockSensor mShockSensor) {
            bundler.put("shockSensor", Parcels.wrap(mShockSensor));
            return new InstallationSensorAdjustmentActivity$$IntentBuilder.AllSet();
        }
    }

    public class AllSet {
        public Intent build() {
            // The collected bundle is copied into the same Intent on each call.
            intent.putExtras(bundler.get());
            return intent;
        }
    }
}
