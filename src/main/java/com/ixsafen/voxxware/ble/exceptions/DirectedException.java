package com.ixsafen.voxxware.ble.exceptions;

import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

/**
 * Base of the app's own errors: each carries a DirectedErrorCodes value that screens and error
 * reports show beside the message.
 */
public class DirectedException extends RuntimeException {

    private DirectedErrorCodes mErrorCode;

    public DirectedException(DirectedErrorCodes code) {
        this(code, null, null);
    }

    public DirectedException(DirectedErrorCodes code, String message) {
        this(code, message, null);
    }

    public DirectedException(DirectedErrorCodes code, Throwable cause) {
        this(code, cause == null ? null : cause.toString(), cause);
    }

    public DirectedException(DirectedErrorCodes code, String message, Throwable cause) {
        super(message, cause);
        mErrorCode = code;
    }

    public DirectedErrorCodes getErrorCode() {
        return mErrorCode;
    }

    public int getCode() {
        return mErrorCode.getCode();
    }
}
