/*
 * Lists the known M2M tag bytes, with fromId turning a received byte back into its entry and
 * toString printing the name and hex.
 */
package com.ixsafen.voxxware.ble.protocol.m2m

import com.ixsafen.voxxware.ble.pairTo.Bytes

enum class M2MTagID constructor(val tagId: Byte) {
	M2M_ID_OIL_ALARM(0x20.toByte()),
	M2M_ID_TIRE_ALARM(0x21.toByte()),

	M2M_ID_KIB_STATE(0x4e.toByte()),
	M2M_ID_TRIKE(0x4f.toByte()),
	M2M_ID_SEAT_BELTS(0x50.toByte()),
	M2M_ID_SEAT_WEIGHTS(0x51.toByte()),

	M2M_ID_EV_BATTERY_LVL(0x52.toByte()),
	M2M_ID_EV_RANGE(0x53.toByte()),
	M2M_ID_OIL_LIFE(0x54.toByte()),
	M2M_ID_FUEL_LVL(0x55.toByte()),
	M2M_ID_FUEL_CAP(0x56.toByte()),
	M2M_ID_CABIN_TEMP(0x57.toByte()),
	M2M_ID_TIRE_PRESSURE(0x58.toByte()),
	M2M_ID_ODOMETER(0x59.toByte()),
	M2M_ID_BATTERY_VOLTAGE(0x5A.toByte()),
	M2M_ID_SPEED(0x5B.toByte()),

	M2M_ID_RIB(0xd0.toByte()),
	M2M_ID_HONKS(0xf0.toByte()),
	M2M_ID_HEADLIGHTS(0xf1.toByte()),

	UNKNOWN((-1).toByte());


	override fun toString(): String {
		return String.format("%s (0x%s)", name, Bytes.byteToHex(tagId))
	}

	companion object {

		/**
		 * Matches the whole byte with no masking, so 0x58 gives M2M_ID_TIRE_PRESSURE and any
		 * unlisted byte gives UNKNOWN. Codes from 0x80 up, such as 0xd0, are stored as negative
		 * Bytes, and the match still holds because both sides are Byte.
		 */
		fun fromId(tagId: Byte): M2MTagID {
			for (id in M2MTagID.values()) {
				if (tagId == id.tagId) {
					return id
				}
			}

			return M2MTagID.UNKNOWN
		}
	}
}
