/*
 * Declares one callback that receives a state string to process.
 */
package com.ixsafen.voxxware.ble.broadcast

interface ProcessState {

     fun stateProcess(state:String)



}
