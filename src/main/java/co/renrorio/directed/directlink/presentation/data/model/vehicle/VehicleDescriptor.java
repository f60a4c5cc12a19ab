/*
 * Mutable descriptor that gathers a vehicle's identity (id, make, model, year, VIN, note, image)
 * with firmware, kit, brand, system type, platform, product and device data into one flat object.
 * Unlike Vehicle, year and the two flags are primitives, so unset reads as 0 or false. Kit id,
 * brand and system type start at default constants, and their setters restore those defaults on
 * null, so those three getters never return null. getDisplayName depends on isIdentified, which
 * looks only at the vehicle id.
 */
package co.renrorio.directed.directlink.presentation.data.model.vehicle;

import android.net.Uri;

import co.renrorio.directed.directlink.presentation.data.model.device.BleCard;
import co.renrorio.directed.directlink.presentation.data.model.device.KitId;
import co.renrorio.directed.directlink.presentation.data.model.device.NgmmDeviceDescriptor;
import co.renrorio.directed.directlink.presentation.data.model.device.Platform;
import co.renrorio.directed.directlink.presentation.data.model.device.Product;
import co.renrorio.directed.directlink.presentation.data.model.device.ProductBrand;
import co.renrorio.directed.directlink.presentation.data.model.device.SystemType;

import com.google.common.base.Optional;
import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel;
import com.ixsafen.voxxware.directLink.api.res.ProductInfoResModel;

import java.util.Locale;

public class VehicleDescriptor {

    private String mIdentifier;

    private VehicleId mVehicleId;

    private String mVehicleMake;

    private String mVehicleModel;

    /**
     * Primitive, so an unset year reads as 0.
     */
    private int mVehicleYear;

    private VehicleVin mVehicleVin;

    /**
     * Backs hasVehicleOemRemoteFunctionality and its setter despite the different field name;
     * defaults to false.
     */
    private boolean mVehicleHasOemFunctionality;

    private Uri mModelImageUri;

    private Integer mFirmwareId;

    private String mFirmwareName;

    private String mFirmwareVersion;

    /**
     * Starts at KitId.DEFAULT; setKitId never lets it become null.
     */
    private KitId mKitId = KitId.DEFAULT;

    private ProductBrand mProductBrand = ProductBrand.NOT_SET;

    private SystemType mSystemType = SystemType.NOT_SET;

    private Platform mPlatform;

    private Product mProduct;

    /**
     * This is the device-package NgmmDeviceDescriptor, a different type from the one Vehicle
     * stores.
     */
    private NgmmDeviceDescriptor mDeviceDescriptor;

    private boolean mHasPreviousInstallation;

    private String mVehicleNote;

    private BleCard mBleCard;

    private GeneralInfoResModel mGeneralInfo;

    private ProductInfoResModel mProductInfo;

    private byte[] mTempSenseVariable;

    public byte[] getmTempSenseVariable() {
        return mTempSenseVariable;
    }

    public void setmTempSenseVariable(byte[] mTempSenseVariable) {
        this.mTempSenseVariable = mTempSenseVariable;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public void setIdentifier(String identifier) {
        mIdentifier = identifier;
    }

    /**
     * For an identified descriptor, formats year, make and model, e.g. 2018, "Honda", "Civic"
     * gives "2018 Honda Civic". A null make or model prints as "null". Otherwise it falls back to
     * the raw identifier, which may itself be null.
     */
    public String getDisplayName() {
        if (isIdentified()) {
            return String.format(Locale.US, "%d %s %s", mVehicleYear, mVehicleMake, mVehicleModel);
        }

        return mIdentifier;
    }

    /**
     * Only a vehicle id above 0 counts; make, model and year are not checked, unlike
     * Vehicle.isIdentified.
     */
    public boolean isIdentified() {
        return mVehicleId != null && mVehicleId.value() > 0;
    }

    public String getVehicleMake() {
        return mVehicleMake;
    }

    public void setVehicleMake(String vehicleMake) {
        mVehicleMake = vehicleMake;
    }

    public String getVehicleModel() {
        return mVehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        mVehicleModel = vehicleModel;
    }

    public int getVehicleYear() {
        return mVehicleYear;
    }

    public void setVehicleYear(int vehicleYear) {
        mVehicleYear = vehicleYear;
    }

    /**
     * True for any VehicleVin object, with no check on its content.
     */
    public boolean hasVin() {
        return mVehicleVin != null;
    }

    public VehicleVin getVehicleVin() {
        return mVehicleVin;
    }

    /**
     * A null string is ignored and the previous VIN is kept. The VehicleVin overload below does
     * store null.
     */
    public void setVehicleVin(String vehicleVin) {
        if (vehicleVin != null) {
            mVehicleVin = VehicleVin.of(vehicleVin);
        }
    }

    public void setVehicleVin(VehicleVin vehicleVin) {
        mVehicleVin = vehicleVin;
    }

    public VehicleId getVehicleId() {
        return mVehicleId;
    }

    /**
     * A null Integer is ignored and the previous id is kept. The VehicleId overload below does
     * store null.
     */
    public void setVehicleId(Integer vehicleId) {
        if (vehicleId != null) {
            mVehicleId = VehicleId.of(vehicleId);
        }
    }

    public void setVehicleId(VehicleId vehicleId) {
        mVehicleId = vehicleId;
    }

    public boolean hasModelImageUri() {
        return mModelImageUri != null;
    }

    public Uri getModelImageUri() {
        return mModelImageUri;
    }

    public void setModelImageUri(Uri modelImageUri) {
        mModelImageUri = modelImageUri;
    }

    public Integer getFirmwareId() {
        return mFirmwareId;
    }

    public void setFirmwareId(Integer firmwareId) {
        mFirmwareId = firmwareId;
    }

    public String getFirmwareName() {
        return mFirmwareName;
    }

    public void setFirmwareName(String firmwareName) {
        mFirmwareName = firmwareName;
    }

    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        mFirmwareVersion = firmwareVersion;
    }

    public KitId getKitId() {
        return mKitId;
    }

    public void setKitId(KitId kitId) {
        // Guava Optional.fromNullable(...).or(...) replaces null with KitId.DEFAULT.
        mKitId = Optional.fromNullable(kitId).or(KitId.DEFAULT);
    }

    public ProductBrand getProductBrand() {
        return mProductBrand;
    }

    public void setProductBrand(ProductBrand productBrand) {
        // Null becomes ProductBrand.NOT_SET, so the getter never returns null.
        mProductBrand = Optional.fromNullable(productBrand).or(ProductBrand.NOT_SET);
    }

    public SystemType getSystemType() {
        return mSystemType;
    }

    public void setSystemType(SystemType systemType) {
        // Null becomes SystemType.NOT_SET, the same start value as the field.
        mSystemType = Optional.fromNullable(systemType).or(SystemType.NOT_SET);
    }

    public Platform getPlatform() {
        return mPlatform;
    }

    public void setPlatform(Platform platform) {
        mPlatform = platform;
    }

    /**
     * Unlike Vehicle.getProduct, no default is substituted, so this can return null.
     */
    public Product getProduct() {
        return mProduct;
    }

    public void setProduct(Product product) {
        mProduct = product;
    }

    public NgmmDeviceDescriptor getDeviceDescriptor() {
        return mDeviceDescriptor;
    }

    public void setDeviceDescriptor(NgmmDeviceDescriptor ngmmDevice) {
        mDeviceDescriptor = ngmmDevice;
    }

    /**
     * Primitive flag, false unless set.
     */
    public boolean hasPreviousInstallation() {
        return mHasPreviousInstallation;
    }

    public void setHasPreviousInstallation(boolean hasPreviousInstallation) {
        mHasPreviousInstallation = hasPreviousInstallation;
    }

    public String getVehicleNote() {
        return mVehicleNote;
    }

    public void setVehicleNote(String vehicleNote) {
        mVehicleNote = vehicleNote;
    }

    public boolean hasVehicleOemRemoteFunctionality() {
        return mVehicleHasOemFunctionality;
    }

    public void setVehicleHasOemRemoteFunctionality(boolean hasFunctionality) {
        mVehicleHasOemFunctionality = hasFunctionality;
    }

    public void setBleCard(BleCard value) {
        mBleCard = value;
    }

    public BleCard getBleCard() {
        return mBleCard;
    }

    public void setGeneralInfo(GeneralInfoResModel value) {
        mGeneralInfo = value;
    }

    public GeneralInfoResModel getGeneralInfo() {
        return mGeneralInfo;
    }

    public void setProductInfo(ProductInfoResModel value) {
        mProductInfo = value;
    }

    public ProductInfoResModel getProductInfo() {
        return mProductInfo;
    }

    private <T> T nonNullValueOr(T value, T defaultValue) {
        return value == null ? defaultValue : value;
    }

}
