/*
 * Holds the parameters of a product lookup, which Gson writes to JSON with the annotated key
 * names.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.request

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other requests its inputs are var, so a caller can build it empty and fill fields in
 * later; strings default to empty and ints to -1, while methodName is fixed once built.
 */
class DTProductRequest
(
    @SerializedName("platformName")var platformName : String = "",
    @SerializedName("kitId"       ) var kitId : String = "",
    @SerializedName("brand"       ) var brand : Int = -1,
    @SerializedName("languageId"  ) var languageId : Int = -1,
    @SerializedName("countryId"   ) var countryId : Int = -1,
    @SerializedName("upc"         ) var upc : String = "",
    @SerializedName("STORED_PROCEDURE_NAME"  ) val methodName  : String = "COMMON_APPS_GetProductByPlatformKitBrandSystemTypeUPC4_AL"
)
