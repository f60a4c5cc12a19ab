/*
 * Lists the temperature sensor selections, each tied to a byte id, and maps ids back to constants.
 * Parceler serializes the enum through its id property.
 */
package co.renrorio.directed.directlink.presentation.data.model;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

@Parcel(Parcel.Serialization.BEAN)
public enum TempSensorSelection {

    NONE((byte)0x00),
    TWOWIRE((byte)0x01),
    SHOCK((byte)0x02);


    /**
     * Compares the byte against each constant's id in turn. Any byte other than 0x00, 0x01 or 0x02
     * returns null, so callers must check the result.
     */
    public static TempSensorSelection fromId(final byte id) {
        if (id == NONE.getId()) {
            return NONE;
        }
        if (id == TWOWIRE.getId()) {
            return TWOWIRE;
        }

        if (id == SHOCK.getId()) {
            return SHOCK;
        }

        return null;
    }

    @ParcelProperty("id")
    private final byte mId;

    @ParcelConstructor
    TempSensorSelection(final byte id) {
        mId = id;
    }

    public byte getId() {
        return mId;
    }
}
