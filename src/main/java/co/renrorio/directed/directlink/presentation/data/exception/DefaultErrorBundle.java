/*
 * Adapts an Exception to ErrorBundle, giving its message or a fixed fallback.
 */
package co.renrorio.directed.directlink.presentation.data.exception;

/**
 * Wraps an {@link Exception} as an {@link ErrorBundle}.
 */
public class DefaultErrorBundle implements ErrorBundle {

    private static final String DEFAULT_ERROR_MSG = "Unknown error";

    private final Exception mException;

    public DefaultErrorBundle(Exception exception) {
        mException = exception;
    }

    @Override
    public Exception getException() {
        return mException;
    }

    @Override
    public String getErrorMessage() {
        // Falls back only when the exception itself is null; a non-null exception whose
        // getMessage() is null still yields null.
        return mException != null ? mException.getMessage() : DEFAULT_ERROR_MSG;
    }
}
