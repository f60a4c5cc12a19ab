package co.renrorio.directed.directlink.presentation.data.exception.installation.key2go;

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Specific exception that relates to a Key2Go failure due to an invalid Key2Go log file.
 */
@Parcel
public class ServerKey2GoInvalidLogFailureException extends ServerKey2GoFailureException {

    @ParcelConstructor
    public ServerKey2GoInvalidLogFailureException(String message, String details) {
        // Reuses the parent's message and details fields but reports the invalid-log code.
        super(DirectedErrorCodes.SERVER_KEY2GO_INVALID_LOG, message, details);
    }
}
