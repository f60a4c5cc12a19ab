/*
 * Collects the peripherals that answer a bus scan: start writes one MP_FORWARD request to the
 * automatic address with the bus protocol, and every MP_RESPONSE that arrives is decoded and
 * stored by a UUID derived from its identifier bytes. No packet marks the end of the scan.
 * Instead, a timer started once the request is written raises a TimeoutException, which this class
 * turns into a normal completion that returns whatever was collected, possibly an empty list.
 */
package com.ixsafen.voxxware.ble.state

import com.google.common.annotations.VisibleForTesting
import com.google.common.collect.Lists
import com.google.common.collect.Maps
import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.protocol.Protocol
import com.ixsafen.voxxware.ble.protocol.bus.AddressId
import com.ixsafen.voxxware.ble.protocol.bus.Peripheral

import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import timber.log.Timber

class ScanPeripheralStateMachine @VisibleForTesting constructor(
    bleConnection: RxBleConnection?,
    private val timeout: Long,
    private val timeoutUnit: TimeUnit?
) : NgmmStateMachine<List<Peripheral>, ScanPeripheralStateMachine.States>(
    bleConnection!!,
    timeout,
    timeoutUnit
) {
    /**
     * Keyed by a name-based UUID of the 16 identifier bytes, so repeated answers from the same
     * peripheral replace the earlier entry instead of adding duplicates.
     */
    private val peripherals: MutableMap<UUID, Peripheral>

    enum class States {
        START, COMPLETE
    }

    constructor(bleConnection: RxBleConnection) : this(
        bleConnection,
        TIMEOUT_IN_MILLISECONDS.toLong(),
        TimeUnit.MILLISECONDS
    )

    override fun start() {
        states(*States.values())
        writePacket(
            XklPacket.encoder().writeType(XklPacketType.MP_FORWARD)
                .writeRaw(AddressId.AUTOMATIC.value).writeRaw(Protocol.BUS.id)
                .writeRaw(0xFF.toByte()).encode()
        )
    }

    override fun processPacket(packetDecoder: XklPacketDecoder?) {
        if (packetDecoder!!.readResponseType() === XklPacketType.MP_RESPONSE) {
            processScanResponse(packetDecoder!!)
        }
    }

    /**
     * Once the request is written, the bus has the timeout to answer; then the scan times out.
     */
    override fun onPacketWritten() {
        rx.Observable.timer(timeout, timeoutUnit!!).subscribe { finishWithError(TimeoutException()) }
    }

    /**
     * Only the timeout is treated as success; every other error goes to the base class unchanged.
     */
    override fun finishWithError(throwable: Throwable?) {
        if (throwable is TimeoutException) {
            processComplete()
            return
        }
        super.finishWithError(throwable)
    }

    private fun processScanResponse(decoder: XklPacketDecoder) {
        Timber.d("About to decode peripheral connected to bus.")
        val peripheral = decodePeripheral(decoder)
        if (peripheral != null) {
            val uuid = UUID.nameUUIDFromBytes(peripheral.uuid)
            peripherals[uuid] = peripheral
        }
    }

    /**
     * A response counts only if its protocol byte is the bus id and the byte after it repeats the
     * address byte. Otherwise it is dropped, and the 16 identifier bytes are not read.
     */
    private fun decodePeripheral(decoder: XklPacketDecoder): Peripheral? {
        val address: Byte = decoder.readByte()
        val protocol: Byte = decoder.readByte()
        return if (protocol != Protocol.BUS.id) {
            null
        } else if (decoder.readByte() == address) {
            Peripheral(
                AddressId.of(address),
                Protocol.fromId(protocol),
                decoder.readBytes(UUID_LENGTH_IN_BYTES)
            )
        } else null
    }

    private fun processComplete() {
        transitionTo(States.COMPLETE)
        if (isFinished()) {
            return
        }
        finishWithResult(Lists.newArrayList(peripherals.values))
    }

    companion object {
        private const val UUID_LENGTH_IN_BYTES = 16
        /**
         * Default wait used by the single-argument constructor: 1.5 seconds after the request is
         * written.
         */
        private const val TIMEOUT_IN_MILLISECONDS = 1500
    }

    init {
        peripherals = Maps.newHashMap()
    }
}
