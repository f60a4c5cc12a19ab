package com.ixsafen.voxxware.enumerators

/**
 * Enumeration for Command Direction
 */
enum class CommandDirection {
    /**
     * There are no ids; the name and declaration order are its only identity.
     */
    ONE_WAY,
    TWO_WAYS
}
