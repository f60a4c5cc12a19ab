package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.kitFeatureOption

import com.squareup.moshi.Json
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult
import java.util.Locale

class DTKitFeatureOption(
    // Index of the feature
    @Json(name = "featureIndex")
    var featureIndex: Int = -1,

    // Index of the option
    @Json(name = "optionIndex")
    var optionIndex: Int = -1,

    // Public name of the option
    @Json(name = "publicName")
    var publicName: String = "",

    // Boolean indicating if the option is the default setting
    @Json(name = "isDefault")
    var isDefault: Boolean = false,

    // ID of the category
    @Json(name = "categoryID")
    var categoryID: Int = -1,

    // Visibility of the feature option
    @Json(name = "isVisible")
    var isVisible: Boolean = false,

    // ID of the feature
    @Json(name = "featureID")
    var featureID: Int = -1

) : DTBaseResult {

    /**
     * The key joins categoryID, featureIndex and publicName with colons, and Locale.US keeps the
     * digits ASCII on every device. For example, category 3, feature 7 and name "On" give
     * "3:7:On".
     */
    fun getValueKey(): String = String.format(Locale.US,"%d:%d:%s", categoryID, featureIndex, publicName)
}
