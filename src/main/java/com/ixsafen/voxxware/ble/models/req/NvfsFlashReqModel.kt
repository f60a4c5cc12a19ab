/*
 * Wraps a firmware blob as a request that cannot exist without one.
 */
package com.ixsafen.voxxware.ble.models.req

import com.ixsafen.voxxware.ble.commands.flashing.FirmwareBlob

class NvfsFlashReqModel(val firmwareBlob: FirmwareBlob) : ReqInterface
