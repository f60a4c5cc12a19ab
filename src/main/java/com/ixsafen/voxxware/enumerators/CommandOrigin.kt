package com.ixsafen.voxxware.enumerators

/**
 * Enumeration for Command origin
 */
enum class CommandOrigin {
    /**
     * There are no ids; the name and declaration order are its only identity.
     */
    BLUETOOTH,
    CELLULAR,
    NGMM
}
