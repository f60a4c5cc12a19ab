/*
 * Describes one wire entry read from JSON: an identifier, the wire's text fields, seven category
 * flags and an optional photo file name. Gson maps each annotated field from its JSON key, and the
 * public constructor builds the same fifteen values directly in code. A separate visibility flag
 * lives alongside that data and is left out of equals and hashCode. hasPhoto and getImageUri work
 * as a pair: the first tells whether a photo name is present, and the second joins that name onto
 * IMAGE_BASE_URL to form an address.
 */
package co.renrorio.directed.directlink.presentation.data.api.response.other;

import android.net.Uri;

import co.renrorio.directed.directlink.presentation.data.helper.Uris;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class DirectWireResponse {

    /**
     * Arguments follow field order, with seven booleans in a row and then five strings, so
     * swapping two of the same type compiles but stores values under the wrong field.
     */
    public DirectWireResponse(int identifier, String wire, String wireName, boolean inAllProductsCategory, boolean inRemoteStartCategory, boolean inSecurityCategory, boolean inKeylessEntryCategory, boolean inAudioCategory, boolean inAccessoriesCategory, boolean inWhatFitsCategory, String wireColor, String wirePolarity, String wireLocation, String wirePhoto, String wireNote) {
        this.mIdentifier = identifier;
        this.mWire = wire;
        this.mWireName = wireName;
        this.mIsInAllProductsCategory = inAllProductsCategory;
        this.mIsInRemoteStartCategory = inRemoteStartCategory;
        this.mIsInSecurityCategory = inSecurityCategory;
        this.mIsInKeylessEntryCategory = inKeylessEntryCategory;
        this.mIsInAudioCategory = inAudioCategory;
        this.mIsInAccessoriesCategory = inAccessoriesCategory;
        this.mIsInWhatFitsCategory = inWhatFitsCategory;
        this.mWireColor = wireColor;
        this.mWirePolarity = wirePolarity;
        this.mWireLocation = wireLocation;
        this.mWirePhoto = wirePhoto;
        this.mWireNote = wireNote;
    }

    /**
     * Photo names are appended straight onto this base, so it must keep its trailing slash; for
     * example a photo named "a1.jpg" becomes this base followed directly by "a1.jpg".
     */
    public static final String IMAGE_BASE_URL = "https://directechs.blob.core.windows.net/wirephotos/";

    private static final String IMAGE_THUMBNAIL_PREFIX = "t_";

    /**
     * Starts false and changes only through setVisibility; since equals and hashCode ignore it,
     * toggling it never changes whether two entries compare equal.
     */
    private boolean mVisibility = false;

    @SerializedName("Identifier")
    private int mIdentifier;

    @SerializedName("Wire")
    private String mWire;

    @SerializedName("WireName")
    private String mWireName;

    /**
     * The seven category flags are primitive booleans, so each stays false when its key is absent
     * from the JSON.
     */
    @SerializedName("AllProducts")
    private boolean mIsInAllProductsCategory;

    @SerializedName("RemoteStart")
    private boolean mIsInRemoteStartCategory;

    @SerializedName("Security")
    private boolean mIsInSecurityCategory;

    @SerializedName("KeylessEntry")
    private boolean mIsInKeylessEntryCategory;

    @SerializedName("Audio")
    private boolean mIsInAudioCategory;

    @SerializedName("Accessories")
    private boolean mIsInAccessoriesCategory;

    @SerializedName("WhatFits")
    private boolean mIsInWhatFitsCategory;

    @SerializedName("WireColor")
    private String mWireColor;

    @SerializedName("WirePolarity")
    private String mWirePolarity;

    @SerializedName("WireLocation")
    private String mWireLocation;

    @SerializedName("WirePhoto")
    private String mWirePhoto;

    @SerializedName("WireNote")
    private String mWireNote;

    public int getIdentifier() {
        return mIdentifier;
    }

    public String getWire() {
        return mWire;
    }

    public String getWireName() {
        return mWireName;
    }

    public boolean isInAllProductsCategory() {
        return mIsInAllProductsCategory;
    }

    public boolean isInRemoteStartCategory() {
        return mIsInRemoteStartCategory;
    }

    public boolean isInSecurityCategory() {
        return mIsInSecurityCategory;
    }

    public boolean isInKeylessEntryCategory() {
        return mIsInKeylessEntryCategory;
    }

    public boolean isInAudioCategory() {
        return mIsInAudioCategory;
    }

    public boolean isInAccessoriesCategory() {
        return mIsInAccessoriesCategory;
    }

    public boolean isInWhatFitsCategory() {
        return mIsInWhatFitsCategory;
    }

    public String getWireColor() {
        return mWireColor;
    }

    public String getWirePolarity() {
        return mWirePolarity;
    }

    public String getWireLocation() {
        return mWireLocation;
    }

    public String getWireNote() {
        return mWireNote;
    }

    /**
     * A null name and an empty name both count as no photo.
     */
    public boolean hasPhoto() {
        return mWirePhoto != null && !mWirePhoto.isEmpty();
    }

    /**
     * Concatenates the base and the photo name, parses the result with Uri.parse and then passes
     * it through Uris.encode.
     */
    public Uri getImageUri() {
        return Uris.encode(Uri.parse(IMAGE_BASE_URL + getWirePhoto()));
    }

    public String getWirePhoto() {
        return mWirePhoto;
    }

    public boolean isVisibile() {
        return mVisibility;
    }

    public void setVisibility(boolean visibility) {
        this.mVisibility = visibility;
    }

    @Override
    public int hashCode() {
        // Hashes the same fifteen fields that equals compares, so entries that are equal always
        // produce equal hashes.
        return Objects.hash(mIdentifier, mWire, mWireName,
                mIsInAllProductsCategory, mIsInRemoteStartCategory, mIsInSecurityCategory,
                mIsInKeylessEntryCategory, mIsInAudioCategory, mIsInAccessoriesCategory,
                mIsInWhatFitsCategory, mWireColor, mWirePolarity, mWireLocation,
                mWirePhoto, mWireNote);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;

        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (object == null || getClass() != object.getClass()) return false;

        DirectWireResponse that = (DirectWireResponse) object;

        // Primitives are compared with == and strings with Objects.equals, so two null strings in
        // the same field count as equal.
        return mIdentifier == that.mIdentifier &&
                mIsInAllProductsCategory == that.mIsInAllProductsCategory &&
                mIsInRemoteStartCategory == that.mIsInRemoteStartCategory &&
                mIsInSecurityCategory == that.mIsInSecurityCategory &&
                mIsInKeylessEntryCategory == that.mIsInKeylessEntryCategory &&
                mIsInAudioCategory == that.mIsInAudioCategory &&
                mIsInAccessoriesCategory == that.mIsInAccessoriesCategory &&
                mIsInWhatFitsCategory == that.mIsInWhatFitsCategory &&
                Objects.equals(mWire, that.mWire) &&
                Objects.equals(mWireName, that.mWireName) &&
                Objects.equals(mWireColor, that.mWireColor) &&
                Objects.equals(mWirePolarity, that.mWirePolarity) &&
                Objects.equals(mWireLocation, that.mWireLocation) &&
                Objects.equals(mWirePhoto, that.mWirePhoto) &&
                Objects.equals(mWireNote, that.mWireNote);
    }

}
