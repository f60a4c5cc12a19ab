/*
 * Describes a bus peripheral by its address, its protocol and its uuid bytes, and equality and
 * hashing cover all three, with the uuid compared by content. The uuid also reads as ASCII text:
 * when it contains the directed prefix, the byte at a fixed offset is decoded into a channel
 * count. The field-taking constructor copies the caller's array. The no-arg constructor leaves
 * uuid unset for the parcel reader to fill.
 */
package com.ixsafen.voxxware.ble.protocol.bus

import com.google.common.base.Charsets
import com.google.common.base.Objects
import com.ixsafen.voxxware.ble.pairTo.Bytes
import com.ixsafen.voxxware.ble.protocol.Protocol
import java.util.Arrays
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel(Parcel.Serialization.BEAN)
class Peripheral {

	var mAddressId: AddressId? = null

	var mProtocol: Protocol? = null

	lateinit var mUuid: ByteArray

	val addressId: AddressId? get() = mAddressId

	val protocol: Protocol? get() = mProtocol

	lateinit var uuid: ByteArray

	val uuidAsString: String get() = String(uuid, Charsets.US_ASCII)

	// Directed peripherals carry the adjustable channel count in bits 4..6 of the channel description byte.
	val adjustableChannelCount: Int
		get() {
			// For example, a byte of 0x35 masks to 0x30 and shifts to 3. A prefixed uuid must hold
			// at least 14 bytes, or the index throws.
			return if (uuidAsString.contains(DIRECTED_PERIPHERAL_PREFIX))
				((uuid[CHANNELS_DESCRIPTION_OFFSET].toInt() and ADJUSTABLE_CHANNEL_COUNT_MASK).toByte().toInt()
						shr 4)
			else
				0
		}
	@ParcelConstructor
	constructor() {
	}

	constructor(addressId: AddressId?, protocol: Protocol?, uuid: ByteArray) {
		this.mAddressId = addressId
		this.mProtocol = protocol
		this.uuid = uuid.copyOf(uuid.size)
	}

	override fun toString(): String {
		return String.format("%s [%s, %s]", Bytes.bytesToHex(uuid),
				mAddressId, mProtocol)
	}

	override fun equals(obj: Any?): Boolean {
		if (this === obj) {
			return true
		}

		if (obj == null || javaClass != obj.javaClass) {
			return false
		}

		val peripheral = obj as Peripheral

		return (Objects.equal(mAddressId, peripheral.mAddressId)
				&& mProtocol == peripheral.mProtocol && Arrays.equals(uuid, peripheral.uuid))
	}

	override fun hashCode(): Int {
		return Objects.hashCode(mAddressId, mProtocol, Arrays.hashCode(uuid))
	}

	companion object {

		const val DIRECTED_PERIPHERAL_PREFIX = "DEI-"

		private const val CHANNELS_DESCRIPTION_OFFSET = 13

		private const val ADJUSTABLE_CHANNEL_COUNT_MASK = 0b01110000
	}
}
