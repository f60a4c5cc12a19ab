/*
 * Holds a firmware version taken from a raw card byte array. Parceler serialises it as a bean
 * through its mutable property.
 */
package co.renrorio.directed.directlink.presentation.data.model.device

import co.renrorio.directed.directlink.presentation.data.helper.Util
import org.parceler.Parcel

@Parcel(Parcel.Serialization.BEAN)
class BleCard {
  var firmwareVersion: Int = 0

  companion object {

    fun from(bytes: ByteArray): BleCard {
      val card = BleCard()

      // Arrays shorter than 8 bytes leave firmwareVersion at 0. Otherwise bytes 6 and 7, in that
      // order, go to Util.bytesToHexLong, and the result is narrowed to Int.
      if (bytes.size >= 8) {
        val bytesList = mutableListOf<Byte>()
        bytesList.add(bytes[6])
        bytesList.add(bytes[7])
        card.firmwareVersion = Util.bytesToHexLong(bytesList.toByteArray()).toInt()
      }

      return card
    }
  }
}
