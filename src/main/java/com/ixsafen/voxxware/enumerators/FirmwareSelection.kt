/*
 * Holds the firmware attributes chosen for a device, filled either from a Firmware or a DTFirmware
 * through the companion factories or set field by field. The derived vehicleCodeName is worked out
 * again from name on every read. It takes the first space-separated token of name and then that
 * token's last dot-separated piece.
 */
package com.ixsafen.voxxware.enumerators

import com.google.common.base.Splitter
import com.google.common.base.Strings
import com.google.common.collect.Iterables
import com.ixsafen.voxxware.ble.ngmm.Firmware
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmware.DTFirmware
import org.parceler.Parcel

/**
 * Every constructor parameter has a default, so FirmwareSelection() gives a no-argument instance
 * whose fields can be assigned afterwards, as the parcel reader does.
 */
@Parcel(Parcel.Serialization.BEAN)
class FirmwareSelection(
        var id: Int = 0,
        var name: String? = null,
        var version: String? = null,
        var isAnalog: Boolean = false,
        var isKey2GoCompatible: Boolean = false,
        var analogFeaturesVersion: Int = 0,
        var digitalFeaturesVersion: Int = 0,
        var mIs3xLockStartCompatible: Boolean = false,
        var mSupportSecurityOnly: Boolean = false,
        var mHasOEMRemoteFunctionality: Boolean = false,
        var mSupportsTemperatureSensor: Boolean = false) {


    /**
     * Not stored: each access re-parses name, so the result follows any later change to name.
     */
    val vehicleCodeName: String?
        get() = extractVehicleCodeName()

    private fun extractVehicleCodeName(): String? {
        val platformAndVehicleCodeNamePart = extractPlatformAndVehicleCodeNamePart()
        platformAndVehicleCodeNamePart ?: return null
        // Example: the token "ABC.XYZ" splits into ["ABC","XYZ"] and yields "XYZ". The token
        // "ABC." yields "ABC" because empty pieces are dropped. A token with no dot yields null.
        return if (platformAndVehicleCodeNamePart.contains(".")) Iterables.getLast(Splitter.on(".").omitEmptyStrings().trimResults().splitToList(platformAndVehicleCodeNamePart), null) else null
    }

    private fun extractPlatformAndVehicleCodeNamePart(): String? {
        // A null, empty or whitespace-only name gives null. Otherwise this returns the first
        // non-empty space-separated token, so "ABC.XYZ Remote" gives "ABC.XYZ".
        return if (Strings.nullToEmpty(name).trim { it <= ' ' }.isEmpty()) null else Iterables.getFirst(Splitter.on(" ").omitEmptyStrings().trimResults().splitToList(name), null)
    }

    /**
     * True exactly when isAnalog is false; there is no third state.
     */
    val isDigital: Boolean
        get() = !isAnalog

    val is3xLockstartCompatible: Boolean
        get() = mIs3xLockStartCompatible

    fun supportSecurityOnly(): Boolean {
        return mSupportSecurityOnly
    }

    fun setSupportSecurityOnly(mSupportSecurityOnly: Boolean) {
        this.mSupportSecurityOnly = mSupportSecurityOnly
    }


    companion object {

        fun fromFirmware(firmware: Firmware): FirmwareSelection {
            return FirmwareSelection(
                    firmware.id,
                    firmware.name,
                    firmware.version,
                    firmware.isAnalog,
                    firmware.isKey2GoCompatible,
                    firmware.getAnalogFeaturesVersion(),
                    firmware.getDigitFeaturesVersion(),
                    firmware.is3xLockStartCompatible,
                    firmware.supportSecurityOnly(),
                    firmware.supportsOEMRemotesFunctionality(),
                    firmware.supportsTemperatureSensor()
            )

        }

        /**
         * This mapping passes false for mHasOEMRemoteFunctionality, so every selection built from
         * a DTFirmware reports no OEM remote functionality.
         */
        fun fromDTFirmware(firmware: DTFirmware): FirmwareSelection {
            return FirmwareSelection(
                    firmware.firmwareID,
                    firmware.firmwarename,
                    firmware.firmwareVersion,
                    firmware.isAnalogFirmware,
                    firmware.isK2G,
                    firmware.analogfeaturesversion,
                    firmware.digitalfeaturesrsrversion,
                    firmware.`is3LS`,
                    firmware.supportSecurityOnly,
                    false,
                    firmware.supportsTemperatureSensor
            )

        }
    }
}
