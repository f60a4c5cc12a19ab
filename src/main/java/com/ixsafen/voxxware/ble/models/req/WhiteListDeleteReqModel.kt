package com.ixsafen.voxxware.ble.models.req

/** Deletes the whitelist row at [index]. */
class WhiteListDeleteReqModel(var index: Int) : ReqInterface
