/*
 * Holds a user's account details, access flags and latest error as mutable fields, with no checks.
 * updateRecentError sets code and message together, so both getters return a matching pair.
 */
package com.ixsafen.voxxware.truckHeroInstaller.models

import timber.log.Timber

class UserManager {
    var authenticationStatus = 0
    var username = ""
    var password = ""
    var fullName = ""
    var accountType = ""
    var mSettings = ""
    var accountId = ""
    var hasDirectWireAccess = false
    var hasKey2GoAccess = false
    // Error Codes
    var errorCode = ""
    var errorMessage = ""
    var isSharedAccount = false

    /**
     * Only the code is logged; the message is stored but not written to the log.
     */
    fun updateRecentError(code:String, msg:String) {
        Timber.d("Updating Error Code $code")
        errorCode = code
        errorMessage = msg
    }

    fun returnInternalRecentCode(): String {
        return errorCode
    }

    fun returnInternalRecentMsg(): String {
        return errorMessage
    }
}
