/*
 * Deletes a named NVFS entry with a request holding NVFS_DEL and the entry name. A null request
 * model is refused with InvalidClassException before anything is encoded. The command expects an
 * acknowledgement and completes on NVFS_DEL_COMPLETE. NVFS_DEL_ERROR completes it only when
 * ignoreError is set; otherwise that packet is dropped and the command stays as it was.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.NvfsDelReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.CommandType
import java.io.EOFException
import java.io.InvalidClassException

class NvfsDeleteCommand : BluetoothCommandBase<NvfsDelReqModel, EmptyResModel> {


    /**
     * When true, NVFS_DEL_ERROR is treated as a successful delete.
     */
    var ignoreError: Boolean = false
    override val hasAcknowledge: Boolean
        get() = true

    override fun getEmptyResponse(): EmptyResModel = EmptyResModel()
    private var requestModel: NvfsDelReqModel? = null
    var shouldFailOnError: Boolean = true
    var isDs4: Boolean = false


    constructor (connectionManager: BluetoothConnectionManager) : super(connectionManager)

    /**
     * Runs the one-argument constructor first, then overwrites the two flags.
     */
    constructor (
        connectionManager: BluetoothConnectionManager,
        shouldFailOnError: Boolean,
        isDs4: Boolean
    ) : this(connectionManager) {
        this.shouldFailOnError = shouldFailOnError
        this.isDs4 = isDs4
    }

    @Throws(InvalidClassException::class)
    override fun buildRequestData(reqModel: NvfsDelReqModel?) {
        if (reqModel == null)
            throw InvalidClassException("reqModel should not be null")
        else {
            this.requestModel = reqModel
        }

        val encodedData = PacketEncoder()
            .writeType(CommandType.NVFS_DEL)
            .writeString(reqModel.name)
            .encode()

        addRequestData(encodedData.payload)
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(
        responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray
    ) {
        super.packetReceived(responseType, decoder, originalData)

        // With ignoreError false, this returns without completing or notifying an error.
        if (responseType == CommandType.NVFS_DEL_ERROR) {
            if (ignoreError)
                commandCompleted()
            return
        }

        // Past the error check, only NVFS_DEL_COMPLETE reaches completion; every other type
        // returns here.
        if (responseType != CommandType.NVFS_DEL_COMPLETE && (responseType != CommandType.NVFS_DEL_ERROR || !ignoreError)) {
            return
        }
        commandCompleted()
    }

}
