/*
 * Builds a Parceler bean that holds a firmware version taken from a raw byte array.
 */
package com.ixsafen.voxxware.directLink.data.database.models

import com.ixsafen.voxxware.ble.commands.helpers.Util
import org.parceler.Parcel

@Parcel(Parcel.Serialization.BEAN)
class BleCard {

	var firmwareVersion = 0

	companion object {

		fun from(bytes: ByteArray): BleCard {
			val card = BleCard()
			// Arrays shorter than eight bytes leave the version at 0; otherwise only the bytes at
			// indices 6 and 7 are passed on, in that order.
			if (bytes.size >= 8) {
				val firmwareVersionBytes = ArrayList<Byte>()
				firmwareVersionBytes.add(bytes[6])
				firmwareVersionBytes.add(bytes[7])
				card.firmwareVersion = Util.bytesToHexLong(firmwareVersionBytes.toByteArray()).toInt()
			}
			return card
		}
	}
}
