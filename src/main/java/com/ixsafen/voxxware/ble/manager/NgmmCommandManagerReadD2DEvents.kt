/*
 * Reads D2D events from the connection's broadcast operation, always starting at the sequence
 * number given at construction.
 */
package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection
import com.ixsafen.voxxware.ble.protocol.d2d.D2DMessage

import rx.Observable

internal class NgmmCommandManagerReadD2DEvents(
        private val startingSequenceNumber: Int
) : (Ds4DeviceConnection?) -> Observable<out D2DMessage<*>>? {
    /**
     * A null connection throws; a null broadcastOp() makes the result null.
     */
    override fun invoke(connection: Ds4DeviceConnection?)
            = connection!!.broadcastOp()?.readD2DEvents(startingSequenceNumber)
}
