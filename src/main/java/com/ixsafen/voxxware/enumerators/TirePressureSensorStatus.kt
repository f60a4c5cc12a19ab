package com.ixsafen.voxxware.enumerators

/**
 * Possible states for the remote tire pressure sensors.
 */
enum class TirePressureSensorStatus {
    /**
     * The tire pressure sensor is healthy.
     */
    HEALTHY,

    /**
     * The tire pressure sensor has an error.
     */
    ERROR
}
