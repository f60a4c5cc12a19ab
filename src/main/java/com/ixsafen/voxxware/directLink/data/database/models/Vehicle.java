/*
 * Mutable record of one vehicle: its identity (VehicleId, make id, VIN), make, model and year,
 * image URIs, a note, and attached device, product and info models. Getters smooth over unset
 * values by returning empty strings, year 0, false flags and DS4P as the product. isIdentified
 * reports whether id, make, model and a positive year are all present. mergeWith fills this
 * vehicle from another, equals and hashCode compare a fixed subset of fields, and the class
 * parcels itself through writeToParcel and the Parcel constructor, which embed the Product via
 * Product$$Parcelable.
 */
package com.ixsafen.voxxware.directLink.data.database.models;

import android.net.Uri;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel;
import com.ixsafen.voxxware.directLink.api.res.ProductInfoResModel;

import java.util.Locale;
import java.util.Objects;

import org.parceler.IdentityCollection;
import org.parceler.Parcel;

import timber.log.Timber;

/**
 * Describes a vehicle. This is the model used to hold other vehicle-related data.
 */
@Parcel
public class Vehicle implements Parcelable {

    VehicleId mId;             // The vehicle-specific ID (i.e., not the device)
    VehicleMakeId mMakeId;    //Make id in order to obtain vehicle image

    String mMake;           // e.g., "Lexus"
    String mModel;          // e.g., "ES350"
    String mNote;            //A note about the vehicle

    /**
     * Boxed so that an unknown year (null) is distinct from a stored 0, although getYear still
     * reports null as 0.
     */
    Integer mYear;          // The model year

    Uri mMakeImageUri;        // Uri containing ID of the mMake image
    Uri mModelImageUri;       // Uri containing ID of the model image

    VehicleVin mVin;

    ProductInfoResModel mProductInfo;
    GeneralInfoResModel mGeneralInfo;
    BleCard mBleCard;
    Product mProduct;

    /**
     * Tri-state flag: null means unset, which the getter reports as false and which mergeWith
     * treats as fillable.
     */
    Boolean mHasOemRemoteFunctionality;

    Integer mKitId;
    Boolean mHasPreviousInstallation;
    Integer mBrand;

    NgmmDeviceDescriptor mNgmmDeviceDescriptor;

    /**
     * Leaves every field null; Vehicle$$Parcelable.read uses this constructor and then assigns the
     * fields directly.
     */
    public Vehicle() {
    }

    /**
     * Leaves every other field null, so isIdentified is false until id, make, model and year are
     * set.
     */
    public Vehicle(NgmmDeviceDescriptor ngmmDeviceDescriptor) {
        mNgmmDeviceDescriptor = ngmmDeviceDescriptor;
    }

    /**
     * Reads must follow writeToParcel exactly in order and encoding: parcelables, three strings,
     * year, two URIs, the flags and numbers, then the product.
     */
    protected Vehicle(android.os.Parcel in) {
        mId = in.readParcelable(VehicleId.class.getClassLoader());
        mMakeId = in.readParcelable(VehicleMakeId.class.getClassLoader());
        mMake = in.readString();
        mModel = in.readString();
        mNote = in.readString();
        // A 0 marker byte means null; any other byte is followed by the int value.
        if (in.readByte() == 0) {
            mYear = null;
        } else {
            mYear = in.readInt();
        }
        mMakeImageUri = in.readParcelable(Uri.class.getClassLoader());
        mModelImageUri = in.readParcelable(Uri.class.getClassLoader());
        byte tmpMHasOemRemoteFunctionality = in.readByte();
        // Booleans use one byte for three states: 0 is null, 1 is true, and any other value is
        // false (writeToParcel writes 2).
        mHasOemRemoteFunctionality = tmpMHasOemRemoteFunctionality == 0 ? null : tmpMHasOemRemoteFunctionality == 1;
        if (in.readByte() == 0) {
            mKitId = null;
        } else {
            mKitId = in.readInt();
        }
        byte tmpMHasPreviousInstallation = in.readByte();
        mHasPreviousInstallation = tmpMHasPreviousInstallation == 0 ? null : tmpMHasPreviousInstallation == 1;
        if (in.readByte() == 0) {
            mBrand = null;
        } else {
            mBrand = in.readInt();
        }
        // Reads with a fresh IdentityCollection, just as writeToParcel writes with one, so the
        // product's key numbering starts from an empty collection on both sides.
        mProduct = Product$$Parcelable.read(in, new IdentityCollection());
    }


    /**
     * The year must also be above zero, so a vehicle whose year is 0 counts as unidentified even
     * though mYear is set; the VIN and make id are not checked.
     */
    public boolean isIdentified() {
        return mId != null &&  mMake != null && mModel != null &&
                mYear != null && mYear > 0;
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

    public boolean hasNote() {
        // An empty string counts as no note.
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

    /**
     * Produces the display-ready name of the vehicle with YMM, e.g., 2017 Toyota Corolla.
     *
     * @return The display-ready name of the vehicle
     */
    public String getDisplayName() {
        // Unset parts are not replaced: a null year, make or model prints as the text null, for
        // example null X null. Locale.US keeps the digits of the year ASCII whatever the device
        // locale.
        return String.format(Locale.US, "%d %s %s", mYear, mMake, mModel);
    }

    public String getMake() {
        // Returns an empty string rather than null, so callers can concatenate or compare without
        // a null check.
        return (mMake == null) ? "" : mMake;
    }

    public void setMake(String make) {
        mMake = make;
    }

    public String getModel() {
        return (mModel == null) ? "" : mModel;
    }

    public int getYear() {
        return (mYear == null) ? 0 : mYear;
    }

    /**
     * Any int is stored, including 0 or a negative value; isIdentified and mergeWith ignore years
     * that are not positive.
     */
    public void setYear(int year) { mYear = year; }

    public void setModel(String model) {
        mModel = model;
    }

    public void setVin(VehicleVin vin) {
        mVin = vin;
    }

    public void setMakeImageUri(Uri makeImageUri) {
        mMakeImageUri = makeImageUri;
    }

    public Uri getModelImageUri() {
        return mModelImageUri;
    }

    public void setModelImageUri(Uri modelImageUri) {
        mModelImageUri = modelImageUri;
    }

    public NgmmDeviceDescriptor getNgmmDeviceDescriptor() {
        return mNgmmDeviceDescriptor;
    }

    public void setNgmmDeviceDescriptor(NgmmDeviceDescriptor bleDevice) {
        this.mNgmmDeviceDescriptor = bleDevice;
    }


    public boolean hasOemRemoteFunctionality() {

        // A null flag unboxes to false here instead of throwing.
        return mHasOemRemoteFunctionality == null ? false : mHasOemRemoteFunctionality;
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

        return mHasPreviousInstallation == null ? false : mHasPreviousInstallation;
    }

    public void setHasPreviousInstallation(boolean hasPreviousInstallation) {
        mHasPreviousInstallation = hasPreviousInstallation;
    }

    public Integer getBrand() {
        return mBrand;
    }

    public void setBrand(int brand) {
        mBrand = brand;
    }

    public Product getProduct() {
        Product product = mProduct;
        if(product == null) {
            Timber.d("Vehicle product is null, returning default product.");

            // The fallback is returned without being stored, so mProduct stays null and mergeWith
            // can still fill it from another vehicle.
            product = Product.DS4P;
        }
        return product;
    }

    public void setProduct(Product product) {
        mProduct = product;
    }


    public void setBleCard(@Nullable BleCard value) {
        mBleCard = value;
    }

    @Nullable
    public BleCard getBleCard() {
        return mBleCard;
    }

    public void setGeneralInfo(@Nullable GeneralInfoResModel value) {
        mGeneralInfo = value;
    }

    @Nullable
    public GeneralInfoResModel getGeneralInfo() {
        return mGeneralInfo;
    }

    public void setProductInfo(@Nullable ProductInfoResModel value) {
        mProductInfo  = value;
    }

    @Nullable
    public ProductInfoResModel getProductInfo() {

        return mProductInfo;
    }

    /**
     * Merges values from another vehicle with this one. The ID, make ID, year and VIN are taken
     * from the other vehicle when it has them; the other values are only taken when they are not
     * yet set in this vehicle.
     *
     * @param other The other vehicle whose values will be merged into this vehicle
     */
    public void mergeWith(Vehicle other) {
        if (other.mId != null) {
            // Builds a new VehicleId from the other vehicle's value rather than sharing its
            // object; a non-null id from the other vehicle always replaces this one.
            mId = new VehicleId(other.mId.value());
        }
        if (other.mMakeId != null) {
            mMakeId = new VehicleMakeId(other.mMakeId.value());
        }
        // mergeField keeps this vehicle's value whenever it is non-null, so for make, model and
        // note an existing value wins even over a different one. For example, make X stays when
        // the other vehicle has Y, and an empty string counts as set.
        mMake = mergeField(mMake, other.mMake);
        mModel = mergeField(mModel, other.mModel);
        mNote = mergeField(mNote, other.mNote);
        // The year follows the opposite rule: a positive year from the other vehicle always
        // overwrites. For example, 2015 here and 2018 there gives 2018, while 0 or null there
        // keeps 2015.
        if (other.mYear != null && other.mYear > 0) {
            mYear = other.mYear;
        }
        if (other.mVin != null) {
            // The VIN is rebuilt from its value through VehicleVin.Companion.of and overwrites
            // this vehicle's VIN whenever the other vehicle has one.
            mVin = VehicleVin.Companion.of(other.mVin.value());
        }
        mMakeImageUri = mergeField(mMakeImageUri, other.mMakeImageUri);
        mModelImageUri = mergeField(mModelImageUri, other.mModelImageUri);
        mHasOemRemoteFunctionality = mergeField(mHasOemRemoteFunctionality, other.mHasOemRemoteFunctionality);
        mNgmmDeviceDescriptor = mergeField(mNgmmDeviceDescriptor, other.mNgmmDeviceDescriptor);
        mKitId = mergeField(mKitId, other.mKitId);
        mHasPreviousInstallation = mergeField(mHasPreviousInstallation, other.mHasPreviousInstallation);
        mBrand = mergeField(mBrand, other.mBrand);
        // The BLE card, general info and product info are not touched by the merge.
        mProduct = mergeField(mProduct, other.mProduct);
    }


    /**
     * The first non-null value wins: returns currentValue unless it is null, and otherwise
     * newValue, which may itself be null.
     */
    private <T> T mergeField(T currentValue, T newValue) {
        return currentValue == null ? newValue : currentValue;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal vehicles get equal hashes.
        // Note, kit id, previous installation, brand, product and the info models play no part.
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
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because getClass is compared, a subclass instance never equals a plain Vehicle, even
        // when the fields match.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        Vehicle oVehicle = (Vehicle) other;
        // True only when all ten fields match, with Objects.equals treating two nulls as equal.
        return !(!Objects.equals(mYear, oVehicle.mYear) ||
                !Objects.equals(mHasOemRemoteFunctionality, oVehicle.mHasOemRemoteFunctionality) ||
                !Objects.equals(mId, oVehicle.mId) ||
                !Objects.equals(mMakeId, oVehicle.mMakeId) ||
                !Objects.equals(mMake, oVehicle.mMake) ||
                !Objects.equals(mModel, oVehicle.mModel) ||
                !Objects.equals(mVin, oVehicle.mVin) ||
                !Objects.equals(mMakeImageUri, oVehicle.mMakeImageUri) ||
                !Objects.equals(mModelImageUri, oVehicle.mModelImageUri) ||
                !Objects.equals(mNgmmDeviceDescriptor, oVehicle.mNgmmDeviceDescriptor));
    }

    /**
     * Diagnostic string that prints out some vehicle details. Do not use as a display string since
     * it doesn't show all details.
     * @return  Diagnostic string of the vehicle
     */
    @Override
    public String toString() {
        return String.format(Locale.US, "Make-%s Model-%s Year-%d (id-%s)", mMake, mModel, mYear, mId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeParcelable(mId, flags);
        dest.writeParcelable(mMakeId, flags);
        dest.writeString(mMake);
        dest.writeString(mModel);
        dest.writeString(mNote);
        // Marker byte 0 for null, or 1 followed by the int; for example, year 2017 writes 1 then
        // 2017.
        if (mYear == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mYear);
        }
        dest.writeParcelable(mMakeImageUri, flags);
        dest.writeParcelable(mModelImageUri, flags);
        // Three states in one byte: 0 for null, 1 for true, 2 for false. The reader maps 0 to null
        // and 1 to true.
        dest.writeByte((byte) (mHasOemRemoteFunctionality == null ? 0 : mHasOemRemoteFunctionality ? 1 : 2));
        if (mKitId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mKitId);
        }
        dest.writeByte((byte) (mHasPreviousInstallation == null ? 0 : mHasPreviousInstallation ? 1 : 2));
        if (mBrand == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mBrand);
        }
        // The product goes last, through Product$$Parcelable with a new IdentityCollection, so it
        // is written as a key followed by its six fields.
        Product$$Parcelable.write(mProduct, dest, flags, new IdentityCollection());
    }

    /**
     * Rebuilds through the Parcel constructor, which reads the layout written by writeToParcel and
     * not the one from Vehicle$$Parcelable.
     */
    public static final Creator<Vehicle> CREATOR = new Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(android.os.Parcel in) {
            return new Vehicle(in);
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };
}
