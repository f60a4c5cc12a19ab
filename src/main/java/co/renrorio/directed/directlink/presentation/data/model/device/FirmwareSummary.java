/*
 * Immutable name and value pair with a description type, filled by the constructor or by Gson from
 * the keys "DescriptionType", "Name" and "Value". Its fields are private and it has no setters, so
 * its values never change after creation.
 */
package co.renrorio.directed.directlink.presentation.data.model.device;

import com.google.gson.annotations.SerializedName;

public class FirmwareSummary {

    @SerializedName("DescriptionType")
    private String mDescriptionType;
    @SerializedName("Name")
    private String mName;
    @SerializedName("Value")
    private String mValue;

    public FirmwareSummary(String descriptionType, String name, String value) {
        mDescriptionType = descriptionType;
        mName = name;
        mValue = value;
    }

    public String getDescriptionType() {
        return mDescriptionType;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        // Prints only the name. The type and the value do not appear in log output.
        return String.format("Firmware %s", mName);
    }
}
