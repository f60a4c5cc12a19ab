/*
 * Vehicle make read from JSON by Gson, whose field names map through SerializedName, and built
 * directly by the constructor. Both paths derive the image URI from the name through
 * buildImageUri. The URI field is transient, so the gson-fire PostDeserialize hook must rebuild it
 * after each deserialization.
 */
package co.renrorio.directed.directlink.presentation.data.model.vehicle;

import android.net.Uri;

import co.renrorio.directed.directlink.presentation.data.helper.Uris;

import com.google.gson.annotations.SerializedName;

import io.gsonfire.annotations.PostDeserialize;

import java.util.Locale;
import java.util.regex.Pattern;

public final class VehicleMake {

    public static final String IMAGE_URI_FORMAT = "https://www.vehicle-images.example/images/v1/v/%s.gif";

    /**
     * Matches either a forward slash or a backslash.
     */
    private static final Pattern SLASHES_REGEX = Pattern.compile("/|\\\\");

    @SerializedName("VehicleMakeID")
    private int mId;

    @SerializedName("VehicleMakeName")
    private String mName;

    /**
     * Transient, so Gson neither writes nor reads it; postDeserialize fills it instead.
     */
    private transient Uri mImageUri;

    public VehicleMake(int id, String name) {
        mId = id;
        mName = name;
        mImageUri = buildImageUri(name);
    }

    /**
     * Returns null for a null name. Otherwise it strips slashes, inserts the result into
     * IMAGE_URI_FORMAT and passes the parsed URI through Uris.encode.
     */
    private static Uri buildImageUri(String name) {
        if (name == null) {
            return null;
        }
        return Uris.encode(Uri.parse(String.format(Locale.US, IMAGE_URI_FORMAT, sanitizeMakeForUri(name))));
    }

    private static String sanitizeMakeForUri(String name) {
        // Removes every slash and backslash, e.g. "Mercedes/Benz" becomes "MercedesBenz", so the
        // name stays a single path segment.
        return SLASHES_REGEX.matcher(name).replaceAll("");
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public Uri getImageUri() {
        return mImageUri;
    }

    @PostDeserialize
    private void postDeserialize() {
        mImageUri = buildImageUri(mName);
    }

}
