/*
 * Reads a single result text from the "Column1" JSON key and treats it as success when it equals
 * "Success", ignoring case. The private constructor leaves two factories that build fixed success
 * and error instances.
 */
package co.renrorio.directed.directlink.presentation.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

public final class UpdateFavoriteInstallationResponse {

    private static final String CONTENT_SUCCESS = "Success";
    /**
     * Used only by the error() factory; isSuccess never compares against this value.
     */
    private static final String CONTENT_ERROR = "Error";

    @SerializedName( "Column1" ) String mResult;

    public static UpdateFavoriteInstallationResponse success(){
        return new UpdateFavoriteInstallationResponse( CONTENT_SUCCESS );
    }
    public static UpdateFavoriteInstallationResponse error(){
        return new UpdateFavoriteInstallationResponse( CONTENT_ERROR );
    }

    private UpdateFavoriteInstallationResponse( String result ) {
        mResult = result;
    }

    public boolean isError() {
        // Any result other than success counts as an error, including null, empty or unexpected
        // text such as "Done".
        return !isSuccess();
    }

    public boolean isSuccess() {
        // The null check comes first, so a missing key returns false. The comparison ignores case,
        // so "SUCCESS" and "success" both pass.
        return mResult != null && mResult.equalsIgnoreCase( CONTENT_SUCCESS );
    }
}
