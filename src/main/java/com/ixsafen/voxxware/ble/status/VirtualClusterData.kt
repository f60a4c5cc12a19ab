/*
 * Holds one vehicle reading or command result tagged with a Type. Each companion factory fills one
 * payload field (value, vin, extendedStatus, inputStatus or success) and leaves the others null or
 * false. Callers test the tag with the is...Type predicates before reading the matching field. The
 * setters are private, so the contents are fixed once a factory returns.
 */
package com.ixsafen.voxxware.ble.status

import com.google.common.base.Optional

class VirtualClusterData {
    /**
     * Both value and vin can be a null reference or an Optional, so readers may meet null, an
     * absent Optional or a present one.
     */
    var value: Optional<Int>? = null
        private set
    var vin: Optional<String>? = null
        private set
    var extendedStatus: ExtendedStatus? = null
        private set
    var type: Type? = null
        private set
    var inputStatus: InputStatus? = null
        private set
    /**
     * Defaults to false, and only the Boolean factory sets it, so it means nothing for readings
     * built by the other factories.
     */
    var success = false
        private set

    private constructor(d2DControlMessageType: Type) {
        type = d2DControlMessageType
    }

    private constructor(success: Boolean, d2DControlMessageType: Type) {
        this.success = success
        type = d2DControlMessageType
    }

    private constructor(extendedStatus: ExtendedStatus, type: Type) {
        this.extendedStatus = extendedStatus
        this.type = type
    }

    private constructor(inputStatus: InputStatus, type: Type) {
        this.inputStatus = inputStatus
        this.type = type
    }


    enum class Type {
        BATTERY, CLEAR_DTC_CODE, ENGINE_TEMP, SENSOR_TEMP,
        EXTENDED_STATUS,
        FN_AUX1_REM1_ON, FN_AUX2_REM1_ON, FN_LOCK_REM1_ON, FN_PANIC_REM1_ON, FN_START_REM, FN_TRUNK_REM1_ON, FN_UNLOCK_ALL_REM1_ON,
        FUEL,
        INPUT_STATUS, DTC,
        ODOMETER,
        RPM,
        SPEED,
        VIN;

        /**
         * True for exactly the seven FN_ constants, which are the command types that the Boolean
         * factory is built for.
         */
        fun isD2DControlType(): Boolean {
            return this == FN_UNLOCK_ALL_REM1_ON
                    || this == FN_TRUNK_REM1_ON
                    || this == FN_LOCK_REM1_ON
                    || this == FN_AUX1_REM1_ON
                    || this == FN_AUX2_REM1_ON
                    || this == FN_PANIC_REM1_ON
                    || this == FN_START_REM
        }
    }

    fun isOdometerType(): Boolean {
        return Type.ODOMETER == type
    }

    fun isFuelType(): Boolean {
        return Type.FUEL == type
    }

    fun isRpmType(): Boolean {
        return Type.RPM == type
    }

    fun isSpeedType(): Boolean {
        return Type.SPEED == type
    }

    fun isEngineTempType(): Boolean {
        return Type.ENGINE_TEMP == type
    }

    fun isSensorTempType(): Boolean {
        return Type.SENSOR_TEMP == type
    }

    fun isBatteryType(): Boolean {
        return Type.BATTERY == type
    }

    fun isExtendedStatusType(): Boolean {
        return Type.EXTENDED_STATUS == type
    }

    fun isClearDtcCodeType(): Boolean {
        return Type.CLEAR_DTC_CODE == type
    }

    fun isInputStatusType(): Boolean {
        return Type.INPUT_STATUS == type
    }

    fun isDtcType(): Boolean {
        return Type.DTC == type
    }

    fun isVinType(): Boolean {
        return Type.VIN == type
    }

    override fun toString(): String {
        // Safe to force-unwrap: every constructor assigns type from a non-null parameter.
        return type!!.name
    }

    companion object {
        /**
         * The fromIntegral overloads are chosen by the static type of the first argument, and a
         * null literal matches only the Optional<Int>? overload.
         */
        fun fromIntegral(value: Boolean, d2DControlMessageType: Type): VirtualClusterData {
            return VirtualClusterData(value, d2DControlMessageType)
        }

        /**
         * The type is stored as given and not checked against the payload, so the caller must pass
         * a matching tag such as ODOMETER for the predicates to find this value.
         */
        fun fromIntegral(value: Optional<Int>?, type: Type): VirtualClusterData {
            val data = VirtualClusterData(type)
            data.value = value
            return data
        }

        /**
         * Like the Optional<Int> factory, this sets vin after construction through the private
         * setter, and the caller must pass VIN for isVinType to be true.
         */
        fun fromVin(vin: Optional<String>?, type: Type): VirtualClusterData {
            val data = VirtualClusterData(type)
            data.vin = vin
            return data
        }

        fun fromIntegral(value: ExtendedStatus, type: Type): VirtualClusterData {
            return VirtualClusterData(value, type)
        }

        fun fromIntegral(value: InputStatus, type: Type): VirtualClusterData {
            return VirtualClusterData(value, type)
        }
    }
}
