package com.ixsafen.voxxware.ble.models.req

/** Deletes the NVFS variable [name]. */
class NvfsDelReqModel(var name: String) : ReqInterface
