/*
 * A fixed-code state machine error with no cause, for the case where the security challenge
 * response got no answer.
 */
package com.ixsafen.voxxware.ble.exceptions;

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

public class SecurityChallengeResponseTimeoutException extends NgmmDeviceStateMachineException {

    public SecurityChallengeResponseTimeoutException() {
        super(DirectedErrorCodes.SECURITY_CHALLENGE_RESPONSE_TIMEOUT, null, "No answer came to the security challenge response");
    }
}
