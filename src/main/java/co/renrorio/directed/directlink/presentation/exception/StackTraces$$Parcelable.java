/*
 * Carries a StackTraces object through a Parcel by writing the length of its StackTraceElement
 * array and then each entry as a Java-serialized value. Write and read keep one IdentityCollection
 * per pass. An object seen again in the same pass is written as just its key and read back as the
 * same instance. If a key reappears while its instance is still reserved, read throws
 * ParcelerRuntimeException.
 */
package co.renrorio.directed.directlink.presentation.exception;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class StackTraces$$Parcelable implements Parcelable, ParcelWrapper<StackTraces> {

	private StackTraces stackTraces$$0;

	public static final Creator<StackTraces$$Parcelable> CREATOR = new Creator<StackTraces$$Parcelable>() {


		@Override
		public StackTraces$$Parcelable createFromParcel(Parcel parcel) {
			return new StackTraces$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public StackTraces$$Parcelable[] newArray(int size) {
			return new StackTraces$$Parcelable[size];
		}

	};

	public StackTraces$$Parcelable(StackTraces stackTraces$$2) {
		stackTraces$$0 = stackTraces$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(stackTraces$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(StackTraces stackTraces$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
		int identity$$0 = identityCollection$$0.getKey(stackTraces$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityCollection$$0.put(stackTraces$$1));
			// A length of -1 marks a null array, keeping it distinct from an empty one. Example:
			// three elements go out as 3 followed by three serialized entries, and an empty array
			// goes out as 0 with nothing after it.
			if (stackTraces$$1.mStackTraceElements == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(stackTraces$$1.mStackTraceElements.length);
				for (StackTraceElement stackTraceElement$$0 : stackTraces$$1.mStackTraceElements) {
					parcel$$1.writeSerializable(stackTraceElement$$0);
				}
			}
		}
	}

	@Override
	public StackTraces getParcel() {
		return stackTraces$$0;
	}

	public static StackTraces read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityCollection$$1.containsKey(identity$$1)) {
			if (identityCollection$$1.isReserved(identity$$1))
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			return (StackTraces) identityCollection$$1.get(identity$$1);
		} else {
			int key$$0 = identityCollection$$1.reserve();
			StackTraces stackTraces$$4 = new StackTraces();
			identityCollection$$1.put(key$$0, stackTraces$$4);
			int size$$0 = parcel$$3.readInt();
			// Any negative size, including the -1 null marker, leaves mStackTraceElements as the
			// no-argument constructor set it. A size of 0 gives an empty array.
			if (size$$0 >= 0) {
				StackTraceElement[] stackTraceElementArray$$0 = new StackTraceElement[size$$0];
				for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
					// Entries are read in the order write emitted them, and the cast assumes each
					// slot holds a StackTraceElement.
					stackTraceElementArray$$0[i$$0] = (StackTraceElement) parcel$$3.readSerializable();
				}
				stackTraces$$4.mStackTraceElements = stackTraceElementArray$$0;
			}
			identityCollection$$1.put(identity$$1, stackTraces$$4);
			return stackTraces$$4;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
