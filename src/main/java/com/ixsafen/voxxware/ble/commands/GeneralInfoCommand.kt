/*
 * Asks the device for its general information and parses the reply into a GeneralInfoResModel. The
 * request carries only the command type. The command waits for an acknowledgement packet and then
 * a completion packet. The completion payload is laid out according to its byte size: 8, 9 or 32
 * bytes use a short layout with an assumed release version, other sizes of at least 16 bytes use a
 * longer layout, and anything else fails with InvalidResponseException. In the longer layout, a
 * 12-byte type string chooses WSS_A, WSS or APS handling, which may fill alias, signal strength
 * and master name fields.
 */
package com.ixsafen.voxxware.ble.commands

import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.exceptions.InvalidResponseException
import com.ixsafen.voxxware.ble.exceptions.PacketException
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType
import com.ixsafen.voxxware.enumerators.DeviceType
import timber.log.Timber
import java.io.EOFException
import java.util.Locale

class GeneralInfoCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel, GeneralInfoResModel>(
        connectionManager
    ) {
    override fun getEmptyResponse(): GeneralInfoResModel = GeneralInfoResModel()

    override val receivingTimeout: Long
        get() = 2

    /**
     * On GENERAL_INFO_AKN, packetReceived moves commandState to ACKNOWLEDGE_RECEIVED, ahead of
     * GENERAL_INFO_COMPLETE.
     */
    override val hasAcknowledge: Boolean
        get() = true

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        val encodedData = PacketEncoder()
            .writeType(CommandType.GENERAL_INFO)
            .encode()
        addRequestData(encodedData.payload)
    }

    @Throws(PacketException::class, EOFException::class)
    override fun packetReceived(
        responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray
    ) {
        super.packetReceived(responseType, decoder, originalData)

        Timber.d("GENINFO Command PacketReceived %s", responseType.value)
        when (responseType) {
            CommandType.GENERAL_INFO_AKN -> commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            CommandType.GENERAL_INFO_COMPLETE -> {
                val responseModel = GeneralInfoResModel()
                // Taken before any field is read, so data holds the payload as it was on arrival.
                responseModel.data = decoder.cloneBytes()
                // The layout is chosen from this first size; later checks use decoder.size again
                // after fields have been read.
                val size = decoder.size
                Timber.d("GENINFO Byte Size %s ", size)
                // Size 32 takes this short branch even though it is at least 16, because it is
                // tested first. For a 9-byte payload, release is 1.0, hardware major and minor are
                // one byte each, software is two bytes, and the rest is the type string.
                if (size == 8L || size == 9L || size == 32L) {
                    // Short payloads carry no release version, so 1.0 is assumed
                    responseModel.releaseVersionMajor = 1
                    responseModel.releaseVersionMinor = 0
                    responseModel.hardwareVersionMajor = decoder.readHexLong(1).toInt()
                    responseModel.hardwareVersionMinor = decoder.readHexLong(1).toInt()
                    // Kept as the decimal text of the 2-byte number.
                    responseModel.softwareVersion = decoder.readHexLong(2).toString()
                    responseModel.type =
                        decoder.readString(false, true, true).trimStart().trimEnd()
                    commandCompleted(responseModel)
                } else if (size >= 16) {
                    responseModel.releaseVersionMajor = decoder.readHexLong(1).toInt()
                    responseModel.releaseVersionMinor = decoder.readHexLong(1).toInt()
                    // Six bytes between the release and hardware versions are skipped unread.
                    decoder.remove(6)
                    responseModel.hardwareVersionMajor = decoder.readHexLong(1).toInt()
                    responseModel.hardwareVersionMinor = decoder.readHexLong(1).toInt()
                    responseModel.softwareVersion = decoder.readHexLong(2).toString()
                    Timber.d("GENINFO is 16L")
                    // The fixed 12-byte type is read only if at least 12 bytes remain after the
                    // versions; otherwise the whole rest is read as one string at the else branch.
                    if (decoder.size >= 12) {
                        val resType =
                            decoder.readBytesAsString(12, true, true).trimStart().trimEnd()
                        val uCaseResType = resType.uppercase(Locale.getDefault())
                        uCaseResType.removePrefix(DeviceType.APS.toProductName())
                        Timber.d("GENINFO Type ? %s", resType)
                        // WSS_A is tested before WSS, so a type string that contains both names is
                        // taken as WSS_A.
                        if (resType.contains(DeviceType.WSS_A.toProductName())) {
                            responseModel.type = DeviceType.WSS_A.toProductName()
                        } else if (resType.contains(DeviceType.WSS.toProductName())) {
                            responseModel.type = DeviceType.WSS.toProductName()
                            // The upper-cased type with WSS's product name removed from its front;
                            // if it does not start with that name, the whole upper-cased string is
                            // kept.
                            responseModel.aliasName =
                                resType.uppercase().removePrefix(DeviceType.WSS.toProductName())
                            if (decoder.size > 0 && decoder.size > 0) {
                                // For WSS, one byte after the type string is read as the signal
                                // strength, and the master name may follow it.
                                responseModel.masterStrengthSignal =
                                    decoder.readByte().toInt()
                                if (decoder.size >= 7) {
                                    val name =
                                        decoder.readHexString(7, skipEmpty = true)
                                    responseModel.masterName =
                                        if (name.isNullOrEmpty()) null else "DEI-$name"
                                }
                            }
                        } else if (resType.contains(DeviceType.APS.toProductName())) {
                            responseModel.type = DeviceType.APS.toProductName()
                            responseModel.aliasName =
                                resType.uppercase().removePrefix(DeviceType.APS.toProductName())
                            // APS has no signal byte, so the master name follows the type directly
                            // and takes the "DEIP-" prefix.
                            if (decoder.size >= 7) {
                                val name =
                                    decoder.readHexString(7, skipEmpty = true)
                                responseModel.masterName =
                                    if (name.isNullOrEmpty()) null else "DEIP-$name"
                            }
                        } else {
                            // An unmatched type string is kept exactly as read.
                            responseModel.type = resType
                        }
                    } else {
                        responseModel.type =
                            decoder.readString(false, true, true).trimStart().trimEnd()
                    }
                    commandCompleted(responseModel)
                } else {
                    // Sizes below 16 other than 8 or 9, such as 12, end the command with an error.
                    notifyError(InvalidResponseException("Invalid GeneralInfoResponse"))
                }
            }

            else -> {}
        }
    }
}
