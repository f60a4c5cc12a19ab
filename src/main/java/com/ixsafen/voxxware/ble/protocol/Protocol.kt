/*
 * Maps a one-byte protocol id to its enum constant, and fromId returns UNKNOWN for any id that no
 * constant carries.
 */
package com.ixsafen.voxxware.ble.protocol

import com.google.common.collect.FluentIterable

enum class Protocol constructor(val id: Byte) {

	BUS(0x04.toByte()),
	D2D(0x10.toByte()),
	SENSOR(0x14.toByte()),
	SUPER_CODE(0x12.toByte()),
	M2M(0x1a.toByte()),
	UNKNOWN((-0x01).toByte());

	companion object {

		fun fromId(id: Byte): Protocol {
			return FluentIterable.from(Protocol.values()).firstMatch( { protocol -> protocol!!.id == id }).or(UNKNOWN) as Protocol
		}
	}
}
