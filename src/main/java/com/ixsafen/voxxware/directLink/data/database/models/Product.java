/*
 * Holds a product's id, name, title, Platform, line id and group id, exposed only through getters.
 * The fields are package-private so that Product$$Parcelable.read can fill them after calling the
 * no-argument constructor. Four constants (ANY, ALL, DS4P, DBALL2) are built once at class load,
 * and Vehicle.getProduct falls back to DS4P. Product does not override equals, so instances
 * compare by reference, and a constant read back from a parcel is a new instance that is not equal
 * to it.
 */
package com.ixsafen.voxxware.directLink.data.database.models;

import com.ixsafen.voxxware.directLink.enums.Platform;

import org.parceler.Parcel;

import timber.log.Timber;

@Parcel(Parcel.Serialization.BEAN)
public final class Product {

    /**
     * Wildcard product without a platform, line or group.
     */
    public static final Product ANY = new Product(
            -1,
            "ANY",
            "ANY",
            Platform.NONE,
            -1,
            -1
    );

    /**
     * Wildcard product without a platform, line or group.
     */
    public static final Product ALL = new Product(
            -1,
            "ALL",
            "ALL",
            Platform.NONE,
            -1,
            -1
    );

    public static final Product DS4P = new Product(

            592,
            "DS4+",
            "DS4+",
            Platform.NGMM,
            78,
            -1
    );

    public static final Product DBALL2 = new Product(

            553,
            "DBALL2",
            "DBALL2",
            Platform.DBALL2,
            78,
            -1
    );

    int mId;

    String mName;
    String mTitle;
    Platform mPlatform;
    int mLineId;
    int mGroupId;

    /**
     * Product$$Parcelable.read builds instances through this constructor and then sets the fields.
     */
    public Product(){}

    public Product(int id, String name, String title, Platform platform, int lineId, int groupId){

        // Logs on every construction through this constructor, including the four constants at
        // class load.
        Timber.d("APP Created Product %s   %s and %s", groupId, platform, name);

        this.mId = id;
        this.mName = name;
        this.mTitle = title;
        this.mPlatform = platform;
        this.mLineId = lineId;
        this.mGroupId = groupId;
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

    public int getmGroupId() {return mGroupId;}

}
