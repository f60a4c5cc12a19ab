/*
 * Carries the user record that a login answer holds as its data, filled key by key from JSON by
 * Moshi. DTLoginResponse counts a login as successful once this object is present, whatever its
 * fields hold.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

@JsonClass(generateAdapter = true)
class DTUserLogin: DTBaseResult {

    /**
     * Each flag stays false unless the JSON sends true for its key.
     */
    @Json(name = "directWire") var directWire: Boolean = false
    @Json(name = "disclaimer") var disclaimer: Boolean = false
    @Json(name = "firmwareValidation") var firmwareValidation: Boolean = false
    @Json(name = "isBigBox") var isBigBox: Boolean = false
    @Json(name = "key2GO") var key2GO: Boolean = false
    @Json(name = "kitHistory") var kitHistory: Boolean = false
    @Json(name = "submitEscalation") var submitEscalation: Boolean = false
    @Json(name = "id") var id: String = ""
    /**
     * Integer fields in this class start at -1, so an absent key leaves -1 rather than 0.
     */
    @Json(name = "customerID") var customerID: Int = -1
    @Json(name = "directedDealerID") var directedDealerID: Int = -1
    @Json(name = "email") var email: String = ""
    @Json(name = "login") var login: String = ""
    @Json(name = "firstName") var firstName: String = ""
    @Json(name = "lastName") var lastName: String = ""
    @Json(name = "name") var name: String = ""
    @Json(name = "accountNumber") var accountNumber: String = ""
    @Json(name = "accountType") var accountType: Int = -1
    @Json(name = "authenticationStatus") var authenticationStatus: Int = -1
    @Json(name = "token") var token: String = ""
    @Json(name = "passwordSalt") var passwordSalt: String = ""
    @Json(name = "taskPermissions") var taskPermissions: String = ""
}
