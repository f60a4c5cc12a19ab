/*
 * Asks the device to play a sound, chosen by position, with one PLAY_SOUND packet. It completes
 * with no data when a reply of the same PLAY_SOUND type arrives, and other replies are ignored.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.PlaySoundReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

import java.util.Objects

class PlaySoundCommand(connectionManager: BluetoothConnectionManager) : BluetoothCommandBase<PlaySoundReqModel, EmptyResModel>(connectionManager) {

    override fun buildRequestData(reqModel: PlaySoundReqModel?) {
        // A null request fails here with a NullPointerException before any packet is built.
        Objects.requireNonNull(reqModel, "reqModel cannot be null")
        // toByte keeps only the low eight bits of position, so 257 would be sent as 1.
        addRequestData(
            PacketEncoder()
                .writeType(CommandType.PLAY_SOUND)
                .writeByte(reqModel!!.position.toByte())
                .encode().payload
        )
    }

    override fun getEmptyResponse() = EmptyResModel()

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            CommandType.PLAY_SOUND -> {
                commandCompleted()
            }
            else -> {
            }
        }
    }
}
