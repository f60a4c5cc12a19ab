/*
 * Holds one vehicle model read from JSON by a Moshi-generated adapter, with each property falling
 * back to its default when its key is absent. Construction also derives imageUri from filename
 * through the companion's formatter.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.models

import android.net.Uri

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.directLink.data.database.helpers.Uris
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

import java.util.Locale

/**
 * imageUri is Transient, so JSON adapters skip it, and because filename is a var, reassigning it
 * later leaves imageUri unchanged.
 */
@JsonClass(generateAdapter = true)
class DTModel(

        @Json(name = "modelName")
        var modelName: String = "",

        @Json(name = "vehicleID")
        var vehicleID: Int = -1,

        @Json(name = "notes")
        var notes: String? = null,

        @Json(name = "popup")
        var popup: Boolean = false,

        @Json(name = "hasOEMRemoteFunctionality")
        var hasOEMRemoteFunctionality: Boolean = false,

        @Json(name = "filename")
        var filename: String = "",

        @Json(name = "vehiclekeyimages")
        var vehiclekeyimages: String? = null

) : DTBaseResult {

    companion object {

        private const val IMAGE_URI_FORMAT = "https://images.example/vehiclephotosgray/%s"

        private fun buildImageUri(imageFilename: String?): Uri? =
                if (imageFilename == null) null else {
                    // Locale.US keeps formatting independent of the device's default locale; the
                    // result is parsed, then passed to Uris.encode.
                    Uris.encode(Uri.parse(String.format(Locale.US, IMAGE_URI_FORMAT, imageFilename)))
                }
    }

    // Built once from the filename given at construction time.
    @Transient
    val imageUri: Uri? = buildImageUri(filename)
}
