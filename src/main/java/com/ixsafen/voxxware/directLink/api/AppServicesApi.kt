/*
 * Builds Retrofit clients for the app services endpoint and exposes two calls as RxJava
 * Observables: a username/password login, and a vehicle query sent as an XML SOAP body. Each call
 * goes through createInterface, which builds a fresh OkHttp client and Retrofit instance. Across
 * calls, the only thing shared is the endpoint URL, which is read once from the
 * "directlink.soap.url" system property or its default. The public vars are process-wide values
 * that any caller can read or overwrite.
 */
package com.ixsafen.voxxware.directLink.api

import com.google.gson.GsonBuilder
import com.ixsafen.voxxware.directLink.api.interfaces.AppServicesInterface
import com.ixsafen.voxxware.directLink.api.model.req.GetUserSessionByUserPassIpReqModel
import com.ixsafen.voxxware.directLink.api.model.req.RunSpJson
import com.ixsafen.voxxware.directLink.api.model.req.RunSpJsonVehicleInfoParameter
import com.ixsafen.voxxware.directLink.api.model.res.GetUserSessionByUserPassIpResModel
import com.ixsafen.voxxware.directLink.api.model.res.GetVehicleByVehicleLanguage_ALResModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides web service communications with the app services API
 * Singleton
 *
 * [createInterface]
 *
 * Endpoints:
 * [loginObservable]
 * [getVehicleByVehicleLanguageObservable]
 */
object AppServicesApi {

    /* base api endpoint address */
    private val apiEndpointUrl = System.getProperty("directlink.soap.url", "https://appservices.techportal.example/")
    /**
     * Fixed when the object initializes, so setting the system property later has no effect.
     */
    val defaultDir = apiEndpointUrl

    var userId: Int = 0
    var sessionKey: String = ""
    var tool: Int = 10
    var useRestApi: Boolean = false
    var appVersion: String = "1.2.0"
    var authToken: String = ""


    // Retrofit Base
    //--------------------------------------------------------------------------------------
    /* basic Interceptor Class
        which adds OkHttp3 headers
     */
    /** Create a new interface to be used for the app services web service */
    fun <T> createInterface(clazz: Class<T>): T {

        // Each call gets a new client with 10-second connect, read and write timeouts, and a
        // request that stalls longer ends in the Observable's onError.
        val client = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                        // newBuilder copies the chain's request, so the header is added without
                        // changing the original.
                        val authenticatedRequestBuilder = chain.request().newBuilder()
                        // Applied to every request from this client, so the login call also
                        // carries this header. OkHttp asks for gzip itself and unzips the answer.
                        authenticatedRequestBuilder.addHeader("Content-Type", "text/xml")
                        return chain.proceed(authenticatedRequestBuilder.build())
                    }
                }
                ).build()

        // Default Gson settings, so JSON field names must match the model property names.
        val gson = GsonBuilder().create()
        // The base URL must end in "/", or build() throws, so any value set through the system
        // property has to keep the trailing slash.
        val retrofit = Retrofit.Builder()
                .baseUrl(apiEndpointUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()

        // Retrofit returns a proxy implementing the interface, and with the RxJava2 adapter
        // nothing is sent until the Observable is subscribed.
        return retrofit.create(clazz)
    }
    //--------------------------------------------------------------------------------------

    //=====  endpoint functions given below  ======
    fun loginObservable(username: String, password: String): Observable<GetUserSessionByUserPassIpResModel> {
        val asi = createInterface(AppServicesInterface::class.java)
        val model = GetUserSessionByUserPassIpReqModel()
        model.username = username
        model.password = password
        return asi.getUserSessionByUserPassIPObservable(model)
    }

    /**
     * Wrapping the result in Response means a non-2xx status still reaches onNext, so callers must
     * check isSuccessful themselves.
     */
    fun getVehicleByVehicleLanguageObservable(parameters: RunSpJsonVehicleInfoParameter): Observable<Response<Array<GetVehicleByVehicleLanguage_ALResModel>>> {
        //Soap Body
        val body = RunSpJson.createSoapXmlBodyRunSpJsonVehicleInfo(parameters)
        // "text/xml" is a valid media type, so this does not yield null.
        val mediaTypeXml = "text/xml".toMediaTypeOrNull()
        // No charset is given, so OkHttp encodes the string as UTF-8 and adds charset=utf-8 to the
        // content type.
        val requestBody = RequestBody.create(mediaTypeXml, body)
        val asi = createInterface(AppServicesInterface::class.java)
        return asi.runSpJsonObservable(requestBody)
    }

}
