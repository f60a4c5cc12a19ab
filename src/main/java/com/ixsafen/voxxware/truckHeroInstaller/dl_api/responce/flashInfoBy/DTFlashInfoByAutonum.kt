/*
 * Holds one flash-info record for an autonum lookup, with Moshi @Json key mappings for a set of
 * boolean flags, several integer IDs and a kitdump string. Flags start false and numbers start at
 * -1, so any field left unset reads as false or -1.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.flashInfoBy

import com.squareup.moshi.Json
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

class DTFlashInfoByAutonum : DTBaseResult {

    @Json(name = "usedShock") var usedShock: Boolean = false

    @Json(name = "usedRSR") var usedRSR: Boolean = false

    @Json(name = "usedRXT") var usedRXT: Boolean = false

    @Json(name = "usedMyStart") var usedMyStart: Boolean = false

    @Json(name = "usedSmartStart") var usedSmartStart: Boolean = false

    @Json(name = "usedBPThirdParty") var usedBPThirdParty: Boolean = false

    @Json(name = "used3XLockStart") var used3XLockStart: Boolean = false

    @Json(name = "usedThirdParty") var usedThirdParty: Boolean = false

    @Json(name = "usedManual") var usedManual: Boolean = false

    @Json(name = "usedStandard") var usedStandard: Boolean = false

    @Json(name = "usedRF") var usedRF: Boolean = false

    /**
     * -1 marks an ID that was never assigned.
     */
    @Json(name = "rfid") var rfid: Int = -1
    @Json(name = "rfProductLineID") var rfProductLineID: Int = -1
    @Json(name = "rfFirmwareID") var rfFirmwareID: Int = -1
    @Json(name = "ngrfRemote") var ngrfRemote: Int = -1
    @Json(name = "temp") var temp: Int = -1

    @Json(name = "vehicleID") var vehicleID: Int = -1
    @Json(name = "fwID") var fwID: Int = -1
    /**
     * Stays empty when kitdump is never assigned.
     */
    @Json(name = "kitdump") var kitdump: String = ""

}
