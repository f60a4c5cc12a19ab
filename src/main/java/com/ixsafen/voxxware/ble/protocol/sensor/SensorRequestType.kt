/*
 * Names the sensor request codes and builds the forwarded packet for each, while fromId maps a
 * received code back to its entry. packet needs the sensor's addressId to be set. After the
 * MP_FORWARD type it writes the address, the SENSOR protocol id, a 0xFF byte, the channel id, this
 * code and then the values.
 */
package com.ixsafen.voxxware.ble.protocol.sensor

import com.google.common.collect.FluentIterable
import com.ixsafen.voxxware.ble.pairTo.Bytes
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.ble.protocol.Protocol
import com.ixsafen.voxxware.ble.protocol.bus.Peripheral

enum class SensorRequestType constructor(val id: Byte) {
	GET_CHANNEL(0xE4.toByte()),
	GET_REPORT_MODE(0xE0.toByte()),
	GET_VALUE(0xE8.toByte()),
	SET_REPORT_MODE(0xE1.toByte()),
	SET_VALUE(0xE9.toByte()),
	UNKNOWN((-1).toByte());


	/** This request for one channel of [sensor], passed on by the module (MP_FORWARD), then its [value] bytes. */
	fun packet(sensor: Peripheral, channelId: Byte, vararg value: Byte): XklPacket = XklPacket.encoder().writeType(XklPacketType.MP_FORWARD)
		.writeRaw(sensor.addressId!!.value).writeRaw(Protocol.SENSOR.id).writeRaw(0xFF.toByte()).writeRaw(channelId).writeRaw(id).writeRaw(value).encode()

	override fun toString(): String {
		return String.format("%s (0x%s)", name, Bytes.byteToHex(id))
	}

	companion object {

		/**
		 * firstMatch yields an Optional, and or() supplies UNKNOWN when no entry has the code; for
		 * example 0xE8 gives GET_VALUE and 0x00 gives UNKNOWN.
		 */
		fun fromId(id: Byte): SensorRequestType {
			return FluentIterable.from<SensorRequestType>(SensorRequestType.values())
				.firstMatch(
					{ type -> type!!.id == id })
				.or(SensorRequestType.UNKNOWN)
		}
	}
}
