/*
 * Abstract base for ngmm device errors that forwards code, format, arguments and optional cause to
 * DeviceException, offering no code-only constructor.
 */
package com.ixsafen.voxxware.ble.exceptions;

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

public abstract class NgmmDeviceException extends DeviceException {

    protected NgmmDeviceException(DirectedErrorCodes code, String messageFormat, Object... args) {
        super(code, messageFormat, args);
    }

    protected NgmmDeviceException(DirectedErrorCodes code, Throwable cause, String messageFormat, Object... args) {
        super(code, cause, messageFormat, args);
    }
}
