/*
 * Groups app-wide compile-time constants: numeric ids, delay lengths, shared-preference file and
 * key names, device name prefixes and a broadcast action string. The nested objects Delays and
 * UserStore namespace related values, so callers write AppConstants.Delays.DELAY_500 and the like.
 * Because each is a const val, its value is inlined into callers at compile time, so a changed
 * value reaches only code that is recompiled.
 */
package com.ixsafen.voxxware.constants

object AppConstants {

    // NUMERICS
    const val APP_ANDROID_ID = 76
    const val SUCCESS = 0

    // DELAYS
    object Delays {
        /**
         * Declared as Long; each name spells out its own number.
         */
        const val DELAY_500 = 500L
        const val DELAY_1000 = 1000L
        const val DELAY_1500 = 1500L
        const val DELAY_600 = 600L
    }

    // PREFERENCES
    const val SS_PREF = "SS_PREF"

    // PREFS KEY
    const val IS_APP_BLUETOOTH_ENABLED = "is_app_bluetooth_enabled"
    /**
     * Preference values are looked up by these exact strings, so changing one leaves data saved
     * under the old key unread.
     */
    const val SHOULD_START_REMOTE_BLUETOOTH_SERVICE = "shouldStartRemoteBluetoothService"

    /**
     * Both vehicle keys share the vehicle_manager. prefix.
     */
    const val PREFS_CAR_NAME = "vehicle_manager.car_name"
    const val PREFS_DEVICE_ID = "vehicle_manager.device_id"
    /*
     * Fields for retrieving bluetooth connected device
     */

    const val PERIPHERAL_DEVICE_NAME = "peripheral_name"

    const val PERIPHERAL_DEVICE_MAC = "peripheral_mac"

    /**
     * Shared preference keys
     */
    // Preference store.

    const val ACCEPT_TERMS = "terms"
    const val ACCEPT_NOTIFICATIONS = "notifications"
    const val DASHBOARD = "dashboard"
    const val BLUETOOTH_DEVICES = "bluetooth_devices"
    const val DASHBOARD_PREFERENCE = "dashboard_preference"
    const val HELP_MAP = "helpmap"

    const val UI_MODE_DARK = "ui_dark_mode_preference"

    /**
     * All keys carry the pref.userstore. prefix; each value must stay distinct, or two settings
     * would read and write the same entry.
     */
    object UserStore {
        const val PREF_ID = "pref.userstore.id"
        const val PREF_ACCOUNT_ID = "pref.userstore.accountid"
        const val PREF_ACCOUNT_NAME = "pref.userstore.accountname"
        const val PREF_USER_CODE = "pref.userstore.usercode"
        const val PREF_USER_NAME = "pref.userstore.username"
        const val PREF_FIRST_NAME = "pref.userstore.firstname"
        const val PREF_LAST_NAME = "pref.userstore.lastname"
        const val PREF_USER_PASS = "pref.userstore.password"
        const val PREF_EMAIL = "pref.userstore.email"
        const val PREF_PHONE = "pref.userstore.phone"
        const val PREF_NOTIFICATION_PUSH = "pref.userstore.notification.push"
        const val PREF_REAL_TIME_STATUS_NOTIFICATIONS = "pref.userstore.realtime.notification.push"
        const val PREF_NOTIFICATION_SMS = "pref.userstore.notification.sms"
        const val PREF_NOTIFICATION_EMAIL = "pref.userstore.notification.email"
        const val PREF_NOTIFICATION_SMS_CARRIER = "pref.userstore.notification.smscarrier"
        const val PREF_USER_ROLE = "pref.userstore.userrole"
        const val PREF_SECURITY_ROLE_IDS = "pref.userstore.security.role.ids"
        const val PREF_TIMEZONE = "pref.userstore.timezone"
        const val PREF_MEASUREMENT = "pref.userstore.measurement"
        const val PREF_GROUP = "pref.userstore.group"
        const val PREF_LANGUAGE = "pref.userstore.language"
        const val PREF_MSG_FLAG = "pref.userstore.msgflag"
        const val PREF_USER_SECURITY_ITEM = "pref.userstore.security_item"
        const val PREF_USER_SECURITY_ANSWER = "pref.userstore.security_answer"
        const val PREF_USER_GEAR_SHIFT_OPT = "pref.userstore.gear_shift_option"
        const val PREF_PIN_CODE = "pref.userstore.pincode"
        /**
         * The stored string is pref.userstore.user_logout, and that is what appears in saved
         * preferences for this constant.
         */
        const val PREF_USER_CAN_LOGIN = "pref.userstore.user_logout"
        const val PREF_USER_CMD_TRUNK = "pref.userstore.trunk_state"
        const val PREF_USER_CMD_TON = "pref.userstore.tonneau_state"
    }

    /**
     * Both values end in a hyphen and differ only in their first letter.
     */
    const val DIRECTED_CONNECT_SUFFIX = "DCM550-"
    const val VIPER_CONNECT_SUFFIX = "VCM550-"
    /**
     * Consent is kept as the strings no and yes, so readers must compare against these exact
     * values.
     */
    const val NOT_ACCEPTED_CONDITIONS = "no"
    const val ACCEPTED_CONDITIONS = "yes"

    const val CAR_CREDENTIALS = "credentials"

    /**
     * TruckHero data broadcast
     */

    const val INPUT_BROADCAST = "com.norlera.truckhero.inputstream"
}
