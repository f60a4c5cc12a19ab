package com.ixsafen.voxxware.ble.nvfs

import com.google.common.base.Charsets

import java.util.Locale

import timber.log.Timber

/**
 * Raw NVFS variables are keyed by their on-device names. Firmware and boot details are set only by
 * the five-argument constructor.
 */
class NvfsDumpResult {
    val values: Map<String, ByteArray>?
    private var firmwareName: String? = null
    private var firmwareVersion: String? = null
    private var bootVersion: String? = null
    private var platform: String? = null

    fun getFirmwareName(): String? {
        return firmwareName
    }

    fun getFirmwareVersion(): String? {
        return firmwareVersion
    }

    fun getBootVersion(): String? {
        return bootVersion
    }

    fun getPlatform(): String? {
        return platform
    }

    /**
     * Creates a new [NvfsDumpResult].
     *
     * @param values A map of variables, indexed by their NVFS names, whose values are stored as byte arrays.
     */
    constructor(values: Map<String, ByteArray>?) {
        // Firmware name, version, boot version and platform stay null here, and toString prints
        // them as "null".
        Timber.d("APP DUMP RES")
        this.values = values
    }

    constructor(
        values: Map<String, ByteArray>,
        firmwareName: String?,
        firmwareVersion: String?,
        bootVersion: String?,
        platform: String?
    ) {
        this.values = values
        this.firmwareName = firmwareName
        this.firmwareVersion = firmwareVersion
        this.bootVersion = bootVersion
        this.platform = platform
    }

    /** Returns `true` if this dump contains a given NVFS variable; `false` otherwise.  */
    fun hasVariable(variable: NvfsVariable): Boolean {
        // Throws NullPointerException if this dump was built with a null map. Only toString
        // tolerates a null map, where it reports 0 variables.
        return values!!.containsKey(variable.internalName)
    }

    /**
     * Returns the raw value of a given NVFS variable.
     *
     * @throws NullPointerException If the requested variable doesn't exist in this dump.
     */
    fun getVariableByte(variable: NvfsVariable): ByteArray {
        // A missing variable makes the `!!` throw NullPointerException. Callers should check
        // hasVariable first.
        return getVariable(variable.internalName)!!
    }

    /**
     * Returns the raw value of a variable indexed by the given `variableName`.
     *
     * @param variableName The name of the requested variable.
     */
    fun getVariable(variableName: String): ByteArray? {
        return values!![variableName]
    }

    /**
     * Returns the value of a given NVFS variable converted as a simple ASCII string.
     *
     * @param variable The NVFS variable whose value should be returned.
     */
    fun getVariableAsString(variable: NvfsVariable): String? {
        return getVariableAsString(variable.internalName)
    }

    /**
     * Returns the value of a given NVFS variable converted as a simple ASCII string.
     *
     * @param variableName The name of the NVFS variable whose value should be returned.
     */
    fun getVariableAsString(variableName: String): String? {
        val value = getVariable(variableName) ?: return null
        // The bytes are decoded as US-ASCII with no trimming. Bytes above 0x7F become the
        // replacement character, and any padding bytes stay in the string.
        return String(value, Charsets.US_ASCII)
    }

    override fun toString(): String {
        return String.format(
            Locale.US,
            "NVFS Dump (Firmware %s (%s), Bootloader %s, Platform %s, %d Variables)",
            firmwareName, firmwareVersion, bootVersion, platform, values?.size ?: 0
        )
    }
}
