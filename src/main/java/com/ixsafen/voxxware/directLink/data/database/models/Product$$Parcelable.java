/*
 * Writes a Product into an Android Parcel and rebuilds it, tracking instances in an
 * IdentityCollection so that an object seen twice in one parcel is written in full once and
 * afterwards as just its key. CREATOR and writeToParcel each start a fresh collection and hand off
 * to the static read and write. Vehicle$$Parcelable calls those static methods with its own
 * collection when a Product is nested in a Vehicle. read must consume exactly the ints and strings
 * that write produced, in the same order.
 */
package com.ixsafen.voxxware.directLink.data.database.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixsafen.voxxware.directLink.enums.Platform;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class Product$$Parcelable implements Parcelable, ParcelWrapper<Product> {

	private Product product$$0;

	public static final Creator<Product$$Parcelable> CREATOR = new Creator<Product$$Parcelable>() {


		@Override
		public Product$$Parcelable createFromParcel(Parcel parcel) {
			// Each createFromParcel call starts a new IdentityCollection, so keys never carry over
			// between parcels.
			return new Product$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Product$$Parcelable[] newArray(int size) {
			return new Product$$Parcelable[size];
		}

	};

	public Product$$Parcelable(Product product$$2) {
		product$$0 = product$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(product$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * A product already seen in this parcel writes its existing key; a new one is registered first
	 * and writes the key it is given, then its fields.
	 */
	public static void write(Product product$$2, Parcel parcel$$0, int flags, IdentityCollection identityCollection$$0) {
		int identity$$0 = identityCollection$$0.getKey(product$$2);
		if (identity$$0 != -1) {
			parcel$$0.writeInt(identity$$0);
		} else {
			parcel$$0.writeInt(identityCollection$$0.put(product$$2));
			parcel$$0.writeInt(product$$2.mId);
			parcel$$0.writeString(product$$2.mName);
			parcel$$0.writeString(product$$2.mTitle);
			// The platform travels as its enum name, and a null platform is written as a null
			// string so that read can map it back to null.
			parcel$$0.writeString(product$$2.mPlatform == null ? null : product$$2.mPlatform.name());
			parcel$$0.writeInt(product$$2.mLineId);
			parcel$$0.writeInt(product$$2.mGroupId);
		}
	}

	@Override
	public Product getParcel() {
		return product$$0;
	}

	public static Product read(Parcel parcel$$0, IdentityCollection identityCollection$$0) {
		int identity$$1 = parcel$$0.readInt();
		if (identityCollection$$0.containsKey(identity$$1)) {
			if (identityCollection$$0.isReserved(identity$$1))
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			return (Product) identityCollection$$0.get(identity$$1);
		} else {
			int key$$1 = identityCollection$$0.reserve();
			Product product$$1 = new Product();
			identityCollection$$0.put(key$$1, product$$1);
			// Field reads mirror the write order above: id, name, title, platform, line id, group
			// id.
			product$$1.mId = parcel$$0.readInt();
			product$$1.mName = parcel$$0.readString();
			product$$1.mTitle = parcel$$0.readString();
			String mPlatform$$0 = parcel$$0.readString();
			// Enum.valueOf throws IllegalArgumentException for a name that is not a Platform
			// constant.
			product$$1.mPlatform = mPlatform$$0 == null ? null : Enum.valueOf(Platform.class, mPlatform$$0);
			product$$1.mLineId = parcel$$0.readInt();
			product$$1.mGroupId = parcel$$0.readInt();
			identityCollection$$0.put(identity$$1, product$$1);
			return product$$1;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
