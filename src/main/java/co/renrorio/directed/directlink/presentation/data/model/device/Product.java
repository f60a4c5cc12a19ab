/*
 * Describes a product by id, name, display title, platform, line id and group id. It has shared
 * constants for the wildcard entries and for two specific products. The no-argument constructor
 * and BEAN mode let Parceler rebuild an instance, and the full constructor fills every field.
 */
package co.renrorio.directed.directlink.presentation.data.model.device;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public final class Product {

	/**
	 * ANY and ALL share id -1, platform NONE and line and group -1, and differ only in name and
	 * title. Product does not override equals, so the two are told apart only by reference or by
	 * name.
	 */
	public static final Product ANY = new Product(-1, "ANY", "ANY", Platform.NONE, -1, -1);

	public static final Product ALL = new Product(-1, "ALL", "ALL", Platform.NONE, -1, -1);


	public static final Product DBALL2 = new Product(553, "DBALL2", "DBALL2", Platform.DBALL2, 78, -1);

	public static final Product DS4P = new Product(592, "DS4+","DS4+",Platform.NGMM,78,-1);

    int mId;
    String mName;
    String mTitle;
    Platform mPlatform;
    int mLineId;
    int mGroupId;

    /**
     * Required by Parceler's BEAN mode. Until the fields are filled, the ints stay 0 and the
     * references stay null.
     */
    public Product() {
    }

    public Product(int id, String name, String title, Platform platform, int lineId, int GroupId) {
        mId = id;
        mName = name;
        mTitle = title;
        mPlatform = platform;
        mLineId = lineId;
        mGroupId = GroupId;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getTitle() {
        return mTitle;
    }

    public Platform getPlatform() {
        return mPlatform;
    }

    public int getLineId() {
        return mLineId;
    }

    public int getmGroupId() {
        return mGroupId;
    }
}
