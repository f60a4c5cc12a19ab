/*
 * Wraps the "data" array of a product reply for Gson. The regProduct getter builds a fresh default
 * DTProduct on each read and never reads product.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DTProductResponse{

    @SerializedName("data")
    @Expose
    val product: List<DTProduct>? = null

    val regProduct: DTProduct
        get() = DTProduct()

    override fun toString(): String {
        return "DTProductResponse(product=$product)"
    }
}
