/*
 * Base API response: errors, request method, path and a subclass-typed data payload. It succeeds
 * only when errors is empty and data is present.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.models

import com.squareup.moshi.Json

abstract class DTBaseResponse<T : DTBaseResult> {

    @Json(name = "errors")
    var errors: List<DTErrorModel>? = null

    @Json(name = "requestMethod")
    var requestMethod: String? = null
    @Json(name = "path")
    var path: String? = null

    open fun isSuccessful(): Boolean {
        if (errors != null && errors !!.isNotEmpty()) {
            return false
        }
        return data != null
    }

    open fun getStatusCode(): Int {
        // Returns -1 when the response is successful or has no errors, so null data with empty
        // errors also gives -1.
        if (isSuccessful() || errors.isNullOrEmpty()) return -1
        return errors !![0].internalCode
    }

    @Json(name = "data")
    abstract var data: T?

}
