/*
 * Gson hook that reads an AuxTypeEnum from a JSON value through AuxTypeEnum.from.
 */
package com.ixsafen.voxxware.directLink.api.infrastructure

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import java.lang.reflect.Type

class AuxTypeEnumDeserializer : JsonDeserializer<AuxTypeEnum> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AuxTypeEnum? {
        return try {
            // An absent value or JSON null returns null, not the default; this return leaves the
            // try before the catch can act.
            if (json == null || json == JsonNull.INSTANCE) return null
            AuxTypeEnum.from(json.asString)
        } catch (e: Exception) {
            // Reached only when asString throws, for example on a JSON object, and gives the same
            // default as an unknown code.
            AuxTypeEnum.SWIPE_BUTTONS
        }

    }

}
