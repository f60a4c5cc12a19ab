package co.renrorio.directed.directlink.presentation.data.api.response.installation.key2go;

import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import timber.log.Timber;

/**
 * Result from the Key2GO API when validating a log against the key card.
 */
public final class ValidateKey2GoLogResponse {

  /**
   * Raw server string. Unknown or missing values read as FAILURE through getStatus.
   */
  @SerializedName("status")
  private String mStatus;
  @SerializedName("message")
  private String mMessage;
  @SerializedName("details")
  private String mDetails;

  private ValidateKey2GoLogResponse(
      final Status status, final String message, final String details) {
    // status must not be null, because only its id is stored.
    mStatus = status.getId();
    mMessage = message;
    mDetails = details;
  }

  /**
   * Create a successful response.
   * Example:
   * {@code
   *   {
   *       "status": "success"
   *   }
   * }
   */
  public static ValidateKey2GoLogResponse succeed() {
    // Success carries no message and is not FAILURE, so getFailureType returns null.
    return new ValidateKey2GoLogResponse(Status.SUCCESS, null, null);
  }

  /**
   * Returned by the Key2GO API when access is denied.
   */
  public static ValidateKey2GoLogResponse accessDenied() {
    return new ValidateKey2GoLogResponse(
        Status.FAILURE, "Access Denied.", "Access Denied.");
  }

  /**
   * Returned by the Key2GO API when a valid log is not found.
   */
  public static ValidateKey2GoLogResponse validLogNotFound() {
    return new ValidateKey2GoLogResponse(
        Status.FAILURE, "<blank, No valid log found>", null);
  }

  /**
   * Returned by the Key2GO API when the key type is not found.
   */
  public static ValidateKey2GoLogResponse keyTypeNotFound() {
    return new ValidateKey2GoLogResponse(
        Status.FAILURE,
        "message",
        "Internal failure key-type (<key-type#>) was not found.");
  }

  /**
   * Get the error message from the response, if any.
   */
  public String getMessage() {
    return mMessage;
  }

  /**
   * Get the error details from the response, if any.
   */
  public String getDetails() {
    return mDetails;
  }

  /**
   * Infer the type of failure from the response.
   * <p>
   * This is for now showing which proactive action we could take which provides a better
   * experience to the user, but which Key2GO API doesn't provide yet. When we can know what is
   * the problem, we can propose a solution without forcing the user to find out what he can do
   * on his own.
   *
   *
   * @return the type or {@code null} if not available
   */
  public FailureType getFailureType() {
    if (!hasFailed()) {
      return null;
    }

    // Only the message is matched. The details are never examined.
    return FailureType.determineFromErrorMessage(mMessage);
  }

  public boolean hasFailed() {
    return getStatus() == Status.FAILURE;
  }

  /**
   * Get the status from the response.
   */
  public Status getStatus() {
    return Status.fromId(mStatus);
  }

  public enum Status {
    /**
     * Ids are compared with equals, so they must match the server strings exactly.
     */
    SUCCESS("success"), FAILURE("fail");

    private final String mId;

    Status(final String id) {
      mId = id;
    }

    /**
     * Get the correct enum from the returned status code.
     *
     * @param id
     *     the value from the Key2Go server
     */
    public static Status fromId(final String id) {
      // A null id matches nothing and falls through to FAILURE.
      for (Status status : values()) {
        if (status.getId().equals(id)) {
          return status;
        }
      }

      Timber.d("No status type matching [%s], assuming failure.", id);
      return FAILURE;
    }

    public String getId() {
      return mId;
    }
  }

  /**
   * Lists the correct actions to notify the user of things that we know can go wrong.
   * <p/>
   * This is for now showing which proactive action we can take which provides a better experience
   * to the user, but which Key2Go API doesn't provide yet. When we will know what is the problem,
   * we will propose a solution without forcing the user to find out what he can do on his own.
   */
  public enum FailureType {
    /**
     * Requires to notify the user the his dealer code is invalid.
     */
    ACCESS_DENIED("access denied"),
    /**
     * Requires to notify the user that the key card was not sent correctly or was updated and needs
     * to be sent again.
     */
    KEY_TYPE_NOT_FOUND("key-type"),
    /**
     * Requires to notify the user that a log was not found or wasn't valid.
     */
    LOG_NOT_FOUND("no valid log found"),
    /**
     * The general server error.
     */
    SERVER_ERROR(null);


    /**
     * Null for SERVER_ERROR, which can then only be returned as the fallback.
     */
    private final String mKeyword;

    FailureType(final String keyword) {
      mKeyword = keyword;
    }

    /**
     * Return the correct error depending on the server message.
     *
     * @param message
     *     the error message from the server
     */
    public static FailureType determineFromErrorMessage(final String message) {
      // A null or blank message gives SERVER_ERROR without matching.
      if (Strings.nullToEmpty(message).trim().isEmpty()) {
        return SERVER_ERROR;
      }

      // The first constant in declaration order whose keyword is contained wins. For example,
      // "<blank, No valid log found>" lowercases to contain "no valid log found" and gives
      // LOG_NOT_FOUND.
      return FluentIterable.from(values())
          .firstMatch(new Predicate<FailureType>() {
            @Override
            public boolean apply(final FailureType input) {
              // The null check skips SERVER_ERROR's keyword. Keywords must be lowercase to match
              // the lowercased message.
              return
                  input != null
                      && input.getKeyword() != null
                      && message.toLowerCase(Locale.US).contains(input.getKeyword());
            }
          })
          .or(SERVER_ERROR);
    }

    public String getKeyword() {
      return mKeyword;
    }
  }
}
