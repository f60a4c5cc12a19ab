/*
 * Reads the battery voltage over D2D on the shared basic-command flow and converts the raw reading
 * into volts.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.res.D2dBatteryVoltageResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType
import timber.log.Timber

class D2dBatteryVoltageCommand(connectionManager: BluetoothConnectionManager) : D2dBasicCommand<D2dBatteryVoltageResModel>(connectionManager) {

    override val d2dReqType: D2dReqMessageType = D2dReqMessageType.REQ_BAT_VOLT
    override val d2dResType: D2dResMessageType = D2dResMessageType.SET_BAT_VOLT

    @Throws(PacketException::class)
    override fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray): D2dBatteryVoltageResModel {
        val emptyResModel = D2dBatteryVoltageResModel()
        // Example: a raw reading of 200 gives 200 / 16.0 = 12.5 volts. A reading of zero or below
        // leaves voltage at the model's default.
        emptyResModel.rawVoltage = decoder.readHexLong().toInt()
            // raw reading is scaled by 16
            if (emptyResModel.rawVoltage!! > 0) {
                emptyResModel.voltage = (emptyResModel.rawVoltage!!/16.0)
            }
        // The stored bytes still include the leading response type byte.
        emptyResModel.originalData = clonedData
        Timber.d("APP Request CMD Battery received " + emptyResModel.voltage)
        return emptyResModel
    }

    /**
     * One instance is created per command and returned on every call.
     */
    private val emptyResponse = D2dBatteryVoltageResModel()
    override fun getEmptyResponse(): D2dBatteryVoltageResModel {
        return emptyResponse
    }
}
