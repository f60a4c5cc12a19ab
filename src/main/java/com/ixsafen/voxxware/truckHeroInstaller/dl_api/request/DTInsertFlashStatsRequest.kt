/*
 * Collects the statistics of one flashing session into a Gson request body: which start and
 * flashing features were used, whether the write succeeded, the numeric ids involved, free-text
 * details, and the stored procedure that receives them. Only the Boolean flags are var, so they
 * can be set after construction, while every other value is fixed when the object is built.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTInsertFlashStatsRequest(
    @field:SerializedName("productId") val productId: Int = -1,
    @field:SerializedName("usedMyStart") var usedMyStart: Boolean = false,
    @field:SerializedName("usedSmartStart") var usedSmartStart: Boolean = false,
    @field:SerializedName("used3xLockStart") var used3XLockStart: Boolean = false,
    @field:SerializedName("usedRSR") var usedRSR: Boolean = false,
    @field:SerializedName("usedRXT") var usedRXT: Boolean = false,
    @field:SerializedName("usedStandard") var usedStandard: Boolean = false,
    @field:SerializedName("usedManual") var usedManual: Boolean = false,
    @field:SerializedName("usedRF") var usedRF: Boolean = false,
    @field:SerializedName("usedShock") var usedShock: Boolean = false,
    @field:SerializedName("usedThirdParty") var usedThirdParty: Boolean = false,
    @field:SerializedName("usedBPThirdParty") var usedBPThirdParty: Boolean = false,
    @field:SerializedName("isWriteSuccess") var isWriteSuccess: Boolean = false,
    @field:SerializedName("usedD2DI") var usedD2DI: Boolean = false,
    @field:SerializedName("vehicleId") val vehicleId: Int = -1,
    @field:SerializedName("firmwareId") val firmwareId: Int = -1,
    @field:SerializedName("flashed") val flashed: Int = -1,
    @field:SerializedName("kitId") val kitId: Int = -1,
    @field:SerializedName("vip") val vip: Int = -1,
    @field:SerializedName("rfId") val rfId: Int = -1,
    @field:SerializedName("ip") val ip: Int = -1,
    @field:SerializedName("rfFirmwareId") val rfFirmwareId: Int = -1,
    @field:SerializedName("rfProductLineId") val rfProductLineId: Int = -1,
    @field:SerializedName("ngrfRemote") val ngrfRemote: Int = -1,
    @field:SerializedName("temp") val temp: Int = -1,
    @field:SerializedName("flashingType") val flashingType: Int = -1,
    @field:SerializedName("browserApplicationId") val browserApplicationId: Int = -1,
    @field:SerializedName("systemType") val systemType: Int = -1,
    @field:SerializedName("tool") val tool: String = "",
    @field:SerializedName("kitDump") val kitDump: String = "",
    @field:SerializedName("favoriteDetails") val favoriteDetails: String = "",
    @field:SerializedName("ver") val ver: String = "",
    @field:SerializedName("writeFailDetails") val writeFailDetails: String = "",
    @field:SerializedName("flashFirmwareFailDetails") val flashFirmwareFailDetails: String = "",
    @field:SerializedName("tag") val tag: String = "",
    @field:SerializedName("hostMachineName") val hostMachineName: String = "",
    @field:SerializedName("browserApplicationVersion") val browserApplicationVersion: String = "",
    @field:SerializedName("countryId") val countryId: Int = -1,
    @field:SerializedName("platformId") val platformId: Int = 923,
    @field:SerializedName("STORED_PROCEDURE_NAME") val methodName: String = "COMMON_APPS_InsertStatisticsUserKitFlashing17_AL"
)
