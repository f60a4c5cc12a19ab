/*
 * Built with a fixed code and message and no cause, so callers pass no arguments to create it.
 */
package com.ixsafen.voxxware.ble.exceptions;

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

/** The device reported NGMM_INTERNAL_TIMEOUT_ERROR. */
public class NgmmDeviceInternalTimeoutException extends NgmmDeviceException {

    public NgmmDeviceInternalTimeoutException() {
        super(DirectedErrorCodes.NGMM_DEVICE_INTERNAL_TIMEOUT, "Device internal timeout");
    }
}
