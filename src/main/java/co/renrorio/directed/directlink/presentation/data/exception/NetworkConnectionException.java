/*
 * Defines a parcelable exception for a network connection error. Each of its four constructors
 * passes the same NETWORK_CONNECTION_EXCEPTION code to the parent, adding an optional message,
 * cause, or both.
 */
package co.renrorio.directed.directlink.presentation.data.exception;

import com.ixsafen.voxxware.ble.exceptions.DirectedException;
import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Specific exception that relates to a yet unidentified network connection error.
 */
@Parcel(Parcel.Serialization.BEAN)
public class NetworkConnectionException extends DirectedException {

    /**
     * Every constructor uses this one value, so all instances report the same code whatever
     * message or cause they carry.
     */
    private final static DirectedErrorCodes ERROR_CODE = DirectedErrorCodes.NETWORK_CONNECTION_EXCEPTION;

    @ParcelConstructor
    public NetworkConnectionException() {
        super(ERROR_CODE);
    }

    public NetworkConnectionException(final String message) {
        super(ERROR_CODE, message);
    }

    public NetworkConnectionException(final String message, final Throwable cause) {
        super(ERROR_CODE, message, cause);
    }

    public NetworkConnectionException(final Throwable cause) {
        super(ERROR_CODE, cause);
    }
}
