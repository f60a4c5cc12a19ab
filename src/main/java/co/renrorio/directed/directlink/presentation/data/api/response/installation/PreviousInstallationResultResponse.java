/*
 * Models one row of a previous-installation listing: its id, a time text, firmware and vehicle
 * names, install type, option and sensor texts, remote details, favourite order and details, and a
 * result index. Values stay the strings Gson reads. Three has... methods turn option texts into
 * booleans, using two different tests. toString labels the row by vehicle, firmware and id.
 */
package co.renrorio.directed.directlink.presentation.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class PreviousInstallationResultResponse {

    //region - Members variables
    @SerializedName( "autonum" ) int mId;
    @SerializedName( "When" ) String mWhen;
    @SerializedName( "firmwarename" ) String mFirmwareName;
    @SerializedName( "vehiclename" ) String mVehicleName;
    @SerializedName( "InstallType" ) String mInstallType;
    /**
     * These usage values are strings, not booleans; the has... methods below read them by
     * presence.
     */
    @SerializedName( "used3xlockstart" ) String mUsed3xLockStart;
    @SerializedName( "usedSmartStart" ) String mUsedSmartStart;
    @SerializedName( "usedMyStart" ) String mUsedMyStart;
    @SerializedName( "transmission" ) String mTransmission;
    @SerializedName( "shock" ) String mShockSensor;
    @SerializedName( "temp" ) String mTemperatureSensor;
    /**
     * "usedRF" is kept as raw text and returned unchanged by getUsedRf, with no boolean test.
     */
    @SerializedName( "usedRF" ) String mUsedRf;
    @SerializedName( "rfName" ) String mRfName;
    @SerializedName( "rfProductLine" ) String mRfProductLine;
    @SerializedName( "rfFirmwareName" ) String mRfFirmwareName;
    @SerializedName( "favoriteOrder" ) String mFavoriteOrder;
    @SerializedName( "favoriteDetails" ) String mFavoriteDetails;
    /**
     * "ResultNum" is an int, so a missing key gives 0.
     */
    @SerializedName( "ResultNum" ) int mResultIndex;
    //endregion

    //region - Constructors
    public PreviousInstallationResultResponse(){
    }

    /**
     * Arguments are positional and follow the field order. Sixteen of them are Strings, so
     * swapping two, such as transmission and shockSensor, compiles and silently stores the wrong
     * values.
     */
    public PreviousInstallationResultResponse( int id, String when, String firmwareName, String vehicleName,
                                               String installType, String used3xLockStart, String usedSmartStart,
                                               String usedMyStart, String transmission, String shockSensor,
                                               String temperatureSensor, String usedRf, String rfName, String rfProductLine,
                                               String rfFirmwareName, String favoriteOrder, String favoriteDetails, int resultIndex ){
        mId = id;
        mWhen = when;
        mFirmwareName = firmwareName;
        mVehicleName = vehicleName;
        mInstallType = installType;
        mUsed3xLockStart = used3xLockStart;
        mUsedSmartStart = usedSmartStart;
        mUsedMyStart = usedMyStart;
        mTransmission = transmission;
        mShockSensor = shockSensor;
        mTemperatureSensor = temperatureSensor;
        mUsedRf = usedRf;
        mRfName = rfName;
        mRfProductLine = rfProductLine;
        mRfFirmwareName = rfFirmwareName;
        mFavoriteOrder = favoriteOrder;
        mFavoriteDetails = favoriteDetails;
        mResultIndex = resultIndex;
    }
    //endregion

    public int getId() {
        return mId;
    }

    public String getWhen() {
        return mWhen;
    }

    public String getFirmwareName() {
        return mFirmwareName;
    }

    public String getVehicleName() {
        return mVehicleName;
    }

    public String getInstallType() {
        return mInstallType;
    }

    public boolean hasUsed3xLockStart() {
        // Any non-null value counts as used, including "" or "0". Only a missing or null key gives
        // false.
        return mUsed3xLockStart != null;
    }

    public boolean hasUsedSmartStart() {
        // Uses the same presence test as hasUsed3xLockStart: any non-null text, even empty, gives
        // true.
        return mUsedSmartStart != null;
    }

    public boolean hasUsedMyStart() {
        // Stricter than the two checks above: an empty string also means not used. So null and ""
        // give false, while "Yes" gives true.
        return mUsedMyStart != null && !mUsedMyStart.isEmpty();
    }

    public String getTransmission() {
        return mTransmission;
    }

    public String getShockSensor() {
        return mShockSensor;
    }

    public String getTemperatureSensor() {
        return mTemperatureSensor;
    }

    public String getUsedRf() {
        return mUsedRf;
    }

    public String getRfName() {
        return mRfName;
    }

    public String getRfProductLine() {
        return mRfProductLine;
    }

    public String getRfFirmwareName() {
        return mRfFirmwareName;
    }

    public String getFavoriteOrder() {
        return mFavoriteOrder;
    }

    public String getFavoriteDetails() {
        return mFavoriteDetails;
    }

    public int getResultIndex() {
        return mResultIndex;
    }

    @Override
    public String toString() {
        // For example, vehicle "Civic", firmware "FW2" and id 10 print "Civic@FW2 (10)". Null
        // names print as "null".
        return String.format( Locale.US,"%s@%s (%d)", mVehicleName, mFirmwareName, mId);
    }
}
