/*
 * Defines a parcelable server exception for a Key2Go failure that carries the server's message and
 * details, and getMessage returns that stored message. The public constructor fixes the
 * SERVER_KEY2GO_FAILURE code. Subclasses such as the invalid-log exception supply their own code
 * through the protected constructor.
 */
package co.renrorio.directed.directlink.presentation.data.exception.installation.key2go;

import co.renrorio.directed.directlink.presentation.data.exception.api.ServerFailureException;

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

/**
 * Specific exception that relates to a server Key2Go failure.
 * It carries the server error message and its details.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ServerKey2GoFailureException extends ServerFailureException {

    @ParcelProperty("message")
    String mMessage;

    @ParcelProperty("details")
    String mDetails;

    @ParcelConstructor
    public ServerKey2GoFailureException(String message, String details) {
        this(DirectedErrorCodes.SERVER_KEY2GO_FAILURE, message, details);
    }

    protected ServerKey2GoFailureException(DirectedErrorCodes errorCode, String message, String details) {
        super(errorCode);
        mMessage = message;
        mDetails = details;
    }

    @Override
    public String getMessage() {
        // Neither constructor checks its arguments, so this message, like the details, may be
        // null.
        return mMessage;
    }

    public String getDetails() {
        return mDetails;
    }
}
