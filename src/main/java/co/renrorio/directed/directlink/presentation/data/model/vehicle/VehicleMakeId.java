/*
 * Parcelable int wrapper for a vehicle make id, created only through of; Vehicle.mergeWith copies
 * it by value.
 */
package co.renrorio.directed.directlink.presentation.data.model.vehicle;

import org.parceler.Parcel;
import org.parceler.ParcelFactory;
import org.parceler.ParcelProperty;

@Parcel(Parcel.Serialization.BEAN)
public final class VehicleMakeId {

    int mId;

    private VehicleMakeId(int id) {
        mId = id;
    }

    @ParcelFactory
    public static VehicleMakeId of(int id) {
        return new VehicleMakeId(id);
    }

    /**
     * Annotated on the getter, so Parceler reads the "id" property through value() and rebuilds
     * through of().
     */
    @ParcelProperty("id")
    public int value() {
        return mId;
    }

}
