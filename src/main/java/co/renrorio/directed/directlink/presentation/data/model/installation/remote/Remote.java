/*
 * Holds one remote model as read from JSON by Gson, and is marked for Parceler and Java
 * serialization. The image URI is not part of the source data. It is built from the image filename
 * both by the public constructor and by the gson-fire PostDeserialize hook once Gson has filled
 * the fields, so getImageUri works after either path. Equality and hashing cover every field,
 * including that derived URI.
 */
package co.renrorio.directed.directlink.presentation.data.model.installation.remote;

import android.net.Uri;

import co.renrorio.directed.directlink.presentation.data.helper.Uris;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import io.gsonfire.annotations.PostDeserialize;

import java.io.Serializable;
import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public final class Remote implements Serializable {

    public static final String IMAGE_URI_FORMAT = "https://www.vendor-portal.example/images/v1/flashfirmware/%s";

    @SerializedName("RFID")
    int mId;
    @SerializedName("RFName")
    String mName;
    @SerializedName("ValID")
    byte mValueId;
    @SerializedName("HasDisplayScreen")
    boolean mHasDisplayScreen;
    /**
     * Kept as the raw JSON integer; isActive treats any non-zero value as active.
     */
    @SerializedName("State")
    int mIsActive;
    @SerializedName("Picture")
    String mImageFilename;

    /**
     * Transient, so Java serialization and Gson skip it; it is rebuilt from mImageFilename
     * instead.
     */
    private transient Uri mImageUri;

    /**
     * @implNote Required for {@link Parcel}.
     */
    Remote() {
    }

    /**
     * Leaves mHasDisplayScreen false and mIsActive 0, so a remote built here reports no display
     * screen and isActive returns false.
     */
    public Remote(int id, String name, String imageFilename, byte valueId) {
        mId = id;
        mName = name;
        mImageFilename = imageFilename;
        mImageUri = buildImageUri(imageFilename);
        mValueId = valueId;
    }

    /**
     * A null filename gives a null URI rather than a URI ending in the word null. Otherwise the
     * filename fills the format's single placeholder, and the result goes through Uris.encode.
     */
    private static Uri buildImageUri(String imageFilename) {
        if (imageFilename == null) {
            return null;
        }

        return Uris.encode(Uri.parse(String.format(Locale.US, IMAGE_URI_FORMAT, imageFilename)));
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public byte getValueId() {
        return mValueId;
    }

    public boolean hasDisplayScreen() {
        return mHasDisplayScreen;
    }

    public boolean isActive() {
        return mIsActive != 0;
    }

    public String getImageFilename() {
        return mImageFilename;
    }

    public Uri getImageUri() {
        return mImageUri;
    }

    @PostDeserialize
    private void postDeserialize() {
        mImageUri = buildImageUri(mImageFilename);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mId, mName, mValueId, mHasDisplayScreen, mIsActive, mImageFilename, mImageUri);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || getClass() != other.getClass()) {
            return false;
        } else {
            Remote remote = (Remote) other;
            return mId == remote.mId &&
                    mValueId == remote.mValueId &&
                    mHasDisplayScreen == remote.mHasDisplayScreen &&
                    mIsActive == remote.mIsActive &&
                    Objects.equal(mName, remote.mName) &&
                    Objects.equal(mImageFilename, remote.mImageFilename) &&
                    Objects.equal(mImageUri, remote.mImageUri);
        }
    }

    @Override
    public String toString() {
        // Prints the name and id, for example "Alpha (12)"; a null name prints as null.
        return String.format(Locale.US, "%s (%d)", mName, mId);
    }
}
