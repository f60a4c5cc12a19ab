/*
 * Maps each vehicle action to a Bluetooth command string and a server command string, and flags
 * which actions have a status form. The companion turns a command into its status string by adding
 * a suffix.
 */
package com.ixsafen.voxxware.ble.commands

import kotlin.jvm.JvmStatic

/**
 * bluetoothCommand is public, while the other two fields are reached only through the accessor
 * methods below.
 */
enum class VehicleCommand(
    val bluetoothCommand: String,
    private val serverCommand: String,
    private val hasStatusVersion: Boolean
) {
    LOCK("lock", "arm", true),
    UNLOCK("unlock", "disarm", true),
    START("start", "remote", true),
    STOP("stop", "remote", true),
    AUX1("aux1", "aux2", false),
    AUX2("aux2", "aux3", false),
    PANIC("panic", "panic", true),
    TRUNK("trunk", "trunk", false),
    /**
     * An empty bluetoothCommand marks an action that has only a server command.
     */
    LOCATE("", "locate", false),
    REQUEST_RUNTIME("", "req_runtime", false),
    REQUEST_EXTENDED_STATUS("", "extended status", false),
    ENABLE_STARTER("enable_starter", "enable_starter", true),
    DISABLE_STARTER("disable_starter", "disable_starter", true),
    RESET_RUNTIME("extend_runtime", "extend_runtime", true),
    TO_SLIDE_OPEN("open", "open", false),
    TO_SLIDE_CLOSE("close", "close", false),
    TO_SLIDE_PARTIAL("short_open", "short_open", false);

    fun hasStatusVersion(): Boolean {
        return this.hasStatusVersion
    }

    fun getServerCommand(): String {
        return this.serverCommand
    }


    companion object {
        private const val STATUS_SUFFIX = "_status"

        @JvmStatic
        fun transformToStatusVersion(vehicleCommand: VehicleCommand): String {
            return vehicleCommand.getServerCommand() + STATUS_SUFFIX
        }
    }
}
