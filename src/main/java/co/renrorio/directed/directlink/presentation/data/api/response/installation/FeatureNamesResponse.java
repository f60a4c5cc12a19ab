/*
 * Models one feature definition read from JSON. It holds the feature's index, private and public
 * names, visibility, an integer range with increment and default, option count, category, and a
 * second group of text and numeric status fields. Gson fills the twenty fields by key, or the
 * public constructor sets all of them in one call. The getters return the fields unchanged, so a
 * boxed Integer or Boolean is null when its key is absent.
 */
package co.renrorio.directed.directlink.presentation.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Response model for feature names
 */
@Parcel(Parcel.Serialization.BEAN)
public class FeatureNamesResponse {

    /**
     * Most numbers are boxed Integer, so a missing key leaves null rather than 0. Callers must
     * check for null before unboxing.
     */
    @SerializedName( "FeatureIndex" ) Integer mFeatureIndex;
    @SerializedName( "PrivateName" ) String mPrivateName;
    @SerializedName( "PublicName" ) String mPublicName;
    /**
     * This is a primitive boolean, unlike the boxed fields around it, so a missing "IsVisible" key
     * reads as false.
     */
    @SerializedName( "IsVisible" ) boolean mIsVisible;
    /**
     * The JSON keys IntMin, IntMax, IntInc and IntDefault become the lower bound, upper bound,
     * increment and default value on the Java side.
     */
    @SerializedName( "IntMin" ) Integer mValueLowerBound;
    @SerializedName( "IntMax" ) Integer mValueUpperBound;
    @SerializedName( "IntInc" ) Integer mValueIncrement;
    @SerializedName( "IntDefault" ) Integer mDefaultValue;
    /**
     * "IntStartIndex" keeps its JSON name in Java and is exposed through getIntStartIndex.
     */
    @SerializedName( "IntStartIndex" ) Integer mIntStartIndex;
    @SerializedName( "TotalOptions" ) Integer mOptionCount;
    @SerializedName( "Category" ) String mCategory;
    @SerializedName( "CategoryID" ) Integer mCategoryId;

    /**
     * In this second group, Verbose, DefaultUsed, OriginalIndex and NewIndex arrive as text. The
     * index values are strings here, not numbers.
     */
    @SerializedName( "Verbose" ) String mVerbose;
    @SerializedName( "DefaultUsed" ) String mDefaultUsed;
    @SerializedName( "OriginalIndex" ) String mOriginalIndex;
    @SerializedName( "NewIndex" ) String mNewIndex;
    /**
     * The enabled state is an Integer, not a boolean, so callers interpret its value themselves,
     * and it may be null.
     */
    @SerializedName( "IsEnabled" ) Integer mIsEnabled;
    /**
     * This field is typed Integer despite its name, so Gson needs a numeric JSON value or numeric
     * text here.
     */
    @SerializedName( "OptionDescription" ) Integer mOptionDescription;
    @SerializedName( "AppliesToOutputs" ) Integer mAppliesToOutputs;
    /**
     * A boxed Boolean, so an absent "WriteRequired" key stays null rather than false.
     */
    @SerializedName( "WriteRequired" ) Boolean mWriteRequired;

    /**
     * No code here calls this constructor; it exists so libraries that create objects by
     * reflection, such as Parceler, can build an empty instance.
     */
    @SuppressWarnings("unused")
    FeatureNamesResponse() {}

    /**
     * Arguments are positional and follow the field order, for example verbose comes right after
     * categoryId. Because many neighbouring parameters share a type, swapping two of them still
     * compiles and silently stores the wrong values.
     */
    public FeatureNamesResponse(
            Integer featureIndex,
            String privateName,
            String publicName,
            boolean isVisible,
            Integer valueLowerBound,
            Integer valueUpperBound,
            Integer valueIncrement,
            Integer defaultValue,
            Integer intStartIndex,
            Integer optionCount,
            String category,
            Integer categoryId,
            String verbose,
            String defaultUsed,
            String originalIndex,
            String newIndex,
            Integer isEnabled,
            Integer optionDescription,
            Integer appliesToOutputs,
            Boolean writeRequired) {
        mFeatureIndex = featureIndex;
        mPrivateName = privateName;
        mPublicName = publicName;
        mIsVisible = isVisible;
        mValueLowerBound = valueLowerBound;
        mValueUpperBound = valueUpperBound;
        mValueIncrement = valueIncrement;
        mDefaultValue = defaultValue;
        mIntStartIndex = intStartIndex;
        mOptionCount = optionCount;
        mCategory = category;
        mCategoryId = categoryId;

        mVerbose = verbose;
        mDefaultUsed = defaultUsed;
        mOriginalIndex = originalIndex;
        mNewIndex = newIndex;
        mIsEnabled = isEnabled;
        mOptionDescription = optionDescription;
        mAppliesToOutputs = appliesToOutputs;
        mWriteRequired = writeRequired;
    }

    /**
     * Every getter below returns its field as is, with no defaulting or conversion.
     */
    public Integer getFeatureIndex() {
        return mFeatureIndex;
    }

    public String getPrivateName() {
        return mPrivateName;
    }

    public String getPublicName() {
        return mPublicName;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public Integer getValueLowerBound() {
        return mValueLowerBound;
    }

    public Integer getValueUpperBound() {
        return mValueUpperBound;
    }

    public Integer getValueIncrement() {
        return mValueIncrement;
    }

    public Integer getDefaultValue() {
        return mDefaultValue;
    }

    public Integer getIntStartIndex() {
        return mIntStartIndex;
    }

    public Integer getOptionCount() {
        return mOptionCount;
    }

    public String getCategory() {
        return mCategory;
    }

    public Integer getCategoryId() {
        return mCategoryId;
    }

    public String getVerbose() {
        return mVerbose;
    }

    public String getDefaultUsed() {
        return mDefaultUsed;
    }

    public String getOriginalIndex() {
        return mOriginalIndex;
    }

    public String getNewIndex() {
        return mNewIndex;
    }

    public Integer getIsEnabled() {
        return mIsEnabled;
    }

    public Integer getOptionDescription() {
        return mOptionDescription;
    }

    public Integer getAppliesToOutputs() {
        return mAppliesToOutputs;
    }

    public Boolean getWriteRequired() {
        return mWriteRequired;
    }

    /**
     * Prints only category, public name, feature index and enabled value, for example
     * FeatureNamesResponse{mCategory='Locks', mPublicName='Auto Lock', mFeatureIndex=3,
     * mIsEnabled=1}.
     */
    @Override public String toString() {
        return "FeatureNamesResponse{" +
                "mCategory='" + mCategory + '\'' +
                ", mPublicName='" + mPublicName + '\'' +
                ", mFeatureIndex=" + mFeatureIndex +
                ", mIsEnabled=" + mIsEnabled +
                '}';
    }
}
