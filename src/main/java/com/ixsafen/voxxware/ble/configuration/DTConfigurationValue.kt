/*
 * One selectable value of a feature, with its display name, index, key and visibility. Toggle
 * detection compares the name, ignoring case, against "on"/"enabled" and "off"/"disabled". A null
 * name matches neither.
 */
package com.ixsafen.voxxware.ble.configuration

class DTConfigurationValue(

    var publicName :String? = null,
    var valueIndex: Int = 0,
    var valueKey: String? = null,
    var isVisible: Boolean = false,
) {
    fun isFeatureToggleType() : Boolean {
        return isOnValue() || isOffValue()
    }

    fun isOnValue() : Boolean {
        // "ON" and "Enabled" both count, because the comparison ignores case.
        return publicName.equals("on", true) ||
                publicName.equals("enabled", true)
    }

    fun isOffValue() : Boolean {
        return publicName.equals("off", true) ||
                publicName.equals("disabled", true)
    }
}
