/*
 * Gson model of a vehicle make that derives an image URI from the make name. The URI is
 * @Transient, so it is never read from JSON. It is computed at construction and again in the
 * gson-fire post-deserialize hook.
 */
package com.ixsafen.voxxware.directLink.data.database.models

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.ixsafen.voxxware.directLink.data.database.helpers.Uris
import io.gsonfire.annotations.PostDeserialize
import java.util.Locale
import java.util.regex.Pattern

@Suppress("unused")
class VehicleMake(@SerializedName("VehicleMakeID") val id: Int, @SerializedName("VehicleMakeName") val name: String) {

	@Transient
	var imageUri: Uri? = buildImageUri(name)
		private set

	@PostDeserialize
	@Suppress("unused")
	private fun postDeserialize() {
		imageUri = buildImageUri(name)
	}

	companion object {

		private val SLASHES_REGEX = Pattern.compile("/|\\\\")
		val IMAGE_URI_FORMAT = "https://www.vehicle-images.example/images/v1/v/%s.gif"

		/**
		 * Slashes and backslashes are stripped and the name fills the format. The result is then
		 * encoded keeping ':' and '/', so "A/B Co" ends as ".../AB%20Co.gif".
		 */
		private fun buildImageUri(make: String?): Uri? {
			return if (make == null) {
				null
			} else Uris.encode(Uri.parse(String.format(Locale.US, IMAGE_URI_FORMAT, sanitizeMakeForUri(make))))

		}

		private fun sanitizeMakeForUri(make: String) = SLASHES_REGEX.matcher(make).replaceAll("")
	}
}
