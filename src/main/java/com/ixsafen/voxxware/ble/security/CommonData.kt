/*
 * Checks received packets against the lengths accepted by the common-data and remote-public-data
 * pairing states, returning each result as a single-item Observable.
 */
package com.ixsafen.voxxware.ble.security

import com.ixsafen.voxxware.ble.pairTo.ProcessData
import com.ixsafen.voxxware.enumerators.SecurityPairingState
import io.reactivex.Observable

internal class CommonData {

    private var processor = ProcessData()

    /**
     * Only the array length is checked; the bytes themselves are not inspected.
     */
    fun isCorrectCommon(bytes: ByteArray): Observable<Boolean> {
        return SecurityPairingState.RECEIVE_COMMON_DATA.acceptsPacketLength(
            packetLengthInBytes = bytes.size
        ).run { Observable.just(this) }
    }


    fun isCorrectStatus(bytes: ByteArray): Observable<Boolean> {
        return  SecurityPairingState.RECEIVE_REMOTE_PUBLIC_DATA.acceptsPacketLength(
            packetLengthInBytes = bytes.size
        ).run { Observable.just(this) }

    }

}
