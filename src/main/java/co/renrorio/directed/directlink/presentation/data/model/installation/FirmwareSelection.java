/*
 * Captures a chosen firmware's id, name, version and capability flags from either of two firmware
 * source types, as plain fields for Parcel bean serialization. The two factory methods map each
 * source's getters onto the same constructor in the same argument order; fromDTFirmware always
 * passes false for OEM remote support. The vehicle code name is derived on each call from the
 * name: the first space-separated chunk, then the last dot-separated piece of that chunk. Digital
 * is defined as not analog, so exactly one of the two is true.
 */
package co.renrorio.directed.directlink.presentation.data.model.installation;

import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;

import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmware.DTFirmware;

import org.parceler.Parcel;

/**
 * Describes a selected firmware.
 */
@Parcel(Parcel.Serialization.BEAN)
public class FirmwareSelection {

    int mId;
    String mName;
    String mVersion;
    boolean mIsAnalog;
    boolean mIsKey2GoCompatible;
    int mAnalogFeaturesVersion;
    int mDigitalFeaturesVersion;
    boolean mIs3xLockStartCompatible;
    boolean mSupportSecurityOnly;
    boolean mHasOEMRemoteFunctionality;
    boolean mSupportsTemperatureSensor;

    /**
     * Leaves every field at its zero value so the Parcel bean mapping can create an instance and
     * fill it afterwards.
     */
    FirmwareSelection() {}

    public FirmwareSelection(int id,
                             String name,
                             String version,
                             boolean isAnalog,
                             boolean isKey2GoCompatible,
                             int analogFeaturesVersion,
                             int digitalFeaturesVersion,
                             boolean is3xLockStartCompatible,
                             boolean supportSecurityOnly,
                             boolean supportsOEMRemotes,
                             boolean supportsTemperatureSensor) {
        mId = id;
        mName = name;
        mVersion = version;
        mIsAnalog = isAnalog;
        mIsKey2GoCompatible = isKey2GoCompatible;
        mAnalogFeaturesVersion = analogFeaturesVersion;
        mDigitalFeaturesVersion = digitalFeaturesVersion;
        mIs3xLockStartCompatible = is3xLockStartCompatible;
        mSupportSecurityOnly = supportSecurityOnly;
        // The supportsOEMRemotes argument is stored under this differently named field.
        mHasOEMRemoteFunctionality = supportsOEMRemotes;
        mSupportsTemperatureSensor = supportsTemperatureSensor;
    }

    public static FirmwareSelection fromFirmware(Firmware firmware) {
        // Argument order must follow the constructor exactly, since several neighbouring
        // parameters share a type and a swap would still compile.
        return new FirmwareSelection(firmware.getId(),
                firmware.getName(),
                firmware.getVersion(),
                firmware.isAnalog(),
                firmware.isKey2GoCompatible(),
                firmware.getAnalogFeaturesVersion(),
                firmware.getDigitFeaturesVersion(),
                firmware.is3xLockStartCompatible(),
                firmware.supportSecurityOnly(),
                firmware.supportsOEMRemotesFunctionality(),
                firmware.supportsTemperatureSensor());
    }

    public static FirmwareSelection fromDTFirmware(DTFirmware firmware) {
        // The source's digital RSR features version is the value stored as the digital features
        // version here.
        return new FirmwareSelection(firmware.getFirmwareID(),
                firmware.getFirmwarename(),
                firmware.getFirmwareVersion(),
                firmware.isAnalogFirmware(),
                firmware.isK2G(),
                firmware.getAnalogfeaturesversion(),
                firmware.getDigitalfeaturesrsrversion(),
                firmware.is3LS(),
                firmware.getSupportSecurityOnly(),
                false,
                firmware.getSupportsTemperatureSensor());
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    /**
     * Recomputed from the name on every call rather than stored, and null when it cannot be
     * derived.
     */
    public String getVehicleCodeName() {
        return extractVehicleCodeName();
    }

    /**
     * Returns the Vehicle Code Name based on the Firmware Name.
     *
     * @return The Vehicle Code Name based on the Firmware Name. Or null
     *          if it cannot be extracted.
     */
    private String extractVehicleCodeName() {
        final String platformAndVehicleCodeNamePart = extractPlatformAndVehicleCodeNamePart();

        if(platformAndVehicleCodeNamePart == null) {
            return null;
        }

        // A chunk with no dot gives null instead of the whole chunk, which splitting alone would
        // return.
        if(!platformAndVehicleCodeNamePart.contains(".")) {
            return null;
        }

        // Empty pieces are dropped, so "AB.CD." still gives "CD" and a chunk of only dots gives an
        // empty list and the null default.
        return Iterables.getLast(
                Splitter.on(".").omitEmptyStrings().trimResults().splitToList(platformAndVehicleCodeNamePart),
                null);
    }

    /**
     * Returns the first space-separated chunk of the Firmware's name.
     *
     * @return The first chunk of the Firmware's name, or null if the name
     *          is blank.
     */
    private String extractPlatformAndVehicleCodeNamePart() {
        // A null, empty or whitespace-only name all give null here.
        if (Strings.nullToEmpty(mName).trim().isEmpty()) {
            return null;
        }

        // Empty pieces between repeated spaces are dropped, so "  AB.CD  X" gives "AB.CD".
        return Iterables.getFirst(
                Splitter.on(" ").omitEmptyStrings().trimResults().splitToList(mName), null);

    }

    public String getVersion() {
        return mVersion;
    }

    public boolean isDigital() {
        return !isAnalog();
    }

    public boolean isAnalog() {
        return mIsAnalog;
    }

    public boolean isKey2GoCompatible() {
        return mIsKey2GoCompatible;
    }

    public int getAnalogFeaturesVersion() {
        return mAnalogFeaturesVersion;
    }

    public int getDigitalFeaturesVersion() {
        return mDigitalFeaturesVersion;
    }

    public boolean is3xLockstartCompatible() {
        return mIs3xLockStartCompatible;
    }

    public boolean supportSecurityOnly() {
        return mSupportSecurityOnly;
    }

    /**
     * The only setter, so this is the one flag that can change after construction.
     */
    public void setSupportSecurityOnly(boolean mSupportSecurityOnly) {
        this.mSupportSecurityOnly = mSupportSecurityOnly;
    }
}
