/*
 * Lists the two transmission types, each tied to a one-byte id, and maps an id back to its
 * constant; Parceler reads the id through the annotated field and constructor.
 */
package co.renrorio.directed.directlink.presentation.data.model.vehicle;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

@Parcel(Parcel.Serialization.BEAN)
public enum VehicleTransmission {
    AUTOMATIC((byte) 0x0),
    MANUAL((byte) 0x1);

    /**
     * Maps 0 to AUTOMATIC and 1 to MANUAL; any other byte gives null, which callers must handle.
     */
    public static VehicleTransmission fromId(byte id) {
        if (id == AUTOMATIC.getId()) {
            return AUTOMATIC;
        } else if (id == MANUAL.getId()) {
            return MANUAL;
        } else {
            return null;
        }
    }

    @ParcelProperty("id")
    private final byte mId;

    @ParcelConstructor
    VehicleTransmission(byte id) {
        mId = id;
    }

    public byte getId() {
        return mId;
    }
}
