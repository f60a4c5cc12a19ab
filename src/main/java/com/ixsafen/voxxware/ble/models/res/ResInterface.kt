package com.ixsafen.voxxware.ble.models.res

/** Marks a command's response model. */
interface ResInterface
