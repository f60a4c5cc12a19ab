/*
 * The public constructor always uses the generic state machine code. Subclasses pass their own
 * code through the protected constructor, so one catch can handle every one of these errors.
 */
package com.ixsafen.voxxware.ble.exceptions;

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

/** A state machine talking to an NGMM device failed. */
public class NgmmDeviceStateMachineException extends NgmmDeviceException {

    public NgmmDeviceStateMachineException(Throwable cause, String message) {
        this(DirectedErrorCodes.NGMM_DEVICE_STATE_MACHINE_EXCEPTION, cause, message);
    }

    protected NgmmDeviceStateMachineException(DirectedErrorCodes code, Throwable cause, String message) {
        // The text goes in as the single argument of a "%s" pattern rather than as the pattern
        // itself.
        super(code, cause, "%s", message);
    }
}
