/*
 * Holds the string found under the JSON key "data". It starts as an empty string and can be set
 * only within the class.
 */
package co.renrorio.directed.directlink.presentation.data.directechsApi.responce.resendActivationEmail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DTResendActivationEmailResponse {

    @Expose
    @SerializedName("data")
    var data: String = ""
        private set
}
