package co.renrorio.directed.directlink.presentation.internal.di.modules;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.internal.di.PerInstallation;

import com.polidea.rxandroidble2.RxBleClient;
import com.ixsafen.voxxware.ble.manager.ManagerNgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.ble.manager.NgmmDeviceConnectionManager;
import com.ixsafen.voxxware.ble.ngmm.Ds4Device;
import com.ixsafen.voxxware.ble.ngmm.NgmmDeviceConnectionProvider;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.Provides;

/**
 * Dagger module that provides the objects that live along one installation: the vehicle being
 * installed, its installation state and the connection to its module.
 */
@dagger.Module
public class InstallationModule {
    private final Vehicle mVehicle;

    public InstallationModule(Vehicle vehicle) {
        mVehicle = vehicle;
    }

    @Provides
    @PerInstallation
    Vehicle provideVehicle() {
        return mVehicle;
    }

    @Provides
    @PerInstallation
    Installation provideInstallation() {
        return new Installation();
    }

    /**
     * The connection handed out is the one the connection manager holds for the vehicle's module.
     * The module is looked up on each provide(), as the vehicle learns it after the installation
     * starts.
     */
    @Provides
    @PerInstallation
    NgmmDeviceConnectionProvider provideNgmmDeviceConnectionProvider(Context context, Vehicle vehicle,
            NgmmDeviceConnectionManager connectionManager, RxBleClient bleClient) {
        return () -> new ManagerNgmmDeviceConnectionProvider(connectionManager,
                new Ds4Device(bleClient.getBleDevice(vehicle.getNgmmDeviceDescriptor().getMacAddress()), context))
                .provide();
    }

    @Provides
    @PerInstallation
    ConfigurationFeature provideConfigurationFeature() {
        return new ConfigurationFeature();
    }
}
