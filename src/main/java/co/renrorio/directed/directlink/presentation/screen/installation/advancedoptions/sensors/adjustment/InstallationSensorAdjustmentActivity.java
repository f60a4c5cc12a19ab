/*
 * Hosts the sensor adjustment screen. It receives a SensorChannel and a ShockSensor as injected
 * extras and hands both to a SensorModule, so the screen's Dagger component can provide them to
 * the fragment and presenter. The fragment is added only on a fresh start. It reports its result
 * to the caller under EXTRA_SENSOR_CHANNEL.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment;

import android.os.Bundle;

import com.f2prateek.dart.InjectExtra;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerSensorComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.SensorComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.SensorModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel;
import com.ixsafen.voxxware.ble.protocol.sensor.ShockSensor;

public class InstallationSensorAdjustmentActivity extends BaseInstallationActivity<SensorComponent> {

    /**
     * Result key the fragment uses for the adjusted channel; the caller must read the result with
     * this exact key.
     */
    public static final String EXTRA_SENSOR_CHANNEL = "sensor channel";
    public static final int REQUEST_CODE = 42;

    @InjectExtra("shockSensor")
    ShockSensor mShockSensor;

    @InjectExtra("sensorChannel")
    SensorChannel mShockSensorChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the fragment manager restores the existing (retained) fragment, so
        // adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationSensorAdjustmentFragment());
        }
    }

    @Override
    protected SensorComponent createComponent(ApplicationComponent appComponent, InstallationComponent installationComponent, ActivityModule activityModule) {
        // The module is built from the two extras, so they must already be injected when the base
        // class calls createComponent; otherwise the module receives null values.
        return DaggerSensorComponent.builder()
                .installationComponent(installationComponent)
                .activityModule(activityModule)
                .sensorModule(new SensorModule(mShockSensor, mShockSensorChannel))
                .build();
    }
}
