/*
 * Defines a parcelable exception for a VIN lookup that found no vehicle. It keeps the VehicleVin
 * that was searched for and builds its message from that value each time getMessage is called.
 */
package co.renrorio.directed.directlink.presentation.data.exception;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.exceptions.DirectedException;
import com.ixsafen.voxxware.directLink.data.database.models.VehicleVin;
import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

/**
 * Specific exception that relates to a vin not found.
 */
@Parcel(Parcel.Serialization.BEAN)
public class VinNotFoundException extends DirectedException {

    @ParcelProperty("vehicleVin")
    VehicleVin mVehicleVin;

    @ParcelConstructor
    public VinNotFoundException(VehicleVin vehicleVin) {
        super(DirectedErrorCodes.VIN_NOT_FOUND);
        // A null VIN is rejected here with a NullPointerException, so getMessage can call
        // mVehicleVin.value() without checking.
        mVehicleVin = Preconditions.checkNotNull(vehicleVin, "Vehicle vin must be set.");
    }

    @Override
    public String getMessage() {
        return String.format("No vehicle found for vin '%s'.", mVehicleVin.value());
    }

    public VehicleVin getVehicleVin() {
        return mVehicleVin;
    }
}
