/*
 * Gson hook that writes a ValueTypeEnum as its code string, or JSON null when the value is null.
 */
package com.ixsafen.voxxware.directLink.api.infrastructure

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class ValueTypeEnumSerializer : JsonSerializer<ValueTypeEnum> {
    override fun serialize(
        src: ValueTypeEnum?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return if (src == null) {
            JsonNull.INSTANCE
        } else {
            // HEX is written as "HEX", which ValueTypeEnum.from maps back to HEX.
            JsonPrimitive(src.toString())
        }
    }

}
