/*
 * Handles the auth status that ends the pair-start challenge. It stores the status on the shared
 * CommandManagerExt and logs the raw response. On success it saves command state 4, publishes
 * AUTH_SUCCESS and resumes the pending command by its bluetoothCommand name; on failure it saves
 * command state 2.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.enumerators.ProcessingState
import io.reactivex.Observable
import okio.ByteString.Companion.toByteString
import timber.log.Timber

/*
For pair start
*/
internal class PairStartsAuthResultStep(private val ext: CommandManagerExt, private val bytes: ByteArray) :
    Function1<Boolean, Unit> {
    override fun invoke(status: Boolean) {
        ext.authReceivedBytesSuccess = status

        Timber.d("Resp. Auth Status: " + bytes.toByteString())
        Timber.d("Auth Status: " + ext.authReceivedBytesSuccess)
        if (ext.authReceivedBytesSuccess) {
            // mVehicleCommand must already be set when this step runs, or the !! throws before any
            // state is saved.
            ext.saveCommandState(ext.deviceID, ext.mVehicleCommand!!, 4)
            Observable.just(ext.authReceivedBytesSuccess)
            ext.commandStateBt = Observable.just(ProcessingState.AUTH_SUCCESS)
            // Only these six names resume a command; any other name, or a null command, resumes
            // nothing here.
            when (ext.mVehicleCommand?.bluetoothCommand) {
                "unlock" -> ext.continueProcessUnLock()
                "lock" -> ext.continueProcessLock()
                "open" -> ext.continueProcessTonneauOpen()
                "close" -> ext.continueProcessTonneauClose()
                "panic" -> ext.continueProcessPanic()
                "trunk" -> ext.continueProcessTailGate()
            }
            // This check runs after the command branch, so when commandSent equals 4 the phone
            // deletion starts as well as the resumed command.
            if (ext.commandSent == 4) ext.continueToDeletePhoneFromWl()


        } else {
            ext.saveCommandState(ext.deviceID, ext.mVehicleCommand!!, 2)
        }
    }
}
