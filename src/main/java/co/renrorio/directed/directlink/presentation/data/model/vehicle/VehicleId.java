/*
 * Wraps a vehicle id int with value equality. It is created only through of or cloneFrom, since
 * the constructor is private, and Parceler rebuilds it as a bean through the annotated factory.
 */
package co.renrorio.directed.directlink.presentation.data.model.vehicle;

import com.google.common.base.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelFactory;
import org.parceler.ParcelProperty;

@Parcel(Parcel.Serialization.BEAN)
public final class VehicleId {

    /**
     * Names the parcelled property "id", which Parceler matches to the id parameter of the
     * factory.
     */
    @ParcelProperty("id")
    int mId;

    private VehicleId(int id) {
        mId = id;
    }

    @ParcelFactory
    public static VehicleId of(int id) {
        return new VehicleId(id);
    }

    public int value() {
        return mId;
    }

    @Override
    public int hashCode() {
        // Guava Objects.hashCode over the single int, consistent with equals.
        return Objects.hashCode(mId);
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        if(object == null || getClass() != object.getClass()) {
            return false;
        }

        VehicleId that = (VehicleId) object;
        // Two ids are equal exactly when their int values match.
        return !(mId != that.mId);
    }

    @Override
    public String toString() {
        // Prints the bare number, e.g. 42 becomes "42".
        return Integer.toString(mId);
    }

    /**
     * Returns a new instance with the same value; a null source throws NullPointerException.
     */
    public static VehicleId cloneFrom(VehicleId source) {
        return VehicleId.of(source.mId);
    }

}
