/*
 * Wraps an int brand id, which is written to a device as a single byte. Two instances are equal
 * whenever their ids match, and the hash code follows the same id. The constants give the unset
 * value and the default, which is brand 0x03.
 */
package co.renrorio.directed.directlink.presentation.data.model.device;

import com.google.common.base.Objects;
import com.ixsafen.voxxware.ble.commands.helpers.Bytes;

/**
 * Brand is part of an internal identification for disambiguating an otherwise shared product
 */
public final class ProductBrand {

    public static final ProductBrand NOT_SET = new ProductBrand(-1);
    public static final ProductBrand VIPER = new ProductBrand(0x03);
    public static final ProductBrand DEFAULT = VIPER;

    /**
     * Returns a new instance on every call, so compare brands with equals. For example,
     * of(3).equals(VIPER) is true, but of(3) == VIPER is false.
     */
    public static ProductBrand of(int value) {
        return new ProductBrand(value);
    }

    private int mId;

    private ProductBrand(int id) {
        mId = id;
    }

    /**
     * Keeps only the low 8 bits of the id. NOT_SET (-1) becomes 0xFF, and an id of 0x103 would
     * also become 0x03.
     */
    public byte asByte() {
        return (byte)mId;
    }

    public int getId() {
        return mId;
    }

    @Override
    public String toString() {
        // Formats the hex of the same low byte that asByte returns, so NOT_SET shows the hex of
        // 0xFF.
        return String.format("Brand (0x%s)", Bytes.byteToHex((byte) mId));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((null == other) || (this.getClass() != other.getClass())) {
            return false;
        }
        ProductBrand that = (ProductBrand) other;
        return mId == that.mId;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mId);
    }
}
