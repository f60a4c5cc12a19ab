/*
 * Holds a chat reply with HTML and URL text that Gson fills from the JSON keys "HTML" and "URL",
 * and that Parceler can wrap as a bean through its getters and setters.
 */
package co.renrorio.directed.directlink.presentation.data.api.response.other;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class ChatUrlResponse {

    @SerializedName("HTML")
    String mHtml;

    @SerializedName("URL")
    String mUrl;

    /**
     * Leaves both fields null until the setters are called.
     */
    public ChatUrlResponse() {

    }

    public ChatUrlResponse(String htmlResponse, String url){
        mHtml=htmlResponse;
        mUrl=url;
    }

    public String getHtml() {
        return mHtml;
    }

    public void setHtml(String mHtml) {
        this.mHtml = mHtml;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}
