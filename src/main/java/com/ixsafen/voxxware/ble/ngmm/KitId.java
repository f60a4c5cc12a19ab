/*
 * Immutable int kit identifier compared by value, where a null Integer maps to the shared DEFAULT
 * of 0.
 */
package com.ixsafen.voxxware.ble.ngmm;

import com.google.common.base.Objects;

public final class KitId {

    /**
     * Null returns the DEFAULT instance; of(0) builds a new instance that is equal to it.
     */
    public static KitId of(final Integer value) {
        return null == value ? DEFAULT : new KitId(value);
    }

    public static final KitId DEFAULT = new KitId(0);

    private final int mValue;

    private KitId(final int value) {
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
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        final KitId kitId = (KitId) o;
        return mValue == kitId.mValue;
    }

    @Override
    public int hashCode() {
        // Consistent with equals because both use only mValue.
        return Objects.hashCode(mValue);
    }
}
