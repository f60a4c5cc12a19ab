/*
 * Models a remote read from JSON: its id, name, value id, picture file name, and product line name
 * and id. Each field has a default, getters and setters. getImageUrl appends the picture name to a
 * fixed base path.
 */
package co.renrorio.directed.directlink.presentation.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class GetRemoteResponse  {

    //region - Members variables
    @SerializedName("RFID")         int mId = 0;
    @SerializedName("RFName")       String mName = "";
    @SerializedName("ValID")        int mValId = 0;
    @SerializedName("Picture")      String mImageString = "";
    @SerializedName("ProductLineName")  String mProductLineName = "";
    /**
     * The product line id defaults to -1 instead of 0, unlike the other numeric ids.
     */
    @SerializedName("ProductLineID")    int mProductLineId = -1;
    //endregion

    //region - Constructors
    public GetRemoteResponse(){}
    //endregion

    //region - Getters and Setters
    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public int getValId() {
        return mValId;
    }

    public void setValId(int mValId) {
        this.mValId = mValId;
    }

    public String getImageString() {
        return mImageString;
    }

    public void setImageString(String mImageString) {
        this.mImageString = mImageString;
    }

    public String getProductLineName() {
        return mProductLineName;
    }

    public void setProductLineName(String mProductLineName) {
        this.mProductLineName = mProductLineName;
    }

    public int getProductLineId() {
        return mProductLineId;
    }

    public void setProductLineId(int mProductLineId) {
        this.mProductLineId = mProductLineId;
    }
    //endregion

    public String getImageUrl() {
        // Concatenates without encoding. A picture name "rf12.png" becomes the base path followed
        // by "rf12.png", the empty default gives the bare base path, and a null name set through
        // the setter appends "null".
        return "https://storage.example/rfs/" + mImageString;
    }
}
