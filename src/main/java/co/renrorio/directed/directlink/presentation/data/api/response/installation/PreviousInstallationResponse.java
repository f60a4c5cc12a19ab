/*
 * Models a stored installation setup. It holds flags for which start, remote, sensor and
 * third-party options were used, the remote's product line, id, firmware and type, the firmware
 * and vehicle ids, a sensor type and a "kitdump" text. Gson fills the fields by key. The
 * two-argument constructor sets only the firmware and vehicle ids and leaves every flag false and
 * every other number 0. The getters return fields directly.
 */
package co.renrorio.directed.directlink.presentation.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class PreviousInstallationResponse {

    //region - Members variables
    @SerializedName( "Used3XLockStart" ) boolean mUsed3xLockStart;
    @SerializedName( "UsedMyStart" ) boolean mUsedMyStart;
    @SerializedName( "UsedSmartStart" ) boolean mUsedSmartStart;
    @SerializedName( "UsedRSR" ) boolean mUsedRsr;
    @SerializedName( "UsedRXT" ) boolean mUsedRxt;
    @SerializedName( "UsedStandard" ) boolean mUsedStandard;
    @SerializedName( "UsedManual" ) boolean mUsedManual;
    /**
     * The JSON key "UsedRF" fills mUsedRemote, which hasUsedRemote reads.
     */
    @SerializedName( "UsedRF" ) boolean mUsedRemote;
    @SerializedName( "UsedShock" ) boolean mUsedShock;
    @SerializedName( "UsedThirdParty" ) boolean mUsedThirdParty;
    @SerializedName( "UsedBPThirdParty" ) boolean mUsedBPThirdParty;

    /**
     * The four remote fields are plain ints, so a missing key gives 0 rather than an absent
     * marker.
     */
    @SerializedName( "RFProductLineID") int mRemoteProductLineId;
    @SerializedName( "RFID" ) int mRemoteId;
    @SerializedName( "RFFirmwareID" ) int mRemoteFirmwareId;
    /**
     * "NGRFRemote" is kept as an int and returned by getNgrfType.
     */
    @SerializedName( "NGRFRemote" ) int mNgrfType;

    @SerializedName( "fwID" ) int mFirmwareId;
    @SerializedName( "vehicleID" ) int mVehicleId;

    /**
     * The "Temp" key holds the sensor type as an int and is exposed through getSensorType.
     */
    @SerializedName( "Temp" ) int mSensorType;
    /**
     * The only text field, so it is null when "kitdump" is absent.
     */
    @SerializedName( "kitdump" ) String mKitDump;
    //endregion

    //region - Constructors
    public PreviousInstallationResponse(){
    }

    /**
     * The remote ids, sensor type and kit dump stay 0 or null on an instance built here.
     */
    public PreviousInstallationResponse(int firmwareId, int vehicleId) {
        mFirmwareId = firmwareId;
        mVehicleId = vehicleId;
    }
    //endregion

    public int getFirmwareId() {
        return mFirmwareId;
    }

    public int getVehicleId() {
        return mVehicleId;
    }

    public int getRemoteId() {
        return mRemoteId;
    }

    public int getRemoteProductLineId() {
        return mRemoteProductLineId;
    }

    public int getRemoteFirmwareId() {
        return mRemoteFirmwareId;
    }

    public int getNgrfType() {
        return mNgrfType;
    }

    public int getSensorType() {
        return mSensorType;
    }

    public String getKitDump() {
        return mKitDump;
    }

    public boolean hasUsed3xLockStart() {
        return mUsed3xLockStart;
    }

    public boolean hasUsedMyStart() {
        return mUsedMyStart;
    }

    public boolean hasUsedRsr() {
        return mUsedRsr;
    }

    public boolean hasUsedRxt() {
        return mUsedRxt;
    }

    public boolean hasUsedStandard() {
        return mUsedStandard;
    }

    public boolean hasUsedManual() {
        return mUsedManual;
    }

    public boolean hasUsedRemote() {
        return mUsedRemote;
    }

    public boolean hasUsedShock() {
        return mUsedShock;
    }

    @Override
    public String toString() {
      // Shows vehicle before firmware: vehicle 120 with firmware 45 prints "120@45".
      return String.format(Locale.US, "%s@%s", mVehicleId, mFirmwareId);
    }
}
