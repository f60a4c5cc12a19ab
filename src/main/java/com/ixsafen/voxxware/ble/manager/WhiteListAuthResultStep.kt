/*
 * Handles the auth status that ends the white-list challenge. It stores the status on the shared
 * CommandManagerExt and logs the raw response, then continues with continueProcessWL on success.
 */
package com.ixsafen.voxxware.ble.manager

import okio.ByteString.Companion.toByteString
import timber.log.Timber

/*
For White List
------------------------------------------------------------------------------------------
*/
internal class WhiteListAuthResultStep(private val ext: CommandManagerExt, private val bytes: ByteArray) :
    Function1<Boolean, Unit> {
    override fun invoke(status: Boolean) {
        ext.authReceivedBytesSuccess = status

        Timber.d("Process Resp. Auth Status: " + bytes.toByteString())
        Timber.d("Process Auth Status: " + ext.authReceivedBytesSuccess)
        if (ext.authReceivedBytesSuccess) {
            ext.continueProcessWL()
        } else {
            // On failure it sets request state 2 for the current command and passes null as the
            // last argument; mVehicleCommand must be non-null or the !! throws.
            ext.setRequestState(ext.deviceID, ext.mVehicleCommand!!, 2, null)
        }
    }
}
