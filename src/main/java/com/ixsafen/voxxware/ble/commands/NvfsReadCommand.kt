/*
 * Reads one named NVFS entry over Bluetooth. buildRequestData sends an NVFS_RD packet carrying the
 * name, and packetReceived turns the replies into a result. NVFS_RD_AKN only moves the state to
 * acknowledged. NVFS_RD_COMPLETE builds an NvfsReadResModel holding the name, the raw bytes and a
 * trimmed text form. NVFS_RD_ERROR either fails or completes empty, depending on
 * shouldFailOnError. In DS4 mode buildRequestData must run before the reply arrives, because the
 * stored request supplies the name.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BluetoothCommandErrorException
import com.ixsafen.voxxware.ble.models.req.NvfsReadReqModel
import com.ixsafen.voxxware.ble.models.res.NvfsReadResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType

import java.io.InvalidClassException

class NvfsReadCommand : BluetoothCommandBase<NvfsReadReqModel, NvfsReadResModel> {
    override val hasAcknowledge = true

    /**
     * When false, an NVFS_RD_ERROR reply completes the command with an empty NvfsReadResModel
     * instead of reporting an error.
     */
    var shouldFailOnError: Boolean = true
    private lateinit var requestModel: NvfsReadReqModel
    var isDs4 = false

    constructor(connectionManager: BluetoothConnectionManager) : super(connectionManager)

    constructor(connectionManager: BluetoothConnectionManager, shouldFailOnError: Boolean, isDs4: Boolean) : super(connectionManager) {
        this.shouldFailOnError = shouldFailOnError
        this.isDs4 = isDs4
    }

    override fun buildRequestData(reqModel: NvfsReadReqModel?) {
        if (reqModel == null) throw InvalidClassException("reqModel should not be null")
        requestModel = reqModel
        addRequestData(
            PacketEncoder()
                .writeType(CommandType.NVFS_RD)
                .writeString(reqModel.name).encode().payload
        )
    }

    override fun getEmptyResponse() = NvfsReadResModel()

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)

        when (responseType) {
            CommandType.NVFS_RD_AKN -> {
                commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            }
            CommandType.NVFS_RD_COMPLETE -> {
                val item = NvfsReadResModel()

                // DS4 replies hold only the value, so the name comes from the stored request; for
                // other devices a name string is read before the value.
                if (isDs4){
                    item.name = requestModel.name
                    item.value = decoder.cloneBytes()

                }else {
                    item.name = decoder.readString()
                    item.value = decoder.cloneBytes()
                }

                val byteData = decoder.cloneBytes()

                var sum = 0
                var dataString: String?

                try {
                    // Counts the leading zero bytes and consumes them before the text is parsed;
                    // for example, 00 00 41 42 gives sum 2, so the text parse starts at 41.
                    while(sum < byteData.size && byteData[sum] == 0.toByte()){
                        sum++
                    }
                    if(sum > 0){
                        decoder.readBytes(sum)
                    }

                    dataString =
                        decoder.readDataAsStringWithNoLength(removeInvalidAtEnd = true, removeInvalidAtBegin = true).trimStart().trimEnd()
                } catch (thrown: Throwable) {
                    dataString = null
                }


                item.valueAsString = dataString

                commandCompleted(item)
            }
            CommandType.NVFS_RD_ERROR -> {
                if (shouldFailOnError) {
                    notifyError(BluetoothCommandErrorException(responseType, originalData))
                } else {
                    commandCompleted(getEmptyResponse())
                }
            }
            else -> {
            }
        }
    }
}
