/*
 * Overrides no adapter callback, so every DFU progress event is ignored.
 */
package com.ixsafen.voxxware.ble.wss

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter

internal class WssDfuProgressListener : DfuProgressListenerAdapter()
