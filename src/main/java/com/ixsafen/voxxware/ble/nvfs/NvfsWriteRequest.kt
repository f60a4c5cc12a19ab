package com.ixsafen.voxxware.ble.nvfs

import com.google.common.base.Charsets
import com.ixsafen.voxxware.ble.packets.XklPacket
import com.ixsafen.voxxware.ble.packets.XklPacketType

/** Request used to write a new NVFS variable or update an existing one.  */
class NvfsWriteRequest {
    val packet: XklPacket?

    /**
     * Creates a new NVFS write request for the given variable name and value.
     *
     * @param name The name of the variable being written.
     * @param data The value of the variable being written.
     */
    constructor(name: String?, data: ByteArray?) {
        // Every secondary constructor ends up here. Strings are encoded as US-ASCII bytes and a
        // single byte is wrapped in a one-element array.
        val encoder = XklPacket.encoder()
            .writeType(XklPacketType.FLASH_NVFS_WR)
        // The fields are written in order: type, variable name, then value. A null name throws
        // NullPointerException before any packet exists.
        packet = encoder.writeString(name!!).writeData(data).encode()
    }

    /**
     * Creates a new NVFS write request for the given variable and value.
     *
     * @param nvfsVariable The NVFS variable being written.
     * @param value The new value of the variable being written.
     */
    constructor(nvfsVariable: NvfsVariable, value: String) : this(
        nvfsVariable.internalName,
        value
    )

    /**
     * Creates a new NVFS write request for the given variable name and value, encoded as ASCII.
     *
     * @param name The name of the variable being written.
     * @param value The new value of the variable being written.
     */
    constructor(name: String?, value: String) : this(name, value.toByteArray(Charsets.US_ASCII))

    /**
     * Creates a new NVFS write request for the given variable name and value.
     *
     * @param name The name of the variable being written.
     * @param data The value of the variable being written.
     */
    constructor(name: String?, data: Byte) : this(name, byteArrayOf(data))

    /**
     * Creates a new NVFS write request for the given variable name and value.
     *
     * @param nvfsVariable The NVFS variable being written.
     * @param data The value of the variable being written.
     */
    constructor(nvfsVariable: NvfsVariable, data: Byte) : this(nvfsVariable.internalName, data)

    /**
     * Creates a new NVFS write request for the given variable and value.
     *
     * @param nvfsVariable The NVFS variable being written.
     * @param data The new value of the variable being written.
     */
    constructor(nvfsVariable: NvfsVariable, data: ByteArray?) : this(nvfsVariable.internalName, data)
}
