package com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.exception.ApiException
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.exception.DTApiException
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTErrorModel

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import retrofit2.HttpException

/**
 * Maps HTTP errors to ApiException / DTApiException so they can be displayed on the UI level
 */
internal class MyRxErrorHandlerFunction<T> : Function<Throwable, SingleSource<out T>> {

    @Throws(Exception::class)
    override fun apply(throwable: Throwable): SingleSource<out T> {
        // Non-HTTP errors pass through unchanged.
        if (throwable !is HttpException) {
            return Single.error<T>(throwable)
        }

        val errorResponse = throwable
        val rawResponse = errorResponse.response()

        // The error body can be read only once; without one, the HTTP status code and message are
        // used.
        val errorBodyStr = rawResponse?.errorBody()?.string()
            ?: return Single.error<T>(ApiException("${errorResponse.code()}", errorResponse.message()))

        // Gson returns null for an empty body, and a non-JSON body is treated the same; both fall
        // through to the plain ApiException.
        val rawData = try {
            Gson().fromJson(errorBodyStr, DTErrorModel::class.java)
        } catch (e: JsonParseException) {
            null
        }

        if (rawData != null)
            // The server's internal code takes precedence over the HTTP status.
            return Single.error<T>(DTApiException("${rawData.internalCode}", rawData.message))

        return Single.error<T>(ApiException("${errorResponse.code()}", errorResponse.message()))
    }
}
