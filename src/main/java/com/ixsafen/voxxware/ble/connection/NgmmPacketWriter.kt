/*
 * Sends byte arrays to a BLE characteristic over an RxAndroidBle connection, in fire-and-forget,
 * Single and Observable forms. The shorter overloads all target CONTROL_TO with delay
 * Long.MIN_VALUE and Delay.IMMEDIATE_UNIT. Only the five-argument write passes its delay through
 * maybeDelay; writeC and writeSmall accept delay parameters but do not use them.
 */
package com.ixsafen.voxxware.ble.connection

import com.polidea.rxandroidble2.RxBleConnection
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.utility.Delay
import com.ixsafen.voxxware.ble.utility.NgmmCharacteristics
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.TimeUnit

object NgmmPacketWriter {

    fun write(connection: RxBleConnection, bytes: ByteArray): XklPacket {
        Timber.d("BLE write ")
        return write(connection, NgmmCharacteristics.CONTROL_TO, bytes, Long.MIN_VALUE, Delay.IMMEDIATE_UNIT)
    }

    fun writeSingle(connection: RxBleConnection?, bytes: ByteArray?): Single<ByteArray> {
        // The !! operators throw NullPointerException when connection or bytes is null, before any
        // write is attempted.
        return writeSmall(connection!!, NgmmCharacteristics.CONTROL_TO, bytes!!, Long.MIN_VALUE, Delay.IMMEDIATE_UNIT)
    }

    fun writeS(connection: RxBleConnection?, bytes: ByteArray): Observable<ByteArray> {
        Timber.d("BLE write ")
        return writeC(connection!!, NgmmCharacteristics.CONTROL_TO, bytes, Long.MIN_VALUE, Delay.IMMEDIATE_UNIT)
    }

    // The given characteristic is ignored; writes always go to CONTROL_TO.
    fun write(connection: RxBleConnection, characteristic: UUID, bytes: ByteArray): XklPacket {
        return write(connection, NgmmCharacteristics.CONTROL_TO, bytes, Long.MIN_VALUE, Delay.IMMEDIATE_UNIT)
    }

    /**
     * Subscribes at once and returns an XklPacket of the given bytes without waiting, so the
     * result does not show whether the write succeeded; failures are only logged.
     */
    fun write(connection: RxBleConnection, characteristic: UUID, bytes: ByteArray, delay: Long, delayUnit: TimeUnit): XklPacket {
        maybeDelay(delay, delayUnit, writeC(connection, characteristic, bytes, delay, delayUnit)).subscribe({}, { Timber.e(it) })
        return XklPacket(bytes)
    }

    fun writeC(connection: RxBleConnection, characteristic: UUID, bytes: ByteArray, delay: Long, delayUnit: TimeUnit): Observable<ByteArray> {
        Timber.d("BLE write Completable")
        // The Single from writeCharacteristic becomes an Observable that emits the written bytes
        // once and then completes.
        return connection.writeCharacteristic(characteristic, bytes).toObservable()
    }

    fun writeSmall(connection: RxBleConnection, characteristic: UUID, bytes: ByteArray, delay: Long, delayUnit: TimeUnit): Single<ByteArray> {
        return connection.writeCharacteristic(characteristic, bytes)
    }

    private fun <T> maybeDelay(delay: Long, delayUnit: TimeUnit, observable: Observable<T>): Observable<T> {
        return if (Delay.isImmediate(delay, delayUnit)) {
            observable
        } else {
            // When the delay is not immediate, the timer emits once after it and only then does
            // flatMap subscribe to the write, so the write starts later.
            Observable.timer(delay, delayUnit)
                .flatMap { observable }
        }
    }

}
