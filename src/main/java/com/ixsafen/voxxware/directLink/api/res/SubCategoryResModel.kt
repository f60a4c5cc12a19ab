/*
 * Maps one sub-category from JSON through Gson. It holds an id string, a subCategory string, a
 * boolean that defaults to false, and a nullable mutable list of FeatureResModel entries that
 * stays null when the key is absent.
 */
package com.ixsafen.voxxware.directLink.api.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubCategoryResModel {
    @Expose
    @SerializedName("features")
    public var features: MutableList<FeatureResModel>? = null

    @Expose
    @SerializedName("showItemsCollapsedByDefault")
    public var showItemsCollapsedByDefault = false

    @Expose
    @SerializedName("subCategoryId")
    public var subCategoryId = ""

    @Expose
    @SerializedName("subCategory")
    public var subCategory = ""
}
