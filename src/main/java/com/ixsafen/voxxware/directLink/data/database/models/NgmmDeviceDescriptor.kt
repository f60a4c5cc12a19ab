/*
 * Describes a device by its MAC address, broadcast name, optional NVFS dump and two flags.
 * Parceler rebuilds it through the annotated three-argument constructor, converting the dump with
 * NvfsDumpResultParceler, and then sets the flags.
 */
package com.ixsafen.voxxware.directLink.data.database.models

import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult
import com.ixsafen.voxxware.directLink.parceler.nvfs.NvfsDumpResultParceler
import org.parceler.Parcel
import org.parceler.ParcelConstructor
import org.parceler.ParcelProperty
import org.parceler.ParcelPropertyConverter

@Parcel(Parcel.Serialization.BEAN)
class NgmmDeviceDescriptor @ParcelConstructor constructor(macAddress: String?, broadcastName: String?,
		@ParcelPropertyConverter(NvfsDumpResultParceler::class) nvfsDumpResult: NvfsDumpResult?) {

	@ParcelProperty("macAddress")
	var macAddress: String? = macAddress

	@ParcelProperty("broadcastName")
	var broadcastName: String? = broadcastName

	@ParcelProperty("nvfsDumpResult")
	var nvfsDumpResult: NvfsDumpResult? = nvfsDumpResult

	@ParcelProperty("isInstallerAllowed")
	var isInstallerAllowed = false

	@ParcelProperty("isPairingMode")
	var isPairingMode = false

	/**
	 * Builds a descriptor with no dump result.
	 */
	constructor(macAddress: String?, broadcastName: String?): this(macAddress, broadcastName, null)

	/**
	 * Renders as name@address, and a missing part prints as null.
	 */
	override fun toString(): String {
		return String.format("%s@%s", broadcastName, macAddress)
	}
}
