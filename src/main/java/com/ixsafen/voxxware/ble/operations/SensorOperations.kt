/*
 * Exposes sensor queries and commands on a connected device as RxJava 1 observables, each backed
 * by its own state machine built over the shared connection. Every get and set method builds its
 * machine with DEFAULT_TIMEOUT_IN_SECONDS seconds as the timeout and passes it to the inherited
 * toObservable. Scanning turns the scan machine's result into one emission per Peripheral, and the
 * shock-sensor lookup filters that stream.
 */
package com.ixsafen.voxxware.ble.operations

import android.content.Context

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.ixsafen.voxxware.ble.protocol.bus.Peripheral
import com.ixsafen.voxxware.ble.protocol.sensor.SensorChannel
import com.ixsafen.voxxware.ble.protocol.sensor.SensorReportMode
import com.ixsafen.voxxware.ble.sensor.SensorGetChannelStateMachine
import com.ixsafen.voxxware.ble.sensor.SensorGetReportModeStateMachine
import com.ixsafen.voxxware.ble.sensor.SensorGetValueStateMachine
import com.ixsafen.voxxware.ble.sensor.SensorSetReportModeResponse
import com.ixsafen.voxxware.ble.sensor.SensorSetReportModeStateMachine
import com.ixsafen.voxxware.ble.sensor.SensorSetValueStateMachine
import com.ixsafen.voxxware.ble.state.NgmmStateMachine
import com.ixsafen.voxxware.ble.state.ScanPeripheralStateMachine

import java.util.concurrent.TimeUnit

import rx.Observable

/**
 * The nullable parameters are forced with !!, so a null argument throws NullPointerException
 * during construction. The methods here return RxJava 1 rx.Observable, not the io.reactivex type
 * used by SecurityPairingOperations.
 */
class SensorOperations(context: Context?, device: RxBleDevice?, connection: RxBleConnection?) :
    AbstractNgmmDeviceOperations(context!!, device!!, connection!!) {

    private var mContext: Context? = context
    private var mDevice: RxBleDevice? = device
    /**
     * Passed to every state machine below; after construction it is non-null, because the
     * superclass call forces it with !!.
     */
    private var mConnection: RxBleConnection? = connection

    fun getChannel(sensor: Peripheral?, channelId: Byte): Observable<SensorChannel> {
        // A null sensor throws at !! before the state machine is built, so no request is started;
        // channelId selects which channel is fetched.
        return toObservable(SensorGetChannelStateMachine(sensor!!, channelId, mConnection, DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS))
    }

    fun getReportMode(sensor: Peripheral?, channel: SensorChannel?): Observable<SensorReportMode> {
        return toObservable(SensorGetReportModeStateMachine(sensor!!, channel!!, mConnection, DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS))
    }

    fun getValue(sensor: Peripheral?, channel: SensorChannel?): Observable<Byte> {
        return toObservable(SensorGetValueStateMachine(sensor!!, channel!!, mConnection, DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS))
    }

    /**
     * All three object arguments are forced, so a null sensor, channel or report mode throws here;
     * setValue below takes its value as a plain Byte, which cannot be null.
     */
    fun setReportMode(sensor: Peripheral?, channel: SensorChannel?, reportMode: SensorReportMode?): Observable<SensorSetReportModeResponse> {
        return toObservable(SensorSetReportModeStateMachine(sensor!!, channel!!, reportMode!!, mConnection, DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS))
    }

    fun setValue(sensor: Peripheral?, channel: SensorChannel?, value: Byte): Observable<Byte> {
        return toObservable(SensorSetValueStateMachine(sensor!!, channel!!, value, mConnection, DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS))
    }

    /**
     * concatMap keeps the scan's order and flattens each emitted collection into single
     * Peripherals; an empty collection adds no emissions.
     */
    fun scan(): Observable<Peripheral> {
        return toObservable(ScanPeripheralStateMachine(mConnection!!))
                .concatMap { Observable.from(it) }
    }

    fun findShockSensorPeripherals(): Observable<Peripheral> {
        return scan().filter { isShockSensorPeripheral(it) }
    }

    /**
     * Case-sensitive substring test on the UUID string, so a peripheral matches when "DEI-NGSS"
     * appears anywhere in it, not only as a prefix.
     */
    private fun isShockSensorPeripheral(it: Peripheral): Boolean {
        return it.uuidAsString.contains("DEI-NGSS")
    }
}
