/*
 * Enumerates account access levels, each keyed by an integer id.
 */
package com.ixsafen.voxxware.directLink.enums

enum class AccountType(val id: Int) {
    NO_SPECIAL_ACCESS(0),
    ALPHA_TESTER(1),
    INTERNAL(2),
    ALPHA_TESTER_AND_INTERNAL(3);
    companion object {
        /**
         * Any id without a matching entry, such as 7 or -1, yields NO_SPECIAL_ACCESS.
         */
        fun fromId(id: Int) = values().firstOrNull { it.id == id } ?: NO_SPECIAL_ACCESS
    }
}
