/*
 * Builds the objects for the vehicle-selection pairing screen. A builder gathers an activity
 * module, a vehicle selection module and the application component, and the implementation wires
 * one presenter from the selection module's vehicle, vehicle list and pairing target. Every
 * provider here is wrapped in DoubleCheck, so each value is created on first use and then shared
 * for the life of the component. The presenter is handed to a VehicleSelectionFragment through
 * inject.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import android.app.Activity;

import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule_ActivityFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSelectionModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSelectionModule_ProvidePairingScreenTargetFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSelectionModule_ProvideVehicleFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSelectionModule_ProvideVehiclesFactory;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionPresenter;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionPresenter_Factory;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Serves only as the entry point; components are obtained through builder().build().
 */
public final class DaggerVehicleSelectionComponent {
  private DaggerVehicleSelectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private VehicleSelectionModule vehicleSelectionModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder vehicleSelectionModule(VehicleSelectionModule vehicleSelectionModule) {
      this.vehicleSelectionModule = Preconditions.checkNotNull(vehicleSelectionModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming any module or component that was never set, before any
     * provider exists. Each build yields an independent component with its own cached presenter.
     */
    public VehicleSelectionComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(vehicleSelectionModule, VehicleSelectionModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new VehicleSelectionComponentImpl(activityModule, vehicleSelectionModule, applicationComponent);
    }
  }

  /**
   * initialize assigns these fields once, and inject and activity() read them. Nothing behind them
   * is created until its first get().
   */
  private static final class VehicleSelectionComponentImpl implements VehicleSelectionComponent {
    private final VehicleSelectionComponentImpl vehicleSelectionComponentImpl = this;

    private Provider<Activity> activityProvider;

    private Provider<Vehicle> provideVehicleProvider;

    private Provider<List<Vehicle>> provideVehiclesProvider;

    private Provider<PairingScreenTarget> providePairingScreenTargetProvider;

    private Provider<VehicleSelectionPresenter> vehicleSelectionPresenterProvider;

    private VehicleSelectionComponentImpl(ActivityModule activityModuleParam,
        VehicleSelectionModule vehicleSelectionModuleParam,
        ApplicationComponent applicationComponentParam) {

      initialize(activityModuleParam, vehicleSelectionModuleParam, applicationComponentParam);
    }

    private void initialize(final ActivityModule activityModuleParam,
        final VehicleSelectionModule vehicleSelectionModuleParam,
        final ApplicationComponent applicationComponentParam) {
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      // The three module values are memoized independently: each is read from the module on first
      // use and then reused, so the presenter and any later caller see the same Vehicle, list and
      // target objects.
      this.provideVehicleProvider = DoubleCheck.provider(VehicleSelectionModule_ProvideVehicleFactory.create(vehicleSelectionModuleParam));
      this.provideVehiclesProvider = DoubleCheck.provider(VehicleSelectionModule_ProvideVehiclesFactory.create(vehicleSelectionModuleParam));
      this.providePairingScreenTargetProvider = DoubleCheck.provider(VehicleSelectionModule_ProvidePairingScreenTargetFactory.create(vehicleSelectionModuleParam));
      // Must come after the three module providers above, because the factory receives their
      // current field values; if assigned earlier, it would receive nulls.
      this.vehicleSelectionPresenterProvider = DoubleCheck.provider(VehicleSelectionPresenter_Factory.create(provideVehicleProvider, provideVehiclesProvider, providePairingScreenTargetProvider));
    }

    @Override
    public Activity activity() {
      return activityProvider.get();
    }

    @Override
    public void inject(VehicleSelectionFragment fragment) {
      injectVehicleSelectionFragment(fragment);
    }

    /**
     * The first call creates the presenter from the three cached module values. Later injections,
     * including a recreated fragment injected through the same component, receive that same
     * presenter.
     */
    private VehicleSelectionFragment injectVehicleSelectionFragment(
        VehicleSelectionFragment instance) {
      VehicleSelectionFragment_MembersInjector.injectMPresenter(instance, vehicleSelectionPresenterProvider.get());
      return instance;
    }
  }
}
