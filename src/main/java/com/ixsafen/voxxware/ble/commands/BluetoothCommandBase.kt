/*
 * Runs one request/response exchange over a BLE connection owned by a connection manager, using
 * RxJava streams. A send resets the per-send state, lets the subclass build the request packets,
 * and subscribes to notifications on the read characteristic. After a 500 ms delay it writes the
 * packets to the write characteristic, sending any packet larger than the MTU minus 3 as a long
 * write. Incoming notification chunks are gathered into a Payload until it reports an end of
 * packet; the packet is then decoded for its response type and passed to subclass hooks. Those
 * hooks end the exchange through commandCompleted or notifyError, which feed the BehaviorSubjects
 * that the returned Single waits on, while state changes are published on commandStateObservable.
 */
package com.ixsafen.voxxware.ble.commands

import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.polidea.rxandroidble2.exceptions.BleException
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BluetoothExceptionType
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.ReqInterface
import com.ixsafen.voxxware.ble.models.res.ResInterface
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.protocol.Payload
import com.ixsafen.voxxware.ble.utility.NgmmCharacteristics
import com.ixsafen.voxxware.directLink.api.ProgressModel
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandDirection
import com.ixsafen.voxxware.enumerators.CommandType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.io.EOFException
import java.io.IOException
import java.io.InvalidClassException
import java.net.SocketException
import java.util.UUID
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Per-send state such as the packet index, buffers and completion subjects lives in fields, so two
 * sends running at once on one instance would share and overwrite it.
 */
abstract class BluetoothCommandBase<REQ : ReqInterface?, RES : ResInterface?>(private val connectionManager: BluetoothConnectionManager) : BluetoothCommandInterface {
    /**
     * Applies only after writing finishes: it bounds the wait for commandCompleted to emit true.
     * Subclasses override it for slower replies.
     */
    protected open val receivingTimeout: Long = 5
    protected open val receivingTimeoutUnit: TimeUnit = TimeUnit.SECONDS

    /**
     * Bounds the whole write phase, counted after the 500 ms start delay, not each packet.
     */
    protected open val sendingTimeout: Long = 5
    protected open val sendingTimeoutUnit: TimeUnit = TimeUnit.SECONDS

    /**
     * ONE_WAY skips notification registration and the response wait; the result is
     * getEmptyResponse once the writes succeed.
     */
    protected open val mCommandDirection = CommandDirection.TWO_WAYS

    protected open val writeCharacteristicsUUID: UUID = NgmmCharacteristics.CONTROL_TO
    protected open val readCharacteristicsUUID: UUID = NgmmCharacteristics.CONTROL_FROM

    /**
     * One entry per logical packet, written in list order and filled by buildRequestData through
     * addRequestData.
     */
    protected var requestData: MutableList<ByteArray> = mutableListOf()

    /** Returns the object with the command response */
    var responseObject: RES? = null
        private set
    /** command errors */
    var error: Throwable? = null
        private set

    /**
     * When true and there is more than one packet, each packet after the first waits until the
     * subclass calls finishedSendingPacket.
     */
    protected open val shouldWaitBeforeSendMore: Boolean = false
    /**
     * Only chooses between WAITING_ACKNOWLEDGE and RECEIVING_DATA after writing; notifyError
     * treats both states the same.
     */
    protected open val hasAcknowledge: Boolean = false

    val notificationReceivedObservable: Subject<ByteArray> = PublishSubject.create()
    val packetReceivedObservable: Subject<ByteArray> = PublishSubject.create()
    /**
     * Index of the next requestData entry to write. It is incremented before that write completes.
     */
    private var totalPacketsSent: Int = 0
    val packetWrittenObservable: Subject<ByteArray> = PublishSubject.create()
    private var commandConnectionStateDisposable: Disposable? = null

    private val receivedPackages: MutableList<ByteArray> = mutableListOf()
    /**
     * Collects notification chunks until the payload reports the end of a packet.
     */
    private var tempPayload: Payload = Payload()

    /**
     * One instance is reused and emitted after each write, so subscribers receive the same object
     * with its byte count grown.
     */
    private val writeProgressModel: ProgressModel = ProgressModel()
    val writeProgressObservable: Subject<ProgressModel> = PublishSubject.create()
    val readProgressObservable: Subject<ProgressModel> = PublishSubject.create()

    var commandStateObservable: PublishSubject<BluetoothCommandState> = PublishSubject.create()
    private var internalCommandState: BluetoothCommandState = BluetoothCommandState.CREATED
        set(value) {
            // Emits only on a real change. notifyError followed by doOnError both set ERROR, but
            // only one ERROR is published.
            if (field != value) {
                field = value
                commandStateObservable.onNext(field)
            }
        }

    /**
     * Subclasses move the state through this property, so every change also goes through the
     * emitting setter.
     */
    protected var commandState: BluetoothCommandState
        get() = internalCommandState
        set(value) {
            internalCommandState = value
        }

    /********************** BEGIN Command Observables **********************/
    /**
     * Emits true once the command has completed; commands waiting for a response skip until then
     */
    private lateinit var commandCompletedObservable: BehaviorSubject<Boolean>

    /**
     * Starts as true so that, in wait mode, the first packet is written at once; each later true
     * triggers the next write.
     */
    private lateinit var finishedSendingPacketObservable: BehaviorSubject<Boolean>
    /********************** END Command Observables **********************/

    init {
        // Handles errors that RxJava could not deliver to a subscriber
        if (RxJavaPlugins.getErrorHandler() == null) RxJavaPlugins.setErrorHandler { e ->
            if (e is UndeliverableException && e.cause is BleException) {
                // ignore
                return@setErrorHandler
            }

            // The checks match the cause of an UndeliverableException, or the error itself when it
            // is not wrapped. RxJavaPlugins holds one handler for the whole process, so it is set
            // only while none is set.
            when (if (e is UndeliverableException) e.cause else e) {
                is IOException, is SocketException -> {
                    // I/O and socket failures are dropped without logging.
                    return@setErrorHandler
                }
                is InterruptedException -> {
                    // Interruptions, such as those raised when a running stream is disposed, are
                    // dropped as well.
                    return@setErrorHandler
                }
                is NullPointerException, is IllegalArgumentException -> {
                    // The original error e, still wrapped if it was wrapped, goes to the current
                    // thread's uncaught-exception handler.
                    Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), e)
                    return@setErrorHandler
                }
                is IllegalStateException -> {
                    Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), e)
                    return@setErrorHandler
                }
            }

            // Any type not matched above is logged and then also sent to the uncaught-exception
            // handler.
            Timber.w(e, "Undeliverable exception received, not sure what to do")
            Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), e)
        }

        Timber.d("init")

        // Both completion subjects are lateinit, so they must exist before any send; resetCommand
        // creates them again for each send.
        setupObservables()
    }

    /********************** BEGIN Subclass Abstract methods **********************/
    /**
     * Override to handle a received XKL packet
     */
    protected open fun packetReceived(responseType: XklPacketType, decoder: PacketDecoder, originalData: ByteArray) {}

    /**
     * Called after a complete packet was received
     * The decoder reads from a copy of the byte array passed as parameter.  The decoders reads up to
     * where the decoder moves it.
     */
    @Throws(PacketException::class, EOFException::class)
    protected open fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {}

    /**
     * Called with each raw chunk after internalNotificationReceived has already assembled and
     * dispatched any packet that chunk completed.
     */
    protected open fun notificationReceived(bytes: ByteArray) {}

    /**
     * Must fill requestData through addRequestData. An error recorded here through notifyError
     * fails the send before anything is written, because error is checked after registration.
     */
    @Throws(InvalidClassException::class)
    protected abstract fun buildRequestData(reqModel: REQ?)

    /**
     * Used as the result for ONE_WAY commands and whenever the exchange completes without a
     * response object.
     */
    protected abstract fun getEmptyResponse(): RES
    /********************** END Abstract methods **********************/

    /********************** BEGIN Commands helper methods **********************/
    /** Called when the command has completed and is ready to release
     * @param withResponse The response data for commands awaiting response object
     * */
    protected fun commandCompleted(withResponse: RES? = null) {
        // The notification subscription is released before completion is published, so no further
        // chunks reach the hooks.
        connectionManager.releaseNotification()

        this.responseObject = withResponse

        // Because this is a BehaviorSubject, a true emitted before the writes finish is kept, and
        // the later skipWhile wait passes at once.
        this.commandCompletedObservable.onNext(true)
    }

    protected fun addRequestData(bytes: ByteArray) {
        requestData.add(bytes)
    }

    /**
     * Only the listed states push the error into the subjects. In other states, such as
     * PREPARING_COMMAND, only the field is set; the send checks it before writing, and each packet
     * write checks it too.
     */
    protected fun notifyError(error: Throwable) {
        Timber.e(error, "Notify Error")
        this.error = error
        connectionManager.releaseNotification()

        when (commandState) {
            BluetoothCommandState.SENDING -> {
                // In wait mode the write chain follows this subject, so erroring it stops further
                // packets.
                this.finishedSendingPacketObservable.onError(error)
                this.commandCompletedObservable.onError(error)
            }
            BluetoothCommandState.RECEIVING_DATA, BluetoothCommandState.WAITING_ACKNOWLEDGE,
            BluetoothCommandState.ACKNOWLEDGE_RECEIVED -> {
                this.commandCompletedObservable.onError(error)
            }
            else -> {}
        }

        // Set last so that the switch above acts on the state the error arrived in.
        commandState = BluetoothCommandState.ERROR
    }

    protected fun finishedSendingPacket() {
        // Ignored once every packet has been written. With 3 packets, a call after the third write
        // finds totalPacketsSent 3 and does nothing.
        if (totalPacketsSent < requestData.size) {
            this.finishedSendingPacketObservable.onNext(true)
        }
    }
    /********************** END Commands protected methods **********************/


    private fun setupObservables() {
        // Fresh subjects per send keep a true or an error from the previous send from leaking into
        // the next one.
        commandCompletedObservable = BehaviorSubject.createDefault(false)
        finishedSendingPacketObservable = BehaviorSubject.createDefault(true)
    }

    /********************** BEGIN Private Commands methods **********************/
    private fun internalNotificationReceived(bytes: ByteArray) {
        Timber.d("internalNotificationReceived")

        notificationReceivedObservable.onNext(bytes)

        // Chunks accumulate across notifications; a packet is dispatched only when a chunk
        // completes it, and the buffer is then emptied for the next packet.
        tempPayload.addData(bytes)
        if (tempPayload.isEndOfPacket) {
            internalPacketReceived(tempPayload.data.toByteArray())
            tempPayload.clear()
        }

        notificationReceived(bytes)
    }

    private fun internalPacketReceived(bytes: ByteArray) {
        Timber.d("internalPacketReceived")

        packetReceivedObservable.onNext(bytes)

        receivedPackages.add(bytes)

        try {
            // The decoder works on a copy, so the bytes passed as originalData are not affected by
            // its reads.
            val decoder = PacketDecoder(bytes.clone())
            val type = decoder.readResponseType()

            Timber.d("internalPacketReceived: %s", type.name)

            packetReceived(type, decoder, bytes)
        } catch (t: Throwable) {
            if (t is PacketException) {
                t.setPacketData(bytes)
            }
            Timber.e(t, "internalPacketReceived: error")

            notifyError(t)
        }
    }
    /********************** END Private Commands methods **********************/


    /********************** BEGIN Command Send activities **********************/

    /**
     * Command Observable that writes the next packet
     * @return it returns true while there's pending data to write
     */
    private fun getPacketWriteObservable(): Observable<Boolean> {
        Timber.d("getPacketWriteObservable")

        // A recorded error fails the write before anything is sent.
        error?.let { return Observable.error(it) }

        // An index equal to the list size means every packet has been written, so one more call is
        // treated as an error.
        return if (totalPacketsSent == requestData.size) {
            return Observable.error(BluetoothExceptionType.SENDING_MORE_PACKETS_THAN_QUEUE.exception())
        } else {
            val requestPayload = requestData[totalPacketsSent]
            totalPacketsSent++

            val mtu = this.connectionManager.connection!!.mtu - 3

            if (requestPayload.size > mtu) {
                this.connectionManager.connection!!.createNewLongWriteBuilder()
                        .setCharacteristicUuid(writeCharacteristicsUUID)
                        .setMaxBatchSize(mtu)
                        .setBytes(requestPayload)
                        .build().firstOrError()
                        .doOnSuccess {
                            writeProgressModel.totalBytesOperation += it.size.toLong()
                            writeProgressObservable.onNext(writeProgressModel)
                            packetWrittenObservable.onNext(it)
                        }
                        .map { totalPacketsSent < requestData.size }
                        .toObservable()
            } else {
                this.connectionManager.connection!!.writeCharacteristic(
                        writeCharacteristicsUUID,
                        requestPayload)
                        .doOnSuccess {
                            writeProgressModel.totalBytesOperation += it.size.toLong()
                            writeProgressObservable.onNext(writeProgressModel)
                            packetWrittenObservable.onNext(it)
                        }
                        .map { totalPacketsSent < requestData.size }
                        .toObservable()
            }
        }
    }

    /**
     * Method to send all the needed write requests to the NGMM
     */
    private fun getWriteObservable(): Single<Boolean> {

        return if (requestData.size > 1) {
            // Command Repeater observable.
            Timber.d("getCommandObservable-Multiple Packet")


            if (shouldWaitBeforeSendMore) {
                // Command Repeater observable for multiple packages that need to wait
                this.finishedSendingPacketObservable
                        .concatMap {
                            // A true that arrives after every packet has been sent yields false
                            // instead of a write past the end.
                            if (totalPacketsSent < requestData.size) {
                                getPacketWriteObservable()
                            } else {
                                Observable.just(false)
                            }
                        }
                        .skipWhile { it }
                        .firstOrError()
            } else {
                // Command Repeater FLAT-MAP observable for sending all the packages at once
                Observable.fromIterable((1..requestData.size).toList())
                        .concatMap {
                            getPacketWriteObservable()
                        }
                        .toList()
                        .map { true } // all complete
            }
        } else {
            // The single-packet path writes once and takes its one result.
            getPacketWriteObservable().firstOrError()
        }
    }

    /**
     * Sends all the packages of the command
     */
    private fun getInternalSendCommandObservable(reqModel: REQ?): Single<Boolean> {
        // Clears the previous send, including its error, packet index, buffers and subjects,
        // before anything new is built.
        resetCommand()

        return try {
            commandState = BluetoothCommandState.PREPARING_COMMAND

            buildRequestData(reqModel)

            registerNotification()
            setupConnectionStateObservable()

            // Sum of all packet sizes; packets of 20 and 30 bytes give 50.
            writeProgressModel.totalBytes = requestData.sumOf { it.size }
            writeProgressModel.totalBytesOperation = 0

            // confirm no errors
            error?.let { return Single.error(it) }

            commandState = BluetoothCommandState.SENDING

            // wait 500 ms before writing
            Observable.just(true).delay(500, TimeUnit.MILLISECONDS)
                    .concatMap {
                        // The timeout wraps the entire write sequence, and a timeout error fails
                        // the send.
                        getWriteObservable().toObservable().timeout(sendingTimeout, sendingTimeoutUnit)
                    }
                    .firstOrError()
        } catch (t: Throwable) {
            // Exceptions from building or registration are returned as a failed Single rather than
            // thrown to the caller.
            Single.error(t)
        }
    }

    /**
     * Completes or fails the command when the connection is lost
     */
    private fun setupConnectionStateObservable() {
        // The previous listener is disposed first, so each send has at most one disconnect
        // listener.
        commandConnectionStateDisposable?.dispose()
        commandConnectionStateDisposable = connectionManager
                .commandConnectionStateObservable
                .subscribe {
                    if (!it) {
                        Timber.d("connectionManager.commandConnectionStateDisposable - Disconnected")
                        // When disconnection is allowed, losing the link counts as completion with
                        // no response, which later maps to getEmptyResponse.
                        if (BluetoothConnectionManager.isDisconnectionAllowed) {
                            commandCompleted()
                        } else {
                            // Uses an empty string when the device has no MAC address.
                            notifyError(BleDisconnectedException(connectionManager.device.macAddress ?: ""))
                        }
                    }
                }
    }

    /**
     * Register for notifications from the NGMM
     */
    private fun registerNotification() {
        Timber.d("registerNotification")

        if (connectionManager.notificationDisposable != null) {
            // Release any previous notification before registering a new one
            connectionManager.releaseNotification()
        }

        // The release above runs before this return, so even ONE_WAY commands drop a notification
        // left from an earlier command.
        if (mCommandDirection == CommandDirection.ONE_WAY) {
            return
        }

        Timber.e("registerNotification-connection: -> ${connectionManager.device?.connectionState?.name}")

        // setupNotification emits an Observable of notifications; concatMap flattens it into a
        // stream of byte arrays.
        val setupNotification = this.connectionManager.connection!!.setupNotification(readCharacteristicsUUID)

        connectionManager.notificationDisposable = setupNotification
                .concatMap { it }
                .subscribeOn(connectionManager.notificationScheduler)
                .subscribe({ bArray ->
                    Timber.d("registerNotification-received")
                    internalNotificationReceived(bArray)
                }, {
                    // Mirrors the connection-state listener: an allowed disconnect completes the
                    // command, and any other failure becomes a command error.
                    if (BluetoothConnectionManager.isDisconnectionAllowed && it is BleDisconnectedException) {
                        commandCompleted()
                    } else {
                        notifyError(it)
                    }
                })

    }

    /**
     * Clear and reset any variables setup to make-it available for another transfer
     */
    private fun resetCommand() {
        Timber.d("resetCommand")

        // A throw in any step is logged and swallowed, and the remaining reset steps are skipped.
        try {
            // clear variables
            error = null
            responseObject = null

            // Publishes CREATED to state subscribers unless the state is already CREATED.
            commandState = BluetoothCommandState.CREATED

            // release disposables
            commandConnectionStateDisposable?.dispose()
            commandConnectionStateDisposable = null

            connectionManager.prepareForNewCommand()
            totalPacketsSent = 0
            receivedPackages.clear()
            requestData.clear()
            tempPayload.clear()

            setupObservables()

        } catch (t: Throwable) {
            Timber.e(t, "resetCommand: Error Disposing")
        }
    }

    /********************** END Commands Methods **********************/

    /********************** BEGIN Global methods **********************/
    fun getSendCommandObservable(reqModel: REQ?, shouldResetOnFinally: Boolean = true): Single<RES> {
        // One-way commands do not wait for completion: a successful write is the result.
        return if (mCommandDirection == CommandDirection.ONE_WAY) {
            getInternalSendCommandObservable(reqModel)
                    .map {
                        getEmptyResponse()
                    }
                    .doOnSuccess {
                        commandState = BluetoothCommandState.COMPLETED

                        // With false, the caller must reset; sendCommandAsync does this in its
                        // callbacks.
                        if (shouldResetOnFinally) {
                            Timber.d("getSendCommandObservable-doOnSuccess")
                            resetCommand()
                        }

                    }
                    .doOnError {
                        commandState = BluetoothCommandState.ERROR

                        if (shouldResetOnFinally) {
                            it.printStackTrace()
                            Timber.e("::: getSendCommandObservable-doOnError " + Unit)
                            resetCommand()
                        }

                    }

        } else {
            getInternalSendCommandObservable(reqModel).toObservable()
                    .concatMap {
                        // The state changes only after every packet has been written.
                        commandState = if (hasAcknowledge) {
                            BluetoothCommandState.WAITING_ACKNOWLEDGE
                        } else {
                            BluetoothCommandState.RECEIVING_DATA
                        }

                        // Waits for the first true; the subject starts as false. The receive
                        // timeout is counted from this subscription.
                        commandCompletedObservable.skipWhile { !it }
                                .timeout(receivingTimeout, receivingTimeoutUnit)
                                .take(1)
                                .map { responseObject ?: getEmptyResponse() }
                    }
                    .firstOrError()
                    .doOnSuccess {
                        commandState = BluetoothCommandState.COMPLETED

                        if (shouldResetOnFinally) {
                            Timber.d("getSendCommandObservable-doOnSuccess")
                            resetCommand()
                        }

                    }
                    .doOnError {
                        // A notifyError has normally already set ERROR, so this usually emits
                        // nothing new.
                        commandState = BluetoothCommandState.ERROR

                        if (shouldResetOnFinally) {
                            it.printStackTrace()
                            Timber.e(":::<>|<>|<> getSendCommandObservable-doOnError " + Unit)
                            resetCommand()
                        }
                    }

        }
    }

    /**
     * Subscribes a Command for being executed asynchronously on the queue
     * @param reqModel The request object for the command
     * @param onSuccess The success callback returning the response object
     * @param onError The error callback returning the error
     * @param numberOfTries The number of times to retry if other error except [BleDisconnectedException]
     */
    fun sendCommandAsync(reqModel: REQ?,
                         onSuccess: (RES) -> Unit,
                         onError: (Throwable) -> Unit,
                         numberOfTries: Long = 1) {

        // Each attempt builds the command again, which resets error, state and request data
        // first; disconnections are not retried. The final reset is left to the callbacks.
        // numberOfTries 1, the default, allows up to two attempts in total.
        connectionManager.commandDisposable = getSendCommandObservable(reqModel, false)
                .subscribeOn(connectionManager.commandScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("APP Process sendCommandAsync-Success")
                    // The response is already held in it, so clearing responseObject before
                    // onSuccess does not affect the delivered value.
                    resetCommand()
                    onSuccess(it)
                }, {
                    Timber.d("APP Process sendCommandAsync-Error: %s", it)
                    // Each retry resubscribes and replaces commandDisposable with the new
                    // attempt's subscription.
                    if (numberOfTries > 0 && it !is BleDisconnectedException) {
                        sendCommandAsync(reqModel, onSuccess, onError, numberOfTries - 1)
                    } else {
                        resetCommand()
                        onError(it)
                    }
                })
    }

    /** Disposes the current active command*/
    override fun disposeCommand() {
        // Resets the command's state and buffers, which also publishes CREATED if the state was
        // different.
        resetCommand()
    }
    /********************** END Global methods **********************/
}
