/*
 * Maps a tag byte to a payload type by its low nibble; anything without a match becomes UNKNOWN.
 */
package com.ixsafen.voxxware.ble.protocol.m2m

import com.ixsafen.voxxware.ble.pairTo.Bytes

enum class M2MPayloadType constructor(val id: Byte) {
	ONLY_VALUES(0x2.toByte()),
	ONLY_TAGS(0x4.toByte()),
	TAG_VALUES(0x6.toByte()),
	TAG_NAME_STRING(0x8.toByte()),
	UNKNOWN((-1).toByte());


	override fun toString(): String {
		return String.format("%s (0x%s)", name, Bytes.byteToHex(id))
	}

	companion object {

		/**
		 * For example 0x56 masks to 0x06 and gives TAG_VALUES, while 0x21 masks to 0x01 and gives
		 * UNKNOWN.
		 */
		fun fromId(tagId: Byte): M2MPayloadType {
			// only the low nibble carries the payload type
			val value = (tagId.toInt() and 0x0F).toByte()

			for (type in M2MPayloadType.values()) {
				if (value == type.id) {
					return type
				}
			}

			return M2MPayloadType.UNKNOWN
		}
	}
}
