/*
 * Reads the fuel level over D2D on the shared basic-command flow and converts the raw integer into
 * a fractional value.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.res.D2dFuelLevelResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType
import timber.log.Timber

class D2dFuelLevelCommand(connectionManager: BluetoothConnectionManager) : D2dBasicCommand<D2dFuelLevelResModel>(connectionManager) {

    override val d2dReqType: D2dReqMessageType = D2dReqMessageType.REQ_FUEL_LEVEL
    override val d2dResType: D2dResMessageType = D2dResMessageType.SET_FUEL_LEVEL

    @Throws(PacketException::class)
    override fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray): D2dFuelLevelResModel {
        val emptyResModel = D2dFuelLevelResModel()
        // The division by 100.0 is floating point, so a raw value of 4550 gives 45.5 rather than
        // being cut to 45.
        emptyResModel.fuelLevel = decoder.readHexLong().toInt()/100.0
        emptyResModel.originalData = clonedData
        Timber.d("APP D2d Fuel "  + emptyResModel.fuelLevel)
        return emptyResModel

    }

    /**
     * One instance is created per command and returned on every call.
     */
    private val emptyResponse = D2dFuelLevelResModel()
    override fun getEmptyResponse(): D2dFuelLevelResModel {
        return emptyResponse
    }
}
