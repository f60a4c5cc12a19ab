package com.ixsafen.voxxware.directLink.enums;

import com.ixsafen.voxxware.ble.commands.helpers.Bytes;

import java.util.Arrays;

import timber.log.Timber;

/**
 * Internal names for NVFS variables used in write and modification packets' payloads.
 */
public enum NvfsVariable {

    /**
     * Analog features (Dei) defines you whether your board can handle synchronized lock and start and such.
     */
    ANALOG_FEATURES("FEAT_DEI", false),

    /**
     * {@link #ANALOG_FEATURES} (Dei) version. Defines if there's a newer firmware update for a feature set.
     */
    ANALOG_FEATURES_VERSION("FEAT_DEI_VER", false),

    /**
     * Brand of a BLE module (most likely a XpressKit).
     */
    BRAND("BRAND", true),

    /**
     * Port which XpressKit and tablets should utilize to exchange data packets.
     */
    CONFIG_PORT("CONFIG_PORT", false),

    /**
     * Boot version of devices' firmware, aka. internally stored firmware update.
     */
    FIRMWARE_VERSION("BOOT_VER", true),

    /**
     * Hardware ID of a BLE module.
     */
    HARDWARE_ID("HW_ID", true),

    /**
     * Hardware version of a BLE module.
     */
    HARDWARE_VERSION("HW_VER", true),

    /**
     * Start mode to be configured per Key2Go specs.
     */
    LOCK_START_3X("FOB_CTRL", false),

    /**
     * Module ID of a BLE module. This variable is read-only.
     */
    MODULE_ID("ID", true),

    /**
     * Module's platform.
     */
    PLATFORM("PLATFORM", true),

    /**
     * Board's ID.
     */
    REMOTE_ID("RFID", false),

    /**
     * BLE module's serial number. This variable is read-only.
     */
    SERIAL_NUMBER("SERNUM", true),

    /**
     * Set of protocols supported by the attached device.
     */
    SYSTEM_TYPE("SYS_TYPE", false),

    /**
     * NVFS variable, which defines what transmission type (Key2Go/OEM) is used (for dukes at least).
     */
    TRANSMISSION_TYPE("_MANUAL", false),

    /**
     * Describes which XpressKit model is connected to the tablet.
     */
    XPRESSKIT_ID("XPRESSKIT_ID", false),

    /**
     * It describes which module type it is & what FW version it has. This variable is read-only.
     */
    BLE_INFO("BLE_INFO", true),

    /**
     * Defines if battery voltage should be used to compensate for motor speed for lock/start operations for cell engines. Typical use case is to equalize sound from battery to battery.
     */
    TEMPSENS("TEMPSENS", false),

    /**
     * Defines how much of an opposing torque/force (expressed as ticks) the motor should tolerate before considered blocked by an obstacle.
     */
    PINCH_ALLOWANCE("PINCH_ALLOWANCE", false),

    /**
     * Stallout time allowed during start-up to allow clamp 50 contact to be made prior to actuator resting itself for ready for action.
     */
    STALLTIME_STARTUP("STALLTIME_STARTUP", false);

    /**
     * Digital feature names are built at runtime from a vehicle code name, so they have no enum
     * entry of their own.
     */
    public static final String DIGITAL_FEATURES_PREFIX = "FEAT_FW_";
    public static final String DIGITAL_FEATURES_VERSION_SUFFIX = "_VER";
    /**
     * Number of trailing MODULE_ID characters parsed as the kit id.
     */
    private static final int KIT_ID_LENGTH = 7;
    /**
     * Minimum XPRESSKIT_ID byte count: two bytes of firmware id followed by two bytes of vehicle
     * id.
     */
    private static final int XPRESSKIT_ID_LENGTH = 4;

    /**
     * @param vehicleCodeName Vehicle's code name (eg. DCT for 2017 Dodge Caravan)
     * @return name of a digital feature set name for vehicle/board supplied. (eg. "FEAT_FW_DCT" for 2017 Dodge Caravan).
     */
    public static String buildDigitalFeaturesName(final String vehicleCodeName) {
        return NvfsVariable.DIGITAL_FEATURES_PREFIX + vehicleCodeName;
    }

    /**
     * @param vehicleCodeName Vehicle's code name (eg. DCT for 2017 Dodge Caravan)
     * @return name of a digital feature set version's name for vehicle/board supplied. (eg. "FEAT_FW_DCT_VER" for 2017 Dodge Caravan).
     */
    public static String buildDigitalFeaturesVersionName(final String vehicleCodeName) {
        // Keep the prefix in step with buildDigitalFeaturesName so a feature set and its version
        // name share the same code name.
        return NvfsVariable.DIGITAL_FEATURES_PREFIX + vehicleCodeName + NvfsVariable.DIGITAL_FEATURES_VERSION_SUFFIX;
    }

    /**
     * Detects if a specific nvfs variable is deletable based on {@link #mIsReadOnly} property.
     *
     * @param variableName Variable name.
     * @return {@code true} if this variable is deletable, {@code false} otherwise.
     */
    public static boolean isDeletable(final String variableName) {
        for (final NvfsVariable variable : NvfsVariable.values()) {
            // The match is exact and case-sensitive. A name not listed here, or null, matches
            // nothing and counts as deletable. Only entries built with isReadOnly true block
            // deletion.
            if (variable.getInternalName().equals(variableName) && variable.mIsReadOnly) {
                return false;
            }
        }

        return true;
    }

    /**
     * Extracts {@link #XPRESSKIT_ID} into firmware id variable from its values. First 2 bytes contain it.
     *
     * @param xpresskitId {@link #XPRESSKIT_ID} value (or values, if ID is mismatched to kit)
     * @return Firmware version as integer or {@code null} if supplied value is malformed (shorter than 4 bytes or {@code null}).
     */
    public static Integer extractFirmwareId(final byte[] xpresskitId) {
        // Requires at least XPRESSKIT_ID_LENGTH (4) bytes even though only the first two are read,
        // so a 2- or 3-byte value yields null rather than a firmware id.
        if ((xpresskitId == null) || (xpresskitId.length < XPRESSKIT_ID_LENGTH)) {
            return null;
        }

        return Bytes.asInt(Arrays.copyOfRange(xpresskitId, 0, 2));
    }

    /**
     * Extracts {@link #MODULE_ID} into kit id value from its value. Last 7 digits represent serial number converted into integer.
     *
     * @return Kit id or {@code null} if supplied value is malformed ({@code null} or too short) or not an integer.
     */
    public static Integer extractKitId(final String moduleId) {
        // A string of exactly seven characters passes and is parsed whole.
        if ((moduleId == null) || (moduleId.length() < KIT_ID_LENGTH)) {
            return null;
        }

        try {
            // Parses the last KIT_ID_LENGTH (7) characters, e.g. "XK01234567" gives 1234567.
            // Leading zeros drop, and parseInt accepts a sign, so "ABC-123456" gives -123456.
            return Integer.parseInt(moduleId.substring(moduleId.length() - KIT_ID_LENGTH));
        }
        catch (final Exception exception) {
            // Any non-digit character in those seven characters lands here and yields null instead
            // of an exception reaching the caller.
            Timber.d("Wasn't able to correctly extract kit id from module id [%s].", moduleId);
            return null;
        }
    }

    /**
     * Extracts {@link #XPRESSKIT_ID} into vehicle id value from its values. Bytes 3 and 4 contain it.
     *
     * @param xpresskitId {@link #XPRESSKIT_ID} value (or values, if ID is mismatched to header variant)
     * @return Vehicle ID or {@code null} if supplied value is malformed (shorter than 4 bytes or {@code null}).
     */
    public static Integer extractVehicleId(final byte[] xpresskitId) {
        // Same 4-byte minimum as extractFirmwareId; without it Arrays.copyOfRange would pad a
        // short array with zero bytes instead of failing.
        if ((xpresskitId == null) || (xpresskitId.length < XPRESSKIT_ID_LENGTH)) {
            return null;
        }

        return Bytes.asInt(Arrays.copyOfRange(xpresskitId, 2, 4));
    }
    private final String mInternalName;
    private final boolean mIsReadOnly;

    /**
     * The read-only flag drives isDeletable; set it true for values the module only reports.
     */
    NvfsVariable(final String internalName, final boolean isReadOnly) {
        mInternalName = internalName;
        mIsReadOnly = isReadOnly;
    }

    /**
     * @return Internal/package name of an NVFS variable.
     */
    public String getInternalName() {
        return mInternalName;
    }

    /**
     * @return the internal name, the one the device knows the variable by.
     */
    @Override
    public String toString() {
        return mInternalName;
    }

    /**
     * @return Whether this variable is read-only or not.
     */
    public boolean isReadOnly() {
        return mIsReadOnly;
    }
}
