/*
 * Reads broadcast data from an NGMM device in two ways. d2dMessages listens for notifications on
 * the CONTROL_FROM characteristic with RxJava 2. It gathers their chunks in one shared Payload
 * buffer until a packet ends, and emits only packets that decode as D2D receive messages.
 * readEvents and readD2DEvents run a ReadBroadcastEventsStateMachine from a starting sequence
 * number as an RxJava 1 observable, and readD2DEvents keeps and decodes just the D2D entries of
 * the first batch of events.
 */
package com.ixsafen.voxxware.ble.operations

import android.content.Context

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.ixsafen.voxxware.ble.broadcast.BroadcastEvents
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.protocol.Payload
import com.ixsafen.voxxware.ble.protocol.Protocol
import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessage
import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessageDecoder
import com.ixsafen.voxxware.ble.state.ReadBroadcastEventsStateMachine
import com.ixsafen.voxxware.ble.utility.NgmmCharacteristics

import io.reactivex.Maybe
import io.reactivex.Observable

import java.io.EOFException
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * All three arguments must be non-null, because the !! checks throw before the base class is
 * built.
 */
class BroadcastOperations(context: Context?, device: RxBleDevice?, connection: RxBleConnection?) : AbstractNgmmDeviceOperations(context!!, device!!, connection!!) {

    private val mPayload = Payload()

    fun d2dMessages() : Observable<D2DMessage<*>?> {
        // setupNotification emits an inner observable of notification byte arrays, which flatMap
        // flattens; a callable returning null yields an empty Maybe, so incomplete or undecodable
        // chunks produce no item.
        return connection!!
            .setupNotification(NgmmCharacteristics.CONTROL_FROM)
            .flatMap { it }
            .flatMapMaybe { bytes -> Maybe.fromCallable<D2DMessage<*>?> { tryDecodeD2DMessage(bytes) } }
            .filter { it != null }
    }

    fun readEvents(startingSequenceNumber: Int) : rx.Observable<BroadcastEvents> {
        // Uses the toObservable overload without a timeout wrapper; the 10-second limit is passed
        // to the state machine itself.
        return toObservable(
                ReadBroadcastEventsStateMachine(startingSequenceNumber, connection, 10L, TimeUnit.SECONDS)
            )
            .doOnSubscribe { Timber.d("About to read broadcast events starting at sequence number [%d] from device.", startingSequenceNumber) }
    }

    fun readD2DEvents(startingSequenceNumber: Int) : rx.Observable<out D2DMessage<*>?> {
        return readEvents(startingSequenceNumber)
            .take(1)
            .flatMap { rx.Observable.from(it) }
            .filter { it.protocol == Protocol.D2D }
            .map { D2DMessageDecoder.decode(it.protocolData) }
            .filter { it != null }
    }

    private fun tryDecodeD2DMessage(payload: ByteArray?) : D2DMessage<*>? {
        try {
            mPayload.addData(payload!!)
            if (mPayload.isEndOfPacket) {
                val packetBytes = mPayload.toByteArray()
                val decoder = XklPacket.decoder(packetBytes)
                // The buffer is cleared before the type check, so a finished packet of any other
                // type is dropped and the next notification starts a new packet.
                mPayload.clear()
                if (decoder.readResponseType() == XklPacketType.D2D_RECEIVE) {
                    return D2DMessageDecoder.decode(decoder)
                }
            }
        } catch (ex: PacketException) {
            Timber.d(ex, "An error occurred while decoding D2D message from payload [%s].", Bytes.bytesToHex(payload))
        } catch (ex: EOFException) {
            Timber.d(ex, "An error occurred while decoding D2D message from payload [%s].", Bytes.bytesToHex(payload))
        }

        return null
    }
}
