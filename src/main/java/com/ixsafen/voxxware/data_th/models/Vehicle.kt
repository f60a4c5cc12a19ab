/*
 * Holds one vehicle's stored state as a Room entity row and derives plan, location, command and
 * Bluetooth facts from it. buildModel copies fields from a server JSON object, keeping the current
 * value when a key is absent. The computed properties re-read the string and date fields on every
 * access, so nothing is cached and each result follows the latest field values. Plan status is
 * layered: isPlanExpired, isPlanActive and daysUntilExpirationDate compare dates with
 * Dates().utcTime, and canPurchaseNewPlan combines them. Config-id sets in the companion object
 * decide the power-sport and Viper Connect checks.
 */
package com.ixsafen.voxxware.data_th.models

import androidx.room.Entity
import androidx.room.PrimaryKey

import android.net.Uri
import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng
import com.ixsafen.voxxware.ble.commands.VehicleCommand
import com.ixsafen.voxxware.ble.status.ExtendedStatusExt
import com.ixsafen.voxxware.enumerators.ViperConnectInstallType
import com.ixsafen.voxxware.enumerators.CommandOrigin
import com.ixsafen.voxxware.enumerators.DeviceExternalType
import com.ixsafen.voxxware.enumerators.InterfaceType
import com.ixsafen.voxxware.utils.Dates
import com.ixsafen.voxxware.utils.Parsers
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import org.apache.commons.lang3.StringUtils
import org.json.JSONObject
import timber.log.Timber

/**
 * Room stores each instance as a row of this table, with the constructor properties as columns.
 */
@Entity(tableName = "VehicleInfolModel")
data class Vehicle(

    var deviceId: String? = "",

    var airId: String? = "",

    var esn: String? = "",

    var deviceIp: String? = "",

    var lastKnownLocation: String? = "",

    var lastKnownAddress: String? = "",

    var assetId: String? = "",

    var flag: String? = "",

    var latitude: String? = "0",

    var longitude: String? = "0",

    var address: String? = "",

    var timeOfFix: Date? = null,

    var brand: String? = "Directed",

    var planName: String? = "No Service Plan",

    var planType: String? = "",

    var planExpirationDate: Date? = null,

    var planActivationDate: Date? = null,

    var interfaceType: String? = "",

    var motorClubStatus: String? = "",

    var hasGPS: Boolean = false,

    var actionType: String? = "Not Available",

    var installDate: Date? = null,

    var isOneWayPlan: Boolean = false,

    var deviceStatus: String? = null,

    var deviceModel: String? = null,

    var thumbnail: String? = "",


    var lastCommand: String? = "",

    var lastCommandIsFromPolling: Boolean = false,

    var lastCommandSuccess: Boolean = false,

    var lastCommandVehicleExtendedStatus: String? = "",

    var lastCommandOrigin: CommandOrigin? = null,

    var lastCommandTime: Long = 0,

    var lastGetStatusTimestamp: Date? = null,

    var isDs4Device: Boolean = false,

    var ds4PairingKey: Int = -1,

    var isBluetoothEnabled: Boolean = false,

    var accountId: String? = "",

    var name: String? = "",

    var vin: String? = "",

    var year: String? = "",

    var model: String? = "",

    var make: String? = "",

    var isParked: Boolean = false,

    var parkedTime: Date? = null,

    var aux1Enabled: Boolean = false,

    var aux1Name: String? = "",

    var aux2Enabled: Boolean = false,

    var aux2Name: String? = "",

    var bluetoothAddress: String? = "",

    var bluetoothName: String? = "",

    var bluetoothVehicleOnly: Boolean = false,

    var bluetoothVehicleLinked: Boolean = false,

    var isSleepModeSet: Boolean = false,

    var isSmartLockSet: Boolean = false,

    var isSmartKeySet: Boolean = false,

    var nextPlan: String? = "",

    var configId: String? = "",

    var externalType: String? = "",
    var vehicleTypeId: Int = 0,
    var vehicleType: String? = "",
    var isWaterModeEnabled: Boolean = false,
    var isNewInAccount: Boolean = false,
    var viperConnectInstallType: ViperConnectInstallType? = null,
    var viperConnectPairedTo: String? = ""

) {
    // Declared in the body rather than the constructor, so the data class equals, hashCode, copy
    // and toString ignore it. Room treats 0 as unset and assigns a generated key on insert.
    @PrimaryKey(autoGenerate = true) var id: Long = 0

    fun setNewName(newName: String) {
        name = newName
    }

    fun setSmartKey(isSet: Boolean) {
        isSmartKeySet = isSet
    }

    fun setSmartLock(isSet: Boolean) {
        isSmartLockSet = isSet
    }

    fun setSleepMode(isSet: Boolean) {
        isSleepModeSet = isSet
    }

    fun setParkedValue(isSet: Boolean) {
        isParked = isSet
    }

    fun delete() {
    }

    // Each optString gets the field's current value as its fallback, so a key missing from the
    // JSON leaves that field unchanged. A null field becomes the text "null" in that case, because
    // null.toString() yields "null". Year is the exception: its fallback is "", so a missing
    // "Field4" clears it.
    fun buildModel(deviceJson: JSONObject, userAccId: String) {
        try {
            accountId = userAccId
            assetId = deviceJson.optString("Id", assetId.toString())
            deviceId = deviceJson.optString("DeviceId", deviceId.toString())
            airId = deviceJson.optString("AirId", airId.toString())
            name = deviceJson.optString("Name", name.toString())
            lastKnownLocation = deviceJson.optString("GeoPosition", lastKnownLocation.toString())
            lastKnownAddress = deviceJson.optString("LastKnownAddress", lastKnownAddress.toString())
            address = deviceJson.optString("Address", address.toString())
            latitude = deviceJson.optString("Latitude", latitude.toString())
            longitude = deviceJson.optString("Longitude", longitude.toString())
            // timeOfFix is set to the device's current time on every call, whatever the JSON
            // holds.
            timeOfFix = Date()
            interfaceType = deviceJson.optString("InterfaceType", interfaceType.toString())
            actionType = deviceJson.optString("ActionType", actionType.toString())
            vin = deviceJson.optString("Field1", vin.toString())
            year = deviceJson.optString("Field4", "")
            make = deviceJson.optString("Field5", make.toString())
            model = deviceJson.optString("Field6", model.toString())
            motorClubStatus = deviceJson.optString("Field8", motorClubStatus.toString())
            configId = deviceJson.optString("configId", configId.toString())
        } catch (e: Exception) {
            Timber.e(e, "Error while parsing vehicle JSON.")
        }
    }

    // Codes match exactly and case-sensitively, in two- or three-digit zero-padded form. For
    // example, "002" gives D2D, while "2" or "ds4" gives UNKNOWN.
    val parsedInterfaceType: InterfaceType?
        get() = if (interfaceType == null) {
            InterfaceType.UNKNOWN
        } else if (interfaceType == "01" || interfaceType == "001") {
            InterfaceType.ESP2
        } else if (interfaceType == "02" || interfaceType == "002") {
            InterfaceType.D2D
        } else if (interfaceType == "03" || interfaceType == "003") {
            InterfaceType.PAGER
        } else if (interfaceType == "DS4") {
            InterfaceType.DS4
        } else {
            InterfaceType.UNKNOWN
        }

    // Expects thumbnail to be non-null, since the !! throws before the empty check otherwise. An
    // empty string gives null.
    fun getThumb(): Uri? {
        return if (thumbnail!!.isEmpty()) {
            null
        } else {
            try {
                Uri.parse(thumbnail)
            } catch (ex: Exception) {
                Timber.e(ex, "Can't parse vehicle thumbnail.")
                null
            }
        }
    }

    // The same expression as isDeviceLegacyBluetooth: a non-DS4 device that has a stored Bluetooth
    // address.
    val isLegacyBluetoothDevice: Boolean
        get() = !isDs4Device && !TextUtils.isEmpty(bluetoothAddress)

    val isBluetoothVehicleDeviceOnly: Boolean
        get() = bluetoothVehicleOnly

    val isBluetoothVehicleDeviceLinked: Boolean
        get() = bluetoothVehicleLinked

    // Upper-cases the stored name and looks up the enum constant of that name. An unknown or empty
    // name throws IllegalArgumentException inside valueOf, which is swallowed so the result is
    // null.
    val lastCmd: VehicleCommand?
        get() {
            var cmd: VehicleCommand? = null
            try {
                if (lastCommand != null) {
                    cmd = VehicleCommand.valueOf(lastCommand!!.uppercase(Locale.getDefault()))
                }
            } catch (exc: IllegalArgumentException) {
                // invalid command
            }
            return cmd
        }

    // Null or empty text gives null; otherwise parsing is delegated to ExtendedStatusExt.from
    // again on each access.
    val lastCommandVehicleExtendedStat: ExtendedStatusExt?
        get() {
            var extendedStatus: ExtendedStatusExt? = null
            Timber.d("Process Is last  " + lastCommandVehicleExtendedStatus?.length)
            if (lastCommandVehicleExtendedStatus != null && lastCommandVehicleExtendedStatus!!.length != 0) {
                extendedStatus = ExtendedStatusExt.from(lastCommandVehicleExtendedStatus ?: "")
            }

            return extendedStatus
        }

    // Only the segment between the first and second dash is checked, case-insensitively. For
    // example, "Viper - Unlimited" splits into "Viper " and " Unlimited", which contains
    // "unlimited", so the result is true. A name without a dash gives false.
    private fun isPlan(containedPlanName: String): Boolean {
        if (planName == null) {
            return false
        }
        val plans = planName!!.split("-").toTypedArray()
        return if (plans.size > 1) {
            plans[1].lowercase(Locale.getDefault())
                .contains(containedPlanName.lowercase(Locale.getDefault()))
        } else false
    }

    val isUnlimitedPlan: Boolean
        get() = isPlan("unlimited")

    val filteredNextPlanName: String?
        get() = filtered(rawPlanName = nextPlan)

    // A name without a dash is returned unchanged. With a dash, the first segment is kept, and the
    // second is appended after " - " only if it mentions year or unlimited. For example, "Gold-1
    // Year" gives "Gold - 1 Year" and "Gold-Monthly" gives "Gold". Any third segment is dropped.
    private fun filtered(rawPlanName: String?): String? {
        if (rawPlanName == null) {
            return null
        }
        val plans = rawPlanName.split("-").toTypedArray()
        var result = rawPlanName
        if (plans.size > 1) {
            result = plans[0]
            if (plans[1].lowercase(Locale.getDefault()).contains("year".lowercase(Locale.getDefault()))) {
                result += " - " + plans[1]
            } else if (plans[1].lowercase(Locale.getDefault())
                    .contains("unlimited".lowercase(Locale.getDefault()))
            ) {
                result += " - " + plans[1]
            }
        }
        return result
    }

    // Set membership on the raw configId text; a null configId is not in the set, so it gives
    // false.
    fun isPowerSport(): Boolean {
        return POWER_SPORT_VEHICLE_CONFIG_ID.contains(configId)
    }

    override fun toString(): String {
        return "$name [$deviceId]"
    }

    // The !! means a null latitude string throws before parsing; unparsable text yields null
    // through Parsers.parseDouble.
    val latitudeValue: Double?
        get() = Parsers.parseDouble(latitude!!, "Unable to parse Vehicle latitude, returning null.")

    val longitudeValue: Double?
        get() = Parsers.parseDouble(longitude!!, "Unable to parse Vehicle longitude, returning null.")

    // lastKnownLocation holds "lat,lng" or "lat/lng". For example, "40.1,-74.2" gives 40.1 here
    // and -74.2 from lastKnownLocationLongitude.
    val lastKnownLocationLatitude: Double?
        get() = if (!isLastKnownLocationExisting) {
            null
        } else Parsers.parseDouble(lastKnownLocation!!.split("[/,]".toRegex())
            .toTypedArray()[0], "Unable to parse Vehicle latitude from last known location, returning null.")

    // The text must split into exactly two parts on "/" or ",". For example, "40.1,-74.2,10" has
    // three parts, so both derived coordinates become null.
    private val isLastKnownLocationExisting: Boolean
        private get() = !(lastKnownLocation == null || StringUtils.isEmpty(lastKnownLocation) ||
                lastKnownLocation!!.split("[/,]".toRegex()).toTypedArray().size != 2)

    val lastKnownLocationLongitude: Double?
        get() = if (!isLastKnownLocationExisting) {
            null
        } else Parsers.parseDouble(lastKnownLocation!!.split("[/,]".toRegex())
            .toTypedArray()[1], "Unable to parse Vehicle longitude from last known location, returning null.")

    // Zero counts as missing, so the default "0" latitude and longitude never produce a position.
    private fun isCoordinateValid(coordinate: Double?): Boolean {
        return coordinate != null && coordinate != 0.0
    }

    // A null expiration date never counts as expired. Otherwise the date must be strictly before
    // the current UTC time.
    val isPlanExpired: Boolean
        get() = planExpirationDate != null && planExpirationDate!!.time < Dates().utcTime

    // Every condition must hold: not one-way, not standalone Viper Connect, not power-sport, DMP
    // external type, not Bluetooth-only, and a D2D interface.
    fun supportsD2DExtraCommands(): Boolean {
        return !(isOneWayPlan || isViperConnectStandAlone || this.isPowerSport()) && isExternalType(
            DeviceExternalType.DMP) && !bluetoothVehicleOnly && parsedInterfaceType == InterfaceType.D2D
    }

    // A null or empty stored type gives false before the comparison runs; otherwise
    // equalsDeviceType decides.
    fun isExternalType(externalType: DeviceExternalType): Boolean {
        return !TextUtils.isEmpty(this.externalType) && externalType.equalsDeviceType(this.externalType!!)
    }

    // Same result as isUnlimitedPlan.
    fun getIsUnlimitedPlan(): Boolean {
        return isPlan("unlimited")
    }

    fun hasSmartSchedule(): Boolean {
        return !bluetoothVehicleOnly && !isPowerSport()
    }

    // Aux settings are cleared only for standalone installs; any other install keeps its aux names
    // and flags.
    fun updateAuxButtonsEnabledState() {
        if (isViperConnectStandAlone) {
            aux1Enabled = false
            aux1Name = ""
            aux2Enabled = false
            aux2Name = ""
        }
    }

    fun hasNextPlan(): Boolean {
        return !TextUtils.isEmpty(nextPlan)
    }

    // && binds tighter than ||, so the 60-day window only applies when no next plan is queued. For
    // example, a plan 30 days from expiry allows a purchase, unless nextPlan is set.
    fun canPurchaseNewPlan(): Boolean {
        return !bluetoothVehicleOnly && !isUnlimitedPlan && (!isPlanActive || isMonthlyNonActivated ||
                isPlanExpired || isWithin60DaysToExpire && !hasNextPlan())
    }

    fun setParkedTime() {
        parkedTime = Date()
    }

    fun clearParkedTime() {
        parkedTime = null
    }

    fun save() {}

    // Only the success flag is reset; the command name, time, origin and status text stay.
    fun clearLastCommand() {
        lastCommandSuccess = false
    }

    val isNgmmDevice: Boolean
        get() = isDs4Device

    // Uses the latitude and longitude fields first. It falls back to lastKnownLocation only when
    // either of them is zero or unparsable, and returns null if the fallback is also invalid.
    val latLng: LatLng?
        get() {
            val lat = latitudeValue
            val lng = longitudeValue
            if (isCoordinateValid(lat) && isCoordinateValid(lng)) {
                return LatLng(lat!!, lng!!)
            } else if (isLastKnownLocationExisting) {
                val knownLat = lastKnownLocationLatitude
                val knownLng = lastKnownLocationLongitude
                if (isCoordinateValid(knownLat) && isCoordinateValid(knownLng)) {
                    return LatLng(knownLat!!, knownLng!!)
                }
            }
            return null
        }

    // The pattern is compiled on each access. "Monthly - Non Activated" and "non-active" match,
    // but "Nonactive" does not, because "non" must stand as its own word.
    val isMonthlyNonActivated: Boolean
        get() {
            if (planName == null) {
                return false
            }
            val pattern = Pattern.compile(MP_PLAN_NON_ACTIVATED_PATTERN,
                Pattern.CASE_INSENSITIVE)
            return pattern.matcher(planName!!).matches()
        }

    // The range 0 to 60 is inclusive, and the -1 returned for missing, expired or overflowed dates
    // is excluded.
    val isWithin60DaysToExpire: Boolean
        get() {
            val daysUntil = daysUntilExpirationDate
            return daysUntil >= 0 && daysUntil <= 60
        }

    // TimeUnit.convert truncates, so 36 hours left gives 1 day and under 24 hours gives 0, which
    // still counts as within 60 days.
    private val daysUntilExpirationDate: Int
        private get() {
            if (isPlanExpired || planExpirationDate == null) {
                return -1
            }
            val daysLong = TimeUnit.DAYS
                .convert(planExpirationDate!!.time - Dates().utcTime, TimeUnit.MILLISECONDS)
            return if (daysLong == Long.MIN_VALUE || daysLong == Long.MAX_VALUE) {
                // Long.MIN_VALUE and Long.MAX_VALUE mean the conversion overflowed,
                // so -1 is returned as for a missing or expired plan.
                -1
            } else daysLong.toInt()
        }

    // A grace period needs a non-activated monthly plan name and no expiration date at all.
    val isGracePeriod: Boolean
        get() = isMonthlyNonActivated && planExpirationDate == null

    val isActiveGracePeriod: Boolean
        get() = isGracePeriod && isDeviceActive

    // True for every vehicle not in an active grace period, including vehicles never in a grace
    // period.
    val isExpiredGracePeriod: Boolean
        get() = !isActiveGracePeriod

    // Needs an activation date strictly in the past and either no expiration date or one strictly
    // in the future; a null activation date gives false.
    val isPlanActive: Boolean
        get() = if (planActivationDate != null && planActivationDate!!.time < Dates().utcTime) {
            planExpirationDate == null || planExpirationDate!!.time > Dates().utcTime
        } else {
            false
        }

    // With no status text, the result falls back to plan activity. Otherwise the three status
    // names are compared case-insensitively, and any other text, including empty, gives false.
    val isDeviceActive: Boolean
        get() = if (deviceStatus == null) {
            isPlanActive
        } else deviceStatus!!.lowercase(Locale.getDefault()) ==
                "Active".lowercase(
                    Locale.getDefault()) || deviceStatus!!.lowercase(Locale.getDefault()) ==
                "ActiveWithAsset".lowercase(
                    Locale.getDefault()) || deviceStatus!!.lowercase(Locale.getDefault()) ==
                "ActiveNoAsset".lowercase(
                    Locale.getDefault())
    // Offered when the vehicle is Bluetooth-only or lacks GPS, as long as it is not power-sport.
    val isSmartParkAvailable: Boolean
        get() = (bluetoothVehicleOnly || !hasGPS) && !isPowerSport()

    val isViperConnectStandAlone: Boolean
        get() = ViperConnectInstallType.STANDALONE == viperConnectInstallType

    // Locale.US keeps the digits ASCII. A null id is formatted as "null", and the trailing
    // millisecond timestamp makes repeated calls yield different names.
    fun getImageFileName(): String {
        return String.format(Locale.US, "%s_vehicle_%s_%s_%d", assetId, accountId, deviceId,
            Dates().utcTime)
    }

    val getNextPlanName: String?
        get() = filteredNextPlanName

    // Same check as isPowerSport().
    val getIsDevicePowerSport: Boolean
        get() = POWER_SPORT_VEHICLE_CONFIG_ID.contains(configId)

    val isViperConnect: Boolean
        get() = VIPER_CONNECT_VEHICLE_CONFIG_ID.contains(configId)

    // Only a device that is neither legacy Bluetooth nor DS4 can be inactive, and only once its
    // plan has expired.
    val isInactive: Boolean
        get() = !isLegacyBluetoothDevice && !isDs4Device && isPlanExpired

    val isDeviceLegacyBluetooth: Boolean
        get() = !isDs4Device && !TextUtils.isEmpty(bluetoothAddress)

    val filteredPlanName: String?
        get() = filtered(rawPlanName = planName)

    // True if either Bluetooth flag is set.
    fun isBluetoothCommunicationEnabled(): Boolean {
        return bluetoothVehicleOnly || bluetoothVehicleLinked
    }

    val viperConnectInstallTypeAsString: String?
        get() = viperConnectInstallType?.name



    // The sets are shared by all instances and filled once in init; the power-sport and Viper
    // Connect checks only read them.
    companion object {
        /**
         * Used with matches(), so the leading and trailing ".*" let the words appear anywhere in
         * the plan name.
         */
        private const val MP_PLAN_NON_ACTIVATED_PATTERN =
            ".*?(?:\\bnon\\b).*?(?:\\bactive\\b|\\bactivated\\b).*"

        private const val DASH_CHARACTER = "-"

        private val POWER_SPORT_VEHICLE_CONFIG_ID: MutableSet<String?> =
            HashSet()

        private val VIPER_CONNECT_VEHICLE_CONFIG_ID: MutableSet<String> =
            HashSet()

        init {
            POWER_SPORT_VEHICLE_CONFIG_ID.add("5152")
            POWER_SPORT_VEHICLE_CONFIG_ID.add("5155")
            POWER_SPORT_VEHICLE_CONFIG_ID.add("5156")
            VIPER_CONNECT_VEHICLE_CONFIG_ID.add("6005")
            VIPER_CONNECT_VEHICLE_CONFIG_ID.add("6006")
        }
    }
}
