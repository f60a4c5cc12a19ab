/*
 * A fixed-code state machine error with no cause, for the case where the device never sent its
 * security challenge request.
 */
package com.ixsafen.voxxware.ble.exceptions;

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

public class SecurityChallengeRequestTimeoutException extends NgmmDeviceStateMachineException {

    public SecurityChallengeRequestTimeoutException() {
        super(DirectedErrorCodes.SECURITY_CHALLENGE_REQUEST_TIMEOUT, null, "No security challenge request came from the device");
    }
}
