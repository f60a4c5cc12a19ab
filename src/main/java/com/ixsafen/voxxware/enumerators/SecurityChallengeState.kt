/*
 * Steps of a security challenge, each holding the packet lengths in bytes that it accepts. For
 * example, RECEIVE_CHALLENGE_REQUEST accepts 16, 17 or 8 bytes and formats as "16 or 17 or 8", in
 * declaration order.
 */
package com.ixsafen.voxxware.enumerators

import com.google.common.base.Joiner
import com.google.common.primitives.Ints

enum class SecurityChallengeState
private constructor(private vararg val mValidPacketLengths: Int) {

    RECEIVE_CHALLENGE_REQUEST(16, 17, 8),
    RECEIVE_AUTHORIZATION_STATUS(8, 1),
    COMPLETE(0);

    fun acceptsPacketLength(packetLengthInBytes: Int): Boolean {
        return Ints.contains(mValidPacketLengths, packetLengthInBytes)
    }

    fun getFormattedValidPacketLengths(): String {
        val joiner = Joiner.on(" or ")
        return joiner.join(Ints.asList(*mValidPacketLengths))
    }
}
