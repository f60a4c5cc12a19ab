/*
 * Gson model of a firmware name, its file name and a state whose constructor default is -1.
 */
package com.ixsafen.voxxware.directLink.data.database.models

import com.google.gson.annotations.SerializedName

class FirmwareModel(
		@SerializedName("firmwareName") val firmwareName: String,
		@SerializedName("filenameORI") val filenameORI: String,
		@SerializedName("firmwareState") val firmwareState: Int = -1)
