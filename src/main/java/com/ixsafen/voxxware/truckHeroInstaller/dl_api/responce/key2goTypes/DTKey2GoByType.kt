/*
 * Holds one key entry whose string comes from the JSON key key and defaults to empty.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.key2goTypes

import com.squareup.moshi.Json

class DTKey2GoByType(
    @Json(name = "key") var key: String = "",
)
