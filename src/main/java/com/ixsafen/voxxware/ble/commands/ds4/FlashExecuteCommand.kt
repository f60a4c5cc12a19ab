/*
 * Sends a single FLASH_EXECUTE packet and waits up to two minutes for the device to move on. No
 * acknowledgment stage is expected. Incoming FLASH_EXECUTE and FLASH_SUPPLY_MORE_DATA packets are
 * only logged. The command completes when the device sends FLASH_REQUEST_MORE_DATA.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Sends a flash execute request.
 *
 * keepExistingLog is sent as the single payload byte (1 to keep the existing log, 0 otherwise).
 */
class FlashExecuteCommand(connectionManager: BluetoothConnectionManager, val keepExistingLog: Boolean = false) : BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {
    /**
     * False means the base does not wait for a separate acknowledgment packet before the response
     * phase.
     */
    override val hasAcknowledge = false

    /**
     * Two minutes, through receivingTimeoutUnit below, rather than the base unit.
     */
    override val receivingTimeout = 2L

    override val receivingTimeoutUnit: TimeUnit = TimeUnit.MINUTES

    private val emptyResponse = EmptyResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        val encoder = PacketEncoder()
            .writeType(CommandType.FLASH_EXECUTE)
            .writeByte(if (keepExistingLog) 1.toByte() else 0.toByte())
        addRequestData(encoder.encode().payload)
    }

    override fun getEmptyResponse(): EmptyResModel {
        return emptyResponse
    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        when (responseType) {
            // This branch and the next only log the packet; the command stays pending until
            // FLASH_REQUEST_MORE_DATA arrives or the timeout runs out.
            CommandType.FLASH_EXECUTE -> {
                Timber.e("::: FLASH_EXECUTE >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            }

            CommandType.FLASH_SUPPLY_MORE_DATA -> {
                Timber.e("::: FLASH_SUPPLY_MORE_DATA >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            }

            CommandType.FLASH_REQUEST_MORE_DATA -> {
                Timber.e("::: FLASH_REQUEST_MORE_DATA >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                // Completes with no model argument, on the device's request for data rather than
                // on a FLASH_EXECUTE reply.
                commandCompleted()
            }
            else -> {}
        }
    }
}
