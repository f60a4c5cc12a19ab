/*
 * Moshi model for one firmware record, with a generated adapter. The properties are mutable and
 * declared in the body rather than the constructor, so the adapter assigns only the keys present
 * in the JSON and every other property keeps its default. The record is also typed as
 * DTBaseResult, so it can be handled wherever that type is expected.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmware

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

/**
 * One firmware of a vehicle; ints stay at -1, strings empty and flags false when the JSON omits them.
 */
@JsonClass(generateAdapter = true)
class DTFirmware : DTBaseResult {
    /**
     * A value of -1 after parsing means the JSON had no firmwareID. Check for it before using the
     * ID in a request.
     */
    @Json(name = "firmwareID") var firmwareID: Int = -1
    @Json(name = "firmwarename") var firmwarename: String = ""
    @Json(name = "firmwareVersion") var firmwareVersion: String = ""
    @Json(name = "filenameORI") var filenameORI: String = ""
    /**
     * Kept as the raw integer from the server. No mapping to named states happens in this class.
     */
    @Json(name = "firmwareState") var firmwareState: Int = -1
    @Json(name = "isAnalogFirmware") var isAnalogFirmware: Boolean = false
    @Json(name = "isK2G") var isK2G: Boolean = false
    @Json(name = "is3LS") var is3LS: Boolean = false
    @Json(name = "analogfeaturesversion") var analogfeaturesversion: Int = -1
    @Json(name = "digitalfeaturesrsrversion") var digitalfeaturesrsrversion: Int = -1
    @Json(name = "supportSecurityOnly") var supportSecurityOnly: Boolean = false
    @Json(name = "supportsTemperatureSensor") var supportsTemperatureSensor: Boolean = false
}
