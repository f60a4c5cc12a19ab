/*
 * Reads the phone whitelist. One WHITELIST_READS packet goes out, and decodeTrustedDevice parses
 * each WHITELIST_ROWDATAS reply as a fixed-layout row. The decoded device is copied into the
 * shared responseModel, both as scalar fields and as entries in three parallel lists, and the
 * command is then completed with that model. An empty row completes with the model unchanged.
 * D2D_FORWARD_AKN marks the acknowledge, and any other reply is only logged.
 */
package com.ixsafen.voxxware.ble.commands

import com.google.common.base.Charsets
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.D2DWhiteListResModel
import com.ixsafen.voxxware.ble.models.res.ResTrustedItem
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.ble.security.PhoneId
import com.ixsafen.voxxware.ble.whitelist.TrustedDevice
import com.ixsafen.voxxware.ble.whitelist.TrustedDevices
import com.ixsafen.voxxware.ble.whitelist.TrustedItems
import com.ixsafen.voxxware.enumerators.BluetoothCommandState
import com.ixsafen.voxxware.enumerators.CommandType

import timber.log.Timber

class RequestWhiteListCommand(connectionManager: BluetoothConnectionManager) :
    BluetoothCommandBase<EmptyReqModel, D2DWhiteListResModel>(connectionManager) {
    override val hasAcknowledge = true

    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(
            PacketEncoder()
                .writeType(CommandType.WHITELIST_READS).encode().payload
        )
    }
    override fun getEmptyResponse() = D2DWhiteListResModel()
    /**
     * There is one model per command instance, so a second row handled by the same instance
     * appends to the lists and overwrites the scalar fields.
     */
    private val responseModel = D2DWhiteListResModel()


    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        super.packetReceived(responseType, decoder, originalData)
        when (responseType) {
            CommandType.D2D_FORWARD_AKN -> {
                commandState = BluetoothCommandState.ACKNOWLEDGE_RECEIVED
            }
            CommandType.WHITELIST_ROWDATAS -> {
                val d2DWhiteList: TrustedDevices.Builder = TrustedDevices.builder()
                // An empty payload skips decoding and completes with whatever the model already
                // holds.
                if (!decoder.isEmpty()) {
                    val trustedDevice = decodeTrustedDevice(decoder)
                    Timber.d("APP WHITELIST ROW DATA Adding trusted device [%s] to list.", trustedDevice)
                    d2DWhiteList.add(trustedDevice)
                    responseModel.index = trustedDevice.index
                    responseModel.name = trustedDevice.name
                    responseModel.phoneId =trustedDevice.phoneId
                    responseModel.value = trustedDevice.attributes
                    responseModel.type = Type.PHONE
                    // The same row is stored three ways: as a TrustedDevice, a ResTrustedItem and
                    // a TrustedItems entry, each typed as a phone.
                    responseModel.trustedDeviceList.add(
                        com.ixsafen.voxxware.ble.whitelist.TrustedDevice(
                            trustedDevice.index,
                            com.ixsafen.voxxware.ble.whitelist.TrustedDevice.Type.PHONE,
                            trustedDevice.phoneId,
                            trustedDevice.name,
                            trustedDevice.attributes
                        )
                    )
                    responseModel.data.add(
                        ResTrustedItem(
                            trustedDevice.index, trustedDevice.name, trustedDevice.displayName,trustedDevice.type!!,
                            trustedDevice.attributes
                        )
                    )
                    responseModel.trustedItems.add(com.ixsafen.voxxware.ble.whitelist.TrustedItems(
                        trustedDevice.index,
                        com.ixsafen.voxxware.ble.whitelist.TrustedItems.Type.PHONE,
                        trustedDevice.phoneId,
                        trustedDevice.name,
                        trustedDevice.attributes
                    ))


                    Timber.d("APP WHITELIST ROW DATA READ phone ${trustedDevice.phoneId} -> ${trustedDevice.displayName} index ${trustedDevice.index}" +
                            " name ->${trustedDevice.name} size ${responseModel.data?.size}")
                    d2DWhiteList.build()
                    commandCompleted(responseModel)

                }else {
                    Timber.d("APP WHITELIST ROW DATA READ phone Empty")
                    commandCompleted(responseModel)
                }
            }
            else -> {
            // Replies other than the acknowledge and row data neither change the state nor
            // complete the command.
            Timber.d("APP WHITELIST ROW DATA  ERROR")}
        }
    }
    /**
     * The phone id takes six bytes plus one skipped byte, seven in all.
     */
    private fun decodePhoneId(decoder: PacketDecoder): PhoneId {
        val phoneId: PhoneId = PhoneId.from(decoder.readBytes(6))

        // Skip the byte that follows the phone id
        decoder.readByte()
        return phoneId
    }
    private fun decodeName(decoder: PacketDecoder): String {
        // Names fill a fixed 13-byte field, and every occurrence of the padding string is removed
        // from the decoded text.
        val name: String = decoder.readBytesAsString(13)
        Timber.d("WL decoded name " + name.replace(NAME_CHARACTER_PADDING, ""))
        return name.replace(NAME_CHARACTER_PADDING, "")
    }
    private fun decodeTrustedDevice(decoder: PacketDecoder): com.ixsafen.voxxware.ble.whitelist.TrustedDevice {
        // The row is read in this order: index (1 byte), phone id (6 bytes plus 1 skipped),
        // attributes (4), name (13) and a trailing byte (1), for 26 bytes in all; for example, the
        // name starts at offset 12.
        val index: Byte = decoder.readByte()
        val phoneId: PhoneId = decodePhoneId(decoder)
        val attr: ByteArray = decoder.readBytes(4)
        val name: String = decodeName(decoder)

        // Trailing byte, not used
        decoder.readByte()

        // The index byte is widened with toInt, which keeps the sign, so 0x80 becomes -128.
        return com.ixsafen.voxxware.ble.whitelist.TrustedDevice(
            index.toInt(), TrustedDevice.Type.PHONE, phoneId, name, attr
        )
    }
    companion object {
        /**
         * The padding string removed from names, made by decoding the single byte 0xFF with
         * US-ASCII.
         */
        private val NAME_CHARACTER_PADDING: String = String(byteArrayOf(0xFF.toByte()), Charsets.US_ASCII)
    }
}
