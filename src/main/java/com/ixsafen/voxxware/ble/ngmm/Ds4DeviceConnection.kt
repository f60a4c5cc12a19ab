/*
 * Bundles the operation helpers for one connected device. The constructor builds a security,
 * broadcast, D2d, firmware, Nvfs, sensor, utility and white-list helper, each from the same
 * context, device and open connection, and the accessors hand those same instances out. Because
 * every helper shares one RxBleConnection, callers reach them through this object instead of
 * building their own.
 */
package com.ixsafen.voxxware.ble.ngmm

import android.content.Context
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.ixsafen.voxxware.ble.operations.BroadcastOperations
import com.ixsafen.voxxware.ble.operations.D2dOperations
import com.ixsafen.voxxware.ble.operations.FirmwareOperations
import com.ixsafen.voxxware.ble.operations.NvfsOperations
import com.ixsafen.voxxware.ble.operations.SecurityOperations
import com.ixsafen.voxxware.ble.operations.SensorOperations
import com.ixsafen.voxxware.ble.operations.UtilityOperations
import com.ixsafen.voxxware.ble.operations.WhiteListOperations
import timber.log.Timber

class Ds4DeviceConnection(context: Context, device: RxBleDevice, connection: RxBleConnection) {
    private val broadcastOperations: BroadcastOperations
    private val d2dOperations: D2dOperations
    private val firmwareOperations: FirmwareOperations
    private val mBleConnection: RxBleConnection
    private val mDevice: RxBleDevice
    private val nvfsOperations: NvfsOperations
    private val sensorOperations: SensorOperations
    private val securityOperations: SecurityOperations
    private val utilityOperations: UtilityOperations
    private val whiteListOperations: WhiteListOperations

    /**
     * Each helper is created once here and reused for the life of this object, so an accessor
     * returns the same instance on every call. The security helper is built before the others.
     */
    init {
        this.mBleConnection = connection
        this.mDevice = device
        this.securityOperations = SecurityOperations(context, device, connection)
        this.broadcastOperations = BroadcastOperations(context, device, connection)
        this.d2dOperations = D2dOperations(context, device, connection)
        this.firmwareOperations = FirmwareOperations(context, device, connection)
        this.nvfsOperations = NvfsOperations(context, device, connection)
        this.sensorOperations = SensorOperations(context, device, connection)
        this.utilityOperations = UtilityOperations(context, device, connection)
        this.whiteListOperations = WhiteListOperations(context, device, connection)
        Timber.d("APP Process INIT ds4Device Connection " + device.macAddress)
    }

    /**
     * The accessors are declared nullable but only ever return the non-null fields set in init.
     * Some of them also add a Timber debug line on every call.
     */
    fun security(): SecurityOperations? {
        Timber.d("APP Accessing SEC")
        return this.securityOperations
    }

    fun broadcastOp(): BroadcastOperations? {
        return this.broadcastOperations
    }

    fun d2dOp(): D2dOperations? {
        Timber.d("APP Accessing D2DOP")
        return this.d2dOperations
    }

    fun firmwareOp(): FirmwareOperations? {
        return this.firmwareOperations
    }

    fun nvfsOp(): NvfsOperations? {
        Timber.d("APP Accessing nvfsOp")
        return this.nvfsOperations
    }

    fun sensorOp(): SensorOperations? {
        Timber.d("APP Accessing sensorOp")
        return this.sensorOperations
    }

    fun utilityOp(): UtilityOperations? {
        return this.utilityOperations
    }

    fun whiteListOp(): WhiteListOperations? {
        Timber.d("APP Accessing whiteListOp")
        return this.whiteListOperations
    }

    /**
     * Returns the device passed to the constructor, which is the same device every helper was
     * built with.
     */
    fun getRxBleDevice(): RxBleDevice? {
        Timber.d("APP Accessing getRxBleDevice")
        return this.mDevice
    }
}
