package com.ixsafen.voxxware.ble.models.req

/** The request of a command that sends no parameters. */
class EmptyReqModel : ReqInterface
