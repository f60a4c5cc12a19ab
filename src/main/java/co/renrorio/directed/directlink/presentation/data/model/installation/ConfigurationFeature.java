/*
 * Holds one configurable feature: its identity as a category id plus feature index, a display
 * name, visibility, the option values it may take, the selected and default option indices, a
 * write-required flag and a numeric range. Options are looked up by each value's own value index,
 * not by list position. The category id alone decides whether the feature counts as analog,
 * digital or digital RSR, and ConfigurationFeatures uses the analog and digital checks to choose
 * features before applying device bytes.
 */
package co.renrorio.directed.directlink.presentation.data.model.installation;

import com.google.common.collect.FluentIterable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcel;

/**
 * Represents a configurable feature with the list of ConfigurationValue options
 * it can be set to.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ConfigurationFeature {

    int mCategoryId;
    int mFeatureIndex;
    String mName;
    boolean mVisible;
    /**
     * Starts empty and grows only through addValue and addValues; getValues hands out this same
     * list, so callers who change it change the feature.
     */
    List<ConfigurationValue> mValues = new ArrayList<>();
    /**
     * Holds a value index that getValueAtIndex compares against each option's mValueIndex, not a
     * position in mValues, so it may name no option at all.
     */
    int mSelectedValueIndex;
    int mDefaultValueIndex;
    boolean mIsRequiredForWrite;
    /**
     * Min and max stay 0 and the increment stays -1 unless a setter replaces them;
     * ConfigurationFeatures.Builder calls those setters only when the response supplies a number.
     */
    int mRangeMin;
    int mRangeMax;
    int mRangeIncrement = -1;

    /**
     * Identity is only the category id and feature index pair, so name, options and selection play
     * no part; a null argument gives false.
     */
    public boolean matches(ConfigurationFeature other) {
        return other != null && mCategoryId == other.mCategoryId && mFeatureIndex == other.mFeatureIndex;
    }

    /**
     * True for any of seven category ids; these are the features filterWritableAnalog keeps.
     */
    public boolean isAnalogFeature() {
        return mCategoryId == FeatureCategory.SECURITY.getId()
                || mCategoryId == FeatureCategory.REMOTE_STARTER.getId()
                || mCategoryId == FeatureCategory.SYSTEM.getId()
                || mCategoryId == FeatureCategory.SENSE_CONFIG.getId()
                || mCategoryId == FeatureCategory.SPECIAL.getId()
                || mCategoryId == FeatureCategory.PROGRAMMABLE_INPUTS_OUTPUTS.getId()
                || mCategoryId == FeatureCategory.THREE_X_LOCK_START.getId();
    }

    public boolean isDigitalFeature() {
        return mCategoryId == FeatureCategory.DATA_CONFIGURATION.getId();
    }

    public boolean isDigitalRsrFeature() {
        return mCategoryId == FeatureCategory.DIGITAL_RSR.getId();
    }

    public List<ConfigurationValue> getValues() {
        return mValues;
    }

    /**
     * Builds a new list on each call, keeping mValues order and dropping options marked not
     * visible.
     */
    public List<ConfigurationValue> getVisibleValues() {
        return FluentIterable.from(mValues).filter(ConfigurationValue::isVisible).toList();
    }

    /**
     * Scans in list order and returns the first option whose name ConfigurationValue.isOnValue
     * accepts, or null when none does.
     */
    public ConfigurationValue getFirstOnValue() {
        for (ConfigurationValue value : mValues) {
            if (value.isOnValue()) {
                return value;
            }
        }
        return null;
    }

    public ConfigurationValue getFirstOffValue() {
        for (ConfigurationValue value : mValues) {
            if (value.isOffValue()) {
                return value;
            }
        }
        return null;
    }

    public String getSelectedValuePublicName() {
        // When no option carries the selected index, the number itself is shown: selected index 3
        // with no option of index 3 gives "3".
        final ConfigurationValue selectedValue = getValueAtIndex(getSelectedValueIndex());

        if (selectedValue == null) {
            return String.valueOf(getSelectedValueIndex());
        }

        return selectedValue.getPublicName();
    }

    /**
     * The parameter is compared with each option's value index; the scan is linear and the first
     * match wins if two options share an index.
     */
    public ConfigurationValue getValueAtIndex(int featureIndex) {
        for (ConfigurationValue value : mValues) {
            if (value.mValueIndex == featureIndex) {
                return value;
            }
        }

        return null;
    }

    public int getSelectedValueIndex() {
        return mSelectedValueIndex;
    }

    public void setSelectedValueIndex(int selectedValueIndex) {
        this.mSelectedValueIndex = selectedValueIndex;
    }

    public void addValue(ConfigurationValue value) {
        this.mValues.add(value);
    }

    public void addValues(List<ConfigurationValue> values) {
        this.mValues.addAll(values);
    }

    public int getRangeMin() {
        return mRangeMin;
    }

    public void setRangeMin(int rangeMin) {
        this.mRangeMin = rangeMin;
    }

    public int getRangeMax() {
        return mRangeMax;
    }

    public void setRangeMax(int rangeMax) {
        this.mRangeMax = rangeMax;
    }

    public int getRangeIncrement() {
        return mRangeIncrement;
    }

    public void setRangeIncrement(int rangeIncrement) {
        this.mRangeIncrement = rangeIncrement;
    }

    public int getFeatureIndex() {
        return mFeatureIndex;
    }

    public void setFeatureIndex(int featureIndex) {
        this.mFeatureIndex = featureIndex;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(int categoryId) {
        this.mCategoryId = categoryId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        this.mVisible = visible;
    }

    public int getDefaultValueIndex() {
        return mDefaultValueIndex;
    }

    public void setDefaultValueIndex(int defaultValueIndex) {
        this.mDefaultValueIndex = defaultValueIndex;
    }

    public boolean isRequiredForWrite(){
        return mIsRequiredForWrite;
    }

    public void setRequiredForWrite(boolean isRequiredForWrite){
        this.mIsRequiredForWrite = isRequiredForWrite;
    }

    @Override
    public String toString() {
        // A fixed locale keeps the digits independent of the device locale: category 2, index 5,
        // name "Siren" gives "2:5:Siren".
        return String.format(Locale.CANADA, "%d:%d:%s", mCategoryId, mFeatureIndex, mName);
    }
}
