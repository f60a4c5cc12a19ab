/*
 * Describes one vehicle make and derives an image Uri from its name when the object is built. The
 * name loses its slashes, is inserted into IMAGE_URI_FORMAT with the US locale, then parsed into a
 * Uri and handed to Uris.encode.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.makes

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.directLink.data.database.helpers.Uris
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult
import java.util.Locale
import java.util.regex.Pattern

@JsonClass(generateAdapter = true)
class DTMakes(
    @Json(name = "vehicleMakeID") var vehicleMakeID: Int = -1,
    @Json(name = "vehicleMakeName") var vehicleMakeName: String = ""
) : DTBaseResult {
    
    /**
     * Excluded from serialization and fixed at construction, so later changes to vehicleMakeName
     * do not update it.
     */
    @Transient
    val imageUri: Uri? = buildImageUri(vehicleMakeName)

    companion object {
        val IMAGE_URI_FORMAT = "https://www.vehicle-images.example/images/v1/v/%s.gif"
        // Matches each forward slash or backslash, so "A/B\C" becomes "ABC".
        private val SLASHES_REGEX = Pattern.compile("/|\\\\")

        private fun buildImageUri(make: String?): Uri? {
            return if (make == null) {
                null
            } else Uris.encode(
                Uri.parse(
                    String.format(
                        Locale.US,
                        IMAGE_URI_FORMAT,
                        sanitizeMakeForUri(make)
                    )
                )
            )

        }

        // Slashes in the make name would break the image path
        private fun sanitizeMakeForUri(make: String): String {
            return SLASHES_REGEX.matcher(make).replaceAll("")
        }
    }
}
