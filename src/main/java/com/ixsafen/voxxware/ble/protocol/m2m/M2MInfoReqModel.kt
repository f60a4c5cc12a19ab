package com.ixsafen.voxxware.ble.protocol.m2m

import com.ixsafen.voxxware.ble.models.req.ReqInterface

/** Asks the module for its M2M names; it carries no parameters. */
class M2MInfoReqModel : ReqInterface
