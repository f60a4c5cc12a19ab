/*
 * Holds one trusted entry of type PHONE or REMOTE with its slot index, phone id, name and
 * attribute bytes. The constructor validates the index with checkIndex and copies the attributes,
 * and it stores the other values as given. Name-prefix checks decide which entries count as
 * peripheral, Viper Connect, deletable or renamable. They compare in uppercase with Locale.ROOT,
 * so the result does not depend on the device language.
 */
package co.renrorio.directed.directlink.presentation.model;

import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.security.PhoneId;

import java.util.Arrays;
import java.util.Locale;

import timber.log.Timber;

public class TrustedItems {
    private static final String PERIPHERAL_DEVICES = "DEIP";
    private static final String SYSTEM_DEVICES = "DEI-";
    private static final String VIPER_CONNECT = "VCM550-";
    /**
     * isNamePrefixValid rejects any name that starts with one of these prefixes, and isRenamable
     * relies on it.
     */
    private static final String[] INVALID_PREFIX_LIST = {PERIPHERAL_DEVICES, SYSTEM_DEVICES, VIPER_CONNECT};

    private static final int MINIMUM_INDEX = 0;
    private static final int MAXIMUM_INDEX = 16;

    public enum Type {
        PHONE,
        REMOTE
    }

    private final int mIndex;
    private final Type mType;
    private final PhoneId mPhoneId;
    private final String mName;
    private final byte[] mAttributes;

    /**
     * name must not be null for hasName, isDeletable and isRenamable. attributes must not be null,
     * because its length is read here.
     */
    public TrustedItems(int index, Type type, PhoneId phoneId, String name, byte[] attributes) {
        mIndex = checkIndex(index);
        mType = type;
        mPhoneId = phoneId;
        mName = name;
        mAttributes = Arrays.copyOf(attributes, attributes.length);
        Timber.d("TAG TRUSTEDITEMS got %s",name);
    }

    public static int checkIndex(int index) {
        return checkIndex(null, index);
    }

    /**
     * Returns the index unchanged when it lies in 0..16. Otherwise Guava throws an
     * IllegalArgumentException: for example, tag "slot" with index 17 gives "Index [slot] must be
     * between [0] and [16] inclusively, got [17]."
     */
    public static int checkIndex(String tag, int index) {
        Preconditions.checkArgument(index >= MINIMUM_INDEX && index <= MAXIMUM_INDEX,
                "Index%s must be between [%s] and [%s] inclusively, got [%s].",
                tag == null ? "" : String.format(" [%s]", tag),
                MINIMUM_INDEX, MAXIMUM_INDEX, index);

        return index;
    }

    /**
     * Only index 1 is primary, and every other valid index, 0 included, is secondary.
     */
    public boolean isPrimary() {
        return mIndex == 1;
    }

    public boolean isSecondary() {
        return !isPrimary();
    }

    public int getIndex() {
        return mIndex;
    }

    public Type getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }

    /**
     * Falls back to the string form of the phone id when the name is empty.
     */
    public String getDisplayName() {
        return hasName() ? getName() : getPhoneId().getValueAsString();
    }

    public boolean hasName() {
        return !mName.isEmpty();
    }

    public PhoneId getPhoneId() {
        return mPhoneId;
    }

    public byte[] getAttributes() {
        return mAttributes;
    }

    public boolean isPeripheral() {
        return !TextUtils.isEmpty(mName) && mName.toUpperCase(Locale.ROOT).startsWith(PERIPHERAL_DEVICES);
    }

    public boolean isViperConnect() {
        return !TextUtils.isEmpty(mName) && mName.toUpperCase(Locale.ROOT).startsWith(VIPER_CONNECT);
    }

    public static boolean isNamePrefixValid(String name) {
        String namePrefix = name.toUpperCase(Locale.ROOT);
        for (int i = 0; i < INVALID_PREFIX_LIST.length; i++) {
            if (namePrefix.startsWith(INVALID_PREFIX_LIST[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * The prefixes DEIP and DEI- block deletion, but VCM550- does not. Phone ids are compared by
     * byte content, so a different array holding equal bytes still counts as the current phone.
     */
    public boolean isDeletable(PhoneId currentPhoneId) {
        // Cannot delete the phone that you are currently using and cannot delete devices which details we don't know.
        return !mName.toUpperCase(Locale.ROOT).startsWith(PERIPHERAL_DEVICES)
                && !mName.toUpperCase(Locale.ROOT).startsWith(SYSTEM_DEVICES)
                && !Arrays.equals(mPhoneId.getValue(), currentPhoneId.getValue());
    }

    public boolean isRenamable() {
        return isNamePrefixValid(mName);
    }

    @Override
    public String toString() {
        return String.format("%s (%s) %s %s", mName, mPhoneId, mType, mIndex);
    }
}
