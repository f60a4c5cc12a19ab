/*
 * Top-level Gson target that holds the categories under data and the OptionResModel list under
 * options; both are empty lists when their keys are absent.
 */
package com.ixsafen.voxxware.directLink.api.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FirmwareFeaturesResModel {
    @SerializedName("data")
    @Expose
    var data: List<CategoryResModel> = arrayListOf()

    @SerializedName("options")
    @Expose
    var options: List<OptionResModel> = arrayListOf()
}
