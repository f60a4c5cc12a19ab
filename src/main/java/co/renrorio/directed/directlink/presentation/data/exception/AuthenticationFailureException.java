/*
 * Defines a parcelable exception for failed authentication. It carries the AUTHENTICATION_FAILURE
 * code and a fixed message, and Parceler rebuilds it through its no-argument constructor.
 */
package co.renrorio.directed.directlink.presentation.data.exception;

import com.ixsafen.voxxware.ble.exceptions.DirectedException;
import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Specific exception that relates to authentication failure.
 */
@Parcel(Parcel.Serialization.BEAN)
public class AuthenticationFailureException extends DirectedException {

    @ParcelConstructor
    public AuthenticationFailureException() {
        super(DirectedErrorCodes.AUTHENTICATION_FAILURE, "Authentication failure");
    }

}
