/*
 * Holds path and hex helpers: formatPath puts a directory between single slashes and appends a
 * file name, and bytesToHexLong parses the text built by bytesToHexString.
 */
package com.ixsafen.voxxware.ble.commands.helpers

object Util {
    fun formatPath(directory: String): String {
        // Passing an empty file name leaves the result ending in a slash, e.g. "docs" gives
        // "/docs/".
        return formatPath(directory, "")
    }

    fun formatPath(directory: String, filename: String): String {
        val formattedDirectory =
            if (directory.isNotBlank()) directory.removePrefix("/").removeSuffix("/").let { "/$it/" }
            else "/"

        return formattedDirectory + filename
    }

    // Returns 0 when the hex string equals the zero padding; otherwise parses it as a base-16 number.
    fun bytesToHexLong(bytes: ByteArray): Long {
        val hexString = bytesToHexString(bytes)

        return if (hexString == "0".padEnd(bytes.size, '0'))
            0
        else
            hexString.toLong(16)
    }

    fun bytesToHexString(bytes: ByteArray): String {
        val hexBuilder = StringBuilder()

        for (byte in bytes) {
            // Each byte becomes two uppercase digits, negative bytes included, so {0x0A, 0xFF}
            // gives "0AFF".
            hexBuilder.append(String.format("%02X", byte))
        }

        return hexBuilder.toString()
    }
}
