/*
 * Read-only record of one revision-history entry, filled by Gson from the JSON keys named in its
 * annotations. There are no constructors or setters, so its values come only from deserialization
 * or from code in the same package.
 */
package co.renrorio.directed.directlink.presentation.data.model.device;

import com.google.gson.annotations.SerializedName;

public class FirmwareRevision {

    @SerializedName("FirmwarePrefix")
    String mPrefix;
    @SerializedName("FirmwareVersion")
    String mVersion;
    @SerializedName("FirmwareName")
    String mName;
    /**
     * A primitive int, so it reads 0 when the key is missing from the JSON.
     */
    @SerializedName("FirmwareState")
    int mState;
    @SerializedName("FWL_Description")
    String mDescription;
    @SerializedName("FWL_Notes")
    String mNotes;

    public String getPrefix() {
        return mPrefix;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getName() {
        return mName;
    }

    public int getState() {
        return mState;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getNotes() {
        return mNotes;
    }
}
