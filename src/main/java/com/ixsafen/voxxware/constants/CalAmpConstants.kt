/*
 * String constants naming fields, status values and command actions, with the nested Actions
 * object holding the command identifiers. Values mix PascalCase, camelCase and lowercase, and
 * since string keys match exactly, each must be used as written.
 */
package com.ixsafen.voxxware.constants

object CalAmpConstants {

    /**
     * camelCase, unlike the PascalCase keys below it.
     */
    const val CONFIG_ID = "configId"
    const val NAME = "Name"
    const val AIR_ID = "AirId"
    const val DEVICE_ID = "DeviceId"
    const val LATITUDE = "Latitude"
    const val LONGITUDE = "Longitude"
    const val GEO_POSITION = "GeoPosition"
    const val ADDRESS = "Address"
    const val LAST_KNOWN_ADDRESS = "LastKnownAddress"
    const val ACTION_TYPE = "ActionType"
    const val STATUS_CODE = "StatusCode"
    const val APP_MESSAGE = "App_Message"
    const val DEACTIVATED = "Deactivated"
    const val ACTIVE = "Active"
    const val DEACTIVATED_WITH_ASSET = "DeactivatedWithAsset"
    const val ACTIVE_WITH_ASSET = "ActiveWithAsset"
    const val ACTIVE_NO_ASSET = "ActiveNoAsset"
    const val TYPE_EVERYDAY = "everyday"
    const val START = "Start"
    /**
     * Asset attributes live in generic numbered fields, and the numbers do not follow declaration
     * order.
     */
    const val MAKE_FIELD5 = "Field5"
    const val MODEL_FIELD6 = "Field6"
    const val MOTOR_CLUB_FIELD8 = "Field8"
    const val VIN_FIELD1 = "Field1"
    const val YEAR_FIELD4 = "Field4"
    /**
     * Lowercase unit values, unlike the PascalCase keys above.
     */
    const val MILES = "miles"
    const val KM = "km"
    const val INTERFACE_TYPE = "InterfaceType"
    const val ASSET_ID = "Id"

    object Actions {
        const val POWER_SPORT_ENABLE_STARTER_ALERT = "enable_starter"
        /**
         * Smartfence A uses the zone3 strings and smartfence B the zone2 strings, across the set,
         * enable and disable actions.
         */
        const val SET_SMARTFENCE_A = "set_geozone3_circle"
        const val SET_SMARTFENCE_B = "set_geozone2_circle"
        const val ENABLE_SMARTFENCE_A_ENTRY_ALERT = "enable_zone3_entry_alert"
        const val ENABLE_SMARTFENCE_A_EXIT_ALERT = "enable_zone3_exit_alert"
        const val ENABLE_SMARTFENCE_B_ENTRY_ALERT = "enable_zone2_entry_alert"
        const val ENABLE_SMARTFENCE_B_EXIT_ALERT = "enable_zone2_exit_alert"
        const val DISABLE_SMARTFENCE_A_ENTRY_ALERT = "disable_zone3_entry_alert"
        const val DISABLE_SMARTFENCE_A_EXIT_ALERT = "disable_zone3_exit_alert"
        const val DISABLE_SMARTFENCE_B_ENTRY_ALERT = "disable_zone2_entry_alert"
        const val DISABLE_SMARTFENCE_B_EXIT_ALERT = "disable_zone2_exit_alert"
        const val REQ_BATTERY_VOLTAGE = "req_bat_volt"
        const val REQ_CABIN_TEMPERATURE = "req_sens_temp"
        const val SET_SPEED_ALERT = "set_speed_alert"
        const val REQ_EXTENDED_STATUS = "req_extended_status"
        const val REQ_FUEL_LEVEL = "req_fuel_level"
        const val REQ_ODOMETER = "req_odo"
        const val REQ_RUNTIME = "req_runtime"
        const val READ_CURRENT = "read_current"
        const val READ_ACTIVE = "read_active"
    }
}
