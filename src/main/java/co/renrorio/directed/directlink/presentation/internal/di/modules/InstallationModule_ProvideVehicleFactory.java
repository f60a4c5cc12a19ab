/*
 * Exposes the vehicle that InstallationModule was built with to the injector, refusing a null one.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstallationModule_ProvideVehicleFactory implements Factory<Vehicle> {
  private final InstallationModule module;

  public InstallationModule_ProvideVehicleFactory(InstallationModule module) {
    this.module = module;
  }

  @Override
  public Vehicle get() {
    return provideVehicle(module);
  }

  public static InstallationModule_ProvideVehicleFactory create(InstallationModule module) {
    return new InstallationModule_ProvideVehicleFactory(module);
  }

  public static Vehicle provideVehicle(InstallationModule instance) {
    // The module returns the same Vehicle object on every call, the one passed to its constructor;
    // if that was null, this line throws NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideVehicle());
  }
}
