/*
 * Stores each received byte array in the shared ref, replacing any earlier value.
 */
package com.ixsafen.voxxware.ble.manager

import kotlin.jvm.internal.Ref

internal class NewBytesSetter(private val newBytes: Ref.ObjectRef<ByteArray?>) : (ByteArray) -> Unit {
    override fun invoke(it: ByteArray) {
        newBytes.element = it
    }

}
