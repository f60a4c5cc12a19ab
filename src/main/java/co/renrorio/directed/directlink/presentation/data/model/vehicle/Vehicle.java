/*
 * Parcelable vehicle model filled from several sources and combined through mergeWith. Most fields
 * are boxed or nullable, so null means "not known yet". Getters such as getMake, getYear and the
 * has* methods turn that null into empty, 0 or false. isIdentified decides whether enough is known
 * to name the vehicle, and equals and hashCode compare the same ten identity fields.
 */
package co.renrorio.directed.directlink.presentation.data.model.vehicle;

import android.net.Uri;

import co.renrorio.directed.directlink.presentation.data.model.device.BleCard;
import co.renrorio.directed.directlink.presentation.data.model.device.Product;

import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel;
import com.ixsafen.voxxware.directLink.api.res.ProductInfoResModel;
import com.ixsafen.voxxware.directLink.data.database.models.NgmmDeviceDescriptor;

import java.util.Locale;
import java.util.Objects;

import org.parceler.Parcel;

import timber.log.Timber;

/**
 * Parceler serializes the package-visible fields of this class directly.
 */
@Parcel
public class Vehicle {

    String mNote;

    VehicleId mId;

    VehicleMakeId mMakeId;

    VehicleVin mVin;

    String mMake;

    String mModel;

    /**
     * Boxed so that an unknown year (null) can be told apart from a set one; isIdentified and
     * mergeWith also treat values of 0 or below as unset.
     */
    Integer mYear;

    Uri mMakeImageUri;

    Uri mModelImageUri;

    /**
     * Tri-state: null means unknown, and hasOemRemoteFunctionality reports that case as false.
     */
    Boolean mHasOemRemoteFunctionality;

    NgmmDeviceDescriptor mNgmmDeviceDescriptor;

    Integer mKitId;

    Boolean mHasPreviousInstallation;

    Integer mBrand;

    Product mProduct;

    BleCard mBleCard;

    GeneralInfoResModel mGeneralInfo;

    ProductInfoResModel mProductInfo;

    public Vehicle() {
    }

    public Vehicle(NgmmDeviceDescriptor ngmmDeviceDescriptor) {
        mNgmmDeviceDescriptor = ngmmDeviceDescriptor;
    }

    /**
     * Requires id, make, model and a positive year; makeId and VIN are not checked. A vehicle with
     * year 0 is therefore unidentified even when everything else is set.
     */
    public boolean isIdentified() {
        return mId != null &&
                mMake != null &&
                mModel != null &&
                mYear != null &&
                mYear > 0;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String note) {
        mNote = note;
    }

    public VehicleId getId() {
        return mId;
    }

    public void setId(VehicleId id) {
        mId = id;
    }

    /**
     * An empty string counts the same as no note.
     */
    public boolean hasNote() {
        return mNote != null && !mNote.isEmpty();
    }

    public VehicleMakeId getMakeId() {
        return mMakeId;
    }

    public void setMakeId(VehicleMakeId makeId) {
        mMakeId = makeId;
    }

    public VehicleVin getVin() {
        return mVin;
    }

    public void setVin(VehicleVin vin) {
        mVin = vin;
    }

    /**
     * Reads the raw fields rather than the null-safe getters, so year 2018, make "Honda" and model
     * "Civic" give "2018 Honda Civic", but a null year or make prints as "null".
     */
    public String getDisplayName() {
        return String.format(Locale.US, "%d %s %s", mYear, mMake, mModel);
    }

    /**
     * Null-safe view that returns "" while the make is unknown; the field itself stays null, so
     * mergeWith can still fill it.
     */
    public String getMake() {
        return mMake == null ? "" : mMake;
    }

    public void setMake(String make) {
        mMake = make;
    }

    public String getModel() {
        return mModel == null ? "" : mModel;
    }


    /**
     * Returns 0 while the year is unknown, matching the "0 or below means unset" rule used
     * elsewhere.
     */
    public int getYear() {
        return mYear == null ? 0 : mYear;
    }

    public void setYear(int year) {
        mYear = year;
    }

    public void setModel(String model) {
        mModel = model;
    }

    public void setMakeImageUri(Uri uri) {
        mMakeImageUri = uri;
    }

    public Uri getModelImageUri() {
        return mModelImageUri;
    }

    public void setModelImageUri(Uri uri) {
        mModelImageUri = uri;
    }

    public NgmmDeviceDescriptor getNgmmDeviceDescriptor() {
        return mNgmmDeviceDescriptor;
    }

    public void setNgmmDeviceDescriptor(NgmmDeviceDescriptor ngmmDeviceDescriptor) {
        mNgmmDeviceDescriptor = ngmmDeviceDescriptor;
    }

    public boolean hasOemRemoteFunctionality() {
        return mHasOemRemoteFunctionality != null && mHasOemRemoteFunctionality;
    }

    public void setHasOemRemoteFunctionality(boolean hasOemRemoteFunctionality) {
        mHasOemRemoteFunctionality = hasOemRemoteFunctionality;
    }

    public Integer getKitId() {
        return mKitId;
    }

    public void setKitId(Integer kitId) {
        mKitId = kitId;
    }

    public boolean hasPreviousInstallation() {
        return mHasPreviousInstallation != null && mHasPreviousInstallation;
    }

    public void setHasPreviousInstallation(boolean previousInstallation) {
        mHasPreviousInstallation = previousInstallation;
    }

    public Integer getBrand() {
        return mBrand;
    }

    public void setBrand(int brand) {
        mBrand = brand;
    }

    /**
     * When no product is set, returns Product.DS4P and logs it, but leaves the field null.
     * mergeWith can therefore still take the other vehicle's product.
     */
    public Product getProduct() {
        if(mProduct == null) {
            Timber.d("Vehicle product is null, returning default product.");
            return Product.DS4P;
        }

        return mProduct;
    }

    public void setProduct(Product product) {
        mProduct = product;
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

    /**
     * Id, makeId, year and VIN from the argument overwrite this object's values when present.
     * Every other merged field keeps this object's value and only fills gaps. For example, this
     * make "Ford" against incoming "Toyota" stays "Ford", while year 2015 against incoming 2020
     * becomes 2020. BLE card, general info and product info are not touched. A null argument
     * throws NullPointerException.
     */
    public void mergeWith(Vehicle vehicle) {
        if(vehicle.mId != null) {
            // Rebuilt through of() so the two vehicles do not share one id instance; the same
            // applies to makeId and VIN below.
            mId = VehicleId.of(vehicle.mId.value());
        }

        if(vehicle.mMakeId != null) {
            mMakeId = VehicleMakeId.of(vehicle.mMakeId.value());
        }

        mMake = mergeField(mMake, vehicle.mMake);
        mModel = mergeField(mModel, vehicle.mModel);
        mNote = mergeField(mNote, vehicle.mNote);

        // An incoming year of 0 or below is ignored, so a partly filled vehicle cannot erase a
        // known year.
        if(vehicle.mYear != null && vehicle.mYear > 0) {
            mYear = vehicle.mYear;
        }

        if(vehicle.mVin != null) {
            mVin = VehicleVin.of(vehicle.mVin.value());
        }

        mMakeImageUri = mergeField(mMakeImageUri, vehicle.mMakeImageUri);
        mModelImageUri = mergeField(mModelImageUri, vehicle.mModelImageUri);
        mHasOemRemoteFunctionality = mergeField(mHasOemRemoteFunctionality, vehicle.mHasOemRemoteFunctionality);
        mNgmmDeviceDescriptor = mergeField(mNgmmDeviceDescriptor, vehicle.mNgmmDeviceDescriptor);
        mKitId = mergeField(mKitId, vehicle.mKitId);
        mHasPreviousInstallation = mergeField(mHasPreviousInstallation, vehicle.mHasPreviousInstallation);
        mBrand = mergeField(mBrand, vehicle.mBrand);
        mProduct = mergeField(mProduct, vehicle.mProduct);
    }

    /**
     * Returns the first value unless it is null, so existing data always wins.
     */
    private <T> T mergeField(T fromThis, T withThat) {
        return fromThis == null ? withThat : fromThis;
    }

    /**
     * Hashes the same ten fields that equals compares, keeping the two consistent. Note, kit id,
     * brand, product and device data do not affect equality.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                mId,
                mMakeId,
                mMake,
                mModel,
                mYear,
                mVin,
                mMakeImageUri,
                mModelImageUri,
                mHasOemRemoteFunctionality,
                mNgmmDeviceDescriptor
        );
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        if(object == null || getClass() != object.getClass()) {
            return false;
        }

        Vehicle vehicle = (Vehicle) object;

        // Negating an OR of mismatches is true only when all ten fields are equal.
        return !(!Objects.equals(mYear, vehicle.mYear) ||
                !Objects.equals(mHasOemRemoteFunctionality, vehicle.mHasOemRemoteFunctionality) ||
                !Objects.equals(mId, vehicle.mId) ||
                !Objects.equals(mMakeId, vehicle.mMakeId) ||
                !Objects.equals(mMake, vehicle.mMake) ||
                !Objects.equals(mModel, vehicle.mModel) ||
                !Objects.equals(mVin, vehicle.mVin) ||
                !Objects.equals(mMakeImageUri, vehicle.mMakeImageUri) ||
                !Objects.equals(mModelImageUri, vehicle.mModelImageUri) ||
                !Objects.equals(mNgmmDeviceDescriptor, vehicle.mNgmmDeviceDescriptor));
    }

    @Override
    public String toString() {
        // Example output: "Ford F-150 2019 (42)", where the id part comes from VehicleId.toString.
        return String.format(Locale.US, "%s %s %d (%s)", mMake, mModel, mYear, mId);
    }

}
