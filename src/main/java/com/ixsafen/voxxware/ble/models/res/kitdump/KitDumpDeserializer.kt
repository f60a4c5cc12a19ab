/*
 * Parses a text dump into a map from name to byte array, reversing the format KitDumpSerializer
 * writes. Entries are split on "++++", each entry is split into a name and a value at "====", and
 * the value is read as space-separated decimal numbers.
 */
package com.ixsafen.voxxware.ble.models.res.kitdump

import com.google.common.collect.Maps

object KitDumpDeserializer {
    fun deserialize(kitDump: String): Map<String, ByteArray> {
        val maps = Maps.newHashMap<String, ByteArray>()
        val splittedVariables = splitVariables(kitDump)

        for (v in splittedVariables) {
            if (v.isEmpty()) continue
            val splittedVariable = splitVariable(v)
            // A later entry with the same name replaces an earlier one. An entry without "===="
            // maps its whole text to an empty array, because splitBytes turns "" into no numbers.
            maps[splittedVariable.getOrElse(0) { "" }] = splitBytes(splittedVariable.getOrElse(1) { "" })
        }
        return maps
    }

    private fun splitVariables(kitDump: String): Array<String> {
        return kitDump.split("\\+{4}".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    }

    private fun splitVariable(variable: String): Array<String> {
        // The optional space after "====" removes the space the serializer writes before each
        // byte. So "A==== 1 255" gives "A" and "1 255".
        return variable.split("==== ?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    }

    private fun splitBytes(stringOfBytes: String): ByteArray {
        val arrayOfIntStrings = stringOfBytes.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val bytes = ByteArray(arrayOfIntStrings.size)
        for (i in bytes.indices) {
            // Decimal text 0 to 255 wraps into a signed byte, so "255" becomes -1. Two spaces in a
            // row leave an empty token, and Integer.parseInt throws NumberFormatException on it,
            // as it does on any non-numeric token.
            bytes[i] = Integer.parseInt(arrayOfIntStrings[i]).toByte()
        }
        return bytes
    }
}
