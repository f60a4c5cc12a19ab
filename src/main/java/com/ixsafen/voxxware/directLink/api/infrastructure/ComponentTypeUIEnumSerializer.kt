/*
 * Gson hook that writes a ComponentTypeUIEnum as its code, for example TOGGLE as "TOGGLE", and a
 * null value as JSON null.
 */
package com.ixsafen.voxxware.directLink.api.infrastructure

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class ComponentTypeUIEnumSerializer : JsonSerializer<ComponentTypeUIEnum> {
    override fun serialize(
        src: ComponentTypeUIEnum?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return if (src == null) {
            JsonNull.INSTANCE
        } else {
            // toString returns the code, so the output is always a string that from maps back to
            // the same constant.
            JsonPrimitive(src.toString())
        }
    }

}
