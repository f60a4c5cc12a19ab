/*
 * Handles the auth status that ends the challenge for deleting a phone from the white list. It
 * stores and logs the status, calls continueToDeletePhoneFromWl on success, and sets request state
 * 2 for the current command on failure.
 */
package com.ixsafen.voxxware.ble.manager

import okio.ByteString.Companion.toByteString
import timber.log.Timber

/*
For White List Delete Phone
------------------------------------------------------------------------------------------
*/
internal class WhiteListDeleteAuthResultStep(private val ext: CommandManagerExt, private val bytes: ByteArray) :
    Function1<Boolean, Unit> {
    override fun invoke(status: Boolean) {
        ext.authReceivedBytesSuccess = status

        Timber.d("Resp. Auth Status: " + bytes.toByteString())
        Timber.d("Auth Status: " + ext.authReceivedBytesSuccess)
        if (ext.authReceivedBytesSuccess) {
            ext.continueToDeletePhoneFromWl()
        } else {
            // mVehicleCommand must be non-null here or the !! throws.
            ext.setRequestState(ext.deviceID, ext.mVehicleCommand!!, 2, null)
        }
    }
}
