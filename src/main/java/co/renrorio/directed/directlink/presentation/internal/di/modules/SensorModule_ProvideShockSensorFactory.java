/*
 * Gives the injector the ShockSensor held by a SensorModule.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import com.ixsafen.voxxware.ble.protocol.sensor.ShockSensor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SensorModule_ProvideShockSensorFactory implements Factory<ShockSensor> {
  private final SensorModule module;

  public SensorModule_ProvideShockSensorFactory(SensorModule module) {
    this.module = module;
  }

  @Override
  public ShockSensor get() {
    return provideShockSensor(module);
  }

  public static SensorModule_ProvideShockSensorFactory create(SensorModule module) {
    return new SensorModule_ProvideShockSensorFactory(module);
  }

  public static ShockSensor provideShockSensor(SensorModule instance) {
    // Every get() returns the sensor passed to the module's constructor; if that was null, the
    // check throws NullPointerException rather than injecting null into the screen.
    return Preconditions.checkNotNullFromProvides(instance.provideShockSensor());
  }
}
