/*
 * Gson hook that reads a ComponentTypeUIEnum from a JSON value through ComponentTypeUIEnum.from.
 */
package com.ixsafen.voxxware.directLink.api.infrastructure

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import java.lang.reflect.Type

class ComponentTypeUIEnumDeserializer : JsonDeserializer<ComponentTypeUIEnum> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ComponentTypeUIEnum? {
        return try {
            // JSON null gives null, while an unrecognised string still gives SELECTOR, because
            // from never throws.
            if (json == null || json == JsonNull.INSTANCE) return null

            ComponentTypeUIEnum.from(json.asString)
        } catch (e: Exception) {
            // Unlike the aux-type and value-type deserializers, a throwing asString here yields
            // null instead of a default constant.
            null
        }
    }

}
