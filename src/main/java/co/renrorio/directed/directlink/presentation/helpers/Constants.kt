/*
 * Holds two shared string constants, each equal to its own name.
 */
package co.renrorio.directed.directlink.presentation.helpers

class Constants {
    companion object {
        const val DS4 = "DS4"
        const val DS4_BLE_NGMM= "DS4_BLE_NGMM"
    }
}
