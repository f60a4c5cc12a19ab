package co.renrorio.directed.directlink.presentation.data.exception;

/**
 * Interface used to hold some information about
 * an Exception.
 */
public interface ErrorBundle {
  Throwable getException();
  /**
   * The text that goes with the throwable returned by getException.
   */
  String getErrorMessage();
}
