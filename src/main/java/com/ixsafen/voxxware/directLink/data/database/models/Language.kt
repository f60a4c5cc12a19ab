/*
 * Two supported languages, each tied to a fixed numeric id.
 */
package com.ixsafen.voxxware.directLink.data.database.models

enum class Language(val id: Int) {
	ENGLISH(1),
	FRENCH(2);
}
