package co.renrorio.directed.directlink.presentation.data.model.installation;

import com.google.common.base.Objects;

import java.util.Locale;

import org.parceler.Parcel;

/**
 * Represents a single available data value option that is accessible (either as a value or
 * valueIndex) from the ConfigurationFeature object, such as 'On' or 'Off'.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ConfigurationValue {

    String mPublicName;
    int mValueIndex;
    String mValueKey;
    boolean mIsVisible;

    public ConfigurationValue() {}

    public ConfigurationValue(String publicName, int index, String valueKey, boolean isVisible) {
        mPublicName = publicName;
        mValueIndex = index;
        mValueKey = valueKey;
        mIsVisible = isVisible;
    }

    public String getPublicName() {
        return mPublicName;
    }

    /**
     * Determines if this value is an On / Off value and if it could be
     * suitable for the UI to be represented as a Checkbox UI component.
     *
     * @return true if it is eligible for a checkbox control to be used to
     *          represent it. False otherwise.
     */
    public boolean suitableForCheckbox() {
        // Depends only on the wording of the public name, so a renamed option can stop qualifying.
        return isOnValue() || isOffValue();
    }

    /**
     * Only the start is checked for "on", so a name such as "Onboard" also counts as On. A name
     * can be both On and Off. The public name must not be null.
     */
    public boolean isOnValue() {
        return getLowerCasePublicName().startsWith("on")
                || getLowerCasePublicName().contains("enabled")
                || getLowerCasePublicName().contains("enable");
    }

    public boolean isOffValue() {
        return getLowerCasePublicName().startsWith("off")
                || getLowerCasePublicName().contains("disabled")
                || getLowerCasePublicName().contains("disable");
    }

    private String getLowerCasePublicName() {
        // Lowercasing uses the device's default locale.
        return mPublicName.toLowerCase(Locale.getDefault());
    }

    public String getValueKey() {
        return mValueKey;
    }

    public int getIndex() {
        return mValueIndex;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    @Override
    public String toString() {
        return "ConfigurationValue{" +
                "mPublicName='" + mPublicName + '\'' +
                ", mValueIndex=" + mValueIndex +
                ", mValueKey='" + mValueKey + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // All four fields take part, matching hashCode. Visibility alone is enough to make two
        // otherwise equal values differ.
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        ConfigurationValue that = (ConfigurationValue) o;

        if (mValueIndex != that.mValueIndex) return false;

        if (mIsVisible != that.mIsVisible) return false;

        if (!Objects.equal(mPublicName, that.mPublicName)) return false;

        return Objects.equal(mValueKey, that.mValueKey);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mPublicName, mValueIndex, mValueKey, mIsVisible);
    }
}
