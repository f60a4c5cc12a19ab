/*
 * Device errors carrying a DirectedErrorCodes value; constructors format the message and pass
 * code, message and optional cause to DirectedException.
 */
package com.ixsafen.voxxware.ble.exceptions;

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

import java.util.Locale;

public class DeviceException extends DirectedException {

    protected DeviceException(DirectedErrorCodes code) {
        super(code);
    }

    protected DeviceException(DirectedErrorCodes code, String messageFormat, Object... args) {
        this(code, null, messageFormat, args);
    }

    protected DeviceException(DirectedErrorCodes code, Throwable cause, String messageFormat, Object... args) {
        // Locale.US keeps formatted numbers identical on every device, e.g. 2.5 stays "2.5" rather
        // than "2,5".
        super(code, String.format(Locale.US, messageFormat, args), cause);
    }
}
