package com.ixsafen.voxxware.ble.nvfs

import com.ixsafen.voxxware.ble.commands.helpers.Bytes

import java.util.Arrays

import timber.log.Timber

/**
 * Represents an NVFS variable required or used by the app.
 */
enum class NvfsVariable(val internalName: String, val isReadOnly: Boolean) {
    /**
     * internalName is the key used on the device. isReadOnly entries are the only names
     * isDeletable reports as not deletable.
     */
    ANALOG_FEATURES("FEAT_DEI", false),
    ANALOG_FEATURES_VERSION("FEAT_DEI_VER", false),
    BRAND("BRAND", true),
    CONFIG_PORT("CONFIG_PORT", false),
    FIRMWARE_VERSION("BOOT_VER", true),
    HARDWARE_ID("HW_ID", true),
    HARDWARE_VERSION("HW_VER", true),
    LOCK_START_3X("FOB_CTRL", false),
    MODULE_ID("ID", true),
    PLATFORM("PLATFORM", true),
    REMOTE_ID("RFID", false),
    SERIAL_NUMBER("SERNUM", true),
    SYSTEM_TYPE("SYS_TYPE", false),
    TRANSMISSION_TYPE("_MANUAL", false),
    XPRESSKIT_ID("XPRESSKIT_ID", false),
    BLE_INFO("BLE_INFO", true),
    TEMPSENS("TEMPSENS", false),
    PINCH_ALLOWANCE("PINCH_ALLOWANCE", false),
    STALLTIME_STARTUP("STALLTIME_STARTUP", false);

    /** The name the device knows the variable by, as callers read and write it. */
    override fun toString(): String = internalName

    companion object {
        const val DIGITAL_FEATURES_PREFIX = "FEAT_FW_"
        const val DIGITAL_FEATURES_VERSION_SUFFIX = "_VER"
        private const val KIT_ID_LENGTH = 7
        private const val XPRESSKIT_ID_LENGTH = 4

        /** Returns `true` if a variable with the given `variableName` is deletable; `false` if read-only.  */
        fun isDeletable(variableName: String): Boolean {
            // Names not listed here, including built digital-feature names, are always treated as
            // deletable.
            for (that in values()) {
                if (that.internalName == variableName && that.isReadOnly) {
                    return false
                }
            }
            return true
        }

        fun buildDigitalFeaturesName(vehicleCodeName: String): String {
            // For example, "X" gives "FEAT_FW_X", and buildDigitalFeaturesVersionName gives
            // "FEAT_FW_X_VER".
            return DIGITAL_FEATURES_PREFIX + vehicleCodeName
        }

        fun buildDigitalFeaturesVersionName(vehicleCodeName: String): String {
            return DIGITAL_FEATURES_PREFIX + vehicleCodeName + DIGITAL_FEATURES_VERSION_SUFFIX
        }

        /** Extracts the firmware ID portion of the `xpresskitId` value.  */
        fun extractFirmwareId(xpresskitId: ByteArray?): Int? {
            // Layout: bytes 0–1 hold the firmware ID and bytes 2–3 the vehicle ID. Arrays shorter
            // than 4 bytes give null, and bytes past index 3 are ignored.
            return if (xpresskitId == null || xpresskitId.size < XPRESSKIT_ID_LENGTH) {
                null
            } else Bytes.asInt(*Arrays.copyOfRange(xpresskitId, 0, 2))
        }

        /** Extracts the vehicle ID portion of the `xpresskitId` value.  */
        fun extractVehicleId(xpresskitId: ByteArray?): Int? {
            return if (xpresskitId == null || xpresskitId.size < XPRESSKIT_ID_LENGTH) {
                null
            } else Bytes.asInt(
                *Arrays.copyOfRange(
                    xpresskitId,
                    2,
                    XPRESSKIT_ID_LENGTH
                )
            )
        }

        /** Extracts the kit ID portion of the `moduleId` value.  */
        fun extractKitId(moduleId: String?): Int? {
            if (moduleId == null || moduleId.length < KIT_ID_LENGTH) {
                return null
            }
            return try {
                // Only the last 7 characters are parsed as a decimal number. For example,
                // "AB1234567" gives 1234567. Non-numeric text gives null, while a leading sign
                // inside those 7 characters is accepted.
                val rawId = moduleId.substring(moduleId.length - KIT_ID_LENGTH)
                rawId.toInt()
            } catch (e: Exception) {
                Timber.d("Wasn't able to correctly extract kit id from module id [%s].", moduleId)
                null
            }
        }
    }
}
