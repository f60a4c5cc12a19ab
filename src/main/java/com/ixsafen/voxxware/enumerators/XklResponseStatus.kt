package com.ixsafen.voxxware.enumerators

/**
 * List of status response for XKL request.
 *
 * @property id Unique ID to map the XKL response to a status for the command execution.
 */
enum class XklResponseStatus(val id: Int) {
    /**
     * The request was successful.
     */
    SUCCESS(0x00),

    /**
     * The request returned an error.
     */
    ERROR(0x01),

    /**
     * The request is write protected.
     */
    WRITE_PROTECTED(0x02),

    /**
     * The request name file was not found.
     */
    NAME_NOT_FOUND(0x03),

    /**
     * The request has a duplicate name file.
     */
    NAME_DUPLICATE(0x04),

    /**
     * The request has unknown file format type.
     */
    FORMAT_UNKNOWN(0x05),

    /**
     * The request status is unknown.
     */
    UNKNOWN(0xFF);

    /**
     * Never returns null. Ids with no match fall back to UNKNOWN, so fromId(0x03) gives
     * NAME_NOT_FOUND and fromId(0x42) gives UNKNOWN.
     */
    companion object {
        /**
         * Map the response data to the appropriate status value.
         *
         * @param id Value to convert to status.
         *
         * @return mapped status.
         */
        fun fromId(id: Int) = values().firstOrNull { it.id == id } ?: UNKNOWN
    }
}
