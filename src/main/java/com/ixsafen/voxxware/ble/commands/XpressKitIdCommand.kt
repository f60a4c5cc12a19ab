/*
 * Sends a bare XPRESSKIT_GET request and completes with the raw id bytes from the matching answer.
 * It also stores the vehicle id that NvfsVariable.extractVehicleId derives from those bytes.
 * Packets of any other type are ignored.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.XpressKitIdResModel
import com.ixsafen.voxxware.ble.nvfs.NvfsVariable
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

/** Reads the XPRESSKIT_ID of a DS4; an empty answer leaves both fields null. */
class XpressKitIdCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel, XpressKitIdResModel>(connectionManager) {

    override fun getEmptyResponse() = XpressKitIdResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(PacketEncoder().writeType(CommandType.XPRESSKIT_GET).encode().payload)
    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        if (responseType != CommandType.XPRESSKIT_GET) return
        val response = XpressKitIdResModel()
        val bytes = decoder.readBytes()
        // Only a non-empty answer sets the fields, so extractVehicleId is never given an empty
        // array. The command completes either way.
        if (bytes.isNotEmpty()) {
            response.xpressKitId = bytes
            response.vehicleId = NvfsVariable.extractVehicleId(bytes)
        }
        commandCompleted(response)
    }
}
