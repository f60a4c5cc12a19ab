/*
 * Retrofit GET to api/FirmwareFeatures that sends the product, firmware and hardware identifiers,
 * the language and two role flags as query parameters, and parses the reply into
 * FirmwareFeaturesResModel; the booleans go out as true or false.
 */
package com.ixsafen.voxxware.directLink.api.interfaces

import com.ixsafen.voxxware.directLink.api.res.FirmwareFeaturesResModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface FirmwareFeaturesInterface {
    @GET("api/FirmwareFeatures")
    fun get(@Query("product") product: String,
            @Query("firmwareName") firmwareName: String,
            @Query("currentFirmwareVersion") currentFirmwareVersion: String,
            @Query("hardwareVersion") hardwareVersion: String,
            @Query("lang") lang: String,
            @Query("isInstaller") isInstaller: Boolean,
            @Query("isUser") isUser: Boolean)
            : Call<FirmwareFeaturesResModel>
}
