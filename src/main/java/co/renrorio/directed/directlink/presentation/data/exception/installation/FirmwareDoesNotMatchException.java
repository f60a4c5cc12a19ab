/*
 * Defines a parcelable exception raised when no firmware in a list matches an expected id. It
 * stores both values and builds a message listing each firmware's id next to the expected one.
 */
package co.renrorio.directed.directlink.presentation.data.exception.installation;

import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.exceptions.DirectedException;
import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

import java.util.List;
import java.util.Locale;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

/**
 * Thrown when a Firmware match can't be found for the expected id.
 */
@Parcel(Parcel.Serialization.BEAN)
public class FirmwareDoesNotMatchException extends DirectedException {
    @ParcelProperty("firmwares")
    List<Firmware> mFirmwares;

    @ParcelProperty("expectedId")
    int mExpectedFirmwareId;

    @ParcelConstructor
    public FirmwareDoesNotMatchException(List<Firmware> firmwares, int expectedId) {
        super(DirectedErrorCodes.FIRMWARE_DOES_NOT_MATCH);
        // A null list is refused because getFirmwareString loops over it. An empty list is
        // allowed, and the message then shows "{ }".
        mFirmwares = Preconditions.checkNotNull(firmwares, "Firmware List must be set.");
        mExpectedFirmwareId = expectedId;
    }

    @Override
    public String getMessage() {
        return String.format(Locale.US, "Expecting to find a match for firmware id [%d] but a match was not found amongst {%s}",
                mExpectedFirmwareId, getFirmwareString());
    }

    /**
     * Each id follows a leading space and is followed by one, so ids 12 and 15 produce " 12 15 ",
     * shown as "{ 12 15 }".
     */
    private String getFirmwareString() {
        StringBuilder builder = new StringBuilder();
        builder.append(" ");
        for (Firmware firmware : mFirmwares) {
            builder.append(firmware.getId()).append(" ");
        }
        return builder.toString();
    }
}
