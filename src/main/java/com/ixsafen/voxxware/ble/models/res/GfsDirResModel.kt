package com.ixsafen.voxxware.ble.models.res

/** The files of a device directory. */
class GfsDirResModel : ResInterface {
    val dirItems: MutableList<DirItem> = mutableListOf()

    class DirItem(val name: String, val size: Long?)
}
