/*
 * Carries the shock sensor, and the one channel of it that a sensor screen works on, both fixed
 * when the module is built.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;

import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel;
import com.ixsafen.voxxware.ble.protocol.sensor.ShockSensor;

import dagger.Provides;

/**
 * Provides the shock sensor and the channel being adjusted.
 */
@dagger.Module
public class SensorModule {
    private final ShockSensor mShockSensor;
    private final SensorChannel mSensorChannel;

    /**
     * Both arguments are kept as given; a null one is caught only when its factory's null check
     * runs.
     */
    public SensorModule(ShockSensor shockSensor, SensorChannel sensorChannel) {
        mShockSensor = shockSensor;
        mSensorChannel = sensorChannel;
    }

    @Provides
    @PerActivity
    ShockSensor provideShockSensor() {
        return mShockSensor;
    }

    @Provides
    @PerActivity
    SensorChannel provideSensorChannel() {
        return mSensorChannel;
    }
}
