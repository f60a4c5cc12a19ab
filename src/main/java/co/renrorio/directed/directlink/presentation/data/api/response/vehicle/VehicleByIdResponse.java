/*
 * Holds vehicle details read from a JSON reply: year, make name, model, notes and an OEM remote
 * flag. Gson sets the private fields from their annotated keys, and with no setters the values can
 * only be read after parsing.
 */
package co.renrorio.directed.directlink.presentation.data.api.response.vehicle;

import com.google.gson.annotations.SerializedName;

public final class VehicleByIdResponse {

    @SerializedName("VehicleYear")
    private int mVehicleYear;

    @SerializedName("VehicleMakeName")
    private String mVehicleMake;

    @SerializedName("VehicleModel")
    private String mVehicleModel;

    @SerializedName("Notes")
    private String mVehicleNotes;

    @SerializedName("HasOEMRemoteFunctionality")
    private boolean mVehicleHasOemRemoteFunctionality;

    /**
     * Private, so no code outside this class can call it.
     */
    private VehicleByIdResponse(int vehicleYear, String vehicleMake, String vehicleModel, String vehicleNotes, boolean hasOemRemoteFunctionality) {
        this.mVehicleYear = vehicleYear;
        this.mVehicleMake = vehicleMake;
        this.mVehicleModel = vehicleModel;
        this.mVehicleNotes = vehicleNotes;
        this.mVehicleHasOemRemoteFunctionality = hasOemRemoteFunctionality;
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

    public String getVehicleNotes() {
        return mVehicleNotes;
    }

    public boolean isVehicleHasOemRemoteFunctionality() {
        return mVehicleHasOemRemoteFunctionality;
    }

    @Override
    public String toString() {
        // Wraps each string in single quotes, and also the boolean; a null field prints as the
        // word null inside the quotes, for example mVehicleNotes='null'.
        return "VehicleByIdResponse{" +
                "mVehicleYear=" + mVehicleYear +
                ", mVehicleMake='" + mVehicleMake + '\'' +
                ", mVehicleModel='" + mVehicleModel + '\'' +
                ", mVehicleNotes='" + mVehicleNotes + '\'' +
                ", mVehicleHasOemRemoteFunctionality='" + mVehicleHasOemRemoteFunctionality + '\'' +
                '}';
    }
}
