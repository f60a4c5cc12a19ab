package co.renrorio.directed.directlink.presentation.data.exception.installation;

import com.ixsafen.voxxware.ble.exceptions.DirectedException;
import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Specific exception that is thrown when the latest analog firmware cannot be found.
 */
@Parcel(Parcel.Serialization.BEAN)
public class LatestAnalogFirmwareNotFoundException extends DirectedException {
    /**
     * Carries only its error code. Parceler rebuilds it through this no-argument constructor.
     */
    @ParcelConstructor
    public LatestAnalogFirmwareNotFoundException() {
        super(DirectedErrorCodes.LATEST_ANALOG_FIRMWARE_NOT_FOUND);
    }
}
