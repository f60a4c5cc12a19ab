/*
 * Handles each state string by printing it to standard output with a fixed prefix.
 */
package com.ixsafen.voxxware.ble.broadcast

class ProgressChannel:ProcessState {
    override fun stateProcess(state:String) {
        println("Read in newspaper: $state")
    }
}
