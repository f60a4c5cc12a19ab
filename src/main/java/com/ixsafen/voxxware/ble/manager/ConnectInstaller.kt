package com.ixsafen.voxxware.ble.manager

import com.ixsafen.voxxware.ble.ngmm.Ds4DeviceConnection
import rx.Observable

/**
 * Requests the RPM (retrying twice) and emits the connection once it answers;
 * null if any step is unavailable.
 */
internal object ConnectInstaller : (Ds4DeviceConnection?) -> Observable<out Ds4DeviceConnection>? {

    override fun invoke(connection: Ds4DeviceConnection?) =
            connection?.let { conn ->
                conn.d2dOp()?.let {
                    it.requestRpm()?.let { it1 ->
                        val mapper = ConnectInstallerMapper(conn)
                        // retry(2) resubscribes up to twice after an error, so the RPM request
                        // runs at most three times before its error propagates.
                        it1.retry(2)?.let { it2 ->
                            it2.map(mapper)
                        }
                    }
                }
            }
}
