/*
 * Names the two byte orders a multi-byte value can use.
 */
package com.ixsafen.voxxware.enumerators

enum class Endianness {
    LITTLE,
    BIG;
}
