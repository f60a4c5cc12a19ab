/*
 * A two-way choice between PHONE and REMOTE with no attached data.
 */
package com.ixsafen.voxxware.ble.commands

enum class Type {
    PHONE,
    REMOTE
}
