/*
 * Gson target for one category in the firmware feature list, holding its id, label, a collapse
 * flag and its nested subcategories.
 */
package com.ixsafen.voxxware.directLink.api.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CategoryResModel {
    @SerializedName("categoryId")
    @Expose
    var categoryId: String = ""

    @SerializedName("category")
    @Expose
    var category: String = ""

    @SerializedName("showItemsCollapsedByDefault")
    @Expose
    var showItemsCollapsedByDefault: Boolean = false

    /**
     * Stays null rather than empty when the response omits the key, so check for null before
     * iterating.
     */
    @SerializedName("subCategories")
    @Expose
    var subCategories: List<SubCategoryResModel>? = null
}
