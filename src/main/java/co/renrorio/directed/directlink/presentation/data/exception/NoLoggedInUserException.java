package co.renrorio.directed.directlink.presentation.data.exception;

/**
 * Specific exception that relates to when there is no logged in user in the App.
 */
public class NoLoggedInUserException extends RuntimeException {

    /**
     * A plain RuntimeException, so it carries no error code and has no Parceler annotation.
     */
    public NoLoggedInUserException(String detailMessage) {
        super(detailMessage);
    }

    public NoLoggedInUserException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
