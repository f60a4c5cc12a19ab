/*
 * Gson hook that reads a ValueTypeEnum from a JSON value through ValueTypeEnum.from.
 */
package com.ixsafen.voxxware.directLink.api.infrastructure

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import java.lang.reflect.Type

class ValueTypeEnumDeserializer : JsonDeserializer<ValueTypeEnum> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ValueTypeEnum? {
        return try {
            // An absent value or JSON null returns null; only an exception from asString reaches
            // the catch.
            if (json == null || json == JsonNull.INSTANCE) return null
            ValueTypeEnum.from(json.asString)
        } catch (e: Exception) {
            // Falling back to INT matches from's own default, so bad input and unknown codes give
            // the same result.
            ValueTypeEnum.INT
        }

    }

}
