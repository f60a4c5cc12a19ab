/*
 * Describes one kind of key as read by Gson from JSON fields such as KeyTypeID and Description: an
 * id, a description, two NVFS variable names and a compute timeout in seconds. Equality and
 * hashing both cover all five fields, so instances behave by value as map keys or set members.
 */
package co.renrorio.directed.directlink.presentation.data.model.installation.key2go;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

public class Key2GoKeyType {

    @SerializedName("KeyTypeID")
    private int mId;

    @SerializedName("Description")
    private String mDescription;

    @SerializedName("NVFSLOGName")
    private String mLogNvfsVariable;

    @SerializedName("NVFSISKName")
    private String mIskNvfsVariable;

    @SerializedName("ExpectedComputeSecondsTimeout")
    private int mExpectedComputeTimeoutInSeconds;

    public Key2GoKeyType(int id, String description, String logNvfsVariable, String iskNvfsVariable, int expectedComputeTimeoutInSeconds) {
        mId = id;
        mDescription = description;
        mLogNvfsVariable = logNvfsVariable;
        mIskNvfsVariable = iskNvfsVariable;
        mExpectedComputeTimeoutInSeconds = expectedComputeTimeoutInSeconds;
    }

    public int getId() {
        return mId;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getLogNvfsVariable() {
        return mLogNvfsVariable;
    }

    public String getIskNvfsVariable() {
        return mIskNvfsVariable;
    }

    public int getExpectedComputeTimeoutInSeconds() {
        return mExpectedComputeTimeoutInSeconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || getClass() != other.getClass()) {
            return false;
        } else {
            Key2GoKeyType type = (Key2GoKeyType) other;
            return mId == type.mId &&
                    mExpectedComputeTimeoutInSeconds == type.mExpectedComputeTimeoutInSeconds &&
                    Objects.equal(mDescription, type.mDescription) &&
                    Objects.equal(mLogNvfsVariable, type.mLogNvfsVariable) &&
                    Objects.equal(mIskNvfsVariable, type.mIskNvfsVariable);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal instances always get equal
        // hash codes.
        return Objects.hashCode(mId, mDescription, mLogNvfsVariable, mIskNvfsVariable, mExpectedComputeTimeoutInSeconds);
    }
}
