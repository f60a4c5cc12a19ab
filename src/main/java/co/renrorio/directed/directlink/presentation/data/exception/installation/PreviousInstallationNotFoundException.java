/*
 * Defines a parcelable exception for an earlier installation that was expected but not found. It
 * only passes the PREVIOUS_INSTALLATION_NOT_FOUND code to the parent, and Parceler rebuilds it
 * through the no-argument constructor.
 */
package co.renrorio.directed.directlink.presentation.data.exception.installation;

import com.ixsafen.voxxware.ble.exceptions.DirectedException;
import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Thrown when a previous installation has been expected but not found.
 */
@Parcel(Parcel.Serialization.BEAN)
public class PreviousInstallationNotFoundException extends DirectedException {
    @ParcelConstructor
    public PreviousInstallationNotFoundException() {
        super(DirectedErrorCodes.PREVIOUS_INSTALLATION_NOT_FOUND);
    }
}
