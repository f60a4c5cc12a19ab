package com.ixsafen.voxxware.ble.commands.sensors

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.ReqInterface
import com.ixsafen.voxxware.ble.models.res.ResInterface
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.ble.protocol.Protocol
import com.ixsafen.voxxware.ble.protocol.bus.AddressId
import com.ixsafen.voxxware.enumerators.ChannelEnum
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.SensorRequestEnum

/**
 * A sensor request passed through the module: FORWARD_MP, address, SENSOR protocol, 0xFF, channel,
 * request code and its value. The RESPONSE_MP answer repeats address, protocol, a byte and the
 * channel, then gives the response code and data, which [decode] reads.
 */
abstract class SensorCommand<REQ : ReqInterface, RES : ResInterface>(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<REQ, RES>(connectionManager) {

    protected fun addSensorRequest(channel: ChannelEnum, request: SensorRequestEnum, vararg value: Byte) {
        addRequestData(PacketEncoder().writeType(CommandType.FORWARD_MP).writeRaw(AddressId.AUTOMATIC.value)
            .writeRaw(Protocol.SENSOR.id).writeRaw(0xFF.toByte()).writeByte(channel.value.toByte())
            .writeByte(request.value.toByte()).writeBytes(value).encode().payload)
    }

    protected abstract fun decode(channel: Int, decoder: PacketDecoder, originalData: ByteArray): RES

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        if (responseType != CommandType.RESPONSE_MP) return
        decoder.readBytes(3)
        val channel = decoder.readByte().toInt() and 0xFF
        decoder.readByte()
        commandCompleted(decode(channel, decoder, originalData))
    }
}
