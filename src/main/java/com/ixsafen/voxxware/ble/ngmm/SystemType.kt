/*
 * Enumerates system types by byte value for Parceler bean serialization. fromValue scans in
 * declaration order and falls back to NOT_SET, e.g. 0x2 gives SECURITY_SYSTEM and 0x7 gives
 * NOT_SET.
 */
package com.ixsafen.voxxware.ble.ngmm

import com.google.common.collect.FluentIterable
import org.parceler.Parcel
import org.parceler.ParcelConstructor
import org.parceler.ParcelProperty

@Parcel(Parcel.Serialization.BEAN)
enum class SystemType @ParcelConstructor
constructor(
        @field:ParcelProperty("value") val value: Byte) {

    NONE(0x0),
    REMOTE_START(0x1),
    SECURITY_SYSTEM(0x2),
    REMOTE_START_SECURITY(0x3),

    NOT_SET(-1);

    companion object {
        fun fromValue(value: Byte): SystemType {
            return FluentIterable.from(SystemType.values())
                    .firstMatch { type -> type != null && type.value == value }
                    .or(NOT_SET)
        }
    }
}
