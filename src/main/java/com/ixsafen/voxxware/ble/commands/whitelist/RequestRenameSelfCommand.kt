/*
 * Writes a name for one whitelist index to the device. The request is a WHITELIST_NAME1 packet
 * holding the index byte, four zero attribute bytes and the name in US-ASCII. Before encoding, the
 * name is cut to at most 11 characters and trimmed. Replies come in typed as CommandType, are
 * re-read from the raw bytes as XklPacketType, and then passed to the second packetReceived. Three
 * reply types complete the command with an empty response; any other is logged and leaves it open.
 */
package com.ixsafen.voxxware.ble.commands.whitelist

import com.google.common.base.Charsets
import com.ixsafen.voxxware.ble.commands.BluetoothCommandBase
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.models.req.EmptyReqModel
import com.ixsafen.voxxware.ble.models.res.EmptyResModel
import com.ixsafen.voxxware.ble.packets.PacketDecoder
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType
import com.ixsafen.voxxware.enumerators.CommandType

import timber.log.Timber

class RequestRenameSelfCommand(connectionManager: BluetoothConnectionManager, private val index: Int, private val name: String) :
	BluetoothCommandBase<EmptyReqModel, EmptyResModel>(connectionManager) {
	override val hasAcknowledge = true

	private val DEFAULT_ATTRIBUTES = byteArrayOf(0, 0, 0, 0)
	/**
	 * The limit is checked on the untrimmed length, so a padded name can be cut even if its
	 * trimmed form would fit.
	 */
	private val MAX_NAME_LENGTH = 11

	override fun getEmptyResponse() = EmptyResModel()

	/**
	 * reqModel is ignored; the index and name come from the constructor.
	 */
	override fun buildRequestData(reqModel: EmptyReqModel?) {

		this.addRequestData(
			XklPacket.encoder()
				.writeType(XklPacketType.WHITELIST_NAME1)
				.writeRaw(index.toByte())
				.writeRaw(DEFAULT_ATTRIBUTES)
				.writeRaw(maybeRestrictName(name).toByteArray(Charsets.US_ASCII))
				.encode().payload
		)
	}

	private fun maybeRestrictName(name: String): String {
		// Trimming runs after the cut, so the result can be shorter than 11. For example, "  Front
		// Gate Left" (17 characters) is cut to "  Front Gat" and trimmed to "Front Gat". A short
		// name such as " Truck " is only trimmed, giving "Truck".
		return name.takeIf { it.length <= MAX_NAME_LENGTH }?.trim { it <= ' ' } ?: run {
			Timber.d("The received name [%s] is bigger than maximum length of [%d], truncating it to fit maximum length.",
				name, MAX_NAME_LENGTH)
			name.substring(0, MAX_NAME_LENGTH).trim { it <= ' ' }
		}
	}

	/**
	 * Replies arrive here as CommandType, which has no WHITELIST_NAME1, so the type is read again
	 * as an XklPacketType.
	 */
	override fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) =
		packetReceived(XklPacket.decoder(originalData).readResponseType(), decoder, originalData)

	/**
	 * Receives the reply type as decoded from the original bytes, not the CommandType the caller
	 * saw.
	 */
	override fun packetReceived(responseType: XklPacketType, decoder: PacketDecoder, originalData: ByteArray) {
		super.packetReceived(responseType, decoder, originalData)

		when (responseType)
		{
			// Both flash data types complete the command as success, the same as the name reply.
			XklPacketType.WHITELIST_NAME1, XklPacketType.FLASH_MORE_DATA_DONE_ACK,
			XklPacketType.FLASH_REQUEST_MORE_DATA ->
			{
				Timber.d("Process Write Name is Done")
				commandCompleted(EmptyResModel())
			}
			else -> Timber.d("Process Write Name is Done with Error $responseType")
		}
	}
}
