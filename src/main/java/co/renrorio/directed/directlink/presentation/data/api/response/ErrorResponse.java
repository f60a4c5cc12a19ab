/*
 * Holds an error message that Gson reads from an "Error" or "error" JSON key. It reports whether a
 * message is present and whether that message contains the phrase "access denied" anywhere,
 * ignoring case.
 */
package co.renrorio.directed.directlink.presentation.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.regex.Pattern;

public class ErrorResponse {

    @SerializedName(value = "Error", alternate = { "error" })
    private String mError;

    //region - Constructors
    public ErrorResponse(String error) {
        mError = error;
    }
    //endregion

    //region - Operations
    public boolean isAccessDenied() {
        return matches( "access denied" ) ;
    }

    private boolean matches( String  regex ){
        // hasError() runs first, so a null message returns false without reaching the matcher.
        // Because find() matches anywhere in the text, "Request failed: ACCESS DENIED" counts as a
        // match.
        return hasError() && Pattern.compile( regex, Pattern.CASE_INSENSITIVE ).matcher( mError ).find();
    }

    public boolean hasError() {
        return mError != null;
    }

    public String getError() {
        return mError;
    }
    //endregion

}
