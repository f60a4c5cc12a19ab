/*
 * Models one whitelist entry: a slot index checked to lie in 0..16, an optional type, a phone id,
 * a name and a private copy of attribute bytes. The name's prefix, compared in upper case under
 * the root locale, decides whether isPeripheral or isViperConnect holds and whether the entry may
 * be renamed or deleted. The companion's checkIndex is also used by the request classes, so they
 * reject indices before anything is encoded.
 */
package com.ixsafen.voxxware.ble.whitelist

import android.text.TextUtils
import com.google.common.base.Preconditions
import com.ixsafen.voxxware.ble.security.PhoneId
import java.util.Arrays
import java.util.Locale

class TrustedDevice(
    index: Int,
    val type: Type?,
    val mPhoneId: PhoneId,
    val name: String,
    attributes: ByteArray
) {

    /**
     * Runs during construction, so an index outside 0..16 throws IllegalArgumentException and no
     * object is created.
     */
    val index: Int = checkIndex(index)

    /**
     * Copied so that later changes to the caller's array do not reach this entry.
     */
    val attributes: ByteArray = attributes.clone()

    val isPrimary: Boolean
        get() = index == TrustedDevices.PRIMARY_INDEX

    val isSecondary: Boolean
        get() = !isPrimary

    val displayName: String
        get() = if (hasName()) name else phoneId.valueAsString

    val phoneId: PhoneId
        get() = this.mPhoneId

    enum class Type {
        PHONE,
        REMOTE,
    }

    fun hasName(): Boolean {
        return name.isNotEmpty()
    }

    val isPeripheral: Boolean
        get() = !(TextUtils.isEmpty(name) || !name.toUpperCase(Locale.ROOT).startsWith(PERIPHERAL_DEVICES))

    val isViperConnect: Boolean
        get() = !(TextUtils.isEmpty(name) || !name.toUpperCase(Locale.ROOT).startsWith(VIPER_CONNECT))

    fun isDeletable(currentPhoneId: PhoneId): Boolean {
        // False when the name starts with DEIP or DEI- in any case, or when this entry's phone id
        // bytes equal those of currentPhoneId.
        return (!name.toUpperCase(Locale.ROOT).startsWith(PERIPHERAL_DEVICES)
                && !name.toUpperCase(Locale.ROOT).startsWith(SYSTEM_DEVICES)
                && !Arrays.equals(mPhoneId.value, currentPhoneId.value))
    }

    fun isRenamable(): Boolean {
        return isNamePrefixValid(name)
    }

    override fun toString(): String {
        return String.format("%s (%s) %s %s", name, mPhoneId, type, index)
    }

    companion object {

        private const val MINIMUM_INDEX = 0

        private const val MAXIMUM_INDEX = 16

        private const val PERIPHERAL_DEVICES = "DEIP"

        private const val VIPER_CONNECT = "VCM550-"

        private const val SYSTEM_DEVICES = "DEI-"

        private val INVALID_PREFIX_LIST = arrayOf(PERIPHERAL_DEVICES, SYSTEM_DEVICES, VIPER_CONNECT)

        fun checkIndex(value: Int): Int {
            return checkIndex(null, value)
        }

        fun checkIndex(tag: String?, value: Int): Int {
            val condition = value in MINIMUM_INDEX..MAXIMUM_INDEX
            val prefix = if (tag == null) "" else String.format(" [%s]", tag)
            // Guava throws IllegalArgumentException here; checkIndex("start", 17) reports "Index
            // [start] must be between [0] and [16] inclusively, got [17]."
            Preconditions.checkArgument(condition, "Index%s must be between [%s] and [%s] inclusively, got [%s].",
                prefix, MINIMUM_INDEX, MAXIMUM_INDEX, value)
            return value
        }

        fun isNamePrefixValid(name: String): Boolean {
            val upperCased = name.toUpperCase(Locale.ROOT)
            // Stops at the first match: "vcm550-a" becomes VCM550-A and returns false.
            for (i in INVALID_PREFIX_LIST.indices) {
                if (upperCased.startsWith(INVALID_PREFIX_LIST[i])) {
                    return false
                }
            }
            return true
        }

    }

}
