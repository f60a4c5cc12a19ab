/*
 * Turns raw bytes into D2D messages. The first byte is looked up as a message type id, and the
 * remaining bytes go to D2DMessageFactory with that type. An unknown id or an empty array is
 * logged and gives null.
 */
package com.ixsafen.voxxware.ble.protocol.d2d

import com.ixsafen.voxxware.ble.packets.XklPacketDecoder
import com.ixsafen.voxxware.ble.pairTo.Bytes
import com.ixsafen.voxxware.enumerators.D2dResMessageType
import com.ixsafen.voxxware.enumerators.D2DStatusMessageType

import timber.log.Timber

object D2DMessageDecoder {

    fun decode(decoder: XklPacketDecoder): D2DMessage<*>? {
        val messageTypeId = decoder.readByte()
        val messageType: D2DMessageType = decodeMessageType(messageTypeId) ?: run {
            Timber.d("Unable to determined D2D message type from id [%s].", Bytes.byteToHex(messageTypeId))
            return null
        }
        // The type's byte count includes the id byte just read, so one fewer byte is taken from
        // the decoder as the body.
        return D2DMessageFactory.create(messageType, decoder.readBytes(messageType.messageByteCount - 1))
    }

    fun decode(payload: ByteArray): D2DMessage<*>? {
        if (Bytes.isEmpty(payload)) {
            Timber.d("Payload is empty, impossible to decode D2DMessage.")
            return null
        }
        val messageType = decodeMessageType(payload[0]) ?: run {
            Timber.d("Unable to determined D2D message type from id [%s].", Bytes.byteToHex(payload[0]))
            return null
        }
        // A payload that is only the id byte has no body, so the factory gets Bytes.EMPTY instead
        // of a copied range.
        return if (payload.size > 1) {
            D2DMessageFactory.create(messageType, payload.copyOfRange(1, payload.size))
        } else {
            D2DMessageFactory.create(messageType, Bytes.EMPTY)
        }
    }

    /**
     * D2dResMessageType ids are tried before D2DStatusMessageType ids, so an id defined in both
     * resolves to the D2dResMessageType entry; null means neither knows it.
     */
    private fun decodeMessageType(messageTypeId: Byte): D2DMessageType? {
        var messageType: D2DMessageType? = D2dResMessageType.fromId(messageTypeId)
        if (messageType == null) {
            messageType = D2DStatusMessageType.fromId(messageTypeId)
        }
        return messageType
    }
}
