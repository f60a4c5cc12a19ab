/*
 * Writes a Vehicle into a Parcel field by field and rebuilds it, using the same IdentityCollection
 * protocol as Product$$Parcelable: a vehicle already in the collection is written as just its key,
 * and otherwise as its key followed by its fields. Nested models (general info, product, BLE card,
 * product info, device descriptor, VIN) receive the same collection, so an object shared between
 * them is written once. This layout uses int markers instead of byte markers and a different field
 * order from Vehicle's own writeToParcel, so a parcel must be read by the same class that wrote
 * it.
 */
package com.ixsafen.voxxware.directLink.data.database.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel$$Parcelable;
import com.ixsafen.voxxware.directLink.api.res.ProductInfoResModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class Vehicle$$Parcelable implements Parcelable, ParcelWrapper<Vehicle> {

	private Vehicle vehicle$$0;

	public static final Creator<Vehicle$$Parcelable> CREATOR = new Creator<Vehicle$$Parcelable>() {


		@Override
		public Vehicle$$Parcelable createFromParcel(Parcel parcel) {
			return new Vehicle$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Vehicle$$Parcelable[] newArray(int size) {
			return new Vehicle$$Parcelable[size];
		}

	};

	public Vehicle$$Parcelable(Vehicle vehicle$$2) {
		vehicle$$0 = vehicle$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(vehicle$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(Vehicle vehicle$$2, Parcel parcel$$0, int flags, IdentityCollection identityCollection$$0) {
		int identity$$0 = identityCollection$$0.getKey(vehicle$$2);
		if (identity$$0 != -1) {
			parcel$$0.writeInt(identity$$0);
		} else {
			// Registering the vehicle before writing its fields means any later write of the same
			// instance in this parcel emits only the key.
			parcel$$0.writeInt(identityCollection$$0.put(vehicle$$2));
			parcel$$0.writeParcelable(vehicle$$2.mMakeId, flags);
			// Nullable boxed values use a marker int: -1 for null, otherwise 1 followed by the
			// value. For example, a 2017 year writes 1 then 2017, while a null year writes only
			// -1.
			if (vehicle$$2.mYear == null) {
				parcel$$0.writeInt(-1);
			} else {
				parcel$$0.writeInt(1);
				parcel$$0.writeInt(vehicle$$2.mYear.intValue());
			}
			GeneralInfoResModel$$Parcelable.write(vehicle$$2.mGeneralInfo, parcel$$0, flags, identityCollection$$0);
			Product$$Parcelable.write(vehicle$$2.mProduct, parcel$$0, flags, identityCollection$$0);
			parcel$$0.writeParcelable(vehicle$$2.mModelImageUri, flags);
			parcel$$0.writeParcelable(vehicle$$2.mId, flags);
			if (vehicle$$2.mHasPreviousInstallation == null) {
				parcel$$0.writeInt(-1);
			} else {
				parcel$$0.writeInt(1);
				// Booleans travel as 1 for true and 0 for false after the 1 marker.
				parcel$$0.writeInt(vehicle$$2.mHasPreviousInstallation.booleanValue() ? 1 : 0);
			}
			BleCard$$Parcelable.write(vehicle$$2.mBleCard, parcel$$0, flags, identityCollection$$0);
			parcel$$0.writeString(vehicle$$2.mModel);
			if (vehicle$$2.mBrand == null) {
				parcel$$0.writeInt(-1);
			} else {
				parcel$$0.writeInt(1);
				parcel$$0.writeInt(vehicle$$2.mBrand.intValue());
			}
			ProductInfoResModel$$Parcelable.write(vehicle$$2.mProductInfo, parcel$$0, flags, identityCollection$$0);
			NgmmDeviceDescriptor$$Parcelable.write(vehicle$$2.mNgmmDeviceDescriptor, parcel$$0, flags, identityCollection$$0);
			if (vehicle$$2.mKitId == null) {
				parcel$$0.writeInt(-1);
			} else {
				parcel$$0.writeInt(1);
				parcel$$0.writeInt(vehicle$$2.mKitId.intValue());
			}
			if (vehicle$$2.mHasOemRemoteFunctionality == null) {
				parcel$$0.writeInt(-1);
			} else {
				parcel$$0.writeInt(1);
				parcel$$0.writeInt(vehicle$$2.mHasOemRemoteFunctionality.booleanValue() ? 1 : 0);
			}
			parcel$$0.writeString(vehicle$$2.mNote);
			VehicleVin$$Parcelable.write(vehicle$$2.mVin, parcel$$0, flags, identityCollection$$0);
			parcel$$0.writeParcelable(vehicle$$2.mMakeImageUri, flags);
			parcel$$0.writeString(vehicle$$2.mMake);
		}
	}

	@Override
	public Vehicle getParcel() {
		return vehicle$$0;
	}

	public static Vehicle read(Parcel parcel$$0, IdentityCollection identityCollection$$0) {
		int identity$$1 = parcel$$0.readInt();
		// A key that is already present returns the instance read earlier in this parcel. If the
		// collection reports that key as reserved, reading stops with ParcelerRuntimeException.
		if (identityCollection$$0.containsKey(identity$$1)) {
			if (identityCollection$$0.isReserved(identity$$1))
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			return (Vehicle) identityCollection$$0.get(identity$$1);
		} else {
			// The key is reserved and the empty vehicle is stored under it before any field is
			// read. The vehicle is stored under the key found in the parcel only after all of its
			// fields are read.
			int key$$1 = identityCollection$$0.reserve();
			Vehicle vehicle$$1 = new Vehicle();
			identityCollection$$0.put(key$$1, vehicle$$1);
			// Reads must follow the write order exactly, since one skipped or extra read shifts
			// every later field. Parcelable fields are resolved with this class's class loader.
			vehicle$$1.mMakeId = parcel$$0.readParcelable(Vehicle$$Parcelable.class.getClassLoader());
			int int$$0 = parcel$$0.readInt();
			// Any negative marker means null; otherwise the next int is the value, autoboxed.
			vehicle$$1.mYear = int$$0 < 0 ? null : parcel$$0.readInt();
			vehicle$$1.mGeneralInfo = GeneralInfoResModel$$Parcelable.read(parcel$$0, identityCollection$$0);
			vehicle$$1.mProduct = Product$$Parcelable.read(parcel$$0, identityCollection$$0);
			vehicle$$1.mModelImageUri = parcel$$0.readParcelable(Vehicle$$Parcelable.class.getClassLoader());
			vehicle$$1.mId = parcel$$0.readParcelable(Vehicle$$Parcelable.class.getClassLoader());
			int int$$1 = parcel$$0.readInt();
			// The boolean is true only when the stored int is exactly 1.
			vehicle$$1.mHasPreviousInstallation = (int$$1 < 0 ? null : parcel$$0.readInt() == 1);
			vehicle$$1.mBleCard = BleCard$$Parcelable.read(parcel$$0, identityCollection$$0);
			vehicle$$1.mModel = parcel$$0.readString();
			int int$$2 = parcel$$0.readInt();
			vehicle$$1.mBrand = int$$2 < 0 ? null : parcel$$0.readInt();
			vehicle$$1.mProductInfo = ProductInfoResModel$$Parcelable.read(parcel$$0, identityCollection$$0);
			vehicle$$1.mNgmmDeviceDescriptor = NgmmDeviceDescriptor$$Parcelable.read(parcel$$0, identityCollection$$0);
			int int$$3 = parcel$$0.readInt();
			vehicle$$1.mKitId = int$$3 < 0 ? null : parcel$$0.readInt();
			int int$$4 = parcel$$0.readInt();
			vehicle$$1.mHasOemRemoteFunctionality = int$$4 < 0 ? null : parcel$$0.readInt() == 1;
			vehicle$$1.mNote = parcel$$0.readString();
			vehicle$$1.mVin = VehicleVin$$Parcelable.read(parcel$$0, identityCollection$$0);
			vehicle$$1.mMakeImageUri = parcel$$0.readParcelable(Vehicle$$Parcelable.class.getClassLoader());
			vehicle$$1.mMake = parcel$$0.readString();
			// Registering under the parcel's key lets later references in this parcel resolve to
			// this instance.
			identityCollection$$0.put(identity$$1, vehicle$$1);
			return vehicle$$1;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
