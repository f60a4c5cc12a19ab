/*
 * Gson target for a group of auxiliary items attached to a feature, identified by featureAuxId,
 * with an AuxTypeEnum kind and a list of FeatureAuxItemResModel entries.
 */
package com.ixsafen.voxxware.directLink.api.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixsafen.voxxware.directLink.api.infrastructure.AuxTypeEnum

class FeatureAuxResModel {

    @SerializedName("featureAuxId")
    @Expose
    var featureAuxId: String = ""

    @SerializedName("description")
    @Expose
    var description: String = ""

    /**
     * SWIPE_BUTTONS is used when the key is missing.
     */
    @SerializedName("auxType")
    @Expose
    var auxType: AuxTypeEnum = AuxTypeEnum.SWIPE_BUTTONS

    @SerializedName("items")
    @Expose
    var items: List<FeatureAuxItemResModel> = arrayListOf()
}
