/*
 * Wraps a VIN string in a Serializable value; Parceler writes the value property and rebuilds the
 * object through the of factory.
 */
package co.renrorio.directed.directlink.presentation.data.model.vehicle;

import java.io.Serializable;

import org.parceler.Parcel;
import org.parceler.ParcelFactory;
import org.parceler.ParcelProperty;

@Parcel(Parcel.Serialization.BEAN)
public class VehicleVin implements Serializable {
    String mValue;

    public VehicleVin(String value) {
        mValue = value;
    }

    @ParcelFactory
    public static VehicleVin of(String value) {
        return new VehicleVin(value);
    }

    @ParcelProperty("value")
    public String value() {
        return mValue;
    }

    @Override
    public String toString() {
        // Returns the raw wrapped string, which is null if the VIN was built from null.
        return mValue;
    }
}
