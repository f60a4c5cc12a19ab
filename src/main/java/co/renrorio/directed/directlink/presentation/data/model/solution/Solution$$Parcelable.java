/*
 * Wraps a Solution so Android can pass it in a Parcel, writing its category as the enum constant
 * name and then its name. Writing and reading each keep one IdentityCollection per pass. The first
 * time an object is met, it is written in full under a new key. Later meetings of the same object
 * write only that key, so read hands back one shared instance for it.
 */
package co.renrorio.directed.directlink.presentation.data.model.solution;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class Solution$$Parcelable implements Parcelable, ParcelWrapper<Solution> {

	private Solution solution$$0;

	public static final Creator<Solution$$Parcelable> CREATOR = new Creator<Solution$$Parcelable>() {


		@Override
		public Solution$$Parcelable createFromParcel(Parcel parcel) {
			// Each parcel read starts a fresh IdentityCollection, so back-references resolve only
			// within this one parcel.
			return new Solution$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Solution$$Parcelable[] newArray(int size) {
			return new Solution$$Parcelable[size];
		}

	};

	public Solution$$Parcelable(Solution solution$$2) {
		solution$$0 = solution$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(solution$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(Solution solution$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
		// getKey gives -1 for an object not yet written in this pass. Any other value means only
		// that key is written, as a back-reference.
		int identity$$0 = identityCollection$$0.getKey(solution$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityCollection$$0.put(solution$$1));
			parcel$$1.writeString(solution$$1.mCategory == null ? null : solution$$1.mCategory.name());
			parcel$$1.writeString(solution$$1.mName);
		}
	}

	@Override
	public Solution getParcel() {
		return solution$$0;
	}

	public static Solution read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityCollection$$1.containsKey(identity$$1)) {
			if (identityCollection$$1.isReserved(identity$$1))
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			return (Solution) identityCollection$$1.get(identity$$1);
		} else {
			// The new instance is stored under a reserved key before its fields are read. It is
			// then stored again under the identity read from the parcel, so a later back-reference
			// to that identity returns this same object.
			int key$$0 = identityCollection$$1.reserve();
			Solution solution$$4 = new Solution(null, null);
			identityCollection$$1.put(key$$0, solution$$4);
			String mCategory$$0 = parcel$$3.readString();
			// Enum.valueOf throws IllegalArgumentException if the stored name is not a constant of
			// Solution.Category. Example: a Solution with a null category and name "A" goes out as
			// key, null, "A" and comes back with a null category, never reaching valueOf.
			solution$$4.mCategory = mCategory$$0 == null ? null : Enum.valueOf(Solution.Category.class, mCategory$$0);
			solution$$4.mName = parcel$$3.readString();
			identityCollection$$1.put(identity$$1, solution$$4);
			return solution$$4;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
