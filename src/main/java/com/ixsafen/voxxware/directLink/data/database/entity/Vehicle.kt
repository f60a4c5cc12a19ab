/*
 * Mutable data class holding one vehicle record: make, model, year and optional VIN, plus the
 * paired device's MAC, name, kit and firmware.
 */
package com.ixsafen.voxxware.directLink.data.database.entity

import android.net.Uri

data class Vehicle(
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
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy starts at
     * 0.
     */
    var id: Long = 0
}
