package com.ixsafen.voxxware.ble.models.req

/** Pairs the connected peripheral to the DS4 named [deviceName]. */
class PairReqModel(var deviceName: String) : ReqInterface
