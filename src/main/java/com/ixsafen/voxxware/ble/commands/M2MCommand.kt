/*
 * Sends a GET_NAMES request addressed with AddressId.AUTOMATIC and the M2M protocol id. The
 * command completes without a response model when a GET_NAMES packet comes back. Every incoming
 * packet has its data read, and its first two bytes are logged before the type is checked.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.ble.protocol.Protocol
import com.ixsafen.voxxware.ble.protocol.bus.AddressId
import com.ixsafen.voxxware.ble.protocol.m2m.M2MInfoReqModel
import com.ixsafen.voxxware.ble.protocol.m2m.M2MInfoResModel
import com.ixsafen.voxxware.enumerators.CommandType
import timber.log.Timber
import java.io.EOFException

class M2MCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<M2MInfoReqModel, M2MInfoResModel>(
        connectionManager
    ) {
    override fun getEmptyResponse(): M2MInfoResModel = M2MInfoResModel()

    override fun buildRequestData(reqModel: M2MInfoReqModel?) {
        // Cleared first so that building again does not append to an earlier request.
        requestData.clear()
        val encodedData = PacketEncoder()
            .writeType(CommandType.GET_NAMES)
            .writeRaw(AddressId.AUTOMATIC.value)
            .writeRaw(Protocol.M2M.id)
            .encode()
        addRequestData(encodedData.payload)
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(
        responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray
    ) {
        super.packetReceived(responseType, decoder, originalData)
        // Read for every response type, before the type check; indexing [0] and [1] needs at least
        // two bytes of data.
        val encodedPkt = decoder.readData()
        val orgId = encodedPkt[0]
        val protoId = encodedPkt[1]
        Timber.d("M2M CMD got %s and org ID %s and Proto ID %s", encodedPkt, orgId, protoId)
        when (responseType) {
            // Completes with no result model; all other types are ignored.
            CommandType.GET_NAMES -> commandCompleted()
            else -> {}
        }
    }
}
