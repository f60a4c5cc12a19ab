/*
 * Retrofit download call whose whole target comes from @Url; @Streaming leaves the body unbuffered
 * so it can be read as a stream.
 */
package com.ixsafen.voxxware.directLink.api.interfaces

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadInterface {
    @Streaming
    @GET
    fun downloadFile(@Url filename: String): Call<ResponseBody>
}
