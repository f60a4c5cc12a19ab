/*
 * Holds one product line of remotes as read from JSON by Gson, and is marked for Parceler and Java
 * serialization: its title, product line id and image filename. The image URI is derived rather
 * than read. It is built from the filename by the public constructor and again by the gson-fire
 * PostDeserialize hook once Gson has filled the fields. Unlike in Remote, the URI is parsed
 * without the Uris.encode step.
 */
package co.renrorio.directed.directlink.presentation.data.model.installation.remote;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import io.gsonfire.annotations.PostDeserialize;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class RemoteBrand implements Serializable {

    public static final String IMAGE_URI_FORMAT = "https://www.vendor-portal.example/repository/productlines/s/%s";

    @SerializedName("PL_Title")
    String mName;
    @SerializedName("ProductLineID")
    int mProductLineId;
    @SerializedName("PL_ImageFileName")
    String mImageFilename;

    /**
     * Transient, so Java serialization and Gson skip it; postDeserialize rebuilds it from
     * mImageFilename.
     */
    transient Uri mImageUri;

    /**
     * @implNote Required for {@link Parcel}.
     */
    RemoteBrand() {
    }

    public RemoteBrand(String name, int productLineId, String imageFilename) {
        mName = name;
        mImageFilename = imageFilename;
        mProductLineId = productLineId;
        mImageUri = buildImageUri(imageFilename);
    }

    /**
     * Returns null for a null filename rather than a URI ending in the word null.
     */
    private static Uri buildImageUri(String imageFilename) {
        if (imageFilename == null) {
            return null;
        }

        return Uri.parse(String.format(Locale.US, IMAGE_URI_FORMAT, imageFilename));
    }

    public String getName() {
        return mName;
    }

    public int getProductLineId() {
        return mProductLineId;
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
        // Hashes the same four fields that equals compares, the derived URI included.
        return java.util.Objects.hash(mName, mProductLineId, mImageFilename, mImageUri);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || getClass() != other.getClass()) {
            return false;
        } else {
            RemoteBrand brand = (RemoteBrand) other;
            return mProductLineId == brand.mProductLineId &&
                    Objects.equals(mName, brand.mName) &&
                    Objects.equals(mImageFilename, brand.mImageFilename) &&
                    Objects.equals(mImageUri, brand.mImageUri);
        }
    }

    @Override
    public String toString() {
        // Returns only the title, so it returns null when the title is null.
        return getName();
    }
}
