/*
 * Converts a Firmware to and from an Android Parcel for Parceler: writeToParcel passes the held
 * instance to the static write, and CREATOR rebuilds one through the static read. Both visit the
 * same fields in the same order, with booleans as ints and the two nullable Integer versions as a
 * marker plus value. An IdentityCollection, fresh for each top-level write or read, numbers each
 * object. An object already seen in that pass is stored as its number alone and read back as the
 * same instance.
 */
package co.renrorio.directed.directlink.presentation.data.model.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class Firmware$$Parcelable implements Parcelable, ParcelWrapper<Firmware> {

	private Firmware firmware$$0;

	public static final Creator<Firmware$$Parcelable> CREATOR = new Creator<Firmware$$Parcelable>() {


		@Override
		public Firmware$$Parcelable createFromParcel(Parcel parcel) {
			// A fresh IdentityCollection per call limits back references to one parcel read.
			return new Firmware$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Firmware$$Parcelable[] newArray(int size) {
			return new Firmware$$Parcelable[size];
		}

	};

	/**
	 * Keeps the reference as given; no copy is made.
	 */
	public Firmware$$Parcelable(Firmware firmware$$2) {
		firmware$$0 = firmware$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(firmware$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * The value order here is the wire format: read must consume the same values in the same
	 * order, so any field added or moved in one method must change identically in the other.
	 */
	public static void write(Firmware firmware$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
		// getKey yields -1 for an object not yet written in this pass, and otherwise the number it
		// got earlier.
		int identity$$0 = identityCollection$$0.getKey(firmware$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// put assigns the object a new number, written ahead of its fields so read can tell a
			// first occurrence from a back reference.
			parcel$$1.writeInt(identityCollection$$0.put(firmware$$1));
			parcel$$1.writeInt(firmware$$1.mId);
			parcel$$1.writeInt(firmware$$1.mCompatibilityId);
			parcel$$1.writeString(firmware$$1.mName);
			parcel$$1.writeString(firmware$$1.mFilename);
			parcel$$1.writeString(firmware$$1.mPrefix);
			parcel$$1.writeString(firmware$$1.mVersion);
			parcel$$1.writeInt(firmware$$1.mOrder);
			parcel$$1.writeInt(firmware$$1.mSortOrder);
			parcel$$1.writeInt(firmware$$1.mKeyToProgramCount);
			parcel$$1.writeInt(firmware$$1.mKeyAfterProgrammingCount);
			parcel$$1.writeInt(firmware$$1.mCategoryId);
			parcel$$1.writeInt(firmware$$1.mState);
			// Booleans go out as 1 or 0; read treats only 1 as true.
			parcel$$1.writeInt(firmware$$1.mIsRsrCompatible ? 1 : 0);
			parcel$$1.writeInt(firmware$$1.mIsRxtCompatible ? 1 : 0);
			parcel$$1.writeInt(firmware$$1.mIsSmartStartCompatible ? 1 : 0);
			parcel$$1.writeInt(firmware$$1.mIs3xLockStartCompatible ? 1 : 0);
			parcel$$1.writeInt(firmware$$1.mIs3xLockStopCompatible ? 1 : 0);
			parcel$$1.writeInt(firmware$$1.mIsKey2GoCompatible ? 1 : 0);
			parcel$$1.writeInt(firmware$$1.mIsCodeEntryCompatible ? 1 : 0);
			parcel$$1.writeInt(firmware$$1.mIsEipsCompatible ? 1 : 0);
			parcel$$1.writeInt(firmware$$1.mIsPopup ? 1 : 0);
			parcel$$1.writeInt(firmware$$1.mIsAnalog ? 1 : 0);
			parcel$$1.writeString(firmware$$1.mTharnesses);
			parcel$$1.writeInt(firmware$$1.mFunctionCount);
			// For a nullable Integer, null is written as -1 alone and a value as a 1 marker
			// followed by the value, so 7 becomes 1, 7. Read consumes the second int only when the
			// marker is at least 0.
			if (firmware$$1.mAnalogFeaturesVersion == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeInt(firmware$$1.mAnalogFeaturesVersion.intValue());
			}
			if (firmware$$1.mDigitFeaturesVersion == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeInt(firmware$$1.mDigitFeaturesVersion.intValue());
			}
			parcel$$1.writeString(firmware$$1.mOriginalInstallGuideUrl);
			parcel$$1.writeString(firmware$$1.mRsrInstallGuideUrl);
			parcel$$1.writeString(firmware$$1.mRxtInstallGuideUrl);
			parcel$$1.writeString(firmware$$1.mProductName);
			parcel$$1.writeInt(firmware$$1.mProductId);
			parcel$$1.writeInt(firmware$$1.mTakeOverCompatible ? 1 : 0);
			parcel$$1.writeInt(firmware$$1.mSupportSecurityOnly ? 1 : 0);
			parcel$$1.writeInt(firmware$$1.mComputedMajorVersion);
			parcel$$1.writeInt(firmware$$1.mHasOEMRemoteFunctionality ? 1 : 0);
			parcel$$1.writeInt(firmware$$1.mSupportsTemperatureSensor ? 1 : 0);
		}
	}

	@Override
	public Firmware getParcel() {
		return firmware$$0;
	}

	public static Firmware read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityCollection$$1.containsKey(identity$$1)) {
			// A number that is present but still reserved has no finished object behind it, so
			// reading stops with ParcelerRuntimeException.
			if (identityCollection$$1.isReserved(identity$$1))
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			return (Firmware) identityCollection$$1.get(identity$$1);
		} else {
			// The object is registered under a reserved key before its fields are read, then under
			// the parcel's number, so later back references resolve to this instance.
			int key$$0 = identityCollection$$1.reserve();
			Firmware firmware$$4 = new Firmware();
			identityCollection$$1.put(key$$0, firmware$$4);
			firmware$$4.mId = parcel$$3.readInt();
			firmware$$4.mCompatibilityId = parcel$$3.readInt();
			firmware$$4.mName = parcel$$3.readString();
			firmware$$4.mFilename = parcel$$3.readString();
			firmware$$4.mPrefix = parcel$$3.readString();
			firmware$$4.mVersion = parcel$$3.readString();
			firmware$$4.mOrder = parcel$$3.readInt();
			firmware$$4.mSortOrder = parcel$$3.readInt();
			firmware$$4.mKeyToProgramCount = parcel$$3.readInt();
			firmware$$4.mKeyAfterProgrammingCount = parcel$$3.readInt();
			firmware$$4.mCategoryId = parcel$$3.readInt();
			firmware$$4.mState = parcel$$3.readInt();
			firmware$$4.mIsRsrCompatible = parcel$$3.readInt() == 1;
			firmware$$4.mIsRxtCompatible = parcel$$3.readInt() == 1;
			firmware$$4.mIsSmartStartCompatible = parcel$$3.readInt() == 1;
			firmware$$4.mIs3xLockStartCompatible = parcel$$3.readInt() == 1;
			firmware$$4.mIs3xLockStopCompatible = parcel$$3.readInt() == 1;
			firmware$$4.mIsKey2GoCompatible = parcel$$3.readInt() == 1;
			firmware$$4.mIsCodeEntryCompatible = parcel$$3.readInt() == 1;
			firmware$$4.mIsEipsCompatible = parcel$$3.readInt() == 1;
			firmware$$4.mIsPopup = parcel$$3.readInt() == 1;
			firmware$$4.mIsAnalog = parcel$$3.readInt() == 1;
			firmware$$4.mTharnesses = parcel$$3.readString();
			firmware$$4.mFunctionCount = parcel$$3.readInt();
			// On a -1 marker no value int is read, and the field keeps what new Firmware() gave
			// it.
			if (parcel$$3.readInt() >= 0) {
				firmware$$4.mAnalogFeaturesVersion = parcel$$3.readInt();
			}
			if (parcel$$3.readInt() >= 0) {
				firmware$$4.mDigitFeaturesVersion = parcel$$3.readInt();
			}
			firmware$$4.mOriginalInstallGuideUrl = parcel$$3.readString();
			firmware$$4.mRsrInstallGuideUrl = parcel$$3.readString();
			firmware$$4.mRxtInstallGuideUrl = parcel$$3.readString();
			firmware$$4.mProductName = parcel$$3.readString();
			firmware$$4.mProductId = parcel$$3.readInt();
			firmware$$4.mTakeOverCompatible = parcel$$3.readInt() == 1;
			firmware$$4.mSupportSecurityOnly = parcel$$3.readInt() == 1;
			firmware$$4.mComputedMajorVersion = parcel$$3.readInt();
			firmware$$4.mHasOEMRemoteFunctionality = parcel$$3.readInt() == 1;
			firmware$$4.mSupportsTemperatureSensor = parcel$$3.readInt() == 1;
			identityCollection$$1.put(identity$$1, firmware$$4);
			return firmware$$4;
		}
	}

	@Override
	public int describeContents() {
		// 0 because no file descriptors are written.
		return 0;
	}

}
