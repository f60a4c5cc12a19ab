package co.renrorio.directed.directlink.presentation.data.api.response.installation.key2go;

import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import timber.log.Timber;

/**
 * Result from the Key2GO API when requesting to generate a key.
 */
public final class StartKey2GoGenerationResponse {

  /**
   * Raw server string. getStatus maps it and treats unknown or missing values as FAILURE.
   */
  @SerializedName("status")
  private String mStatus;
  @SerializedName("jid")
  private String mJobId;
  @SerializedName("message")
  private String mMessage;
  @SerializedName("details")
  private String mDetails;

  private StartKey2GoGenerationResponse(
      final Status status, final String message, final String details) {
    // Failure responses carry no job id.
    this(status, null, message, details);
  }

  private StartKey2GoGenerationResponse(
      final Status status, final String jobId, final String message, final String details) {
    mStatus = status.getId();
    mJobId = jobId;
    mMessage = message;
    mDetails = details;
  }

  /**
   * Create a successful response.
   * Example:
   * {@code
   *  {
   *      "status": "success",
   *      "jid": "0_CJ-VSZ4WVHWDYR-1399450344713"
   *  }
   * }
   *
   * @param jobId
   *     the Key2GO job id to follow the key generation process
   */
  public static StartKey2GoGenerationResponse succeed(final String jobId) {
    // Message and details stay null on success, and the status is not FAILURE, so getFailureType
    // returns null.
    return new StartKey2GoGenerationResponse(Status.SUCCESS, jobId, null, null);
  }

  /**
   * Returned by the Key2GO API when access is denied.
   */
  public static StartKey2GoGenerationResponse accessDenied() {
    return new StartKey2GoGenerationResponse(
        Status.FAILURE, "Access Denied.", "Access Denied.");
  }

  /**
   * Create a response for a log that wasn't valid.
   * Example:
   * {@code
   *   {
   *       "status": "fail",
   *       "message": "The provided log was inconsistent and could not be used."
   *   }
   * }
   */
  public static StartKey2GoGenerationResponse logInconsistent() {
    return new StartKey2GoGenerationResponse(
        Status.FAILURE,
        "The provided log was inconsistent and could not be used.",
        null);
  }

  /**
   * Returned by the Key2GO API when it is unable to contact the server.
   */
  public static StartKey2GoGenerationResponse serverDown() {
    return new StartKey2GoGenerationResponse(
        Status.FAILURE, "Key2GO Server could not be contacted", "details");
  }

  /**
   * Returned by the Key2GO API when a failure happened on the server.
   */
  public static StartKey2GoGenerationResponse serverDllError() {
    return new StartKey2GoGenerationResponse(
        Status.FAILURE, "An unexpected result was encountered", "details");
  }

  /**
   * Returned by the Key2GO API when the server communication timed out.
   */
  public static StartKey2GoGenerationResponse serverTimeout() {
    return new StartKey2GoGenerationResponse(
        Status.FAILURE, "Key2GO Server communication timeout", "details");
  }

  /**
   * Get the job id from the response, if any.
   */
  public String getJobId() {
    return mJobId;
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

    // Only the message is matched. The details are not examined.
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
   * to the user, but which Key2Go API doesn't provide yet. When we will know what is the
   * problem, we will propose a solution without forcing the user to find out what he can do on his
   * own.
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
     * Requires to notify the user that the provided log was inconsistent.
     */
    LOG_INCONSISTENT("inconsistent and"),
    /**
     * The internal server error.
     */
    SERVER_DLL_ERROR("an unexpected"),
    /**
     * Requires to notify the user that we are unable to contact Key2Go for now.
     */
    SERVER_DOWN("key2go server could not be contacted"),
    /**
     * The general server error.
     */
    SERVER_ERROR(null),
    /**
     * Requires to notify the user that we were unable to reach the server.
     */
    SERVER_TIMEOUT("key2go server communication timeout");


    /**
     * May be null, as for SERVER_ERROR. That constant never matches by keyword and is reached only
     * as the fallback.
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
      // A null or blank message goes straight to SERVER_ERROR.
      if (Strings.nullToEmpty(message).trim().isEmpty()) {
        return SERVER_ERROR;
      }

      // The first constant, in declaration order, whose keyword appears in the lowercased message
      // wins. For example, "The provided log was inconsistent and could not be used." contains
      // "inconsistent and" and gives LOG_INCONSISTENT. "An unexpected result was encountered"
      // gives SERVER_DLL_ERROR, never SERVER_ERROR, since that constant has no keyword.
      return FluentIterable.from(values())
          .firstMatch(new Predicate<FailureType>() {
            @Override
            public boolean apply(final FailureType input) {
              // The keyword null check keeps SERVER_ERROR's null keyword away from contains, which
              // would throw on null. Keywords must be lowercase. Locale.US keeps the lowercasing
              // independent of the device locale.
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
