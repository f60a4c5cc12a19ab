/*
 * Runs firmware actions over an open BLE connection: putting the device into bootloader mode,
 * flashing a firmware blob and resetting its CPU. The bootloader write and flashTh return RxJava 2
 * observables that emit true on success. flash and resetCpu pass a state machine to the inherited
 * toObservable and return an RxJava 1 observable.
 */
package com.ixsafen.voxxware.ble.operations

import android.content.Context

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.commands.ds4.FlashSupplyMoreDataCommand
import com.ixsafen.voxxware.ble.commands.flashing.FirmwareBlob
import com.ixsafen.voxxware.ble.commands.flashing.FlashFirmwareProgressEvent
import com.ixsafen.voxxware.ble.commands.flashing.FlashFirmwareStateMachine
import com.ixsafen.voxxware.ble.commands.flashing.FlashResetCpuStateMachine
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.NvfsFlashReqModel
import com.ixsafen.voxxware.ble.models.req.ReqInterface
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.utility.NgmmCharacteristics

import io.reactivex.Observable

import timber.log.Timber

import java.util.concurrent.TimeUnit

/**
 * Every argument is force-unwrapped here, so a null context, device or connection throws a
 * NullPointerException at construction.
 */
class FirmwareOperations(context: Context?, device: RxBleDevice?, connection: RxBleConnection?) : AbstractNgmmDeviceOperations(context!!, device!!, connection!!){
    private val mContext = context
    private val mDevice = device
    private val mConnection: RxBleConnection? = connection

    fun bootloaderDfuMode() : Observable<Boolean>{
        // Sends a three-byte raw packet to the CONTROL_TO characteristic, logs the outcome,
        // discards the written bytes and emits true; a failure is logged and still passed to the
        // subscriber.
        return mConnection!!
                .writeCharacteristic(NgmmCharacteristics.CONTROL_TO, XklPacket.encoder().writeRaw(0x0b).writeRaw(0x01).writeRaw(0x00).encode().payload)
                .toObservable()
                .doOnNext{ Timber.d("bootloaderDfuMode-Success") }
                .doOnError{ e -> Timber.e(e, "bootloaderDfuMode-Error")}
                .map { true }
    }

    fun flash(firmwareBlob: FirmwareBlob?, timeout : Long, timeoutUnit : TimeUnit): rx.Observable<FlashFirmwareProgressEvent> {
        // A null firmwareBlob throws at once, and the caller's timeout is handed to the state
        // machine unchanged.
        return toObservable(FlashFirmwareStateMachine(firmwareBlob!!, mConnection!!, timeout, timeoutUnit))
    }

    fun flashTh(firmwareBlob: FirmwareBlob, connectionManager : BluetoothConnectionManager): Observable<Boolean>{
        val req = NvfsFlashReqModel(firmwareBlob)

        // Sends the request through the given connection manager rather than this object's
        // connection.
        var thisCmd = FlashSupplyMoreDataCommand(connectionManager)

        return thisCmd.getSendCommandObservable(req).toObservable().map { true }
    }

    fun resetCpu() : rx.Observable<Void> {
        // Always uses the default timeout, counted in seconds.
        return toObservable(FlashResetCpuStateMachine(mConnection!!, DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS))
    }
}
