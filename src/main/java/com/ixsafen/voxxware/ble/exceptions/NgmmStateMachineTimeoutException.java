/*
 * Keeps the timeout length and unit in two places: in the message and in fields that callers can
 * read back. For example, 30 and SECONDS give the message "Timed out after 30 SECONDS".
 */
package com.ixsafen.voxxware.ble.exceptions;

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

import java.util.concurrent.TimeUnit;

/** A state machine got no answer within its timeout. */
public class NgmmStateMachineTimeoutException extends NgmmDeviceStateMachineException {
    private final long mTimeout;
    private final TimeUnit mTimeUnit;

    public NgmmStateMachineTimeoutException(long timeout, TimeUnit timeUnit) {
        super(DirectedErrorCodes.NGMM_STATE_MACHINE_TIMEOUT, null, "Timed out after " + timeout + " " + timeUnit);
        mTimeout = timeout;
        mTimeUnit = timeUnit;
    }

    public long getTimeout() {
        return mTimeout;
    }

    public TimeUnit getTimeUnit() {
        return mTimeUnit;
    }
}
