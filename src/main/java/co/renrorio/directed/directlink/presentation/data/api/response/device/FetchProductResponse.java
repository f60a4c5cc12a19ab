/*
 * Describes one product read from JSON: its names, product, line and line-group ids, large image,
 * tag line, description, SKU, UPC, brand and a module-history value. The constructor sets only id,
 * name, title and line id. Every other field keeps null or 0 unless Gson fills it.
 */
package co.renrorio.directed.directlink.presentation.data.api.response.device;

import com.google.gson.annotations.SerializedName;

public class FetchProductResponse {

    @SerializedName( "ProductName")
    String mName;

    @SerializedName( "ProductID" )
    int mId;

    @SerializedName( "ProductLineID" )
    int mLineId;

    @SerializedName( "ProductImageLarge" )
    String mImageLarge;

    @SerializedName( "ProductTitle" )
    String mTitle;

    /**
     * Gson binds this field only to the key exactly as spelled here, "ProduceTagLine".
     */
    @SerializedName( "ProduceTagLine" )
    String mTagLine;

    @SerializedName( "ProductLineGroupID" )
    int mLineGroupId;

    @SerializedName( "ProductShortDescription" )
    String mShortDescription;

    @SerializedName( "SKU" )
    String mSku;

    @SerializedName( "UPC" )
    String mUpc;

    @SerializedName( "BrandName" )
    String mBrandName;

    /**
     * Held as an int rather than a boolean; hasModuleHistory turns it into a yes or no.
     */
    @SerializedName( "HasModuleHistory" )
    int mHasModuleHistory;

    /**
     * Fields not passed here stay at their defaults, so getTagLine or getSku return null on an
     * instance built this way.
     */
    public FetchProductResponse( int id, String name, String title , int lineId ){
        mName = name;
        mId = id;
        mLineId = lineId;
        mTitle = title;
    }

    public String getName() {
        return mName;
    }

    public int getId() {
        return mId;
    }

    /**
     * Returns the "ProductLineGroupID" value, which is separate from the "ProductLineID" value
     * that getLineId returns.
     */
    public int getmLineGroupId() {
        return mLineGroupId;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public int getLineId() {
        return mLineId;
    }

    public String getImageLarge() {
        return mImageLarge;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTagLine() {
        return mTagLine;
    }

    public String getShortDescription() {
        return mShortDescription;
    }

    public String getSku() {
        return mSku;
    }

    public String getUpc() {
        return mUpc;
    }

    public boolean hasModuleHistory(){
        // Any value of 1 or more counts as having history: 0 or a negative value gives false,
        // while 1 or 5 gives true.
        return mHasModuleHistory >= 1;
    }
}
