/*
 * Retrofit GET to api/GetFirmwares that returns an array of firmware entries and, unlike the other
 * firmware calls, sends no current version. When externalUserId is null, Retrofit leaves that
 * query parameter out.
 */
package com.ixsafen.voxxware.directLink.api.interfaces

import com.ixsafen.voxxware.directLink.api.res.GetFirmwaresResModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GetFirmwaresInterface {
    @GET("api/GetFirmwares")
    fun get(@Query("product") product: String,
            @Query("firmwareName") firmwareName: String,
            @Query("hardwareVersion") hardwareVersion: String,
            @Query("lang") lang: String,
            @Query("isInstaller") isInstaller: Boolean,
            @Query("isUser") isUser: Boolean,
            @Query("externalUserId") externalUserId: Int?)
            : Call<Array<GetFirmwaresResModel>>
}
