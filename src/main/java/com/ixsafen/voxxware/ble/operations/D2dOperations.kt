/*
 * Sends request and response exchanges to a connected BLE device and turns the raw reply bytes
 * into typed values, mostly wrapped in Guava Optional. Most public request methods pass through a
 * chain of private request overloads: the typed overloads add a default five-second timeout, then
 * the byte-level overload builds a D2DRequestStateMachine on the shared mConnection and runs it
 * through the inherited toObservable. The replies are then checked against an unsupported marker
 * byte and mapped. A few methods instead use D2dBatteryVoltageCommand through a
 * BluetoothConnectionManager, which returns RxJava 2 types, or write packets straight to the
 * CONTROL_TO characteristic. The VIN is built from six chunk requests, run one after another.
 */
package com.ixsafen.voxxware.ble.operations

import android.content.Context
import com.google.common.base.Optional
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.ixsafen.voxxware.ble.commands.ds4.D2DRequest
import com.ixsafen.voxxware.ble.commands.ds4.D2dBatteryVoltageCommand
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.NgmmStateMachineTimeoutException
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.D2dBatteryVoltageResModel
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessageType
import com.ixsafen.voxxware.ble.state.D2DRequestStateMachine
import com.ixsafen.voxxware.ble.state.D2dControlStateMachine
import com.ixsafen.voxxware.ble.status.ExtendedStatus
import com.ixsafen.voxxware.ble.status.InputStatus
import com.ixsafen.voxxware.ble.status.TwoWayStatus
import com.ixsafen.voxxware.ble.utility.NgmmCharacteristics
import com.ixsafen.voxxware.ble.utility.Timeout
import com.ixsafen.voxxware.enumerators.D2DControlMessageType
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType
import com.ixsafen.voxxware.enumerators.TirePressureSensorStatus
import io.reactivex.Completable
import io.reactivex.Single
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.experimental.and
import kotlin.experimental.inv
import okio.internal.commonToUtf8String
import rx.Observable
import rx.functions.Func1
import timber.log.Timber

/**
 * Keeps its own copies of the context, device and connection as well as passing them to the base
 * class; mConnection carries every direct write and state machine here.
 */
class D2dOperations(context: Context, device: RxBleDevice, connection: RxBleConnection) : AbstractNgmmDeviceOperations(context, device, connection) {
    companion object {
        /**
         * Used by the request overloads that take no explicit timeout.
         */
        private val DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS = 5
        private val VIN_REQUEST_TIMEOUT_IN_SECONDS = 50
        /**
         * Upper bound for fuel conversion; larger readings are logged and clamped to this value.
         */
        private val MAX_FUEL_PERCENTAGE = 100
        /**
         * Upper bound for the trouble code count; larger counts are logged and clamped.
         */
        private val MAX_PRESENT_DTC_CODE = 15
        /**
         * Unsupported marker for the status requests (extended and input status), where a zero
         * reply means the feature is absent.
         */
        private val UNSUPPORTED_VIA_MIN: Byte = 0

        /**
         * 0xFF as a signed byte is -1; this is the unsupported marker for most numeric requests.
         */
        private val UNSUPPORTED_VIA_MAX = (0xFF).toByte()
    }

    private var mContext: Context
    private var mDevice: RxBleDevice
    private var mConnection: RxBleConnection

    init {
        Timber.d("APP D2dOperations INIT.")
        this.mContext = context;
        this.mDevice = device;
        this.mConnection = connection;
    }

    /**
     * Emits only the voltage field of the battery command's response; the flatMap into Single.just
     * acts as a plain map.
     */
    fun readBatteryState(connectionManager: BluetoothConnectionManager): Single<Double> {
        Timber.d("APP D2DOp request battery");

        return D2dBatteryVoltageCommand(connectionManager)
                .getSendCommandObservable(EmptyReqModel(), true)
                .flatMap {
                    Timber.d("APP D2DOp request battery Response ${it.voltage}")
                    Single.just(it.voltage);
                }
    }

    /**
     * Any successful battery response becomes true, emitted once; command errors pass through
     * unchanged as errors of the Observable.
     */
    fun authenticationSignatureTh(connectionManager: BluetoothConnectionManager):  io.reactivex.Observable<Boolean> {

        return D2dBatteryVoltageCommand(connectionManager)
                .getSendCommandObservable(EmptyReqModel(), true)
                .map {
                    Timber.d("APP D2d received ${it.voltage}")
                    true
                }.toObservable()
    }

    /**
     * Same command as readBatteryState but without the extra boolean argument; the model is passed
     * on unchanged, and the map only logs it.
     */
    fun batteryTh(connection: BluetoothConnectionManager): Single<D2dBatteryVoltageResModel> {
        return D2dBatteryVoltageCommand(connection)
                .getSendCommandObservable(EmptyReqModel())
                .map {
                    Timber.d("APP D2dBatteryVoltageCommand: writeTh batteryTh res ${it.voltage}")
                    it
                };
    }


    /**
     * Writes a D2D_FORWARD packet carrying the REQ_BAT_VOLT id. The map receives the bytes that
     * RxAndroidBle reports as written, so the result comes from the first byte of that payload.
     */
    fun batteryTh2(): Single<Int> {
        Timber.d("APP Process Force Disconnect");
        val cmd = XklPacket.encoder().writeType(XklPacketType.D2D_FORWARD)
                .writeRaw(D2dReqMessageType.REQ_BAT_VOLT.id).encode().payload;

        return mConnection
                .writeCharacteristic(NgmmCharacteristics.CONTROL_TO, cmd)
                .doOnSubscribe { Timber.d("APP Process About to send disconnection request to device."); }
                .map { it ->
                    var num:Byte= 0;
                    // 0.inv() is 0xFF, so the mask leaves it[0] unchanged; the test holds only
                    // when the first byte is zero, and it only logs.
                    if ((it[0] and num.inv()) == 0.toByte()) {
                        Timber.d("APP 0");
                    };
                    Timber.d("APP ${Bytes.printableBytes(it)} or ${it.commonToUtf8String()} or" + convertStringByte(it));
                    // The first byte is read as unsigned, for example 0xC8 becomes 200.
                    convertBatteryByteValueToVolt(it[0]);
                };
    }

    /**
     * ISO-8859-1 maps each byte to exactly one character, so any byte array decodes without
     * replacement characters.
     */
    fun convertStringByte(bytes: ByteArray):String{
        return String(bytes, StandardCharsets.ISO_8859_1)
    }

    /**
     * A first reply byte of 0xFF yields absent; any other first byte becomes its unsigned value.
     */
    fun requestBattery(): Observable<Optional<Int?>> {
        Timber.d("APP D2D request");
        return request(D2dReqMessageType.REQ_BAT_VOLT, D2dResMessageType.SET_BAT_VOLT, UNSUPPORTED_VIA_MAX, { via ->
            this.convertBatteryByteValueToVolt(via[0])
        })
    }

    /**
     * Same request, marker and mapping as requestBattery; only the log text differs.
     */
    fun requestBatteryx(): Observable<Optional<Int?>> {
        Timber.d("APP D2DOp request battery");
        return request(D2dReqMessageType.REQ_BAT_VOLT, D2dResMessageType.SET_BAT_VOLT, UNSUPPORTED_VIA_MAX, { via ->
            this.convertBatteryByteValueToVolt(via[0])
        })
    }

    /**
     * Uses the same request and response types as requestSensorTemperature, so both return the
     * same reading.
     */
    fun requestCabinTemperature(): Observable<Optional<Int>> {
        return request(D2dReqMessageType.REQ_SENS_TEMP, D2dResMessageType.SET_SENS_TEMP, UNSUPPORTED_VIA_MAX, { convertTemperatureByteValueToCelsius(it[0]) })
    }

    /**
     * The payload holds only the packet type; ignoreElement drops the written bytes, so the call
     * completes once the write succeeds.
     */
    fun forceDisconnect(): Completable {
        Timber.d("APP Process Force Disconnect");
        val cmd = XklPacket.encoder().writeType(XklPacketType.FORCE_DISCONNECT).encode().payload;

        return mConnection
                .writeCharacteristic(NgmmCharacteristics.CONTROL_TO, cmd)
                .doOnSubscribe { Timber.d("APP Process About to send disconnection request to device."); }
                .ignoreElement()
    }

    fun requestEngineRunTimeInMinutes(): Observable<Optional<Int>> {
        // All reply bytes, not only the first, go to Bytes.asInt.
        return request(D2dReqMessageType.REQ_RUNTIME, D2dResMessageType.SET_RUNTIME, UNSUPPORTED_VIA_MAX, Func1({ via -> Bytes.asInt(*via) }))
    }

    fun requestEngineTemperature(): Observable<Optional<Int>> {
        return request(D2dReqMessageType.REQ_ENG_TEMP, D2dResMessageType.SET_ENG_TEMP, UNSUPPORTED_VIA_MAX, { convertTemperatureByteValueToCelsius(it[0]) })
    }

    fun requestSensorTemperature(): Observable<Optional<Int>> {
        return request(D2dReqMessageType.REQ_SENS_TEMP, D2dResMessageType.SET_SENS_TEMP, UNSUPPORTED_VIA_MAX, { convertTemperatureByteValueToCelsius(it[0]) })
    }

    fun requestExtendedStatus(): Observable<Optional<ExtendedStatus>> {
        // The !! throws if ExtendedStatus.from returns null; inside map, that throw reaches
        // subscribers as an error.
        return request(D2dReqMessageType.REQ_EXTENDED_STATUS, D2dResMessageType.SET_EXTENDED_STATUS, UNSUPPORTED_VIA_MIN, { ExtendedStatus.from(it)!! })
    }

    fun request2WayStatus(): Observable<Optional<TwoWayStatus>> {
        Timber.d("APP D2dOperations request2WayStatus.");
        // Defaults to one second, shorter than the five-second default the other requests use.
        return this.request2WayStatus(1, TimeUnit.SECONDS)
    }

    fun request2WayStatus(timeout: Int, timeUnit: TimeUnit): Observable<Optional<TwoWayStatus>> {
        Timber.d("APP D2dOperations request2WayStatus method.");
        // Takes the overload with no unsupported marker, so every reply is mapped and wrapped with
        // Optional.of.
        return request(D2dReqMessageType.REQ_2WAY_STATUS, D2dResMessageType.SET_2WAY_STATUS, timeout.toLong(), timeUnit, { TwoWayStatus.from(it)!! })
    }

    fun requestFuel(): Observable<Optional<Int>> {
        return request(D2dReqMessageType.REQ_FUEL_LEVEL, D2dResMessageType.SET_FUEL_LEVEL, UNSUPPORTED_VIA_MAX, { convertFuelByteValueToPercentage(it[0]) })
    }

    fun requestInputStatus(): Observable<Optional<InputStatus>> {
        // Answered by SET_STATUS, not a SET_INPUT_STATUS type; a null from InputStatus.from
        // becomes absent through fromNullable.
        return request(D2dReqMessageType.REQ_INPUT_STATUS, D2dResMessageType.SET_STATUS, UNSUPPORTED_VIA_MIN, { InputStatus.from(it) })
    }

    fun requestDiagnosticTroubleCodeCount(): Observable<Optional<Int>> {
        return request(D2dReqMessageType.REQ_DTC, D2dResMessageType.SET_DTC, UNSUPPORTED_VIA_MAX, { convertDiagnosticTroubleCodeByteValue(it[0]) })
    }

    fun requestClearDiagnosticTroubleCode(): Observable<Optional<Void?>> {
        // The mapper returns null, so a successful clear also emits absent; callers cannot tell it
        // apart from an unsupported reply.
        return request(D2dReqMessageType.REQ_CLR_DTC, D2dResMessageType.SET_CLR_DTC, UNSUPPORTED_VIA_MAX, { null })
    }

    fun requestOdometer(): Observable<Optional<Int>> {
        return request(D2dReqMessageType.REQ_ODO, D2dResMessageType.SET_ODO, UNSUPPORTED_VIA_MAX, Func1({ via -> Bytes.asInt(*via) }))
    }

    fun requestRpm(): Observable<Optional<Int>> {
        return request(D2dReqMessageType.REQ_RPM, D2dResMessageType.SET_RPM, UNSUPPORTED_VIA_MAX, Func1({ via -> Bytes.asInt(*via) }))
    }

    fun requestOperationalMode(): Observable<Void?> {
        // Sends an RPM request and replaces each reply with null.
        return requestRpm().map { null }
    }

    fun requestSpeed(): Observable<Optional<Int>> {
        return request(D2dReqMessageType.REQ_SPEED, D2dResMessageType.SET_SPEED, UNSUPPORTED_VIA_MAX, Func1({ via -> Bytes.asInt(*via) }))
    }

    fun requestTirePressureSensorStatus(): Observable<Optional<TirePressureSensorStatus?>> {
        return request(D2dReqMessageType.REQ_TPMS, D2dResMessageType.SET_TPMS, UNSUPPORTED_VIA_MAX, {
            val byteValue = it[0]

            // As in batteryTh2, the 0xFF mask keeps the byte unchanged: 0x00 gives HEALTHY, 0x01
            // gives ERROR, and 0xFF is caught earlier as unsupported.
            if ((byteValue and 0.toByte().inv()) == 0x00.toByte()) TirePressureSensorStatus.HEALTHY else TirePressureSensorStatus.ERROR
        })
    }

    fun requestVin(timeout: Long, timeoutUnit: TimeUnit): Observable<Optional<String>> {
        // concat subscribes to each chunk only after the previous one completes, so the six
        // requests go out strictly in order. The RxJava timeout bounds the wait for the first byte
        // and each gap between bytes, not the whole sequence.
        return Observable.concat(
                requestVinChunk(D2dReqMessageType.REQ_VIN_1, D2dResMessageType.SET_VIN_1),
                requestVinChunk(D2dReqMessageType.REQ_VIN_2, D2dResMessageType.SET_VIN_2),
                requestVinChunk(D2dReqMessageType.REQ_VIN_3, D2dResMessageType.SET_VIN_3),
                requestVinChunk(D2dReqMessageType.REQ_VIN_4, D2dResMessageType.SET_VIN_4),
                requestVinChunk(D2dReqMessageType.REQ_VIN_5, D2dResMessageType.SET_VIN_5),
                requestVinChunk(D2dReqMessageType.REQ_VIN_6, D2dResMessageType.SET_VIN_6)
        ).timeout(timeout, timeoutUnit)
                .onErrorResumeNext {
                    // A gap longer than the timeout becomes NgmmStateMachineTimeoutException
                    // carrying the caller's values; other errors pass on unchanged.
                    if (it is TimeoutException) {
                        Observable.error(NgmmStateMachineTimeoutException(timeout, timeoutUnit))
                    } else {
                        Observable.error(it)
                    }
                }
                .toList() // Collect all chunk bytes before building the VIN.
                .map {
                    // A VIN is absent only when every collected byte matches 0xFF; one other byte
                    // is enough to build the string from all the bytes.
                    if (isUnsupportedByte(it, UNSUPPORTED_VIA_MAX)) {
                        Timber.d("Device says the extracting VIN from vehicle is unsupported, returning absent.")
                        Optional.absent();
                    } else {
                        Optional.of(Bytes.toString(it));
                    }
                }
    }

    /**
     * Kotlin's all returns true for an empty list, so no bytes at all also counts as unsupported.
     */
    private fun isUnsupportedByte(bytes: MutableList<Byte>, unsupportedValue: Byte): Boolean {
        return bytes.all { it -> isUnsupported(it, unsupportedValue) }
    }

    // Each VIN chunk response contributes only its first byte.
    private fun requestVinChunk(requestType: D2dReqMessageType, responseType: D2dResMessageType): Observable<Byte> {
        // Each chunk gets Long.MAX_VALUE so only the overall timeout in requestVin bounds the
        // exchange; every byte of the chunk is part of the VIN.
        return request(requestType, responseType, Long.MAX_VALUE, Timeout.INFINITE_UNIT!!).flatMap { Observable.from(Bytes.asList(*it)) }
    }


    @JvmOverloads
    fun sendControlMessage(controlMessage: D2DControlMessageType, timeout: Long = DEFAULT_TIMEOUT_IN_SECONDS, timeoutUnit: TimeUnit = TimeUnit.SECONDS): Observable<Boolean> {
        return toObservable(D2dControlStateMachine(D2DRequest(controlMessage), mConnection, timeout, timeoutUnit)).map { true }
    }

    /**
     * Masking reads the byte as unsigned: -1 (0xFF) becomes 255.
     */
    private fun convertBatteryByteValueToVolt(voltage: Byte): Int {
        return voltage.toInt() and 0xFF
    }

    /**
     * An offset of 40 maps the unsigned byte, so 0x50 (80) gives 40, 0x00 gives -40 and 0xFE (254)
     * gives 214.
     */
    private fun convertTemperatureByteValueToCelsius(temperature: Byte): Int {
        return (temperature.toInt() and 0xFF) - 40
    }

    /**
     * Negative bytes read as 128 to 255 after masking, so they are clamped too: 0x96 (150) is
     * logged and returns 100, while 0x32 returns 50.
     */
    private fun convertFuelByteValueToPercentage(percentage: Byte): Int {
        val converted = (percentage.toInt() and 0xFF);

        if (converted > MAX_FUEL_PERCENTAGE) {
            Timber.e("Fuel percentage received from the device is [%d] which is greater than %d%%", converted, MAX_FUEL_PERCENTAGE)

            return MAX_FUEL_PERCENTAGE;
        }

        return converted.toInt();
    }

    /**
     * Same clamp pattern: 0x14 (20) is logged and returns 15.
     */
    private fun convertDiagnosticTroubleCodeByteValue(byte: Byte): Int {
        val converted = (byte.toInt() and 0xFF);

        if (converted > MAX_PRESENT_DTC_CODE) {
            Timber.e("Number of Diagnostic Trouble Code received from the device is [%d] which is greater than %d.", converted, MAX_PRESENT_DTC_CODE)

            return MAX_PRESENT_DTC_CODE;
        }

        return converted.toInt();
    }


    /**
     * The same timeout goes to both the state machine and toObservable; the response type tells
     * the machine which reply ends the exchange.
     */
    private fun request(requestType: D2DMessageType, responseType: D2dResMessageType, timeout: Long, timeoutUnit: TimeUnit): Observable<ByteArray> {
        Timber.d("APP D2dOperations request main.");
        // The timeout bounds the answer too, not only the write.
        return toObservable(D2DRequestStateMachine(D2DRequest(requestType), responseType, mConnection, timeout, timeoutUnit), timeout, timeoutUnit)
    }


    /**
     * Adds the default five-second timeout to the marker-checking overload.
     */
    private fun <T> request(requestType: D2DMessageType, responseType: D2dResMessageType, unsupportedVia: Byte, mapper: Func1<ByteArray, T>): Observable<Optional<T>> {
        return request(requestType, responseType, DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS.toLong(), TimeUnit.SECONDS, unsupportedVia, mapper)
    }

    private fun <T> request(requestType: D2DMessageType, responseType: D2dResMessageType, timeout: Long, timeoutUnit: TimeUnit, unsupportedVia: Byte, mapper: Func1<ByteArray, T>): Observable<Optional<T>> {
        return request(requestType, responseType, timeout, timeoutUnit)
                .map {
                    // The unsupported check runs before the mapper, so the mapper never sees a
                    // marker reply.
                    if (isUnsupported(it, unsupportedVia)) {
                        Timber.d("The device responded that [%s] is unsupported, returning absent.", requestType)
                        Optional.absent<T>()
                    } else {
                        // fromNullable turns a null mapper result into absent; an exception thrown
                        // in the mapper becomes a stream error.
                        Optional.fromNullable(mapper.call(it))
                    }
                }
    }

    /**
     * Default timeout with no unsupported check.
     */
    private fun <T> request(requestType: D2DMessageType, responseType: D2dResMessageType, mapper: Func1<ByteArray, T>): Observable<Optional<T>> {
        return request(requestType, responseType, DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS.toLong(), TimeUnit.SECONDS, mapper)
    }

    private fun <T> request(requestType: D2DMessageType, responseType: D2dResMessageType, timeout: Long, timeoutUnit: TimeUnit, mapper: Func1<ByteArray, T>): Observable<Optional<T>> {
        Timber.d("APP D2dOperations request.");
        // Guava's Optional.of throws on null, so a mapper that returns null ends the stream with
        // an error instead of emitting absent.
        return request(requestType, responseType, timeout, timeoutUnit).map { Optional.of(mapper.call(it)) }
    }
}
