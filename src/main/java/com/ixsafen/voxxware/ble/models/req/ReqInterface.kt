package com.ixsafen.voxxware.ble.models.req

/** Marks a command's request model. */
interface ReqInterface
