/*
 * Keeps a region and a language as nullable name strings. The Enums helper converts them to and
 * from the Region and Language enums on every get and set.
 */
package com.ixsafen.voxxware.directLink.data.database

import com.ixsafen.voxxware.directLink.data.database.helpers.Enums
import com.ixsafen.voxxware.directLink.data.database.models.Language
import com.ixsafen.voxxware.directLink.data.database.models.Region

class UserSettings {

    /**
     * Both backing strings stay null until region or language is assigned.
     */
    private var mRegion: String? = null
    private var mLanguage: String? = null

    fun UserSettings(region: Region, language: Language?) {
        this.region = region
        setLanguage(language)
    }

    var region: Region
        get() = Enums.valueOf(Region::class.java, mRegion)
        set(value) {mRegion = Enums.name(value)}

    fun getLanguage(): Language = Enums.valueOf(Language::class.java, mLanguage)

    fun setLanguage(language: Language?) {mLanguage = Enums.name(language)}
}
