package com.ixsafen.voxxware.ble.models.res

/** The response of a command that returns no data. */
class EmptyResModel : ResInterface
