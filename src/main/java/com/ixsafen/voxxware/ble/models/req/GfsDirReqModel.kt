package com.ixsafen.voxxware.ble.models.req

/** Lists the files of [directory] on the device. */
class GfsDirReqModel(var directory: String = "") : ReqInterface
