package com.ixsafen.voxxware.truckHeroInstaller.data.entity

import android.net.Uri

/**
 * Equality and hash code use every constructor property, all mutable, so changing one breaks
 * lookups while the object is a hash key.
 */
data class ThVehicle(
    var mId: Int,
    var mMakeId: Int? = null,
    var mMake: String,
    var mModel: String,
    var mNote: String,
    var mYear: Int,
    var mVin: String? = null,
    var mMakeImageUri: Uri?,
    var mModelImageUri: Uri?,
    var mHasOemRemoteFunctionality: Boolean,
    var mDeviceMac: String,
    var mDeviceName: String,
    var mKitId: Int,
    var mHasPreviousInstallation: Boolean,
    var mBrand: Int,
    var mProductName: String?,
    var mBleCardFw: Int? = null,
) {
    // Kept outside the constructor, so it takes no part in equals, hashCode, toString or copy
    var id: Long = 0
}
