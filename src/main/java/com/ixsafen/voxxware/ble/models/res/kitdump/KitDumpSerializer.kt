/*
 * Writes a name-to-bytes map as one string in the format KitDumpDeserializer reads. Entries appear
 * in the map's iteration order and are joined by "++++". Each entry is the name, then "====", then
 * every byte as " " plus its unsigned decimal value.
 */
package com.ixsafen.voxxware.ble.models.res.kitdump

import java.util.Locale

object KitDumpSerializer {

    fun serialize(nvfsValues: Map<String, ByteArray>): String {
        val arraySize = nvfsValues.size
        val stringBuilder = StringBuilder()
        var nvfsValuesCount = 0

        for ((key, value) in nvfsValues) {
            appendNvfsEntry(stringBuilder, key, value)
            nvfsValuesCount++
            if (nvfsValuesCount < arraySize) {
                stringBuilder.append("++++")
            }
        }
        return stringBuilder.toString()
    }

    private fun appendNvfsEntry(stringBuilder: StringBuilder, name: String, value: ByteArray) {
        appendNvfsName(stringBuilder, name)
        appendNvfsValue(stringBuilder, value)
    }

    private fun appendNvfsName(stringBuilder: StringBuilder, name: String) {
        stringBuilder.append(name).append("====")
    }

    private fun appendNvfsValue(stringBuilder: StringBuilder, value: ByteArray) {
        for (byteInArray in value) {
            // Masking with 0xFF writes bytes as 0..255, so -1 is written as "255". Locale.US keeps
            // the digits ASCII for the parser.
            stringBuilder.append(" ").append(String.format(Locale.US, "%d", byteInArray.toInt() and 0xFF))
        }
    }
}
