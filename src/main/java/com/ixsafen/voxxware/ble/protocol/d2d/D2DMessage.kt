/*
 * Base for D2D messages: each has a type, checked non-null at construction, and a payload whose
 * type the subclass sets.
 */
package com.ixsafen.voxxware.ble.protocol.d2d

import com.google.common.base.Preconditions

abstract class D2DMessage<T> protected constructor(type: D2DMessageType) {
    val type: D2DMessageType = Preconditions.checkNotNull<D2DMessageType>(type, "Type must be set.")

    abstract val payload: T
}
