package com.ixsafen.voxxware.ble.whitelist;

import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.security.PhoneId;

import java.util.Arrays;
import java.util.Locale;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class TrustedItems {

    public enum Type {
        PHONE,
        REMOTE
    }

    // Prefix string for all peripherals in the whitelist
    private static final String PERIPHERAL_DEVICES = "DEIP";

    // Prefix string for all system items in the whitelist. They cannot be deleted from the whitelist.
    private static final String SYSTEM_DEVICES = "DEI-";

    // Prefix string for all Viper Connect devices
    private static final String VIPER_CONNECT = "VCM550-";

    // Name prefixes that mark a whitelist item as not renamable.
    private static final String[] INVALID_PREFIX_LIST = {
            PERIPHERAL_DEVICES,
            SYSTEM_DEVICES,
            VIPER_CONNECT,
    };

    private static final int MAXIMUM_INDEX = 16;
    private static final int MINIMUM_INDEX = 0;

    // Index into whitelist data
    private final int mIndex;
    // Type of whitelist item
    private final Type mType;
    // ID from whitelist data
    private final PhoneId mPhoneId;
    // Freeform string containing name
    private final String mName;
    // Byte attributes.
    private final byte[] mAttributes;

    public TrustedItems(int index, Type type, PhoneId phoneId,
                        String name, byte[] attributes) {
        this.mIndex = checkIndex(index);

        this.mType = type;
        this.mPhoneId = phoneId;

        this.mName = name;
        // The attributes are copied, so later changes to the caller's array do not reach this
        // item. A null array throws here.
        this.mAttributes = Arrays.copyOf(attributes, attributes.length);

        Timber.d("TAG TRUSTEDITEMS got %s ph %s", name, phoneId);
    }

    public static int checkIndex(int index) {
        return checkIndex(null, index);
    }

    /**
     * The range is 0 to 16 inclusive. Anything outside it throws IllegalArgumentException. The
     * name only labels the message, e.g. "Index [slot] must be between...".
     */
    public static int checkIndex(final String name, int input) {
        Preconditions.checkArgument((MINIMUM_INDEX <= input) && (input <= MAXIMUM_INDEX),
                "Index%s must be between [%s] and [%s] inclusively, got [%s].",
                name == null ? "" : String.format(" [%s]", name), MINIMUM_INDEX, MAXIMUM_INDEX, input);
        return input;
    }

    public boolean isPrimary() {
        // index 1 is always the primary key.
        return getIndex() == 1;
    }

    public boolean isSecondary() {
        // Every index other than 1 counts as secondary, including index 0.
        return !isPrimary();
    }

    public int getIndex() {
        return mIndex;
    }

    public Type getType() {
        return mType;
    }

    public String getName() {
        return this.mName;
    }

    public String getDisplayName() {
        // check if the name exists
        boolean isName = hasName();

        // return name if it does or the phoneId name if not
        return isName ?
                getName() :
                getPhoneId().getValueAsString();
    }

    /**
     * @return boolean indicating whether or not the item has a name
     */
    public boolean hasName() {
        return !this.mName.isEmpty();
    }

    public PhoneId getPhoneId() {
        return this.mPhoneId;
    }

    public byte[] getAttributes() {
        return this.mAttributes;
    }

    /**
     * A null or empty name gives false rather than throwing.
     */
    public boolean isPeripheral() {
        return !TextUtils.isEmpty(this.mName) && this.mName.toUpperCase(Locale.ROOT).startsWith(PERIPHERAL_DEVICES);
    }

    public boolean isViperConnect() {
        return !TextUtils.isEmpty(this.mName) && this.mName.toUpperCase(Locale.ROOT).startsWith(VIPER_CONNECT);
    }


    /**
     * @param name input name string
     * @return boolean indicating whether the name has none of the invalid prefixes
     */
    public static boolean isNamePrefixValid(String name) {
        boolean isNotInvalid = true;
        // Matching ignores case, so "vcm550-a" is rejected just like "VCM550-A". A null name
        // throws here.
        String upperName = name.toUpperCase(Locale.ROOT);
        for (String invalid : TrustedItems.INVALID_PREFIX_LIST) {
            if (upperName.startsWith(invalid)) {
                // set to false if any of the checks are true
                isNotInvalid = false;
                break;
            }

        }
        return isNotInvalid;
    }

    /**
     * @return boolean that indicates whether or not the item can be deleted
     */
    public boolean isDeletable(PhoneId currentPhoneId) {
        // Can't delete peripherals, system devices, or the phone that is currently connected.
        return (!this.mName.toUpperCase(Locale.ROOT).startsWith(PERIPHERAL_DEVICES)
                && !this.mName.toUpperCase(Locale.ROOT).startsWith(SYSTEM_DEVICES)
                && !Arrays.equals(this.mPhoneId.getValue(), currentPhoneId.getValue()));
    }

    public boolean isRenamable() {
        return isNamePrefixValid(this.mName);
    }

    @Override
    public String toString() {
        return String.format("%s (%s) %s %s", mName, mPhoneId, mType, mIndex);
    }
}
