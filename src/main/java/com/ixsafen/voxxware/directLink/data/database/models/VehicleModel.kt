/*
 * Holds one vehicle model read from JSON by Gson, with each field mapped by SerializedName, plus a
 * photo Uri derived from the image filename. The Uri is transient, so Gson neither reads nor
 * writes it. Its initializer covers direct construction, and the GsonFire post-deserialize hook
 * rebuilds it because Gson may fill fields without running the constructor. Equality and hashing
 * include every field, the derived Uri too.
 */
package com.ixsafen.voxxware.directLink.data.database.models

import android.net.Uri
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.ixsafen.voxxware.directLink.data.database.helpers.Uris
import io.gsonfire.annotations.PostDeserialize
import java.util.Locale
import java.util.Objects

class VehicleModel(@SerializedName("ModelName")
                   val name: String,
                   @SerializedName("VehicleID")
                   val vehicleId: Int,
                   @SerializedName("notes")
                   val note: String,
                   @SerializedName("popup")
                   val isPopup: Boolean,
                   @SerializedName("HasOEMRemoteFunctionality")
                   private val mHasOemRemoteFunctionality: Boolean,
                   @SerializedName("Filename")
                   val mImageFilename: String) {

    @Transient
    var imageUri: Uri? = buildImageUri(mImageFilename)
        private set

    fun hasOemRemoteFunctionality(): Boolean {
        return mHasOemRemoteFunctionality
    }

    //GsonFire
    @PostDeserialize
    private fun postDeserialize() {
        imageUri = VehicleModel.buildImageUri(mImageFilename)
    }

    override fun hashCode(): Int {
        // Hashes the same fields that equals compares, which keeps the two methods consistent for
        // hash-based collections.
        return Objects.hash(name, vehicleId, note, isPopup, mHasOemRemoteFunctionality,
            mImageFilename, imageUri)
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj == null || javaClass != obj.javaClass) {
            return false
        }
        val model = obj as VehicleModel?
        return vehicleId == model!!.vehicleId && isPopup == model.isPopup && mHasOemRemoteFunctionality == model.mHasOemRemoteFunctionality && (name == model.name) && (note == model.note) && (mImageFilename == model.mImageFilename) && (imageUri == model.imageUri)
    }

    override fun toString(): String {
        // For example, name "Civic", id 42 and a non-empty note print as "Civic (42) [Note?:
        // true]". Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%s (%d) [Note?: %b]", name, vehicleId, hasNote())
    }

    fun hasNote(): Boolean {
        // TextUtils.isEmpty treats both null and "" as no note.
        return !TextUtils.isEmpty(note)
    }

    companion object {
        private val IMAGE_URI_FORMAT = "https://vehicle-photos.example/vehiclephotosgray/%s"

        private fun buildImageUri(imageFilename: String?): Uri? {
            // A null filename, possible when Gson leaves the field unset, yields a null Uri.
            // Otherwise the filename fills the %s slot of IMAGE_URI_FORMAT, and the parsed Uri
            // goes through Uris.encode.
            return if (imageFilename == null) null else Uris.encode(Uri.parse(String.format(Locale.US, IMAGE_URI_FORMAT, imageFilename)))
        }
    }
}
