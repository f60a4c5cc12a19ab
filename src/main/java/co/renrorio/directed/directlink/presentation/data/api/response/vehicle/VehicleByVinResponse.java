/*
 * Holds the result of a vehicle lookup by VIN, which is either a found vehicle or a not-found
 * marker. The marker is the string mapped from the JSON key "Result": any non-null value there
 * marks the lookup as failed, and hasBeenFound and isNotFound both read only that field. Apart
 * from Gson parsing, the two static factories build either state in code, because the constructor
 * is private.
 */
package co.renrorio.directed.directlink.presentation.data.api.response.vehicle;

import com.google.gson.annotations.SerializedName;

public final class VehicleByVinResponse {

    @SerializedName("VehicleID")
    private int mVehicleId;

    @SerializedName("VehicleYear")
    private int mVehicleYear;

    @SerializedName("VehicleMakeName")
    private String mVehicleMake;

    @SerializedName("VehicleModel")
    private String mVehicleModel;

    @SerializedName("TrimName")
    private String mVehicleTrimName;

    @SerializedName("Notes")
    private String mVehicleNotes;

    /**
     * Stays null on success; notFound fills it while zeroing every other field.
     */
    @SerializedName("Result")
    private String mNotFoundMessage;

    @SerializedName("HasOEMRemoteFunctionality")
    private boolean mVehicleHasOemRemoteFunctionality;

    /**
     * Mapped from a lowercase key, unlike the capitalised keys above, and Gson matches keys
     * case-sensitively, so the spelling must match exactly.
     */
    @SerializedName("vehiclemakeid")
    private int mVehicleMakeId;

    private VehicleByVinResponse(int vehicleId, int vehicleYear, String vehicleMake, String vehicleModel, String vehicleTrimName, String vehicleNotes, String notFoundMessage, boolean hasOemRemoteFunctionality, int vehicleMakeId) {
        this.mVehicleId = vehicleId;
        this.mVehicleYear = vehicleYear;
        this.mVehicleMake = vehicleMake;
        this.mVehicleModel = vehicleModel;
        this.mVehicleTrimName = vehicleTrimName;
        this.mVehicleNotes = vehicleNotes;
        this.mNotFoundMessage = notFoundMessage;
        this.mVehicleHasOemRemoteFunctionality = hasOemRemoteFunctionality;
        this.mVehicleMakeId = vehicleMakeId;
    }

    public static VehicleByVinResponse succeed(int vehicleId, int vehicleYear, String vehicleMake, String vehicleModel, String vehicleTrimName, String vehicleNotes, boolean hasOemRemoteFunctionality, int vehicleMakeId) {
        // Passing null as the message is what makes hasBeenFound return true for this instance.
        return new VehicleByVinResponse(vehicleId, vehicleYear, vehicleMake, vehicleModel, vehicleTrimName, vehicleNotes, null, hasOemRemoteFunctionality, vehicleMakeId);
    }

    public static VehicleByVinResponse notFound() {
        // Ids and year are zero, strings null and the flag false; for example
        // notFound().hasBeenFound() is false and getVehicleMake() returns null.
        return new VehicleByVinResponse(0, 0, null, null, null, null, "Failed: No VIN found.", false, 0);
    }

    public int getVehicleId() {
        return mVehicleId;
    }

    public int getVehicleYear() {
        return mVehicleYear;
    }

    public String getVehicleMake() {
        return mVehicleMake;
    }

    public String getVehicleModel() {
        return mVehicleModel;
    }

    public String getVehicleTrimName() {
        return mVehicleTrimName;
    }

    public String getVehicleNotes() {
        return mVehicleNotes;
    }

    /**
     * Exactly the opposite of isNotFound for every instance, since both test the same field
     * against null.
     */
    public boolean hasBeenFound() {
        return mNotFoundMessage == null;
    }

    public boolean isNotFound() {
        return mNotFoundMessage != null;
    }

    public boolean isVehicleHasOemRemoteFunctionality() {
        return mVehicleHasOemRemoteFunctionality;
    }

    public int getVehicleMakeId() {
        return mVehicleMakeId;
    }

    @Override
    public String toString() {
        // Leaves out mNotFoundMessage, so a not-found result prints only as zeros, nulls and
        // false.
        return "VehicleByVinResponse{" +
                "mVehicleId=" + mVehicleId +
                ", mVehicleYear=" + mVehicleYear +
                ", mVehicleMake='" + mVehicleMake + '\'' +
                ", mVehicleModel='" + mVehicleModel + '\'' +
                ", mVehicleTrimName='" + mVehicleTrimName + '\'' +
                ", mVehicleNotes='" + mVehicleNotes + '\'' +
                ", mVehicleHasOemRemoteFunctionality='" + mVehicleHasOemRemoteFunctionality + '\'' +
                ", mVehicleMakeId='" + mVehicleMakeId + '\'' +
                '}';
    }
}
