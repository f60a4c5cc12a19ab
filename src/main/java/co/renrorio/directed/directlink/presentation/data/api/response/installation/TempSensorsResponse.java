/*
 * Models a temperature sensor option read from JSON, with a display text, an image URL and an
 * integer value. Getters and setters expose each field. getValueKey joins all three values into
 * one key, and toString renders them as multi-line, JSON-shaped text.
 */
package co.renrorio.directed.directlink.presentation.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class TempSensorsResponse {
    //region - Members variables
    @SerializedName( "Text" ) String mTextName;
    @SerializedName( "ImageURL" ) String mImageURL;
    /**
     * A primitive int, so a missing "ValueDecimal" key gives 0.
     */
    @SerializedName( "ValueDecimal" ) int mValueDecimal;
    //endregion

    //region - Constructors
    public TempSensorsResponse(){
    }

    public TempSensorsResponse(String name, String img, int value ) {
        mTextName = name;
        mImageURL = img;
        mValueDecimal = value;
    }
    //endregion

    // region - Getters and Setters
    public String getmTextName() {
        return mTextName;
    }

    public void setmTextName(String mTextName) {
        this.mTextName = mTextName;
    }

    public String getmImageURL() {
        return mImageURL;
    }

    public void setmImageURL(String mImageURL) {
        this.mImageURL = mImageURL;
    }

    public int getmValueDecimal() {
        return mValueDecimal;
    }

    public void setmValueDecimal(int mValue) {
        this.mValueDecimal = mValue;
    }
    //endregion

    public String getValueKey() {
        // For example, "Probe", "probe.png" and 3 give "Probe:probe.png:3". A null name or URL
        // appears as "null" in the key.
        return String.format(Locale.US, "%s:%s:%d", mTextName, mImageURL, mValueDecimal);
    }

    @Override
    public String toString() {
        // Inserts the values as they are, without quotes or escaping. The output is for reading,
        // not for feeding back to a JSON parser.
        return "{\n" +
                "  \"Name\": " + mTextName + ",\n" +
                "  \"imageUrl\": " + mImageURL + ",\n" +
                "  \"Value\": " + mValueDecimal + ",\n" +
                "}";
    }
}
