package co.renrorio.directed.directlink.presentation.data.exception.installation.key2go;

import com.ixsafen.voxxware.ble.exceptions.DirectedException;
import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Specific exception that relates to a Key2Go log that was not generated.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Key2GoLogNotGeneratedException extends DirectedException {

    /**
     * Carries only its error code. Parceler rebuilds it through this no-argument constructor.
     */
    @ParcelConstructor
    public Key2GoLogNotGeneratedException() {
        super(DirectedErrorCodes.KEY2GO_LOG_NOT_GENERATED);
    }

}
