package com.ixsafen.voxxware.ble.models.req

/** Unpairs the connected peripheral from the DS4 named [deviceName]. */
class UnPairDS4Model(var deviceName: String) : ReqInterface
