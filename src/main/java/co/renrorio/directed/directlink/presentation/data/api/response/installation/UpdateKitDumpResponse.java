package co.renrorio.directed.directlink.presentation.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a kit dump update, carried in the server's "Column1" key ("Success" when it worked).
 */
public final class UpdateKitDumpResponse {

    @SerializedName( "Column1" ) String mResult;

    public String getResult() {
        return mResult;
    }
}
