/*
 * Picks which screen BluetoothPairingActivity's done button starts.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.help

enum class PairingFromActivity {
    CABIN_MODULE,
    COVER_MODULE,
    FIRMWARE_UPDATE
}
