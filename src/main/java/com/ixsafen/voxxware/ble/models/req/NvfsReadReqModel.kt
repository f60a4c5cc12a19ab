package com.ixsafen.voxxware.ble.models.req

/** Reads the NVFS variable [name]. */
class NvfsReadReqModel(var name: String) : ReqInterface
