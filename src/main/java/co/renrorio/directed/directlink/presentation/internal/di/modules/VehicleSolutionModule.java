/*
 * Holds the vehicle and firmware data an activity is started with and binds each of them for
 * injection at activity scope. Each of the four constructors checks and stores a different subset
 * of the four fields, and the other fields stay null. A factory that asks for a field left null
 * fails. The map-based constructor turns its input into an ordered multimap before storing it.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.solution.Solution;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;

import com.google.common.base.Preconditions;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import dagger.Provides;

import java.util.List;
import java.util.Map;

@dagger.Module
public class VehicleSolutionModule {
    private Multimap<Solution, Firmware> mFirmwaresBySolution;
    private List<Firmware> mFirmwares;
    private Firmware mFirmware;
    private Vehicle mVehicle;

    /**
     * Leaves the multimap and the single firmware unset, and stores the list reference as passed.
     */
    public VehicleSolutionModule(Vehicle vehicle, List<Firmware> firmwares) {
        mVehicle = Preconditions.checkNotNull(vehicle, "Vehicle must be set.");
        mFirmwares = Preconditions.checkNotNull(firmwares, "Firmware must be set.");
    }

    public VehicleSolutionModule(Vehicle vehicle, Map<Solution, List<Firmware>> firmwaresBySolution) {
        mVehicle = Preconditions.checkNotNull(vehicle, "Vehicle must be set.");
        mFirmwaresBySolution = buildFirmwaresBySolution(Preconditions.checkNotNull(firmwaresBySolution, "Firmwares by " +
                "solution must be set."));
    }

    public VehicleSolutionModule(Vehicle vehicle, Firmware firmware) {
        mVehicle = Preconditions.checkNotNull(vehicle, "Vehicle must be set.");
        mFirmware = Preconditions.checkNotNull(firmware, "Firmware must be set.");
    }

    /**
     * Leaves the vehicle unset, so only the firmware binding can be provided from this instance.
     */
    public VehicleSolutionModule(Firmware firmware) {
        mFirmware = Preconditions.checkNotNull(firmware, "Firmware must be set.");
    }

    @Provides
    @PerActivity
    public Vehicle provideVehicle() {
        return mVehicle;
    }

    @Provides
    @PerActivity
    public Multimap<Solution, Firmware> provideFirmwaresBySolution() {
        return mFirmwaresBySolution;
    }

    @Provides
    @PerActivity
    public List<Firmware> provideFirmwares() {
        return mFirmwares;
    }

    @Provides
    @PerActivity
    public Firmware provideFirmware() {
        return mFirmware;
    }

    /**
     * LinkedHashMultimap keeps the insertion order of keys and values but drops repeated pairs, so
     * {A: [f1, f1, f2]} becomes A→{f1, f2}. A key whose list is empty is left out.
     */
    private static Multimap<Solution, Firmware> buildFirmwaresBySolution(Map<Solution, List<Firmware>> input) {
        Multimap<Solution, Firmware> output = LinkedHashMultimap.create();

        for (Map.Entry<Solution, List<Firmware>> entry : input.entrySet()) {
            output.putAll(entry.getKey(), entry.getValue());
        }

        return output;
    }
}
