/*
 * Holds the Message string Gson reads from a forgot-password JSON response.
 */
package co.renrorio.directed.directlink.presentation.data.model.session;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponse {
    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }
}
