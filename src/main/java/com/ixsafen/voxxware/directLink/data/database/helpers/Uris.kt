/*
 * Percent-encodes a URI's text while keeping colons and slashes, then parses the result back into
 * a Uri.
 */
package com.ixsafen.voxxware.directLink.data.database.helpers

import android.net.Uri

object Uris {

	fun encode(original: Uri): Uri {
		return Uri.parse(Uri.encode(original.toString(), ":/"))
	}
}
