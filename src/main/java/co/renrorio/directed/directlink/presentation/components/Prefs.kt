/*
 * Wraps one private SharedPreferences file in typed properties for login state, account and
 * session data, the selected vehicle and the selected Bluetooth device. Each getter reads its key
 * with a fixed fallback for when the key is absent. Each setter writes through its own editor with
 * apply(). clearAll first blanks a set of keys and then calls removeAll, which deletes most of
 * them, so afterwards most getters return their fallbacks.
 */
package co.renrorio.directed.directlink.presentation.components

import android.content.Context
import android.content.SharedPreferences

/**
 * The file name and mode are fixed, so every instance, built from any Context, shares the same
 * stored values.
 */
class Prefs(context : Context) {

    private val APP_PREF_DIRECTLINK = "Directed"
    private val APP_LOGOUT_STATUS = "isLogout"
    private val UI_MODE_DARK="isUiDarkMode"

    private val APP_CURRENT_USER = "current_user"
    private val APP_CURRENT_USER_PASS = "current_user_pass"
    private val APP_CURRENT_USER_ID = "current_user_id"
    private val APP_CURRENT_USER_SESSION = "current_token"
    private val APP_USER_REGION = "current_user_region"
    private val APP_CURRENT_ACC_TYPE = "current_acc_type"
    private val APP_CURRENT_USER_HAS_KEY2GO_ACCESS = "current_user_has_key2go_access"
    private val APP_CURRENT_USER_SESSION_ID = "current_user_session_id"
    private val APP_CURRENT_USER_HAS_DW_ACCESS = "current_user_has_direct_wire_access"

    private val APP_REQUEST_VEHICLE_VIN = "vehicle_vin"
    private val APP_REQUEST_VEHICLE_MAKE = "vehicle_make"
    private val APP_REQUEST_VEHICLE_MODEL = "vehicle_model"
    private val APP_REQUEST_VEHICLE_YEAR = "vehicle_year"
    private val APP_REQUEST_VEHICLE_ID = "vehicle_id"
    private val APP_REQUEST_BT_NAME = "bt_name"
    private val APP_REQUEST_BT_MAC = "bt_mac"
    private val LAST_AUTONUM = "autonum"
    private val SESSION_EXP_TIME = "session_exp_time"

    private val preferences : SharedPreferences = context.getSharedPreferences(APP_PREF_DIRECTLINK, Context.MODE_PRIVATE)

    /**
     * Reads true until something has been stored.
     */
    var logoutStatus : Boolean
        get() = preferences.getBoolean(APP_LOGOUT_STATUS,true)
        set(value) = preferences.edit().putBoolean(APP_LOGOUT_STATUS,value).apply()

    /**
     * Returns "N/A" when the key is absent. After clearAll it returns "" instead, because that key
     * is blanked but not removed.
     */
    var currentUser : String?
        get() = preferences.getString(APP_CURRENT_USER,"N/A")
        set(value) = preferences.edit().putString(APP_CURRENT_USER,value).apply()

    var currentUserRegion : String?
        get() = preferences.getString(APP_USER_REGION,"N/A")
        set(value) = preferences.edit().putString(APP_USER_REGION,value).apply()

    var currentUserServerId : String?
        get() = preferences.getString(APP_CURRENT_USER_ID,"N/A")
        set(value) = preferences.edit().putString(APP_CURRENT_USER_ID,value).apply()

    /**
     * Reads true until something has been stored, and clearAll does not touch this key.
     */
    var isCurrentUIModeDark : Boolean
        get() = preferences.getBoolean(UI_MODE_DARK,true)
        set(value) = preferences.edit().putBoolean(UI_MODE_DARK,value).apply()

    var currentUserPass : String?
        get() = preferences.getString(APP_CURRENT_USER_PASS,"N/A")
        set(value) = preferences.edit().putString(APP_CURRENT_USER_PASS,value).apply()

    var currentUserSessionId : String?
        get() = preferences.getString(APP_CURRENT_USER_SESSION_ID,"N/A")
        set(value) = preferences.edit().putString(APP_CURRENT_USER_SESSION_ID,value).apply()

    var currentUserAccType : String?
        get() = preferences.getString(APP_CURRENT_ACC_TYPE,"N/A")
        set(value) = preferences.edit().putString(APP_CURRENT_ACC_TYPE,value).apply()

    /**
     * Unlike the other access flag below, this one falls back to false.
     */
    var currentUserHasKey2GoAccess : Boolean
        get() = preferences.getBoolean(APP_CURRENT_USER_HAS_KEY2GO_ACCESS,false)
        set(value) = preferences.edit().putBoolean(APP_CURRENT_USER_HAS_KEY2GO_ACCESS,value).apply()

    var currentUserHasDWAccess : Boolean
        get() = preferences.getBoolean(APP_CURRENT_USER_HAS_DW_ACCESS,true)
        set(value) = preferences.edit().putBoolean(APP_CURRENT_USER_HAS_DW_ACCESS,value).apply()

    /**
     * The getter never yields null and returns 0 when the key is absent. Assigning null throws a
     * NullPointerException through !!.
     */
    var sessionExpTime : Long?
        get() = preferences.getLong(SESSION_EXP_TIME,0)
        set(value) = preferences.edit().putLong(SESSION_EXP_TIME,value!!).apply()

    /**
     * Each vehicle field falls back to the text "0".
     */
    var requestVehicleVin : String?
        get() = preferences.getString(APP_REQUEST_VEHICLE_VIN,"0")
        set(value) = preferences.edit().putString(APP_REQUEST_VEHICLE_VIN,value).apply()

    var requestVehicleMake : String?
        get() = preferences.getString(APP_REQUEST_VEHICLE_MAKE,"0")
        set(value) = preferences.edit().putString(APP_REQUEST_VEHICLE_MAKE,value).apply()

    var requestVehicleModel : String?
        get() = preferences.getString(APP_REQUEST_VEHICLE_MODEL,"0")
        set(value) = preferences.edit().putString(APP_REQUEST_VEHICLE_MODEL,value).apply()

    var requestVehicleYear : String?
        get() = preferences.getString(APP_REQUEST_VEHICLE_YEAR,"0")
        set(value) = preferences.edit().putString(APP_REQUEST_VEHICLE_YEAR,value).apply()

    var requestVehicleID : String?
        get() = preferences.getString(APP_REQUEST_VEHICLE_ID,"0")
        set(value) = preferences.edit().putString(APP_REQUEST_VEHICLE_ID,value).apply()

    /**
     * Falls back to "No Name", while the MAC below falls back to "Error".
     */
    var requestBtName : String?
        get() = preferences.getString(APP_REQUEST_BT_NAME,"No Name")
        set(value) = preferences.edit().putString(APP_REQUEST_BT_NAME,value).apply()

    var requestBtMac : String?
        get() = preferences.getString(APP_REQUEST_BT_MAC,"Error")
        set(value) = preferences.edit().putString(APP_REQUEST_BT_MAC,value).apply()

    var autonum : String?
        get() = preferences.getString(LAST_AUTONUM,"0")
        set(value) = preferences.edit().putString(LAST_AUTONUM,value).apply()

    /**
     * apply() updates the in-memory values at once, so the removals in removeAll, made afterwards,
     * override these puts. For example, requestBtMac is set to "" and then removed, so it reads
     * "Error". The logout flag stays stored as true. isCurrentUIModeDark is never touched.
     */
    fun clearAll() {
        preferences.edit().putString(APP_REQUEST_BT_MAC, "").apply()
        preferences.edit().putString(APP_REQUEST_BT_NAME, "").apply()
        preferences.edit().putString(APP_REQUEST_VEHICLE_YEAR, "").apply()
        preferences.edit().putString(APP_REQUEST_VEHICLE_MODEL, "").apply()
        preferences.edit().putString(APP_REQUEST_VEHICLE_MAKE, "").apply()
        preferences.edit().putString(APP_REQUEST_VEHICLE_VIN, "").apply()
        preferences.edit().putString(APP_CURRENT_USER_PASS, "").apply()
        preferences.edit().putString(APP_CURRENT_USER, "").apply()
        preferences.edit().putBoolean(APP_LOGOUT_STATUS, true).apply()
        preferences.edit().putString(APP_REQUEST_VEHICLE_ID, "").apply()
        preferences.edit().putString(APP_CURRENT_USER_ID, "").apply()
        preferences.edit().putString(APP_CURRENT_ACC_TYPE, "").apply()
        preferences.edit().putBoolean(APP_CURRENT_USER_HAS_KEY2GO_ACCESS, true).apply()
        preferences.edit().putString(APP_CURRENT_USER_SESSION_ID, "").apply()
        preferences.edit().putBoolean(APP_CURRENT_USER_HAS_DW_ACCESS, true).apply()
        // This key is stored as a string here, while sessionExpTime reads it with getLong. The
        // removeAll call that follows deletes it again.
        preferences.edit().putString(SESSION_EXP_TIME, "").apply()
        preferences.edit().putString(LAST_AUTONUM, "").apply()
        // removeAll must run after the puts above for the deletions to be the final state.
        removeAll()
    }
    /**
     * Deletes every key that clearAll writes except the logout flag and the current user. Those
     * two keep the values clearAll gave them.
     */
    private fun removeAll() {
        preferences.edit().remove(APP_REQUEST_VEHICLE_YEAR).apply()
        preferences.edit().remove(APP_REQUEST_VEHICLE_MAKE).apply()
        preferences.edit().remove(APP_REQUEST_VEHICLE_MODEL).apply()
        preferences.edit().remove(APP_REQUEST_VEHICLE_VIN).apply()
        preferences.edit().remove(APP_CURRENT_USER_PASS).apply()
        preferences.edit().remove(APP_CURRENT_USER_ID).apply()
        preferences.edit().remove(APP_REQUEST_BT_MAC).apply()
        preferences.edit().remove(APP_REQUEST_BT_NAME).apply()
        preferences.edit().remove(APP_CURRENT_ACC_TYPE).apply()
        // clearAll set this to true, but after this removal the getter falls back to false.
        preferences.edit().remove(APP_CURRENT_USER_HAS_KEY2GO_ACCESS).apply()
        preferences.edit().remove(APP_CURRENT_USER_SESSION_ID).apply()
        preferences.edit().remove(APP_CURRENT_USER_HAS_DW_ACCESS).apply()
        // Once removed, sessionExpTime reads 0 again.
        preferences.edit().remove(SESSION_EXP_TIME).apply()
        preferences.edit().remove(LAST_AUTONUM).apply()
    }
}
