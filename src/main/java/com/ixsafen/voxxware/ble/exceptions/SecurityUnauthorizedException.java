/*
 * A fixed-code state machine error with no cause, for the case where the device rejected the
 * security answer.
 */
package com.ixsafen.voxxware.ble.exceptions;

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

public class SecurityUnauthorizedException extends NgmmDeviceStateMachineException {

    public SecurityUnauthorizedException() {
        super(DirectedErrorCodes.SECURITY_UNAUTHORIZED, null, "The device refused the security answer");
    }
}
