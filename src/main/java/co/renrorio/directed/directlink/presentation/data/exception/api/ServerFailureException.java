/*
 * Defines a parcelable server failure exception. The public constructor fills in SERVER_FAILURE,
 * while subclasses such as ServerAccessDeniedException pass their own code through the protected
 * one.
 */
package co.renrorio.directed.directlink.presentation.data.exception.api;

import com.ixsafen.voxxware.ble.exceptions.DirectedException;
import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Specific exception that relates to a server failure.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ServerFailureException extends DirectedException {

    @ParcelConstructor
    public ServerFailureException() {
        this(DirectedErrorCodes.SERVER_FAILURE);
    }

    protected ServerFailureException(DirectedErrorCodes errorCode) {
        super(errorCode);
    }

}
