/*
 * Exposes NVFS operations on a BLE device in two parallel forms: the RxJava 1 methods build a
 * request, wrap it in a state machine bound to the connection given at construction and pass it to
 * toObservable. The methods ending in Th instead send a command through a
 * BluetoothConnectionManager passed on each call, and they return RxJava 2 types. The constructor
 * accepts nullable arguments but unwraps all three with !! for the superclass, so any null throws
 * at construction. Overloads taking an NvfsVariable or a single Byte only convert their argument
 * and delegate to the String and ByteArray forms.
 */
package com.ixsafen.voxxware.ble.operations

import android.content.Context

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.ixsafen.voxxware.ble.commands.NvfsAuthWriteCommand
import com.ixsafen.voxxware.ble.commands.NvfsDeleteCommand
import com.ixsafen.voxxware.ble.commands.NvfsDumpCommand
import com.ixsafen.voxxware.ble.commands.NvfsReadCommand
import com.ixsafen.voxxware.ble.commands.NvfsTrustCommand
import com.ixsafen.voxxware.ble.commands.NvfsWriteCommand
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.req.NvfsAuthWriteReqModel
import com.ixsafen.voxxware.ble.models.req.NvfsDelReqModel
import com.ixsafen.voxxware.ble.models.req.NvfsReadReqModel
import com.ixsafen.voxxware.ble.models.req.NvfsWriteReqModel
import com.ixsafen.voxxware.ble.nvfs.NvfsAuthenticationSignatureRequest
import com.ixsafen.voxxware.ble.nvfs.NvfsDeleteRequest
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpRequest
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult
import com.ixsafen.voxxware.ble.nvfs.NvfsReadRequest
import com.ixsafen.voxxware.ble.nvfs.NvfsWriteRequest
import com.ixsafen.voxxware.ble.state.NvfsAuthenticationSignatureStateMachine
import com.ixsafen.voxxware.ble.state.NvfsDeleteStateMachine
import com.ixsafen.voxxware.ble.state.NvfsDumpStateMachine
import com.ixsafen.voxxware.ble.state.NvfsReadStateMachine
import com.ixsafen.voxxware.ble.state.NvfsTrustStateMachine
import com.ixsafen.voxxware.ble.state.NvfsWriteStateMachine
import com.ixsafen.voxxware.directLink.enums.NvfsVariable

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import rx.Observable

import timber.log.Timber

/**
 * Implements the NVFS related BLE operations.
 */
class NvfsOperations(
    private val mContext: Context?,
    private val mDevice: RxBleDevice?,
    private val mConnection: RxBleConnection?
) : AbstractNgmmDeviceOperations(
    mContext!!,
    mDevice!!,
    mConnection!!
) {
    /**
     * Sends the authentication signature through a state machine; a null signature throws
     * NullPointerException at the !! before any request or state machine is created.
     */
    fun authenticationSignature(
        authenticationSignature: ByteArray?
    ): Observable<Void>? {
        val request = NvfsAuthenticationSignatureRequest(authenticationSignature!!)
        // The timeout constant is converted to Long and paired with TimeUnit.SECONDS, the same
        // pattern every state-machine method in this class uses.
        val mStateMachine =
            NvfsAuthenticationSignatureStateMachine(
                request,
                mConnection!!,
                DEFAULT_TIMEOUT_IN_SECONDS.toLong(),
                TimeUnit.SECONDS
            )
        return toObservable(mStateMachine)
    }

    /**
     * Command-based counterpart of authenticationSignature: the command's response is discarded
     * and replaced by true, so the Observable emits one true and completes on success, and
     * otherwise carries only the command's error.
     */
    fun authenticationSignatureTh(
        authSignature: ByteArray,
        connectionManager: BluetoothConnectionManager
    ): io.reactivex.Observable<Boolean> {
        return NvfsAuthWriteCommand(connectionManager)
            .getSendCommandObservable(NvfsAuthWriteReqModel(authSignature))
            .map { true }
            .toObservable()
    }

    /**
     * ignoreError is handed to the state machine unchanged; how it is honoured is decided inside
     * NvfsDeleteStateMachine.
     */
    fun delete(nvfsVariable: String?, ignoreError: Boolean): Observable<Void>? {
        return toObservable(
            NvfsDeleteStateMachine(
                NvfsDeleteRequest(nvfsVariable),
                mConnection!!,
                DEFAULT_TIMEOUT_IN_SECONDS.toLong(),
                TimeUnit.SECONDS, ignoreError
            )
        )
    }

    fun deleteTh(
        nvfsVariable: String?,
        ignoreError: Boolean,
        connection: BluetoothConnectionManager
    ): io.reactivex.Observable<Boolean> {
        // The name is unwrapped here, so a null variable throws before the log line runs or any
        // command is issued.
        val model = NvfsDelReqModel(nvfsVariable!!)
        Timber.e(":::  Variable: -> $nvfsVariable")
        // ignoreError is passed through together with a fixed true flag, and the boolean mapping
        // works as in authenticationSignatureTh.
        return NvfsDeleteCommand(connection, ignoreError, true)
            .getSendCommandObservable(model, true)
            .map { true }
            .toObservable()
    }

    fun dump(): Observable<NvfsDumpResult>? {
        return toObservable(
            NvfsDumpStateMachine(
                NvfsDumpRequest(),
                mConnection!!,
                DEFAULT_TIMEOUT_IN_SECONDS.toLong(),
                TimeUnit.SECONDS
            )
        )
    }

    /**
     * Unlike the other command methods this returns a Single, yielding only the nvfsDump field of
     * the response; the command receives null as its request model.
     */
    fun dumpTh(connection: BluetoothConnectionManager): Single<NvfsDumpResult> {
        Timber.e("::: NvfsOperations-dumpTh nvfsDump prepare...")
        return NvfsDumpCommand(connection, true)
            .getSendCommandObservable(null)
            .map { it.nvfsDump }
    }

    /**
     * Resolves the enum to its internalName and reuses the String overload.
     */
    fun read(nvfsVariable: NvfsVariable): Observable<ByteArray>? {
        return read(nvfsVariable.internalName)
    }

    /**
     * mConnection is passed without !!, as in trust and write; it cannot be null here because the
     * constructor's !! already rejected a null connection.
     */
    fun read(nvfsVariable: String?): Observable<ByteArray>? {
        return toObservable(
            NvfsReadStateMachine(
                NvfsReadRequest(nvfsVariable),
                mConnection,
                DEFAULT_TIMEOUT_IN_SECONDS.toLong(),
                TimeUnit.SECONDS
            )
        )
    }

    /**
     * flatMapObservable turns the Single response into an Observable that emits the response's
     * value once and then completes.
     */
    fun readTh(
        connectionManager: BluetoothConnectionManager,
        nvfsVariable: String
    ): io.reactivex.Observable<ByteArray> {
        Timber.d("Process readModuleID $nvfsVariable")
        return NvfsReadCommand(connectionManager, true, true)
            .getSendCommandObservable(NvfsReadReqModel(nvfsVariable), true)
            .flatMapObservable { emptyResModel -> io.reactivex.Observable.just(emptyResModel.value) }
    }

    /**
     * Unlike the other state machines, the trust one receives no request object, only the
     * connection and the timeout.
     */
    fun trust(): Observable<ByteArray>? {
        return toObservable(
            NvfsTrustStateMachine(
                mConnection,
                DEFAULT_TIMEOUT_IN_SECONDS.toLong(),
                TimeUnit.SECONDS
            )
        )
    }

    /**
     * Sends an EmptyReqModel and, like readTh, re-emits the response's value as a one-item
     * Observable.
     */
    fun trustTh(connectionManager: BluetoothConnectionManager): io.reactivex.Observable<ByteArray> {
        Timber.d("Process readTrust")
        return NvfsTrustCommand(connectionManager)
            .getSendCommandObservable(EmptyReqModel())
            .flatMapObservable { emptyResModel -> io.reactivex.Observable.just(emptyResModel.value) }
    }

    /**
     * Wraps the single byte in a one-element array, so a value of 1 is written as byteArrayOf(1)
     * through the ByteArray overload.
     */
    fun write(
        nvfsVariable: String?,
        nvfsValue: Byte
    ): Observable<Void?>? {
        return write(nvfsVariable, byteArrayOf(nvfsValue))
    }

    /**
     * writeTransmissionTh and writeVariables have identical bodies: both wrap the byte the same
     * way and delegate to writeTh.
     */
    fun writeTransmissionTh(
        nvfsVariable: String?,
        nvfsValue: Byte,
        connectionManager: BluetoothConnectionManager
    ): io.reactivex.Observable<Boolean> {
        return writeTh(nvfsVariable, byteArrayOf(nvfsValue), connectionManager)
    }

    fun writeVariables(
        nvfsVariable: String?,
        nvfsValue: Byte,
        connectionManager: BluetoothConnectionManager
    ): io.reactivex.Observable<Boolean> {
        return writeTh(nvfsVariable, byteArrayOf(nvfsValue), connectionManager)
    }

    /**
     * Converts the enum to its internalName and then goes through the String and Byte overload,
     * which wraps the byte.
     */
    fun write(
        nvfsVariable: NvfsVariable,
        nvfsValue: Byte
    ): Observable<Void?>? {
        return write(nvfsVariable.internalName, nvfsValue)
    }

    fun write(nvfsVariable: NvfsVariable, nvfsValue: ByteArray?): Observable<Void?>? {
        return write(nvfsVariable.internalName, nvfsValue)
    }

    /**
     * Every RxJava 1 write overload ends here; the cast restates toObservable's result as
     * Observable<Void?> to match the declared return type.
     */
    fun write(nvfsVariable: String?, nvfsValue: ByteArray?): Observable<Void?>? {
        return toObservable(
            NvfsWriteStateMachine(
                NvfsWriteRequest(nvfsVariable, nvfsValue),
                mConnection,
                DEFAULT_TIMEOUT_IN_SECONDS.toLong(),
                TimeUnit.SECONDS
            )
        ) as Observable<Void?>
    }

    /**
     * Both name and value are unwrapped with !!, so a null in either throws NullPointerException
     * while the request model is built, before anything is sent. Command errors are logged and
     * then passed on unchanged to the subscriber.
     */
    fun writeTh(
        nvfsVariable: String?,
        nvfsValue: ByteArray?,
        connection: BluetoothConnectionManager
    ): io.reactivex.Observable<Boolean> {
        Timber.e(":::  Variable: -> $nvfsVariable >>> Value: -> $nvfsValue")
        return NvfsWriteCommand(connection, true)
            .getSendCommandObservable(NvfsWriteReqModel(nvfsVariable!!, nvfsValue!!))
            .map { true }
            .toObservable()
            .doOnError { e -> Timber.e("::: NvfsOperation: writeTh NvfsWriteCommand $e") }
    }
}
