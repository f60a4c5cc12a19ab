/*
 * Maps command outcomes to status entries, each with a numeric id and a string resource for the
 * message shown to the user. fromId turns a numeric code back into an entry. fromException
 * classifies errors from BLE scanning, GATT, connection or command handling. Both fall back to
 * GENERIC_ERROR when nothing matches. isSuccess and isAnyLevelOfBluetoothDisabled group entries so
 * callers can branch on a category rather than on single values.
 */
package com.ixsafen.voxxware.enumerators

import com.polidea.rxandroidble2.exceptions.BleAlreadyConnectedException
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.polidea.rxandroidble2.exceptions.BleGattException
import com.polidea.rxandroidble2.exceptions.BleScanException
import com.ixsafen.voxxware.R
import com.ixsafen.voxxware.ble.exceptions.BluetoothConnectionTimeoutException
import com.ixsafen.voxxware.ble.exceptions.CommandTimeOutException
import com.ixsafen.voxxware.ble.exceptions.SecurityUnauthorizedException
import timber.log.Timber
import java.util.concurrent.TimeoutException

/**
 * Ids are unique, so fromId finds at most one match. errorMessage is 0 for entries without a
 * message resource. COMMAND_FAILED, GENERIC_ERROR and NETWORK_ERROR share one message.
 */
enum class NgmmCommandStatus(val id: Int, val errorMessage: Int) {
    OK(0, 0),
    NOT_AUTHORIZED(800, R.string.not_authorized),
    COMMAND_FAILED(801, R.string.ds4_command_failed_error_message),
    CONNECTION_FAILED(802, R.string.ds4_connection_failed_error_message),
    COMMAND_FAILED_CELLULAR_WILL_BE_SENT(803, R.string.send_cellular_command_bluetooth_failed_error_message),
    REMOTE_START_FAILED(804, R.string.ds4_remote_start_failed_error_message),
    PHONE_BLUETOOTH_DISABLED(805, R.string.ds4_phone_bluetooth_disabled_error_message),
    APP_BLUETOOTH_DISABLED(806, R.string.ds4_app_bluetooth_disabled_error_message),
    VEHICLE_BLUETOOTH_DISABLED(807, R.string.ds4_vehicle_bluetooth_disabled_error_message),
    PAIRING_FAILED(810, R.string.pairing_ds4_failed),
    REACHED_MAXIMUM_AUTHORIZED_PHONES(811, R.string.ds4_reached_maximum_number_authorized_phones_error_message),
    LOCATION_DISABLED(63, R.string.ds4_no_location_error_message),
    BLUETOOTH_COMMAND_NOT_SUPPORTED(65, 0),
    START_OK(1, 0),
    START_FAIL(2, 0),
    STOP_OK(3, 0),
    STOP_FAIL(4, 0),
    GENERIC_ERROR(98, R.string.ds4_command_failed_error_message),
    NETWORK_ERROR(99, R.string.ds4_command_failed_error_message);

    /**
     * True only for the phone, app and vehicle Bluetooth entries; LOCATION_DISABLED and
     * CONNECTION_FAILED are not counted.
     */
    val isAnyLevelOfBluetoothDisabled: Boolean
        get() = this == PHONE_BLUETOOTH_DISABLED || this == APP_BLUETOOTH_DISABLED || this == VEHICLE_BLUETOOTH_DISABLED

    /**
     * START_FAIL and STOP_FAIL count as failures, as does every entry other than these three.
     */
    val isSuccess: Boolean
        get() = this == OK || this == START_OK || this == STOP_OK

    companion object {
        fun fromId(id: Int): NgmmCommandStatus {
            // Linear scan over all entries; for example fromId(803) gives
            // COMMAND_FAILED_CELLULAR_WILL_BE_SENT.
            val value = values().find { it.id == id }
            if (value == null) {
                // An unknown id such as 812 is logged as a warning and reported as GENERIC_ERROR
                // instead of throwing.
                Timber.w("Unable to map id [%d] to actual enum value, returning GENERIC_ERROR instead.", id)
                return GENERIC_ERROR
            }
            return value
        }


        fun fromException(exception: Throwable): NgmmCommandStatus {
            // Branches are tested top to bottom, and the first type check that matches decides the
            // result.
            return when {
                exception is BleScanException -> {
                    // A missing location permission and disabled location services both give
                    // LOCATION_DISABLED. Bluetooth that cannot start or is unavailable gives
                    // CONNECTION_FAILED. Any other scan reason gives GENERIC_ERROR.
                    val errorCode = when (exception.reason) {
                        BleScanException.BLUETOOTH_DISABLED -> PHONE_BLUETOOTH_DISABLED
                        BleScanException.BLUETOOTH_CANNOT_START -> CONNECTION_FAILED
                        BleScanException.LOCATION_SERVICES_DISABLED -> LOCATION_DISABLED
                        BleScanException.BLUETOOTH_NOT_AVAILABLE -> CONNECTION_FAILED
                        BleScanException.LOCATION_PERMISSION_MISSING -> LOCATION_DISABLED
                        else -> GENERIC_ERROR
                    }
                    errorCode
                }
                exception is SecurityUnauthorizedException -> NOT_AUTHORIZED
                exception is BluetoothConnectionTimeoutException -> COMMAND_FAILED
                // This also catches java.util.concurrent.TimeoutException.
                // BluetoothConnectionTimeoutException never gets here because the branch above
                // already maps it to COMMAND_FAILED.
                exception is BleGattException || exception is BleAlreadyConnectedException || exception is BleDisconnectedException || exception is TimeoutException ->
                    CONNECTION_FAILED

                exception is CommandTimeOutException ->
                    if (exception.vehicle.isBluetoothVehicleDeviceLinked) {
                        COMMAND_FAILED_CELLULAR_WILL_BE_SENT
                    } else {
                        COMMAND_FAILED
                    }
                else -> GENERIC_ERROR
            }
        }
    }
}
