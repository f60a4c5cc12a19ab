/*
 * Reads the temperature sensor over D2D on the shared basic-command flow. It turns the raw value
 * into degrees, or into null when the sensor reports no reading.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.res.D2dCabinTempResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType
import timber.log.Timber

class D2dCabinTempCommand(connectionManager: BluetoothConnectionManager) : D2dBasicCommand<D2dCabinTempResModel>(connectionManager) {

    override val d2dReqType: D2dReqMessageType = D2dReqMessageType.REQ_SENS_TEMP
    override val d2dResType: D2dResMessageType = D2dResMessageType.SET_SENS_TEMP

    @Throws(PacketException::class)
    override fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray): D2dCabinTempResModel {
        val emptyResModel = D2dCabinTempResModel()

        // 0xFF means no reading; otherwise the value is offset by 40
        if (clonedData[1] != 0xFF.toByte()) {
            // Example: a decoded value of 60 gives a temp of 20.0, and any value below 40 gives a
            // negative temperature.
            emptyResModel.temp = decoder.readHexLong().toInt() - 40.0
            Timber.d("APP Cabin Temp " + emptyResModel.temp)
        } else {
            // Null keeps a missing reading distinct from a real reading of 0 degrees.
            emptyResModel.temp = null
        }
        emptyResModel.originalData = clonedData
        return emptyResModel

    }

    /**
     * One instance is created per command and returned on every call.
     */
    private val emptyResponse = D2dCabinTempResModel()
    override fun getEmptyResponse(): D2dCabinTempResModel {
        return emptyResponse
    }
}
