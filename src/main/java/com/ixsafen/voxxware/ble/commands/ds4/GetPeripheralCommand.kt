/*
 * Asks a device for the peripheral on its bus and turns the single RESPONSE_MP reply into one
 * PeripheralsResModel. The request is a FORWARD_MP packet carrying the automatic address, the bus
 * protocol id and a -1 byte. On reply, packetReceived keeps the raw bytes and hands a fresh
 * decoder to processScanResponse, which adds a peripheral to the model when the payload matches
 * the expected layout. It then reads address, protocol, rId and UUID from the decoder it was
 * given. One model instance gathers all of this and is passed to commandCompleted; other response
 * types are ignored.
 */
package com.ixsafen.voxxware.ble.commands.ds4

import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.commands.helpers.Bytes
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.sensors.PeripheralsResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.PacketEncoder
import com.ixsafen.voxxware.ble.protocol.Protocol
import com.ixsafen.voxxware.ble.protocol.bus.AddressId
import com.ixsafen.voxxware.ble.protocol.bus.Peripheral
import com.ixsafen.voxxware.enumerators.CommandType
import java.util.UUID
import timber.log.Timber

class GetPeripheralCommand(connectionManager: BluetoothConnectionManager) :  BluetoothCommandBase<EmptyReqModel, PeripheralsResModel>(connectionManager) {

    /**
     * In this class, completion is signalled only from the RESPONSE_MP branch; no acknowledge step
     * comes first.
     */
    override val hasAcknowledge = false
    /**
     * Filled in place by packetReceived and its helpers. Its mPeripherals map keeps entries
     * between calls, keyed by a UUID derived from the peripheral bytes.
     */
    private val responseModel = PeripheralsResModel()
    var payload = ""
    /**
     * Holds the last RESPONSE_MP packet in Kotlin's array text form, such as "[1, -2, 3]".
     */
    var receivedPayload = ""

    /**
     * Returns a new model, separate from responseModel.
     */
    override fun getEmptyResponse() = PeripheralsResModel()


    /**
     * Encoded bytes follow the FORWARD_MP type in this order: address, bus protocol id, then -1,
     * which is 0xFF on the wire.
     */
    override fun buildRequestData(reqModel: EmptyReqModel?) {
        addRequestData(
            PacketEncoder()
                .writeType(CommandType.FORWARD_MP)
                .writeRaw(AddressId.AUTOMATIC.value)
                .writeRaw(Protocol.BUS.id)
                .writeRaw((-1).toByte())
                .encode()
                .payload
        )
    }

    override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {
        // The base class sees every packet before this class branches on its type.
        super.packetReceived(responseType, decoder, originalData)
        when (responseType) {
            CommandType.RESPONSE_MP -> {
                val b1 = Bytes.bytesToHex(originalData)
                val b2 = Bytes.bytesToHex(originalData)
                Timber.e("APP ::: MP_RESPONSE Response " + originalData.size + " " + Bytes.printableBytes(originalData) + "  B1 " + b1 + "  B2 " + b2 + ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")

                // Taken before any read below, so data holds what the decoder had left on entry.
                responseModel.data = decoder.cloneBytes()
                responseModel.originalData = originalData
                receivedPayload = originalData.contentToString()

                // Reads the address and then the protocol. This moves the decoder forward, so the
                // reads below continue after them.
                val addressId = decoder.readByte2()
                val protocol = decoder.readByte2()
                // Read from a copy, so rId and uuid below still start right after the protocol.
                val byt = String(decoder.cloneBytes(), Charsets.US_ASCII)
                Timber.d( "APP BYTES " + Bytes.printableBytes(decoder.cloneBytes()) + "   pro " + protocol + "   st " + byt )

                // This runs before the protocol check, so a decoded peripheral stays in the model
                // even when the command completes early below. It reads the payload from its start,
                // the address, with a decoder of its own.
                processScanResponse(PacketDecoder(originalData).apply { readResponseType() })
                // When the protocol is not the bus id, the model completes with data, originalData
                // and any decoded peripheral, but without address, protocol or uuid.
                if (protocol != Protocol.BUS.id) {
                    Timber.e("APP ::: MP_RESPONSE protocol Empty >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                    commandCompleted( responseModel )
                    return
                }
                // Only logged. In a payload that decodePeripheral accepts, this byte equals the
                // address.
                val rId = decoder.readByte2()
                responseModel.mAddressId = AddressId.of(addressId)
                responseModel.mProtocol = Protocol.fromId(protocol)

                // Reads the 16 bytes after rId. For a payload [A, bus, A, u0..u15], these are the
                // same bytes that decodePeripheral stored, so uuid matches the key source in
                // mPeripherals.
                responseModel.uuid = decoder.readBytes(16)
                Timber.e("APP ::: MP_RESPONSE : " + responseModel.data!!.size + "  rid " + rId + "  id " + addressId + ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")

                commandCompleted( responseModel )
            }
            else -> {}
        }
    }

    /**
     * Stores the peripheral under UUID.nameUUIDFromBytes of its 16 bytes. This is a name-based
     * UUID, so the same bytes always give the same key, and a repeat replaces the earlier entry.
     */
    private fun processScanResponse(decoder: PacketDecoder) {
        Timber.d("APP About to decode peripheral connected to bus.")
        val peripheral: Peripheral? = decodePeripheral(decoder)
        if (peripheral != null) {
            Timber.d("APP About to decode peripheral")
            responseModel.mPeripherals[UUID.nameUUIDFromBytes(peripheral.uuid)] = peripheral
        } else {
            Timber.d("APP About to decode peripheral NULL")
        }
    }

    // Expects address, bus protocol id, the same address again, then 16 UUID bytes.
    private fun decodePeripheral(decoder: PacketDecoder): Peripheral?  {
        val startByte: Byte = decoder.readByte()
        val endByte: Byte = decoder.readByte()
        // Returns null and leaves the model as it was when the second byte is not the bus id. For
        // example, [5, bus, 7, ...] fails the next check because 7 is not 5.
        if (endByte != Protocol.BUS.id) {
            return null
        }
        if (decoder.readByte() != startByte) {
            return null
        }
        return Peripheral( AddressId.of(startByte), Protocol.fromId(endByte), decoder.readBytes(16))
    }

    companion object {
        private const val TIMEOUT_IN_MILLISECONDS = 1500
        private const val UUID_LENGTH_IN_BYTES = 16
    }
}
