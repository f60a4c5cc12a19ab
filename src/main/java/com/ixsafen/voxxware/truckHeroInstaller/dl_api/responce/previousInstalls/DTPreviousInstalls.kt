/*
 * Holds one past-install record read from JSON, with Moshi generating its adapter at build time
 * and each @Json name mapping a server key onto a property. Only autonum and mResultIndex are
 * numeric. Every other value, including the install time and the used flags, stays a nullable
 * String exactly as sent, so callers must parse or compare the text themselves. Lists of these
 * records arrive wrapped in DTPreviousInstallsResponse.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.previousInstalls

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.models.DTBaseResult

/**
 * DTBaseResult is listed without a constructor call, so it is an interface. Every field is a
 * mutable property with an initializer, and the generated adapter keeps that initializer when a
 * key is absent.
 */
@JsonClass(generateAdapter = true)
class DTPreviousInstalls : DTBaseResult {

          @Json(name = "autonum")
          var autonum: Int = 0

          /**
           * The JSON key is the capitalised "When", and its value is kept as raw text with no date
           * parsing.
           */
          @Json(name = "When")
          var mWhen: String? = null

          @Json(name = "firmwarename")
          var mFirmwareName: String? = null

          @Json(name = "vehiclename")
          var mVehicleName: String? = null

          @Json(name = "InstallType")
          var mInstallType: String? = null

          @Json(name = "used3xlockstart")
          var mUsed3xLockStart: String? = null

          @Json(name = "usedSmartStart")
          var mUsedSmartStart: String? = null

          @Json(name = "usedMyStart")
          var mUsedMyStart: String? = null

          @Json(name = "transmission")
          var mTransmission: String? = null

          @Json(name = "shock")
          var mShockSensor: String? = null

          @Json(name = "temp")
          var mTemperatureSensor: String? = null

          @Json(name = "usedRF")
          var mUsedRf: String? = null

          @Json(name = "rfName")
          var mRfName: String? = null

          @Json(name = "rfProductLine")
          var mRfProductLine: String? = null

          @Json(name = "rfFirmwareName")
          var mRfFirmwareName: String? = null

          @Json(name = "favoriteOrder")
          var mFavoriteOrder: String? = null

          @Json(name = "favoriteDetails")
          var mFavoriteDetails: String? = null

          /**
           * Filled from the server's ResultNum key, and stays 0 when that key is missing.
           */
          @Json(name = "ResultNum")
          var mResultIndex: Int = 0

    /**
     * Absent text fields print as null, for example mWhen=null, so the output shows which keys
     * were missing.
     */
    override fun toString(): String {
        return "PreviousInstalls(autonum=$autonum, mWhen=$mWhen, mFirmwareName=$mFirmwareName, " +
                "mVehicleName=$mVehicleName, mInstallType=$mInstallType, " +
                "mUsed3xLockStart=$mUsed3xLockStart, mUsedSmartStart=$mUsedSmartStart, " +
                "mUsedMyStart=$mUsedMyStart, mTransmission=$mTransmission, " +
                "mShockSensor=$mShockSensor, mTemperatureSensor=$mTemperatureSensor, " +
                "mUsedRf=$mUsedRf, mRfName=$mRfName, mRfProductLine=$mRfProductLine, " +
                "mRfFirmwareName=$mRfFirmwareName, mFavoriteOrder=$mFavoriteOrder, " +
                "mFavoriteDetails=$mFavoriteDetails, mResultIndex=$mResultIndex)"
    }
}
