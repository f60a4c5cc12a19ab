package com.ixsafen.voxxware.ble.ngmm

/**
 * Identifies a particular hardware platform.
 */
enum class Platform private constructor(val id: Int) {
    /**
     * Ids are set explicitly, so reordering entries leaves each id unchanged.
     */
    DBALL(401),
    DBALL2(402),
    DBALL3(403),
    CM800(800),

    NGMM(933);
}
