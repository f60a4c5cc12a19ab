/*
 * Turns raw bytes into uppercase hex text, or into a Long.
 */
package co.renrorio.directed.directlink.presentation.data.helper

class Util {

    companion object {
        fun bytesToHexString(bytes: ByteArray): String {
            var returnStr = ""

            for (b in bytes) {
                // %02X prints a signed byte as its low eight bits, so a byte of -1 gives "FF".
                returnStr += String.format("%02X", b)
            }

            return returnStr
        }

        /**
         * Reads the bytes big-endian: {0x01, 0x02} gives "0102", which parses to 258.
         */
        fun bytesToHexLong(bytes: ByteArray): Long {
            val hexString = bytesToHexString(bytes)
            val zeroByteString = "0".padEnd(bytes.size, '0')
            return if (hexString != zeroByteString) hexString.toLong(16) else 0L
        }
    }
}
