/*
 * Converts between Uri and its string form, passing null through unchanged in both directions.
 */
package com.ixsafen.voxxware.directLink.parceler.converters

import android.net.Uri

class UriConverters {
    fun fromString(value: String?): Uri? {
        return value?.let { Uri.parse(value) }
    }

    fun toString(uri: Uri?): String? {
        return uri?.toString()
    }
}
