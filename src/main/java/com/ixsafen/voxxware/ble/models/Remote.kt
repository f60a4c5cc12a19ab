/*
 * Holds one remote's data, mapped from JSON through Gson field names, and can also travel through
 * Java serialization or its Parcelable wrapper. The image URI is derived from the filename, either
 * in the full constructor or after Gson fills the fields. Equality and hashing cover the same
 * seven fields, the derived URI included.
 */
package com.ixsafen.voxxware.ble.models

import android.net.Uri
import com.google.common.base.Objects
import com.google.gson.annotations.SerializedName
import com.ixsafen.voxxware.directLink.data.database.helpers.Uris
import io.gsonfire.annotations.PostDeserialize
import java.io.Serializable
import java.util.Locale
import org.parceler.Parcel

@Parcel
class Remote : Serializable {
	@SerializedName("RFID") var id: Int = 0
	@SerializedName("RFName") var name: String? = null
	@SerializedName("ValID") var valueId: Byte = 0
	@SerializedName("HasDisplayScreen") var mHasDisplayScreen: Boolean = false
	/**
	 * Stored as an Int. isActive treats any nonzero value as active, so 2 reads as true.
	 */
	@SerializedName("State") var mIsActive: Int = 0
	@SerializedName("Picture") var imageFilename: String? = null

	@Transient
	var imageUri: Uri? = null
		private set

	constructor()

	/**
	 * Unlike the no-argument constructor, this one derives imageUri at once, so its instances need
	 * no post-deserialization step.
	 */
	constructor(id: Int, name: String?, imageFilename: String?, valueId: Byte) {
		this.id = id
		this.name = name
		this.imageFilename = imageFilename
		this.imageUri = buildImageUri(imageFilename)
		this.valueId = valueId
	}

	fun hasDisplayScreen(): Boolean {
		return mHasDisplayScreen
	}

	val isActive: Boolean
		get() = mIsActive != 0

	// The image URI is not serialized, so it is rebuilt from the filename after Gson deserialization.
	@PostDeserialize
	private fun postDeserialize() {
		imageUri = buildImageUri(imageFilename)
	}

    override fun hashCode(): Int = Objects.hashCode(id, name, valueId, mHasDisplayScreen, mIsActive, imageFilename, imageUri)

    override fun equals(other: Any?): Boolean {
		if (this === other) { return true }
		if (other == null || javaClass != other.javaClass) { return false }
		val remote = other as Remote
		return id == remote.id &&
                valueId == remote.valueId &&
                mHasDisplayScreen == remote.mHasDisplayScreen &&
                mIsActive == remote.mIsActive &&
                Objects.equal(name, remote.name) &&
                Objects.equal(imageFilename, remote.imageFilename) &&
                Objects.equal(imageUri, remote.imageUri)
	}

	/**
	 * Formats with the US locale, so name "Den" and id 7 give "Den (7)". A null name prints as
	 * "null (7)".
	 */
	override fun toString(): String = String.format(Locale.US, "%s (%d)", name, id)

	companion object {
		const val IMAGE_URI_FORMAT = "https://www.remote-vendor.example/images/v1/flashfirmware/%s"

		private fun buildImageUri(imageFilename: String?): Uri? {
			// A null filename gives a null URI instead of a filled template. Otherwise the
			// filename fills the %s slot, and the parsed URI is passed through Uris.encode.
			return if (imageFilename == null) {
				null
			} else {
                Uris.encode(Uri.parse(String.format(Locale.US, IMAGE_URI_FORMAT, imageFilename)))
			}
		}
	}
}
