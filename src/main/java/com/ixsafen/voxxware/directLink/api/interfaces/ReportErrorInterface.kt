/*
 * Retrofit POST that sends a ReportErrorReqModel body; the returned Completable signals only
 * success or failure and discards any response body.
 */
package com.ixsafen.voxxware.directLink.api.interfaces

import com.ixsafen.voxxware.directLink.api.req.ReportErrorReqModel

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.POST

interface ReportErrorInterface {
    @POST("api/ReportError")
    fun post(@Body modelError: ReportErrorReqModel): Completable
}
