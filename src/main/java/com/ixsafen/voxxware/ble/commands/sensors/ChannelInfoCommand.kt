/*
 * Sends a CHANNEL_INFO sensor request for the channel in the request model. The RESPONSE_MP answer
 * is decoded into the channel number taken from the answer header, one status byte and the channel
 * name.
 */
package com.ixsafen.voxxware.ble.commands.sensors

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.sensors.ChannelInfoReqModel
import com.ixsafen.voxxware.ble.models.res.sensors.ChannelInfoResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.enumerators.SensorRequestEnum

/** Reads a sensor channel's status flags and name. */
class ChannelInfoCommand(connectionManager: BluetoothConnectionManager) :
    SensorCommand<ChannelInfoReqModel, ChannelInfoResModel>(connectionManager) {

    override fun getEmptyResponse() = ChannelInfoResModel()

    /**
     * reqModel!! throws when no request model is given.
     */
    override fun buildRequestData(reqModel: ChannelInfoReqModel?) = addSensorRequest(reqModel!!.channel, SensorRequestEnum.CHANNEL_INFO)

    override fun decode(channel: Int, decoder: PacketDecoder, originalData: ByteArray) = ChannelInfoResModel().apply {
        channelNumber = channel
        // Masking with 0xFF keeps the flags unsigned, so a byte 0xF0 becomes 240 and not -16.
        channelStatusFlag = decoder.readByte().toInt() and 0xFF
        channelName = decoder.readBytesAsString(decoder.size.toInt(), removeInvalidAtEnd = true)
        this.originalData = originalData
    }
}
