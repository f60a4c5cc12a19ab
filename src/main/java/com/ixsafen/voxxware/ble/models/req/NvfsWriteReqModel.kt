package com.ixsafen.voxxware.ble.models.req

/** NVFS variables to write, each as text or as raw bytes; one NVFS_WR packet is sent per item. */
class NvfsWriteReqModel() : ReqInterface {
    val data: MutableList<Item> = mutableListOf()

    constructor(propertyName: String, value: String?) : this() {
        addItem(propertyName, value)
    }

    constructor(propertyName: String, value: ByteArray) : this() {
        data.add(Item(propertyName, null, value))
    }

    fun addItem(propertyName: String, value: String?) {
        data.add(Item(propertyName, value))
    }

    class Item(val name: String, val value: String?, val byteArrayValue: ByteArray? = null)
}
