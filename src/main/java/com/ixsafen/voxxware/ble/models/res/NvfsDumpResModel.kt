package com.ixsafen.voxxware.ble.models.res

import com.ixsafen.voxxware.ble.nvfs.NvfsDumpResult

/** Every NVFS variable of the device with its firmware names. */
class NvfsDumpResModel : ResInterface {
    val data: MutableList<ResPropertyItem> = mutableListOf()
    var mFirmwareName: String? = null
    var mFirmwareVersion: String? = null
    var mBootVersion: String? = null
    var mPlatform: String? = null
    var nvfsDump: NvfsDumpResult? = null
}
