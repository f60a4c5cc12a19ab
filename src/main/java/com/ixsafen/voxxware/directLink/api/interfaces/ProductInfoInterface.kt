/*
 * Retrofit GET to api/ProductInfo that takes the same query parameters as the latest-firmware call
 * and parses the reply into ProductInfoResModel. The optional externalUserId is dropped from the
 * URL when it is null.
 */
package com.ixsafen.voxxware.directLink.api.interfaces

import com.ixsafen.voxxware.directLink.api.res.ProductInfoResModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ProductInfoInterface {
    @GET("api/ProductInfo")
    fun get(@Query("product") product: String,
            @Query("firmwareName") firmwareName: String,
            @Query("currentFirmwareVersion") currentFirmwareVersion: String,
            @Query("hardwareVersion") hardwareVersion: String,
            @Query("lang") lang: String,
            @Query("isInstaller") isInstaller: Boolean,
            @Query("isUser") isUser: Boolean,
            @Query("externalUserId") externalUserId: Int?)
            : Call<ProductInfoResModel>
}
