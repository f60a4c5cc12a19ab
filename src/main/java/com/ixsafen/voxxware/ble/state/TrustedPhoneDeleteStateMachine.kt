/*
 * Sends a trusted-phone delete request and finishes with a null result once the device replies
 * with either WHITELIST_DELETE1 or FLASH_NVFS_WR_AKN. start writes the request's packet, and
 * processPacket checks the response type of each decoded reply. Any other response type is
 * ignored, and the machine keeps waiting.
 */
package com.ixsafen.voxxware.ble.state

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.whitelist.TrustedPhoneDeleteRequest
import java.io.EOFException
import java.util.concurrent.TimeUnit

/**
 * bleConnection is asserted non-null when it is passed to the base class, so a null connection
 * throws at construction.
 */
class TrustedPhoneDeleteStateMachine(
        private val mTrustedPhoneDeleteRequest: TrustedPhoneDeleteRequest,
        bleConnection: RxBleConnection?,
        timeout: Long,
        timeoutUnit: TimeUnit?) : NgmmStateMachine<Void?, TrustedPhoneDeleteStateMachine.WhiteListReadStates?>(bleConnection!!, timeout, timeoutUnit) {

    enum class WhiteListReadStates {
        START
    }

    override fun start() {
        states(*WhiteListReadStates.values())
        writePacket(mTrustedPhoneDeleteRequest.getPacket())
    }

    @Throws(PacketException::class, EOFException::class)
    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        // Either response type counts as success; the machine carries no data back, so the result
        // is null.
        when (packetDecoder!!.readResponseType()) {
            XklPacketType.WHITELIST_DELETE1, XklPacketType.FLASH_NVFS_WR_AKN ->
                finishWithResult(null)
            else -> {}
        }
    }

}
