/*
 * Names five platforms, each with a fixed integer id, such as NGMM at 933.
 */
package com.ixsafen.voxxware.enumerators

enum class Platform(val id : Int) {
    DBALL(401),
    DBALL2(402),
    DBALL3(403),
    CM800(800),
    NGMM(933)
}
