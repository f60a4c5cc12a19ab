/*
 * Gson response model for one firmware entry. Each property binds to the JSON key in its
 * SerializedName, and the class initializers keep their values for any key the payload omits:
 * strings stay empty, flags stay false and the sequence number stays 0. The class is open, so
 * subclasses inherit these mappings.
 */
package com.ixsafen.voxxware.directLink.api.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class GetFirmwaresResModel {
    @Expose
    @SerializedName("firmwareId")
    var firmwareId: String = ""
    @Expose
    @SerializedName("firmwareName")
    var firmwareName: String = ""
    @Expose
    @SerializedName("firmwareVersion")
    var firmwareVersion: String = ""
    @Expose
    @SerializedName("releaseNotes")
    var releaseNotes: String = ""
    @Expose
    @SerializedName("firmwareDownloadLink")
    var firmwareDownloadLink: String = ""
    @Expose
    @SerializedName("firmwareDestinationDirectory")
    var firmwareDestinationDirectory: String = ""
    @Expose
    @SerializedName("firmwareDestinationFilename")
    var firmwareDestinationFilename: String = ""
    @Expose
    @SerializedName("decodeFirmwarePathFromFile")
    var decodeFirmwarePathFromFile: Boolean = false
    @Expose
    @SerializedName("firmwareSequenceNumber")
    var firmwareSequenceNumber: Int = 0
    /**
     * Nullable and null by default, so a payload without this key yields null rather than the
     * empty string that firmwareDownloadLink falls back to.
     */
    @Expose
    @SerializedName("firmwareSignatureDownloadLink")
    var firmwareSignatureDownloadLink: String? = null
    // The JSON key for this field ends with a space.
    @Expose
    @SerializedName("updateConfirmationMessageTitle ")
    var updateConfirmationMessageTitle: String? = null
    @Expose
    @SerializedName("updateConfirmationMessageContent")
    var updateConfirmationMessageContent: String? = null
    @Expose
    @SerializedName("mandatoryUpdate")
    var mandatoryUpdate: Boolean = false
}
