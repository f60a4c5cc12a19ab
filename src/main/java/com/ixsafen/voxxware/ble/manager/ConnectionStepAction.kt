/*
 * Runs one connection step chosen by cmd. It logs the step, records command state 3 for the device
 * and command, and then calls the matching ext method.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.commands.VehicleCommand
import timber.log.Timber

internal class ConnectionStepAction(
    private val cmd: Int,
    private val ext: CommandManagerExt,
    private val deviceId: String,
    private val vehicleCommand: VehicleCommand
) : () -> Unit {
    override fun invoke() {
        Timber.d("Process Connection " + cmd)
        ext.saveCommandState(deviceId, vehicleCommand, 3)
        // Steps 1 and 4 both start pairing; any other value outside 1 to 4 only logs and records
        // the state.
        when (cmd) {
            1 -> {
                ext.processPairStarts()
            }
            2 -> {
                ext.processExtStatus()
                ext.requestingExtStatus = true
            }
            3 -> {
                ext.processWhiteList()
            }
            4 -> {
                ext.processPairStarts()
            }
        }

    }

}
