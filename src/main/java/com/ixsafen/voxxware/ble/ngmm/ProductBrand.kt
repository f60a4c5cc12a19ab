/*
 * Wraps an integer brand id behind a private constructor, so instances come only from the named
 * constants or of(). Equality and hashing use the id alone, so of(3) equals VIPER.
 */
package com.ixsafen.voxxware.ble.ngmm

import com.google.common.base.Objects
import com.ixsafen.voxxware.ble.commands.helpers.Bytes

class ProductBrand {
    val id: Int

    private constructor(id: Int) {
        this.id = id
    }

    /**
     * Keeps only the low 8 bits, so NOT_SET's -1 becomes byte 0xFF.
     */
    fun asByte(): Byte {
        return id.toByte()
    }

    override fun toString(): String {
        return String.format("Brand (0x%s)", Bytes.byteToHex(id.toByte()))
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as ProductBrand
        return id == that.id
    }

    override fun hashCode(): Int {
        return Objects.hashCode(id)
    }

    companion object {

        @JvmField
        val NOT_SET = ProductBrand(-1)

        val VIPER = ProductBrand(0x03)

        val DEFAULT = VIPER

        fun of(id: Int): ProductBrand {
            return ProductBrand(id)
        }
    }
}
