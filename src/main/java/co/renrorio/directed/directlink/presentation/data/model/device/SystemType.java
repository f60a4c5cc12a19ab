/*
 * Maps the one-byte system type codes to constants, and fromValue turns a raw byte back into its
 * constant.
 */
package co.renrorio.directed.directlink.presentation.data.model.device;

import com.google.common.collect.FluentIterable;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

@Parcel(Parcel.Serialization.BEAN)
public enum SystemType {
    NONE((byte) 0x00),
    REMOTE_START((byte) 0x01),
    SECURITY_SYSTEM((byte) 0x02),
    REMOTE_START_SECURITY((byte) 0x03),
    NOT_SET((byte) 0xFF);

    @ParcelProperty("value")
    private final byte mValue;

    @ParcelConstructor
    SystemType(byte value) {
        this.mValue = value;
    }

    /**
     * Compares the byte exactly. Any code other than 0x00 to 0x03, for example 0x04, returns
     * NOT_SET, and 0xFF returns NOT_SET because that is its own code.
     */
    public static SystemType fromValue(final byte mValue) {
        return FluentIterable
                .from(values())
                .firstMatch(systemType -> systemType != null && systemType.getValue() == mValue)
                .or(NOT_SET);
    }

    public byte getValue() {
        return mValue;
    }
}
