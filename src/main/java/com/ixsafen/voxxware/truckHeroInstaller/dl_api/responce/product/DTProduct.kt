/*
 * Describes one product read from JSON through a Moshi-generated adapter, with each @Json name
 * mapping a server key onto a mutable property. Defaults show which keys were absent: ids and
 * hasModuleHistory stay -1, strings stay empty and the four regional xpress-kit flags stay false.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

@JsonClass(generateAdapter = true)
class DTProduct : DTBaseResult {
            /**
             * These String properties are non-null, so the generated adapter rejects an explicit
             * JSON null for them instead of storing it.
             */
            @Json(name = "productName")
           var productName: String = ""

           @Json(name = "productID")
           var productID: Int = -1

           @Json(name = "productLineGroupName")
           var productLineGroupName: String = ""

           @Json(name = "productLineGroupID")
           var productLineGroupID: Int = -1

           @Json(name = "productImageLarge")
           var productImageLarge: String = ""

           @Json(name = "productTitle")
           var productTitle: String = ""

           @Json(name = "produceTagLine")
           var produceTagLine: String = ""

           @Json(name = "productShortDescription")
           var productShortDescription: String = ""

           @Json(name = "sku")
           var sku: String = ""

           @Json(name = "upc")
           var upc: String = ""

           /**
            * This is an Int rather than a Boolean, so -1 separates a missing key from any value
            * the server sends, as long as it never sends -1.
            */
           @Json(name = "hasModuleHistory")
           var hasModuleHistory: Int = -1

           /**
            * Each regional flag is a plain Boolean, so its JSON value must be true or false. A
            * missing key leaves it false.
            */
           @Json(name = "showxpresskitus")
           var showxpresskitus: Boolean = false

           @Json(name = "showxpresskitca")
           var showxpresskitca:Boolean = false

           @Json(name = "showxpresskiteu")
           var showxpresskiteu: Boolean = false

           @Json(name = "showxpresskitasia")
           var showxpresskitasia: Boolean = false

           @Json(name = "platformID")
           var platformID: Int = -1

    /**
     * String fields are wrapped in single quotes, so an empty default prints as '' and can still
     * be seen.
     */
    override fun toString(): String {
        return "DTProduct(productName='$productName', productID=$productID, " +
                "productLineGroupName='$productLineGroupName', " +
                "productLineGroupID=$productLineGroupID, productImageLarge='$productImageLarge', " +
                "productTitle='$productTitle', produceTagLine='$produceTagLine', " +
                "productShortDescription='$productShortDescription', sku='$sku', upc='$upc', " +
                "hasModuleHistory=$hasModuleHistory, showxpresskitus=$showxpresskitus, " +
                "showxpresskitca=$showxpresskitca, showxpresskiteu=$showxpresskiteu, " +
                "showxpresskitasia=$showxpresskitasia, platformID=$platformID)"
    }


}
