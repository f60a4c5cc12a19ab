/*
 * Gson request body keyed by kit, vehicle and firmware ids, each -1 unless supplied, serialized
 * with the procedure name under fixed JSON keys.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

class DTFlashInfoRequest(
    @SerializedName("kitId")
    val kitId: Int = -1,

    @SerializedName("vehicleId")
    val vehicleId: Int = -1,

    @SerializedName("firmwareId")
    val firmwareId: Int = -1,

    @SerializedName("STORED_PROCEDURE_NAME")
    val methodName: String = "COMMON_APPS_GetFlashByKitFirmwareVehicle_AL"
)
