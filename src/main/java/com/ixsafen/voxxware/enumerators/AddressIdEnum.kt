/*
 * Maps integer address ids to named AddressIdEnum entries, returning UNKNOWN for any unmatched
 * value.
 */
package com.ixsafen.voxxware.enumerators

/**
 * Enumeration for AddressId.
 * @property value value of the enum.
 */
enum class AddressIdEnum(val value: Int) {
    AUTO_ID(0),
    WSS_ID(40),
    MAIN_MODULE_ID(254),
    ANY_ID(255),
    /**
     * UNKNOWN shares 255 with ANY_ID, so from(255) returns ANY_ID, while UNKNOWN.value still reads
     * as 255.
     */
    UNKNOWN(255);

    companion object {
        fun from(intValue: Int): AddressIdEnum {
            return when (intValue) {
                AUTO_ID.value -> AUTO_ID
                WSS_ID.value -> WSS_ID
                MAIN_MODULE_ID.value -> MAIN_MODULE_ID
                ANY_ID.value -> ANY_ID
                else -> UNKNOWN
            }
        }
    }
}
