/*
 * Dumps NVFS contents by sending FLASH_OPEN with four fixed bytes, then gathering key/value
 * entries streamed as FLASH_DUMP_PROGRESS packets after FLASH_DUMP_BEGIN. Each entry goes both
 * into responseModel.data as a ResPropertyItem and into mValues by key. FLASH_DUMP_COMPLETE or
 * FLASH_HARDWARE_ATTACHED adds four model strings, wraps mValues in an NvfsDumpResult, and
 * completes with the same responseModel instance. isDS4 chooses how entry values are read, and
 * NVFS_RD_ERROR fails the command.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.BluetoothCommandErrorException
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.NvfsDumpResModel
import com.ixsafen.voxxware.ble.models.res.ResPropertyItem
import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import java.io.EOFException
import java.util.regex.Pattern

class NvfsDumpCommand(
    connectionManager: BluetoothConnectionManager,
    private val isDS4: Boolean = false
) : BluetoothCommandBase<EmptyReqModel, NvfsDumpResModel>(connectionManager) {
    /**
     * These four fields keep the model strings from the last terminal packet, alongside
     * responseModel.
     */
    private var mOldModelBootVersion: String? = null
    private var mOldModelFirmwareName: String? = null
    private var mOldModelFirmwareVersion: String? = null
    private var mOldModelPlatform: String? = null
    override val hasAcknowledge: Boolean
        get() = true

    /**
     * A much longer window than GeneralInfoCommand's 2, since entries arrive as a stream.
     */
    override val receivingTimeout: Long
        get() = 30

    /**
     * Filled on both paths and cleared, like the response entries, when the request is built and
     * when a dump begins.
     */
    private val mValues: MutableMap<String, ByteArray> = HashMap()

    /**
     * One instance is reused across runs, so its entries must be cleared before each dump or they
     * would carry over.
     */
    private val responseModel = NvfsDumpResModel()
    override fun getEmptyResponse(): NvfsDumpResModel = NvfsDumpResModel()

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        responseModel.data.clear()
        mValues.clear()
        // Four fixed bytes are written after the FLASH_OPEN type.
        val arrayBytesTemp: MutableList<Byte> = ArrayList()
        arrayBytesTemp.add(0x03.toByte())
        arrayBytesTemp.add(0xE8.toByte())
        arrayBytesTemp.add(0x00.toByte())
        arrayBytesTemp.add(0x00.toByte())

        val arrayBytes = arrayBytesTemp.toByteArray()

        val encodedData = PacketEncoder()
            .writeType(CommandType.FLASH_OPEN)
            .writeBytes(arrayBytes)
            .encode()
        addRequestData(encodedData.payload)
    }

    private val PATTERN_CONTROL_CHARACTERS: Pattern = Pattern.compile("\\p{Cntrl}")


    private fun stripControlCharacters(input: String): String {
        val matcher = PATTERN_CONTROL_CHARACTERS.matcher(input)
        return matcher.replaceAll("")
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(
        responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray
    ) {
        when (responseType) {
            CommandType.FLASH_OPEN_AKN -> {
                commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            }

            CommandType.FLASH_DUMP_BEGIN -> {
                commandState = BluetoothCommandState.RECEIVING_DATA
                responseModel.data.clear()
                mValues.clear()
            }

            CommandType.FLASH_DUMP_PROGRESS -> {
                try {
                    if (isDS4) {
                        // For DS4, the value comes from readData() after the key, and no string
                        // form is stored.
                        val key = decoder.readString()
                        val value = decoder.readData()
                        responseModel.data.add(ResPropertyItem(key, null, value))
                        // A repeated key replaces the earlier value in mValues, while
                        // responseModel.data keeps both entries.
                        mValues[key] = value
                    } else {
                        val key = decoder.readString()
                        // Taken after the key is read, so the value is the remaining bytes. The
                        // string form below is null if decoding throws.
                        val value = decoder.cloneBytes()
                        val valueAsString = try {
                            decoder.readDataAsStringWithNoLength()
                        } catch (e: Throwable) {
                            null
                        }
                        responseModel.data.add(ResPropertyItem(key, valueAsString, value))
                        mValues[key] = value
                    }
                } catch (e: Throwable) {
                    notifyError(e)
                }
            }

            CommandType.FLASH_DUMP_COMPLETE, CommandType.FLASH_HARDWARE_ATTACHED -> {
                // One leading byte is skipped. The four legacy strings follow in the order name,
                // version, boot version, platform.
                decoder.readByte()
                val modelName: String = stripControlCharacters(decoder.readLegacyString())
                val modelVersion: String =
                    stripControlCharacters(decoder.readLegacyString())
                val modelBootVersion: String =
                    stripControlCharacters(decoder.readLegacyString())
                val modelPlatform: String =
                    stripControlCharacters(decoder.readLegacyString())
                mOldModelBootVersion = modelBootVersion
                mOldModelPlatform = modelPlatform
                mOldModelFirmwareVersion = modelVersion
                mOldModelFirmwareName = modelName

                responseModel.mFirmwareName = modelName
                responseModel.mFirmwareVersion = modelVersion
                responseModel.mBootVersion = modelBootVersion
                responseModel.mPlatform = modelPlatform
                responseModel.nvfsDump = NvfsDumpResult(
                    mValues,
                    modelName,
                    modelVersion,
                    modelBootVersion,
                    modelPlatform
                )

                // Completes with the same model whose data was filled by the progress packets.
                commandCompleted(responseModel)
            }

            CommandType.NVFS_RD_ERROR -> notifyError(
                BluetoothCommandErrorException(
                    responseType,
                    originalData
                )
            )

            else -> {}
        }
    }
}
