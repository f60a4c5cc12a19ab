/*
 * Logs each OkHttp exchange through Timber (request URL, connection and headers, then the response
 * headers, elapsed time and full body text) and returns a rebuilt response that carries the body
 * it read. A socket timeout is rethrown as a fresh SocketTimeoutException. Any other exception
 * becomes a synthetic HTTP/1.1 response with code 0, whose body is the exception text wrapped in
 * braces.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

import timber.log.Timber

internal class DTLoggingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        // t1 is taken before proceed, so the time covers the whole downstream chain; 2,500,000 ns
        // divided by 1e6 logs as 2.5ms.
        val t1 = System.nanoTime()
        try {
            Timber.d(
                "OkHttp --> Sending request %s on %s%n%s",
                request.url,
                chain.connection(),
                request.headers
            )

            val response = chain.proceed(request)

            val t2 = System.nanoTime()
            Timber.d(
                "OkHttp <-- Received response for %s in %.1fms%n%s",
                response.request.url,
                (t2 - t1) / 1e6,
                response.headers
            )

            val mediaType = response.body!!.contentType()
            val content = response.body!!.string()

            Timber.d("OkHttp $content")

            // The body can only be read once, so hand a fresh copy downstream
            return response.newBuilder().body(ResponseBody.create(mediaType, content)).build()
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                throw SocketTimeoutException()
            }
            // This catch also covers failures while logging or reading the body, not just network
            // errors.
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(0)
                .message("")
                .body("{$e}".toResponseBody(null))
                .build()
        }

    }


}
