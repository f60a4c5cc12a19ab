/*
 * Wraps one bus address byte with value equality, so two instances holding the same byte are equal
 * and hash alike. Two shared constants name the automatic and main-module addresses, and toString
 * prints those two by name and any other byte in hex.
 */
package com.ixsafen.voxxware.ble.protocol.bus

import com.google.common.base.Objects
import com.ixsafen.voxxware.ble.pairTo.Bytes
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel(Parcel.Serialization.BEAN)
class AddressId {

	var value: Byte = 0

	@ParcelConstructor
	constructor() {
	}

	private constructor(value: Byte) {
		this.value = value
	}

	override fun toString(): String {
		var representation: String

		// Compares bytes, not instances, so a copy made through of or by the parcel reader still
		// prints by name.
		if (value == AUTOMATIC!!.value) {
			representation = "Auto"
		} else if (value == MAIN_MODULE!!.value) {
			representation = "Main Module"
		} else {
			representation = Bytes.byteToHex(value)
		}

		return representation
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}

		if (other == null || javaClass != other.javaClass) {
			return false
		}

		val id = other as AddressId

		return value == id.value
	}

	override fun hashCode(): Int {
		return Objects.hashCode(value)
	}

	companion object {

		val AUTOMATIC = of(0x00.toByte())

		val MAIN_MODULE = of((-0x02).toByte())

		fun of(value: Byte): AddressId = AddressId(value)
	}
}
