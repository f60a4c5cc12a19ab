/*
 * Retrofit declarations for the generic.asmx service: a session lookup sent as a Gson-serialized
 * model, and a stored-procedure call sent as a caller-built RequestBody whose reply is parsed into
 * an array of vehicle records.
 */
package com.ixsafen.voxxware.directLink.api.interfaces

import com.ixsafen.voxxware.directLink.api.model.req.GetUserSessionByUserPassIpReqModel
import com.ixsafen.voxxware.directLink.api.model.res.GetUserSessionByUserPassIpResModel
import com.ixsafen.voxxware.directLink.api.model.res.GetVehicleByVehicleLanguage_ALResModel

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AppServicesInterface {
    @POST("generic.asmx/GetUserSessionByUserPassIP")
    fun getUserSessionByUserPassIPObservable(@Body body: GetUserSessionByUserPassIpReqModel): Observable<GetUserSessionByUserPassIpResModel>

    @POST("generic.asmx")
    fun runSpJson(@Body body: RequestBody): Call<Array<GetVehicleByVehicleLanguage_ALResModel>>

    /**
     * Sends the same request as runSpJson, but emits it through RxJava and wraps it in Response so
     * the HTTP status and error body stay readable.
     */
    @POST("generic.asmx")
    fun runSpJsonObservable(@Body body: RequestBody): Observable<Response<Array<GetVehicleByVehicleLanguage_ALResModel>>>
}
