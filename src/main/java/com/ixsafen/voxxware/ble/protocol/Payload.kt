package com.ixsafen.voxxware.ble.protocol

import com.ixsafen.voxxware.ble.packets.XklPacket

/** Gathers the notification fragments of one XKL packet until its unescaped end marker. */
class Payload {
    val data: MutableList<Byte> = mutableListOf()

    /** True once the bytes gathered end with an end-of-packet byte that is not escaped. */
    val isEndOfPacket: Boolean
        get() {
            var index = 1
            while (index < data.size) {
                if (data[index] == XklPacket.DATA_ESCAPE_SEQUENCE) index++
                else if (data[index] == XklPacket.END_OF_PACKET) return index == data.size - 1
                index++
            }
            return false
        }

    fun addData(bytes: ByteArray) {
        data.addAll(bytes.toList())
    }

    fun toByteArray(): ByteArray = data.toByteArray()

    fun clear() = data.clear()
}
