/*
 * Handles a failed connection attempt as a callback that takes the error. If the message contains
 * "Already connected", it disconnects and reruns ext.process after a 400 ms delay. Any other error
 * records command state 2 for this device and command.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.commands.VehicleCommand
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ConnectFailureHandler(
    private val mac: String,
    private val ext: CommandManagerExt,
    private val deviceId: String,
    private val vehicleCommand: VehicleCommand
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.d("Process Failed to connect to: %s", mac)
        // A null message counts as no match and goes to the else branch.
        if (it.message?.contains("Already connected") == true) {
            ext.connection!!.disconnect()
            // retry the whole process after a short pause
            GlobalScope.launch {
                delay(400)
                // The arguments are read from ext when the coroutine runs, so any field changed
                // during the delay is used in the retry.
                ext.process(
                    ext.macReceived,
                    ext.sessionKeyGenLoaded,
                    ext.generatedPhoneIdLoaded,
                    ext.mVehicleCommand!!,
                    ext.deviceID,
                    ext.mVehicle!!,
                    ext.commandSent!!
                )
            }
        } else {
            ext.saveCommandState(deviceId, vehicleCommand, 2)
        }
    }

}
