/*
 * Retrofit GET to api/LatestFirmware that passes the product, firmware name, current firmware and
 * hardware versions, language and role flags as query parameters, and parses one
 * LatestFirmwareResModel. A null externalUserId leaves that parameter out of the URL.
 */
package com.ixsafen.voxxware.directLink.api.interfaces

import com.ixsafen.voxxware.directLink.api.res.LatestFirmwareResModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface LatestFirmwareInterface {
    @GET("api/LatestFirmware")
    fun get(@Query("product") product: String,
            @Query("firmwareName") firmwareName: String,
            @Query("currentFirmwareVersion") currentFirmwareVersion: String,
            @Query("hardwareVersion") hardwareVersion: String,
            @Query("lang") lang: String,
            @Query("isInstaller") isInstaller: Boolean,
            @Query("isUser") isUser: Boolean,
            @Query("externalUserId") externalUserId: Int?)
            : Call<LatestFirmwareResModel>
}
