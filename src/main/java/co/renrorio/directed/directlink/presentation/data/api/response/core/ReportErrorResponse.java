/*
 * Holds one error message, read from an "Error" or "error" JSON key or passed to the constructor,
 * and returns it unchanged.
 */
package co.renrorio.directed.directlink.presentation.data.api.response.core;

import com.google.gson.annotations.SerializedName;

public class ReportErrorResponse {

    @SerializedName(value = "Error", alternate = { "error" })
    String mError;

    //region - Constructors
    public ReportErrorResponse(String error) {
        mError = error;
    }
    //endregion

    public String getError() {
        return mError;
    }
}
