package co.renrorio.directed.directlink.presentation.data.exception.api;

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Specific exception that relates to a missing permission to access server use cases.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ServerAccessDeniedException extends ServerFailureException {

    @ParcelConstructor
    public ServerAccessDeniedException() {
        // Uses the protected parent constructor, so it is still a ServerFailureException but has
        // its own code.
        super(DirectedErrorCodes.SERVER_ACCESS_DENIED);
    }

}
