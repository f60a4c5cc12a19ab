/*
 * Gson target for one configurable feature: its id, label, UI component type, value types, range,
 * default value and read-only flag, plus nested related features and auxiliary groups. Gson builds
 * instances through the no-arg constructor and leaves omitted keys at their initializers. The
 * four-argument constructor builds a feature in code from an id, property name, value type and
 * default, and leaves every other field at its initializer.
 */
package com.ixsafen.voxxware.directLink.api.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixsafen.voxxware.directLink.api.infrastructure.ComponentTypeUIEnum
import com.ixsafen.voxxware.directLink.api.infrastructure.ValueTypeEnum

class FeatureResModel {
    @SerializedName("featureId")
    @Expose
    var featureId: String = ""

    @SerializedName("description")
    @Expose
    var description: String = ""

    @SerializedName("componentTypeUI")
    @Expose
    var componentTypeUI: ComponentTypeUIEnum = ComponentTypeUIEnum.SELECTOR

    @SerializedName("valueType")
    @Expose
    var valueType: ValueTypeEnum? = null

    @SerializedName("valueSubType")
    @Expose
    var valueSubType: ValueTypeEnum? = null

    @SerializedName("optionsId")
    @Expose
    var optionsId: String? = null

    /**
     * minRange and maxRange both fall to 0 when absent, so a missing range reads as 0..0 and
     * cannot be told apart from explicit zeros.
     */
    @SerializedName("minRange")
    @Expose
    var minRange: Int = 0

    @SerializedName("maxRange")
    @Expose
    var maxRange: Int = 0

    @SerializedName("readOnly")
    @Expose
    var readOnly: Boolean = false

    @SerializedName("propertyName")
    @Expose
    var propertyName: String = ""

    /**
     * byteOffset and dataSize are nullable and stay null when absent, unlike the Int range fields.
     */
    @SerializedName("byteOffset")
    @Expose
    var byteOffset: Int? = null

    @SerializedName("dataSize")
    @Expose
    var dataSize: Short? = null

    @SerializedName("defaultValue")
    @Expose
    var defaultValue: String = ""


    /**
     * Uses this same type, so features can nest inside each other through this list.
     */
    @SerializedName("relatedFeatures")
    @Expose
    var relatedFeatures: List<FeatureResModel> = arrayListOf()


    @SerializedName("aux")
    @Expose
    var aux: List<FeatureAuxResModel> = arrayListOf()

    constructor(featureId: String, propertyName: String, valueType: ValueTypeEnum?, defaultValue: String) {
        this.featureId = featureId
        this.propertyName = propertyName
        this.valueType = valueType
        this.defaultValue = defaultValue
    }

    @SerializedName("filename")
    @Expose
    var filename: String? = null

    @SerializedName("featureRelatedId")
    @Expose
    var featureRelatedId: String? = null

    @SerializedName("fileUploadDirectory")
    @Expose
    var fileUploadDirectory: String? = null

    @SerializedName("visibilityCondition")
    @Expose
    var visibilityCondition: String? = null


    constructor()
}
