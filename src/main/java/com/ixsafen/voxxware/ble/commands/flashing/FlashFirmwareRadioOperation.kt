/*
 * Streams firmware lines to the device over one GATT characteristic as an RxJava 1 observable,
 * emitting a progress event after each line is written. Worker turns each line that starts with a
 * colon into a FlashWriteChunkRequest payload and writes it in batches of at most its batch size.
 * Each batch waits for a write callback for this characteristic before the next batch is sent.
 * Lines go strictly one after another, and all of them share one progress event object that is
 * incremented and emitted again. The whole stream runs on a scheduler chosen from the device's
 * manufacturer and API level.
 */
package com.ixsafen.voxxware.ble.commands.flashing

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Build
import com.google.common.util.concurrent.ThreadFactoryBuilder
import com.polidea.rxandroidble2.RxBleRadioOperationCustom
import com.polidea.rxandroidble2.exceptions.BleGattCallbackTimeoutException
import com.polidea.rxandroidble2.exceptions.BleGattCannotStartException
import com.polidea.rxandroidble2.exceptions.BleGattOperationType
import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback
import com.polidea.rxandroidble2.internal.util.ByteAssociation
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import rx.Completable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers
import timber.log.Timber

class FlashFirmwareRadioOperation internal constructor(
    private val mCharacteristic: BluetoothGattCharacteristic,
    private val mFirmwareBlob: FirmwareBlob
) :
    RxBleRadioOperationCustom<FlashFirmwareProgressEvent> {

    val MAX_BATCH_SIZE_IN_BYTES = 20

    /**
     * Being inner, it reads the outer mCharacteristic and mFirmwareBlob; mBatchSize sets both the
     * size of the reusable array and the byte limit per write.
     */
    inner class Worker private constructor(
        private val mBluetoothGatt: BluetoothGatt,
        private val mGattCallback: RxBleGattCallback,
        private val mBatchSize: Int
    ) {

        /**
         * Reused for every full-size batch so those batches do not allocate; its bytes are
         * overwritten by the next full batch.
         */
        private val mFullBatchBuffer: ByteArray = ByteArray(mBatchSize)
        /**
         * Used by timeout as the fallback when no matching write callback arrives in time, so the
         * line fails with a timeout error for a characteristic write.
         */
        private val mTimeoutObservable: rx.Observable<ByteAssociation<UUID>> = rx.Observable.error(
            BleGattCallbackTimeoutException(
                mBluetoothGatt,
                BleGattOperationType.CHARACTERISTIC_WRITE
            )
        )
        /**
         * One instance is shared across all lines: each written line increments it and the same
         * object is emitted again, so a subscriber holding an earlier event sees its count change.
         * It starts at 0 out of lineCount.
         */
        val mProgressEvent = FlashFirmwareProgressEvent(0, mFirmwareBlob.lineCount)

        fun asObservable(): rx.Observable<FlashFirmwareProgressEvent> {
            // concatMap starts the next line only after the previous line's progress event
            // completes, so writes never overlap on the characteristic. A write failure or timeout
            // ends the whole stream with that error.
            return rx.Observable.from(mFirmwareBlob.lines)
                .filter { isValidLine(it) }
                .concatMap { line ->
                    // FYI: We use the write response for the characteristic as an indication of
                    // success. We don't currently care what the response packet looks like (which
                    // is the value associated with ByteAssociation.second)
                    writeLine(line)
                        .andThen(rx.Observable.fromCallable<FlashFirmwareProgressEvent> {
                            mProgressEvent.incrementCurrentChunk()
                            Timber.v(
                                "Wrote one firmware line, notifying firmware flashing progress [%s].",
                                mProgressEvent
                            )
                            mProgressEvent
                        })

                }
                .subscribeOn(operationScheduler)
        }

        fun asObservable(
            bluetoothGatt: BluetoothGatt,
            rxBleGattCallback: RxBleGattCallback,
            scheduler: Scheduler
        ): Observable<FlashFirmwareProgressEvent> {
            TODO("Not yet implemented")
        }

        /**
         * Evaluated on every access; the dedicated-thread branch builds a new single-thread
         * executor each time, with maximum thread priority and the thread name "flash-firmware".
         */
        private val operationScheduler: rx.Scheduler
            get() {
                if (mustUseMainThreadScheduler()) {
                    Timber.i("The flash firmware operation will run on main thread.")
                    return AndroidSchedulers.mainThread()
                } else {
                    val threadFactory = ThreadFactoryBuilder()
                        .setNameFormat("flash-firmware")
                        .setPriority(Thread.MAX_PRIORITY)
                        .build()
                    Timber.i("The flash firmware operation will run on a dedicated thread.")
                    return Schedulers.from(Executors.newSingleThreadExecutor(threadFactory))
                }
            }

        /**
         * A line without a leading colon, including an empty line, returns false; it is skipped
         * and does not count toward progress.
         */
        fun isValidLine(line: String): Boolean {
            // lines must start with a colon
            return line.startsWith(FlashFirmwareRadioOperation.COLON)
        }

        /**
         * Splits the request payload into batches of at most mBatchSize bytes and writes them in
         * order. Each batch waits up to SINGLE_BATCH_TIMEOUT_IN_SECONDS for a write callback for
         * this characteristic. For example, a 45-byte payload with batch size 20 is sent as 20, 20
         * and 5 bytes.
         */
        fun writeLine(line: String): Completable {
            val flashWriteChunkRequest = FlashWriteChunkRequest(line)
            // wrap shares the payload array; the buffer position records how much has been sent
            // and is shared by every resubscription below, so each round continues where the last
            // one stopped.
            val byteBuffer = ByteBuffer.wrap(flashWriteChunkRequest.packet.payload)
            // takeFirst completes on the first callback whose UUID matches, ignoring callbacks for
            // other characteristics; repeatWhen then resubscribes, which writes the next batch,
            // until the buffer is drained.
            return writeBatchAndObserve(byteBuffer)
                .takeFirst { byteAssociation -> matchingCharacteristicWriteResponse(byteAssociation) }
                .timeout(SINGLE_BATCH_TIMEOUT_IN_SECONDS.toLong(), TimeUnit.SECONDS, mTimeoutObservable)
                .repeatWhen(bufferIsNotEmptyAndOperationHasBeenAcknowledged(byteBuffer))
                .toCompletable()
        }

        /**
         * The write callbacks are subscribed before the batch is written, so its response is not
         * missed. A failure to start the write is delivered as onError, which fails the whole line.
         */
        private fun writeBatchAndObserve(byteBuffer: ByteBuffer): rx.Observable<ByteAssociation<UUID>> {
            // Converted from the RxJava 2 callback stream with BUFFER, so callbacks are queued
            // rather than dropped while the RxJava 1 subscriber catches up.
            val onCharacteristicWrite = RxJavaInterop.toV1Observable(mGattCallback.onCharacteristicWrite, BackpressureStrategy.BUFFER)
            return rx.Observable.create { subscriber ->
                onCharacteristicWrite.unsafeSubscribe(subscriber)
                try {
                    writeData(getNextBatch(byteBuffer))
                } catch (e: Throwable) {
                    subscriber.onError(e)
                }
            }
        }

        private fun getNextBatch(byteBuffer: ByteBuffer): ByteArray {
            // Example: with batch size 20 and 7 bytes left, 7 bytes are read into a new 7-byte
            // array; with 30 left, 20 bytes are read into the shared array.
            val nextBatchSize = Math.min(byteBuffer.remaining(), mBatchSize)

            val bytesBatch = pickBatchHolderArray(nextBatchSize)
            byteBuffer.get(bytesBatch)

            return bytesBatch
        }

        /**
         * ByteBuffer.get fills the whole array, so the array length must equal the batch size
         * exactly; that is why a shorter final batch gets its own array.
         */
        private fun pickBatchHolderArray(nextBatchSize: Int): ByteArray {
            return if (nextBatchSize == mBatchSize) {
                mFullBatchBuffer
            } else {
                ByteArray(nextBatchSize)
            }
        }

        private fun writeData(bytesBatch: ByteArray) {
            // Value and write type are set on the shared characteristic object just before the
            // write. writeCharacteristic returning false means the write did not start, which is
            // reported as BleGattCannotStartException.
            mCharacteristic.value = bytesBatch
            mCharacteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            if (!mBluetoothGatt.writeCharacteristic(mCharacteristic)) {
                throw BleGattCannotStartException(
                    mBluetoothGatt,
                    BleGattOperationType.CHARACTERISTIC_WRITE
                )
            }
        }

        fun matchingCharacteristicWriteResponse(byteAssociation: ByteAssociation<UUID>): Boolean {
            return byteAssociation.first == mCharacteristic.uuid
        }


        /**
         * Each completion of a batch is mapped to whether bytes remain, and takeWhile completes
         * the notifier once the buffer is empty, which ends repeatWhen and completes the line.
         * Example: for 40 bytes at 20 per batch, 20 bytes remain after the first batch, so it
         * repeats; none remain after the second, so the line completes after two writes.
         */
        private fun bufferIsNotEmptyAndOperationHasBeenAcknowledged(
            byteBuffer: ByteBuffer
        ): Func1<rx.Observable<out Void>, rx.Observable<*>> {
            return Func1 { batchWriteFinished ->
                batchWriteFinished
                    .map(bufferIsNotEmpty(byteBuffer))
                    .takeWhile(bufferIsNotEmpty(byteBuffer))
            }
        }

        private fun bufferIsNotEmpty(byteBuffer: ByteBuffer): Func1<Any, Boolean> {
            // The emitted item is ignored; only the buffer's current position decides.
            return Func1 { ignored -> byteBuffer.hasRemaining() }
        }
    }

    override fun asObservable(
        bluetoothGatt: BluetoothGatt,
        rxBleGattCallback: RxBleGattCallback,
        scheduler: Scheduler
    ): Observable<FlashFirmwareProgressEvent> {

        TODO("Not yet implemented")
    }

    companion object {
        private const val SINGLE_BATCH_TIMEOUT_IN_SECONDS = 5
        private const val COLON = ":"

        /**
         * Whether the flash operation has to run on the main thread:
         * true on Samsung devices running Android 4.3 (API 18).
         */
        private fun mustUseMainThreadScheduler(): Boolean {
            return isSamsungPhone() && isPhoneOsVersionJellyBeanMr2()
        }

        private fun isPhoneOsVersionJellyBeanMr2(): Boolean {
            return Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2
        }

        private fun isSamsungPhone(): Boolean {
            // trim removes leading and trailing characters at or below the space character, and
            // the comparison then ignores case.
            return "samsung".equals(Build.MANUFACTURER.trim { it <= ' ' }, ignoreCase = true)
        }
    }
}
