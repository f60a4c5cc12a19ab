/*
 * Four regions, each with a numeric id and a legacy id, which is 0 for every one of them.
 */
package com.ixsafen.voxxware.directLink.data.database.models

enum class Region(val id: Int,
                  val legacyId: Int) {
	CANADA(38, 0),
	UNITED_STATES(223, 0),
	EUROPE(240, 0),
	ASIA(244, 0);
}
