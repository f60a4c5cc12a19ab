package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.kitFeatures

import com.squareup.moshi.Json
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

/**
 * isEnabled and appliesToOutputs are Int, unlike isVisible and writeRequired, so their JSON values
 * are read as numbers. Retyping them to Boolean changes how they parse. Every field has a default:
 * -1 for numbers, and false or empty for the rest. An unset number therefore reads as -1, not 0.
 */
class DTKitFeatures(
    // Feature index
    @Json(name = "featureIndex")
    var featureIndex: Int = -1,

    // Category ID
    @Json(name = "categoryID")
    var categoryID: Int = -1,

    // Feature ID
    @Json(name = "featureID")
    var featureID: Int = -1,

    // Total number of options
    @Json(name = "totalOptions")
    var totalOptions: Int = -1,

    // Integer default value
    @Json(name = "intDefault")
    var intDefault: Int = -1,

    // Indicates if the feature is enabled
    @Json(name = "isEnabled")
    var isEnabled: Int = -1,

    // Indicates if the feature applies to outputs
    @Json(name = "appliesToOutputs")
    var appliesToOutputs: Int = -1,

    // Increment value for integer options
    @Json(name = "intInc")
    var intInc: Int = -1,

    // Minimum value for integer options
    @Json(name = "intMin")
    var intMin: Int = -1,

    // Maximum value for integer options
    @Json(name = "intMax")
    var intMax: Int = -1,

    // Starting index for integer options
    @Json(name = "intStartIndex")
    var intStartIndex: Int = -1,

    // Indicates if the feature is visible
    @Json(name = "isVisible")
    var isVisible: Boolean = false,

    // Indicates if a write operation is required
    @Json(name = "writeRequired")
    var writeRequired: Boolean = false,

    // Private name of the feature
    @Json(name = "privateName")
    var privateName: String = "",

    // Public name of the feature
    @Json(name = "publicName")
    var publicName: String = "",

    // Category of the feature
    @Json(name = "category")
    var category: String = "",

    // Default used value
    @Json(name = "defaultUsed")
    var defaultUsed: String = "",

    // Original index
    @Json(name = "originalIndex")
    var originalIndex: String = "",

    // New index
    @Json(name = "newIndex")
    var newIndex: String = "",

    // Verbose description
    @Json(name = "verbose")
    var verbose: String = "",

    // Description of the option
    @Json(name = "optionDescription")
    var optionDescription: String = ""

) : DTBaseResult
