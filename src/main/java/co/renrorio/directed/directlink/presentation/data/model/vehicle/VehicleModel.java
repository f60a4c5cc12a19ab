/*
 * Holds one vehicle model's catalogue data as Gson reads it from JSON, each field taking the JSON
 * key named in its SerializedName, plus an image URI derived from the filename. The URI is built
 * in two places: the constructor, for objects made in code, and postDeserialize, for objects Gson
 * fills in, because Gson assigns the fields directly and skips the transient one. equals and
 * hashCode both cover all seven fields, the derived URI included.
 */
package co.renrorio.directed.directlink.presentation.data.model.vehicle;

import android.net.Uri;
import android.text.TextUtils;

import co.renrorio.directed.directlink.presentation.data.helper.Uris;

import com.google.gson.annotations.SerializedName;

import io.gsonfire.annotations.PostDeserialize;

import java.util.Locale;
import java.util.Objects;

public final class VehicleModel {
    public static final String IMAGE_URI_FORMAT =
            "https://images.example/vehiclephotosgray/%s";

    @SerializedName("ModelName")
    private String mName;
    @SerializedName("VehicleID")
    private int mVehicleId;
    @SerializedName("notes")
    private String mNote;
    @SerializedName("popup")
    private boolean mPopup;
    @SerializedName("HasOEMRemoteFunctionality")
    private boolean mHasOemRemoteFunctionality;
    @SerializedName("Filename")
    private String mImageFilename;
    /**
     * Transient, so Gson neither writes nor reads it; after deserialization it stays null until
     * postDeserialize rebuilds it from mImageFilename.
     */
    private transient Uri mImageUri;

    public VehicleModel(
            String name,
            int vehicleId,
            String note,
            boolean popup,
            boolean hasOemRemoteFunctionality,
            String imageFilename) {
        mName = name;
        mVehicleId = vehicleId;
        mNote = note;
        mPopup = popup;
        mHasOemRemoteFunctionality = hasOemRemoteFunctionality;
        mImageFilename = imageFilename;
        mImageUri = buildImageUri(imageFilename);
    }

    /**
     * A null filename gives a null URI; otherwise the filename is formatted into IMAGE_URI_FORMAT
     * with Locale.US, parsed, and passed through Uris.encode.
     */
    private static Uri buildImageUri(String imageFilename) {
        if (imageFilename == null) {
            return null;
        }

        //noinspection ConstantConditions
        return Uris.encode(
                Uri.parse(String.format(Locale.US, IMAGE_URI_FORMAT, imageFilename)));
    }

    public String getName() {
        return mName;
    }

    public int getVehicleId() {
        return mVehicleId;
    }

    public String getNote() {
        return mNote;
    }

    public boolean isPopup() {
        return mPopup;
    }

    public boolean hasOemRemoteFunctionality() {
        return mHasOemRemoteFunctionality;
    }

    public String getImageFilename() {
        return mImageFilename;
    }

    public Uri getImageUri() {
        return mImageUri;
    }

    /**
     * gson-fire calls this after Gson has set the fields, so a deserialized model gets the same
     * derived URI the constructor would have built.
     */
    @PostDeserialize
    private void postDeserialize() {
        mImageUri = buildImageUri(mImageFilename);
    }

    /**
     * Hashes exactly the fields that equals compares, which keeps the two consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mName, mVehicleId, mNote, mPopup, mHasOemRemoteFunctionality,
                mImageFilename, mImageUri);
    }

    @Override
    public boolean equals(Object o) {
        boolean toReturn = false;

        if (this == o) {
            toReturn = true;
        } else if (o != null && getClass() == o.getClass()) {
            VehicleModel that = (VehicleModel) o;

            toReturn = mVehicleId == that.mVehicleId
                && mPopup == that.mPopup
                && mHasOemRemoteFunctionality == that.mHasOemRemoteFunctionality
                && Objects.equals(mName, that.mName)
                && Objects.equals(mNote, that.mNote)
                && Objects.equals(mImageFilename, that.mImageFilename)
                && Objects.equals(mImageUri, that.mImageUri);
        }

        return toReturn;
    }

    @Override
    public String toString() {
        // Prints the name, the id and whether a note exists, for example "Sedan (42) [Note?:
        // true]".
        return String.format(Locale.US, "%s (%d) [Note?: %b]", mName, mVehicleId, hasNote());
    }

    /**
     * True only for a note that is neither null nor empty, so an empty string counts as no note.
     */
    public boolean hasNote() {
        return !TextUtils.isEmpty(mNote);
    }
}
