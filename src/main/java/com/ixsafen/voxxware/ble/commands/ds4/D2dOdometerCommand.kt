/*
 * Supplies D2dBasicCommand with REQ_ODO as the request type and SET_ODO as the answer type through
 * the two overrides. It turns the answer payload into an odometer value and keeps a cloned copy of
 * the packet bytes.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.res.D2dOdometerResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.enumerators.D2dReqMessageType
import com.ixsafen.voxxware.enumerators.D2dResMessageType

/** Reads the odometer distance. */
class D2dOdometerCommand(connectionManager: BluetoothConnectionManager) : D2dBasicCommand<D2dOdometerResModel>(connectionManager) {
    override val d2dReqType: D2dReqMessageType = D2dReqMessageType.REQ_ODO
    override val d2dResType: D2dResMessageType = D2dResMessageType.SET_ODO

    override fun processD2dPacket(decoder: PacketDecoder, clonedData: ByteArray, originalData: ByteArray) =
        D2dOdometerResModel().apply {
            // toInt keeps only the low 32 bits of the long that was read.
            odometer = decoder.readHexLong().toInt()
            this.originalData = clonedData
        }

    override fun getEmptyResponse() = D2dOdometerResModel()
}
