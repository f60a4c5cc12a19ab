/*
 * Holds the product info response as mutable beans that Gson fills from JSON. Gson matches each
 * property to the key in its @SerializedName, and @Expose marks it for Gson instances set to
 * handle only exposed fields. @Parcel with BEAN serialization ties the top-level class and its two
 * nested classes to the Parcelable wrappers in this package. One ProductInfoResModel owns a list
 * of CustomProperty entries and at most one NewFirmwareResModel.
 */
package com.ixsafen.voxxware.directLink.api.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel(Parcel.Serialization.BEAN)
class ProductInfoResModel {
    @Expose
    @SerializedName("customProperties")
    public var customProperties: List<CustomProperty> = ArrayList()

    @Expose
    @SerializedName("productDescription")
    public var productDescription = ""

    @Expose
    @SerializedName("firmwareStatus")
    public var firmwareStatus = ""

    @Expose
    @SerializedName("newFirmware")
    public var newFirmware: NewFirmwareResModel? = null

    @Expose
    @SerializedName("productIconUrl")
    public var productIconUrl: String? = null

    @Expose
    @SerializedName("productImageUrl")
    public var productImageUrl: String? = null

    @Parcel(Parcel.Serialization.BEAN)
    class CustomProperty {
        @Expose
        @SerializedName("valueType")
        public var valueType = ""

        @Expose
        @SerializedName("value")
        public var value = ""

        @Expose
        @SerializedName("propertyName")
        public var propertyName = ""
    }

    @Parcel(Parcel.Serialization.BEAN)
    class NewFirmwareResModel {
        /**
         * Properties typed String? can hold null, while the plain String and Boolean ones keep
         * their empty or false defaults whenever the JSON omits their key.
         */
        @Expose
        @SerializedName("firmwareDestinationDirectory")
        public var firmwareDestinationDirectory: String? = null

        @Expose
        @SerializedName("firmwareDestinationFilename")
        public var firmwareDestinationFilename: String? = null

        @Expose
        @SerializedName("firmwareSignatureDownloadLink")
        public var firmwareSignatureDownloadLink: String? = null

        @Expose
        @SerializedName("decodeFirmwarePathFromFile")
        public var decodeFirmwarePathFromFile = false

        @Expose
        @SerializedName("firmwareVersion")
        public var firmwareVersion = ""

        @Expose
        @SerializedName("updateConfirmationMessageTitle")
        public var updateConfirmationMessageTitle: String? = null

        @Expose
        @SerializedName("releaseNotes")
        public var releaseNotes = ""

        @Expose
        @SerializedName("downloadLink")
        public var downloadLink = ""

        @Expose
        @SerializedName("updateConfirmationMessageContent")
        public var updateConfirmationMessageContent: String? = null

        @Expose
        @SerializedName("mandatoryUpdate")
        public var mandatoryUpdate = false

        @Expose
        @SerializedName("firmwareName")
        public var firmwareName = ""
    }
}
