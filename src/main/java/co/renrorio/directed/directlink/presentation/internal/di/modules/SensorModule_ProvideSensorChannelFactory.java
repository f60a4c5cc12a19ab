/*
 * Gives the injector the SensorChannel held by a SensorModule through the Factory interface.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SensorModule_ProvideSensorChannelFactory implements Factory<SensorChannel> {
  private final SensorModule module;

  public SensorModule_ProvideSensorChannelFactory(SensorModule module) {
    this.module = module;
  }

  @Override
  public SensorChannel get() {
    return provideSensorChannel(module);
  }

  public static SensorModule_ProvideSensorChannelFactory create(SensorModule module) {
    return new SensorModule_ProvideSensorChannelFactory(module);
  }

  public static SensorChannel provideSensorChannel(SensorModule instance) {
    // The module hands back the channel it was built with, so every get() returns that one object;
    // a null channel throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSensorChannel());
  }
}
