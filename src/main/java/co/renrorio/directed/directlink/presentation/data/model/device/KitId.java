/*
 * Wraps an int so kit identifiers cannot be mixed up with other integers. Two ids are equal
 * whenever their values match, and the hash code follows the same value, so instances work as map
 * keys. The private constructor allows creation only through the factory or the DEFAULT constant.
 */
package co.renrorio.directed.directlink.presentation.data.model.device;

import com.google.common.base.Objects;

/**
 * KitId is a strong type for a kit identifier value.
 */
public final class KitId {

    /**
     * Has value 0. of(null) returns this shared instance. of(0) returns a new instance that is
     * still equal to it.
     */
    public static final KitId DEFAULT = new KitId(0); // Unknown or 0

    public static KitId of(Integer value) {
        return value == null ? DEFAULT : new KitId(value);
    }

    private final int mValue;

    private KitId(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return String.format("KitId '%s'", mValue);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((null == other) || (this.getClass() != other.getClass())) {
            return false;
        }
        KitId that = (KitId) other;
        // Equality compares only the wrapped value, so compare ids with equals rather than ==.
        return mValue == that.mValue;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mValue);
    }
}
