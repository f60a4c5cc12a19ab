/*
 * Keeps one lazily built RxBleClient in a companion object so all callers share it. The first
 * getRxBleClientInstance call creates it, and clearBleClientInstance drops it so that the next
 * call builds a fresh one.
 */
package co.renrorio.directed.directlink.presentation.helpers

import android.content.Context
import com.polidea.rxandroidble2.RxBleClient

class BLESingletron {
    companion object {
        private var rxBleClient: RxBleClient? = null

                fun getRxBleClientInstance(context: Context): RxBleClient {
            if (rxBleClient == null) {
                // A host without Bluetooth names its own client class in this setting.
                val hostClient = System.getProperty("directlink.ble.client")
                rxBleClient = if (hostClient != null) {
                    // The named class needs a public no-argument constructor and must extend
                    // RxBleClient, or this line throws.
                    Class.forName(hostClient).getDeclaredConstructor().newInstance() as RxBleClient
                } else {
                    RxBleClient.create(context.applicationContext)
                }
            }
            return rxBleClient!!
        }

        fun clearBleClientInstance() {
            rxBleClient = null
        }
    }
}
