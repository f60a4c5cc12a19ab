/*
 * Sends SET_REPORT_MODE with the chosen level as a single value byte for the requested channel.
 * The answer is read back as the channel number and one reporting-settings byte.
 */
package com.ixsafen.voxxware.ble.commands.sensors

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.sensors.SetReportModeReqModel
import com.ixsafen.voxxware.ble.models.res.sensors.SetReportModeResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.enumerators.SensorRequestEnum

/** Sets which levels a sensor channel reports. */
class SetReportModeCommand(connectionManager: BluetoothConnectionManager) :
    SensorCommand<SetReportModeReqModel, SetReportModeResModel>(connectionManager) {

    override fun getEmptyResponse() = SetReportModeResModel()

    override fun buildRequestData(reqModel: SetReportModeReqModel?) =
        addSensorRequest(reqModel!!.channel, SensorRequestEnum.SET_REPORT_MODE, reqModel.level.value.toByte())

    override fun decode(channel: Int, decoder: PacketDecoder, originalData: ByteArray) = SetReportModeResModel().apply {
        channelNumber = channel
        // Masking with 0xFF keeps the settings in the range 0..255, so 0x80 reads as 128.
        reportingSettings = decoder.readByte().toInt() and 0xFF
        this.originalData = originalData
    }
}
