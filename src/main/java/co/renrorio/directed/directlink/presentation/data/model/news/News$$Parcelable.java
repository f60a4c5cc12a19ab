/*
 * Converts a News to and from an Android Parcel for Parceler, using the same identity scheme as
 * the Firmware wrapper. write sends a number and then four fields. read resolves a known number to
 * the instance already built, or otherwise builds a new one field by field.
 */
package co.renrorio.directed.directlink.presentation.data.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.threeten.bp.LocalDateTime;

@SuppressWarnings("unchecked")
public class News$$Parcelable implements Parcelable, ParcelWrapper<News> {

	private News news$$0;

	public static final Creator<News$$Parcelable> CREATOR = new Creator<News$$Parcelable>() {


		@Override
		public News$$Parcelable createFromParcel(Parcel parcel) {
			return new News$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public News$$Parcelable[] newArray(int size) {
			return new News$$Parcelable[size];
		}

	};

	public News$$Parcelable(News news$$2) {
		news$$0 = news$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A new IdentityCollection per call limits back references to this one write.
		write(news$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * The value order here is the wire format; read must consume the timestamp, headline, content
	 * and title in this same order.
	 */
	public static void write(News news$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
		int identity$$0 = identityCollection$$0.getKey(news$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityCollection$$0.put(news$$1));
			// Written with Java serialization; read casts it back to LocalDateTime at the same
			// position.
			parcel$$1.writeSerializable(news$$1.mLocalDateTime);
			parcel$$1.writeString(news$$1.mHeadline);
			parcel$$1.writeString(news$$1.mContent);
			parcel$$1.writeString(news$$1.mTitle);
		}
	}

	@Override
	public News getParcel() {
		return news$$0;
	}

	public static News read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityCollection$$1.containsKey(identity$$1)) {
			if (identityCollection$$1.isReserved(identity$$1))
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			return (News) identityCollection$$1.get(identity$$1);
		} else {
			// The object is registered under a reserved key before the fields are read and under
			// the parcel's own number afterwards, so a later back reference to that number returns
			// this instance.
			int key$$0 = identityCollection$$1.reserve();
			News news$$4 = new News();
			identityCollection$$1.put(key$$0, news$$4);
			news$$4.mLocalDateTime = (LocalDateTime) parcel$$3.readSerializable();
			news$$4.mHeadline = parcel$$3.readString();
			news$$4.mContent = parcel$$3.readString();
			news$$4.mTitle = parcel$$3.readString();
			identityCollection$$1.put(identity$$1, news$$4);
			return news$$4;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
