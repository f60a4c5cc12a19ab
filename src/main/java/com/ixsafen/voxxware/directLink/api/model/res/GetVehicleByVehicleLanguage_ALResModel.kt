/*
 * Gson model for one row of the vehicle procedure reply, mapping its PascalCase keys; absent keys
 * leave the Booleans null, the year at 0 and the names empty.
 */
package com.ixsafen.voxxware.directLink.api.model.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetVehicleByVehicleLanguage_ALResModel {
    @SerializedName("HasOEMRemoteFunctionality")
    @Expose
    var hasOEMRemoteFunctionality: Boolean? = null
    @SerializedName("Notes")
    @Expose
    var notes: Boolean? = null
    @SerializedName("VehicleYear")
    @Expose
    var vehicleYear: Int = 0
    @SerializedName("VehicleMakeName")
    @Expose
    var vehicleMakeName: String = ""
    @SerializedName("VehicleModel")
    @Expose
    var vehicleModel: String = ""
}
