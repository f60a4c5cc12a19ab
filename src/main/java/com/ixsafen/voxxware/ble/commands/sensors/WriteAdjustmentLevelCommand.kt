/*
 * Sends SET_SENSITIVITY with the level as one value byte for the requested channel. The answer is
 * read back as the channel number and the level the device reports.
 */
package com.ixsafen.voxxware.ble.commands.sensors

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.sensors.WriteAdjustmentLevelReqModel
import com.ixsafen.voxxware.ble.models.res.sensors.WriteAdjustmentLevelResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.enumerators.SensorRequestEnum

/** Sets a sensor channel's sensitivity level. */
class WriteAdjustmentLevelCommand(connectionManager: BluetoothConnectionManager) :
    SensorCommand<WriteAdjustmentLevelReqModel, WriteAdjustmentLevelResModel>(connectionManager) {

    override fun getEmptyResponse() = WriteAdjustmentLevelResModel()

    override fun buildRequestData(reqModel: WriteAdjustmentLevelReqModel?) =
        addSensorRequest(reqModel!!.channel, SensorRequestEnum.SET_SENSITIVITY, reqModel.level.toByte())

    override fun decode(channel: Int, decoder: PacketDecoder, originalData: ByteArray) = WriteAdjustmentLevelResModel().apply {
        channelNumber = channel
        // Masking with 0xFF keeps the result unsigned, so a byte 0xC8 comes back as 200 and not
        // -56.
        level = decoder.readByte().toInt() and 0xFF
        this.originalData = originalData
    }
}
