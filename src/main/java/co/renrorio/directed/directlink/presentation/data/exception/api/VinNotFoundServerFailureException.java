package co.renrorio.directed.directlink.presentation.data.exception.api;

import com.ixsafen.voxxware.ble.exceptions.DirectedException;
import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

/**
 * Thrown when the server indicates that a requested VIN does not exist.
 */
public class VinNotFoundServerFailureException extends DirectedException {

    /**
     * Shares VIN_NOT_FOUND with VinNotFoundException but holds no VIN and has no Parceler
     * annotation.
     */
    public VinNotFoundServerFailureException() {
        super(DirectedErrorCodes.VIN_NOT_FOUND);
    }
}
