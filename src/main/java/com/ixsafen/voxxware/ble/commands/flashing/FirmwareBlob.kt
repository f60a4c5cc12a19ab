/*
 * Holds the text of the JSON field "ENC" and splits it into lines on "\r\n". Each line is trimmed,
 * and empty lines are dropped. For example, "a\r\n\r\n b \r\n" gives ["a", "b"], a count of 2.
 */
package com.ixsafen.voxxware.ble.commands.flashing

import com.google.common.base.Splitter
import com.google.common.collect.Iterables
import com.google.gson.annotations.SerializedName

class FirmwareBlob(@SerializedName("ENC") val data: String) {

    /**
     * Split again on every access. lineCount walks the whole result, while linesTh builds a list
     * whose size is direct.
     */
    val lines: Iterable<String>
        // Google guava library
        get() = Splitter.on(CRLF).trimResults().omitEmptyStrings().split(data)

    val lineCount: Int
        get() = Iterables.size(lines)

    val linesTh: List<String>
        get() = Splitter.on(CRLF).trimResults().omitEmptyStrings().splitToList(data)

    val lineCountTh: Int
        get() = linesTh.size

    companion object {

        private val CRLF = "\r\n"
    }

}
