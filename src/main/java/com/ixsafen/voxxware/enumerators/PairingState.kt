/*
 * Names two states, PAIRING and TRUSTED, carrying no codes or methods.
 */
package com.ixsafen.voxxware.enumerators

enum class PairingState {
    PAIRING,
    TRUSTED
}
