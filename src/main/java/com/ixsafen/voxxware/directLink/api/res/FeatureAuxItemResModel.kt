/*
 * Gson target for one entry in a FeatureAuxResModel's items list. It carries the entry's label, an
 * optional command and value, the UI component type and a position index. It also holds separate
 * labels and colours for the normal and selected states and an optional visibility condition
 * string.
 */
package com.ixsafen.voxxware.directLink.api.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixsafen.voxxware.directLink.api.infrastructure.ComponentTypeUIEnum
import com.ixsafen.voxxware.directLink.api.infrastructure.ValueTypeEnum

class FeatureAuxItemResModel {
    @SerializedName("featureAuxItemId")
    @Expose
    var featureAuxItemId: String = ""

    @SerializedName("featureAuxId")
    @Expose
    var featureAuxId: String = ""

    @SerializedName("description")
    @Expose
    var description: String = ""

    @SerializedName("command")
    @Expose
    var command: String? = null

    /**
     * Falls back to BUTTON when the response omits the key, unlike FeatureResModel, whose default
     * is SELECTOR.
     */
    @SerializedName("componentTypeUI")
    @Expose
    var componentTypeUI: ComponentTypeUIEnum = ComponentTypeUIEnum.BUTTON

    /**
     * Defaults to 0 when the key is absent, so several items without it all get the same index.
     */
    @SerializedName("positionIndex")
    @Expose
    var positionIndex: Int = 0

    @SerializedName("value")
    @Expose
    var value: String? = null

    @SerializedName("icon")
    @Expose
    var icon: String? = null

    @SerializedName("valueType")
    @Expose
    var valueType: ValueTypeEnum? = null

    @SerializedName("valueSubType")
    @Expose
    var valueSubType: ValueTypeEnum? = null

    @SerializedName("defaultSelection")
    @Expose
    var defaultSelection: Boolean = false


    @SerializedName("foregroundColor")
    @Expose
    var foregroundColor: String? = null

    @SerializedName("backgroundColor")
    @Expose
    var backgroundColor: String? = null

    @SerializedName("selectedDescription")
    @Expose
    var selectedDescription: String? = null

    @SerializedName("selectedForegroundColor")
    @Expose
    var selectedForegroundColor: String? = null

    @SerializedName("selectedBackgroundColor")
    @Expose
    var selectedBackgroundColor: String? = null

    @SerializedName("visibilityCondition")
    @Expose
    var visibilityCondition: String? = null

}
