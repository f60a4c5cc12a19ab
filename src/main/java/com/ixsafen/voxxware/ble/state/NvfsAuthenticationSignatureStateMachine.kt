/*
 * Sends one authentication signature request and completes with no value once the device reports
 * it done. start sets up the two states and writes the request packet. processPacket ignores every
 * response type except FLASH_NVFS_AUTHSIG_COMPLETE, which moves to the final state, checks the
 * response status and then finishes with null, stopping early if either step has already ended the
 * machine.
 */
package com.ixsafen.voxxware.ble.state

import com.google.common.base.Preconditions
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.nvfs.NvfsAuthenticationSignatureRequest
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import java.util.concurrent.TimeUnit

class NvfsAuthenticationSignatureStateMachine(authenticationSignatureRequest: NvfsAuthenticationSignatureRequest,
                                              bleConnection: RxBleConnection,
                                              timeout: Long,
                                              timeoutUnit: TimeUnit) :
        NvfsStateMachine<Void, NvfsAuthenticationSignatureStateMachine.NvfsAuthSigState>(bleConnection,
                timeout,
                timeoutUnit) {
    private val authenticationSignatureRequest: NvfsAuthenticationSignatureRequest = Preconditions.checkNotNull(
            authenticationSignatureRequest,
            "AuthenticationSignatureRequest must be set.")

    override fun start() {
        // States are set before the write so that a reply arriving quickly finds a state list
        // ready.
        states(*NvfsAuthSigState.values())
        writePacket(authenticationSignatureRequest.getPacket())
    }

    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        // Reading the type consumes it from the decoder; any other type is ignored and the machine
        // keeps waiting.
        val responseType = packetDecoder!!.readResponseType()
        when (responseType) {
            XklPacketType.FLASH_NVFS_AUTHSIG_COMPLETE -> processComplete(packetDecoder)
            else -> {}
        }
    }

    private fun processComplete(packetDecoder: XklPacketDecoder) {
        transitionTo(NvfsAuthSigState.COMPLETE_RECEIVED)
        // transitionTo may already have failed the machine, for example on a second complete
        // packet arriving while already in COMPLETE_RECEIVED.
        if (isFinished()) {
            return
        }
        checkResponseStatus(packetDecoder)
        if (isFinished()) {
            return
        }
        finishWithResult(null)
    }

    enum class NvfsAuthSigState {
        START,
        COMPLETE_RECEIVED
    }
}
