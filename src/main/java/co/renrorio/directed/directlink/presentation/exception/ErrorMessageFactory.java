/*
 * Turns any Throwable into a user-facing localized string by testing its type against known
 * Bluetooth, device, server, network, VIN and installation exceptions. create picks the first
 * matching branch. Bluetooth, device and server exceptions are passed to private helpers that
 * narrow by subtype or by reason code. Some messages take arguments from the exception, such as
 * the VIN, the GATT operation and status, a timeout in seconds, or a server message. Anything
 * unmatched falls back to a generic text.
 */
package co.renrorio.directed.directlink.presentation.exception;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.exception.AuthenticationFailureException;
import co.renrorio.directed.directlink.presentation.data.exception.NetworkConnectionException;
import co.renrorio.directed.directlink.presentation.data.exception.VinNotFoundException;
import co.renrorio.directed.directlink.presentation.data.exception.api.ServerAccessDeniedException;
import co.renrorio.directed.directlink.presentation.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.presentation.data.exception.api.VinNotFoundServerFailureException;
import co.renrorio.directed.directlink.presentation.data.exception.installation.FirmwareDoesNotMatchException;
import co.renrorio.directed.directlink.presentation.data.exception.installation.LatestAnalogFirmwareNotFoundException;
import co.renrorio.directed.directlink.presentation.data.exception.installation.PreviousInstallationNotFoundException;
import co.renrorio.directed.directlink.presentation.data.exception.installation.RemotesDoesNotMatchException;
import co.renrorio.directed.directlink.presentation.data.exception.installation.key2go.Key2GoLogNotGeneratedException;
import co.renrorio.directed.directlink.presentation.data.exception.installation.key2go.ServerKey2GoFailureException;
import co.renrorio.directed.directlink.presentation.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException;

import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble2.exceptions.BleException;
import com.polidea.rxandroidble2.exceptions.BleGattException;
import com.polidea.rxandroidble2.exceptions.BleScanException;
import com.ixsafen.voxxware.ble.exceptions.InstallerNotAllowedException;
import com.ixsafen.voxxware.ble.exceptions.NgmmDeviceException;
import com.ixsafen.voxxware.ble.exceptions.NgmmDeviceInternalTimeoutException;
import com.ixsafen.voxxware.ble.exceptions.NgmmDeviceStateMachineException;
import com.ixsafen.voxxware.ble.exceptions.NgmmStateMachineTimeoutException;
import com.ixsafen.voxxware.ble.exceptions.PacketException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Factory used to create error messages from an Exception as a condition.
 */
public final class ErrorMessageFactory {

    /**
     * The private constructor prevents instantiation because every method is static.
     */
    private ErrorMessageFactory() {
    }

    /**
     * Checks run top to bottom and the first match wins. An exception fitting several types gets
     * the earliest branch, so reordering changes the shown text. A null exception fails every
     * instanceof and yields the generic message.
     */
    public static String create(final Context context, final Throwable exception) {
        String message;
        // BleException is tested first, so every Bluetooth-library error goes to the Bluetooth
        // helper before any later check.
        if (exception instanceof BleException) {
            message = createForBluetoothException(context, (BleException) exception);
        } else if (exception instanceof AuthenticationFailureException) {
            message = context.getString(R.string.login_invalid_credentials);
        } else if (exception instanceof VinNotFoundException) {
            // The VIN value is formatted into the string, so the message shows which VIN was not
            // found.
            message = context.getString(R.string.vehicle_vin_scanner_vin_not_found, ((VinNotFoundException) exception).getVehicleVin().value());
        } else if (exception instanceof VinNotFoundServerFailureException) {
            message = context.getString(R.string.vehicle_vin_scanner_operation_not_allowed);
        } else if (exception instanceof NgmmDeviceException) {
            message = createForNgmmException(context, (NgmmDeviceException) exception);
        } else if (exception instanceof HttpException || exception instanceof ServerFailureException) {
            // HttpException and ServerFailureException share one helper, which falls back to the
            // generic server failure text for anything outside its two subtypes.
            message = createForServerException(context, exception);
        } else if (exception instanceof PreviousInstallationNotFoundException) {
            message = context.getString(R.string.exception_message_previous_installation_not_found);
        } else if (exception instanceof SocketTimeoutException) {
            // This socket timeout is checked before the connection-error group, so it gets its own
            // timeout text.
            message = context.getString(R.string.exception_message_server_timeout);
        } else if (exception instanceof NetworkConnectionException
                || exception instanceof UnknownHostException
                || exception instanceof ConnectException) {
            // Local network failures and host or connect errors all share the no-connection text.
            message = context.getString(R.string.exception_message_no_connection);
        } else if (exception instanceof PacketException) {
            message = context.getString(R.string.exception_message_firmware_invalid_packet);
        } else if (exception instanceof LatestAnalogFirmwareNotFoundException) {
            message = context.getString(R.string.exception_message_latest_analog_firmware_not_found);
        } else if (exception instanceof FirmwareDoesNotMatchException) {
            message = context.getString(R.string.exception_message_firmware_does_not_match);
        } else if (exception instanceof RemotesDoesNotMatchException) {
            message = context.getString(R.string.exception_message_remote_does_not_match);
        } else if (exception instanceof Key2GoLogNotGeneratedException) {
            message = context.getString(R.string.exception_message_key2go_no_log_generated);
        } else {
            // Any type not listed above, including plain RuntimeExceptions, ends here.
            message = context.getString(R.string.exception_message_generic);
        }
        return message;
    }

    /**
     * Narrows a Bluetooth exception by subtype: GATT errors get operation details, and scan errors
     * are split by reason code. Other types fall back to a generic Bluetooth message.
     */
    private static String createForBluetoothException(final Context context, final BleException exception) {
        String message;
        if (exception instanceof BleGattException) {
            message = createForBluetoothGattException(context, (BleGattException) exception);
        } else if (exception instanceof BleScanException) {
            message = createForBluetoothScanException(context, (BleScanException) exception);
        } else if (exception instanceof BleDisconnectedException) {
            message = context.getString(R.string.exception_message_firmware_ble_disconnected);
        } else {
            message = context.getString(R.string.exception_message_ble_generic);
        }
        return message;
    }

    /**
     * An internal timeout gets a fixed text, state machine errors go to another helper, and any
     * other device exception gets the generic device text.
     */
    private static String createForNgmmException(final Context context, final NgmmDeviceException exception) {
        String message;
        if (exception instanceof NgmmDeviceInternalTimeoutException) {
            message = context.getString(R.string.exception_message_ngmm_internal_timeout);
        } else if (exception instanceof NgmmDeviceStateMachineException) {
            // The exception is passed through uncast; the helper tests its subtypes itself.
            message = createForNgmmStateMachineException(context, exception);
        } else {
            message = context.getString(R.string.exception_message_ngmm_generic);
        }
        return message;
    }

    /**
     * Access denied is tested before the Key2Go branch; everything else, including a bare
     * HttpException, gets the generic server failure text.
     */
    private static String createForServerException(final Context context, final Throwable exception) {
        String message;
        if (exception instanceof ServerAccessDeniedException) {
            message = context.getString(R.string.exception_message_server_access_denied);
        } else if (exception instanceof ServerKey2GoFailureException) {
            message = createForKey2GoException(context, (ServerKey2GoFailureException) exception);
        } else {
            message = context.getString(R.string.exception_message_server_failure);
        }
        return message;
    }

    private static String createForBluetoothGattException(final Context context, final BleGattException exception) {
        // The GATT operation type and the numeric status are formatted into the string, so the
        // string resource must accept two arguments.
        return context.getString(R.string.exception_message_ble_gatt_error, exception.getBleGattOperationType(), exception.getStatus());
    }

    private static String createForBluetoothScanException(final Context context, final BleScanException exception) {
        String message;
        // The switch works on the scan exception's integer reason code, so each listed reason maps
        // to an action the user can take.
        switch (exception.getReason()) {
            case BleScanException.LOCATION_SERVICES_DISABLED:
                message = context.getString(R.string.exception_message_ble_require_location);
                break;
            case BleScanException.BLUETOOTH_NOT_AVAILABLE:
                message = context.getString(R.string.exception_message_ble_not_available);
                break;
            case BleScanException.BLUETOOTH_DISABLED:
                message = context.getString(R.string.exception_message_ble_enable);
                break;
            case BleScanException.LOCATION_PERMISSION_MISSING:
                message = context.getString(R.string.exception_message_ble_require_permissions);
                break;
            // Scan reasons not listed here reuse the generic Bluetooth text rather than a
            // scan-specific one.
            default:
                message = context.getString(R.string.exception_message_ble_generic);
                break;
        }
        return message;
    }

    private static String createForNgmmStateMachineException(final Context context, final NgmmDeviceException exception) {
        String message;
        if (exception instanceof InstallerNotAllowedException) {
            message = context.getString(R.string.exception_message_ngmm_installer_not_allowed);
        } else if (exception instanceof NgmmStateMachineTimeoutException) {
            final NgmmStateMachineTimeoutException timeoutException = (NgmmStateMachineTimeoutException) exception;
            final TimeUnit timeUnit = timeoutException.getTimeUnit();
            final long timeout = timeoutException.getTimeout();
            // The timeout is converted to whole seconds, and TimeUnit conversion truncates: 2
            // MINUTES gives 120, while 1500 MILLISECONDS gives 1 and 900 MILLISECONDS gives 0.
            message = context.getString(R.string.exception_message_ngmm_state_machine_timeout, TimeUnit.SECONDS.convert(timeout, timeUnit));
        } else {
            // Any other state machine error, apart from the two subtypes above, gets one general
            // text.
            message = context.getString(R.string.exception_message_ngmm_state_machine);
        }
        return message;
    }

    private static String createForKey2GoException(final Context context, final ServerKey2GoFailureException exception) {
        String message;
        if (exception instanceof ServerKey2GoInvalidLogFailureException) {
            message = context.getString(R.string.exception_message_key2go_invalid_log);
        } else {
            // The server's own message is formatted into the text, so a null message is shown as
            // whatever the formatter prints for null.
            message = context.getString(R.string.exception_message_key2go_error, exception.getMessage());
        }
        return message;
    }
}
