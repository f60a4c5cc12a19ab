/*
 * Reads one integer id from the "autonum" JSON key; it stays 0 when the key is absent.
 */
package co.renrorio.directed.directlink.presentation.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class InsertPreviousInstallationResponse {

    @SerializedName( "autonum" ) int mId;

    public int getId(){
        return mId;
    }
}
