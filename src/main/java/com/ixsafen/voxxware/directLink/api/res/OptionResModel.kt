/*
 * Gson response model for one configurable option: its description, id, value type and default,
 * plus the OptionItemResModel entries it offers.
 */
package com.ixsafen.voxxware.directLink.api.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixsafen.voxxware.directLink.api.infrastructure.ValueTypeEnum

class OptionResModel {
    @Expose
    @SerializedName("description")
    var description: String = ""
    @Expose
    @SerializedName("optionId")
    var optionId: String = ""
    @Expose
    @SerializedName("valueType")
    var valueType: ValueTypeEnum? = null
    @Expose
    @SerializedName("defaultValue")
    var defaultValue: String? = null
    /**
     * Stays null, not an empty list, when the payload has no items key.
     */
    @Expose
    @SerializedName("items")
    var items: List<OptionItemResModel>? = null
}
