/*
 * Steps of security pairing, each holding the packet lengths in bytes that it accepts.
 * acceptsPacketLength checks membership, and getFormattedValidPacketLengths joins the lengths with
 * " or "; for example, RECEIVE_REMOTE_PUBLIC_DATA gives "16 or 1".
 */
package com.ixsafen.voxxware.enumerators

import com.google.common.base.Joiner
import com.google.common.primitives.Ints

enum class SecurityPairingState
constructor(private vararg var mValidPacketLengths: Int) {

    RECEIVE_COMMON_DATA(17),
    RECEIVE_REMOTE_PUBLIC_DATA(16, 1),
    COMPLETE(0);

    // An ordinary method, not a constructor: it replaces this entry's accepted lengths for every
    // later check.
    open fun SecurityPairingState(vararg validPacketLengths: Int) {
        mValidPacketLengths = validPacketLengths
    }

    open fun acceptsPacketLength(packetLengthInBytes: Int): Boolean {
        return Ints.contains(mValidPacketLengths, packetLengthInBytes)
    }

    open fun getFormattedValidPacketLengths(): String? {
        val joiner = Joiner.on(" or ")
        return joiner.join(Ints.asList(*mValidPacketLengths))
    }
}
