/*
 * Gson response model for one selectable item of an option, as listed in OptionResModel.items;
 * absent keys keep the initializer values.
 */
package com.ixsafen.voxxware.directLink.api.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixsafen.voxxware.directLink.api.infrastructure.ComponentTypeUIEnum

class OptionItemResModel {
    @Expose
    @SerializedName("byteOffset")
    var byteOffset: Int? = null
    /**
     * Gson turns the JSON string into an enum constant; a string matching no constant leaves this
     * null.
     */
    @Expose
    @SerializedName("componentTypeUI")
    var componentTypeUI: ComponentTypeUIEnum? = null
    @Expose
    @SerializedName("optionValuesId")
    var optionValuesId: String? = null
    @Expose
    @SerializedName("positionIndex")
    var positionIndex: Int = 0
    @Expose
    @SerializedName("description")
    var description: String = ""
    @Expose
    @SerializedName("value")
    var value: String = ""
    /**
     * Nullable yet initialized to an empty string, so it becomes null only when the payload sends
     * null explicitly.
     */
    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String? = ""
    @Expose
    @SerializedName("defaultValue")
    var defaultValue: String? = ""
}
