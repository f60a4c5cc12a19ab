/*
 * Holds a product line's title, id and image filename as mapped from JSON, plus an image URI
 * derived from the filename on construction or after Gson deserialization. Equality and hashing
 * use all four fields, so two brands with the same data and URI compare equal.
 */
package com.ixsafen.voxxware.ble.models

import android.net.Uri
import com.google.gson.annotations.SerializedName
import io.gsonfire.annotations.PostDeserialize
import java.io.Serializable
import java.util.Locale
import java.util.Objects
import org.parceler.Parcel

@Parcel
class RemoteBrand : Serializable {
	@SerializedName("PL_Title") var name: String? = null
	@SerializedName("PL_ImageFileName") var imageFilename: String? = null
	@SerializedName("ProductLineID") var productLineId: Int = 0

	/**
	 * Unlike Remote's URI, this one has a public setter, so callers can replace the derived value.
	 */
	@Transient
	var imageUri: Uri? = null

	constructor()

	constructor(name: String?, productLineId: Int, imageFilename: String?) {
		this.name = name
		this.imageFilename = imageFilename
		this.productLineId = productLineId
		this.imageUri = buildImageUri(imageFilename)
	}

	// The image URI is not serialized, so it is rebuilt from the filename after Gson deserialization.
	@PostDeserialize
	private fun postDeserialize() {
		imageUri = buildImageUri(imageFilename)
	}

	override fun hashCode(): Int = Objects.hash(name, productLineId, imageFilename, imageUri)

	override fun equals(other: Any?): Boolean {
		if (this === other) { return true }
		if (other == null || javaClass != other.javaClass) { return false }
		val brand = other as RemoteBrand
		return productLineId == brand.productLineId &&
                name == brand.name &&
                imageFilename == brand.imageFilename &&
                imageUri == brand.imageUri
	}

	override fun toString(): String = name!!
	companion object {
		const val IMAGE_URI_FORMAT = "https://www.remote-vendor.example/repository/productlines/s/%s"

		private fun buildImageUri(imageFilename: String?): Uri? {
			// A null filename gives a null URI. Otherwise the filename is put into the template
			// and parsed directly, with no extra encoding step.
			return if (imageFilename == null) {
				null
			} else {
				Uri.parse(String.format(Locale.US, IMAGE_URI_FORMAT, imageFilename))
			}
		}
	}
}
