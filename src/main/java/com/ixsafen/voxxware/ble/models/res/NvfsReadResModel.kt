package com.ixsafen.voxxware.ble.models.res

/** One NVFS variable as read. */
class NvfsReadResModel : ResPropertyItem()
