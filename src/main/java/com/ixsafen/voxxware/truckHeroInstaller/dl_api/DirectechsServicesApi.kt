/*
 * Builds one Retrofit service for DTDirectechsEndPoints when the object is first used, on
 * DTUrlProvider.DIRECTECHS_API with Gson conversion and RxJava2 adapters. buildService hands back
 * that same instance every time.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api

import com.ixsafen.voxxware.truckHeroInstaller.dl_api.utils.DTUrlProvider

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * All API calls through here
 */
object DirectechsServicesApi {

    /**
     * Non-timeout failures come back from the interceptor as code-0 responses rather than IO
     * exceptions.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(DTLoggingInterceptor()) // Rest call logs
        .build()

    /**
     * Retrofit builder configurations
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(DTUrlProvider.DIRECTECHS_API)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build()
        .create(DTDirectechsEndPoints::class.java)

    /**
     * Service builder for API calls
     */
    fun buildService(): DTDirectechsEndPoints = retrofit

}
