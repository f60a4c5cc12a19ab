/*
 * Carries the raw numeric upgrade status and its message, read by Gson from the "Status" and
 * "UpgradeMessage" keys. The class is annotated for Parceler bean serialization. The status stays
 * an int here; AppUpgradeStatus.from can turn such a code into an enum constant.
 */
package co.renrorio.directed.directlink.presentation.data.api.response.app.version;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class AppUpgradeResponse {

    //region - Members variables
    @SerializedName( "Status" )
    int mStatus;
    @SerializedName( "UpgradeMessage" )
    String mMessage;
    //endregion

    //region - Constructors
    public AppUpgradeResponse() {

    }

    /**
     * Builds an instance directly, bypassing Gson. The status is not checked against the known
     * codes.
     */
    public AppUpgradeResponse(int status, String message) {
        mStatus = status;
        mMessage = message;
    }
    //endregion

    @Override
    public String toString() {
        // Prints the int as a number, so status 1 with "Please update" gives "1 Please update".
        return String.format( Locale.US, "%s %s", mStatus, mMessage );
    }

    //region - Setters and getters
    public int getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }
    //endregion
}
