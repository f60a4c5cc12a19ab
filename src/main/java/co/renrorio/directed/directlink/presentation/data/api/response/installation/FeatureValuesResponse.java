/*
 * Models one selectable value of a feature, read from JSON: its feature and option indexes, public
 * name, category, default flag and visibility. Only the feature id can be changed after parsing.
 * getValueKey builds a text key from category, feature index and public name.
 */
package co.renrorio.directed.directlink.presentation.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import org.parceler.Parcel;

/**
 * Response model for feature values
 */
@Parcel(Parcel.Serialization.BEAN)
public class FeatureValuesResponse {

    /**
     * Its JSON key "featureID" starts in lower case, unlike the other keys. Gson matches keys by
     * exact case.
     */
    @SerializedName( "featureID" ) int mFeatureId;
    @SerializedName( "FeatureIndex" ) int mFeatureIndex;
    @SerializedName( "OptionIndex" ) int mOptionIndex;
    @SerializedName( "PublicName" ) String mPublicName;
    /**
     * Both flags are primitive booleans, so missing keys read as false.
     */
    @SerializedName( "IsDefault" ) boolean mIsDefault;
    @SerializedName( "CategoryID" ) int mCategoryId;
    @SerializedName( "IsVisible" ) boolean mIsVisible;

    @SuppressWarnings("unused")
    FeatureValuesResponse() {}

    public String getValueKey() {
        // For example, category 2, feature index 5 and name "On" give "2:5:On". The option index
        // is not part of the key, so two options of one feature with the same name produce equal
        // keys.
        return String.format(Locale.US, "%d:%d:%s", mCategoryId, mFeatureIndex, mPublicName);
    }

    public int getFeatureIndex() {
        return mFeatureIndex;
    }

    public int getOptionIndex() {
        return mOptionIndex;
    }

    public String getPublicName() {
        return mPublicName;
    }

    public boolean isDefault() {
        return mIsDefault;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public int getFeatureId() {
        return mFeatureId;
    }

    /**
     * The only setter; it overwrites whatever featureID the JSON supplied.
     */
    public void setFeatureId( int featureId ){
        mFeatureId = featureId;
    }

    @Override public String toString() {
        return "FeatureValuesResponse{" +
                "mFeatureIndex=" + mFeatureIndex +
                ", mOptionIndex=" + mOptionIndex +
                ", mPublicName='" + mPublicName + '\'' +
                ", mCategoryId=" + mCategoryId +
                '}';
    }
}
