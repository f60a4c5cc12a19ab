package com.ixsafen.voxxware.ble.protocol.sensor

import com.google.common.collect.FluentIterable
import com.ixsafen.voxxware.ble.pairTo.Bytes

enum class SensorRequestType constructor(val id: Byte) {
	GET_CHANNEL(0xE4.toByte()),
	GET_REPORT_MODE(0xE0.toByte()),
	GET_VALUE(0xE8.toByte()),
	SET_REPORT_MODE(0xE1.toByte()),
	SET_VALUE(0xE9.toByte()),
	UNKNOWN((-1).toByte());


	override fun toString(): String {
		return String.format("%s (0x%s)", name, Bytes.byteToHex(id))
	}

	companion object {

		/**
		 * Returns the first type with this exact byte, else UNKNOWN. Example: 0xE1 gives
		 * SET_REPORT_MODE, and 0xFF matches UNKNOWN itself.
		 */
		fun fromId(id: Byte): SensorRequestType {
			return FluentIterable.from<SensorRequestType>(SensorRequestType.values())
				.firstMatch(
					{ type -> type!!.id == id })
				.or(SensorRequestType.UNKNOWN)
		}
	}
}
