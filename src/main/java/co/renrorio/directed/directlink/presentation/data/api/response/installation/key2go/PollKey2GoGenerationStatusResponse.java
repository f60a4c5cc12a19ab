package co.renrorio.directed.directlink.presentation.data.api.response.installation.key2go;

import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import timber.log.Timber;

/**
 * Result from the Key2GO API.
 */
public final class PollKey2GoGenerationStatusResponse {

  /**
   * Kept as the raw server string, not the enum, so an unknown or missing status still
   * deserializes. getStatus maps it and treats anything unrecognised as FAILURE.
   */
  @SerializedName("status")
  private String mStatus;
  @SerializedName("key")
  private String mKey;
  /**
   * Boxed so that an absent field stays null. getQueuePosition turns null into -1.
   */
  @SerializedName("queue_pos")
  private Integer mQueuePosition;
  /**
   * Boxed so that an absent field stays null. getCompletionPercentage turns null into 0.0.
   */
  @SerializedName("percent")
  private Double mCompletionPercentage;
  @SerializedName("message")
  private String mMessage;
  @SerializedName("details")
  private String mDetails;

  /**
   * Failure responses carry no key, queue position or percentage.
   */
  private PollKey2GoGenerationStatusResponse(
      final Status status, final String message, final String details) {
    this(status,
        null,
        null,
        null,
        message,
        details);
  }

  private PollKey2GoGenerationStatusResponse(
      final Status status,
      final String key,
      final Integer queuePosition,
      final Double completionPercentage,
      final String message,
      final String details) {
    // status must not be null. Only its id is stored, so a factory-built response reads the same
    // way as a parsed one.
    mStatus = status.getId();
    mKey = key;
    mQueuePosition = queuePosition;
    mCompletionPercentage = completionPercentage;
    mMessage = message;
    mDetails = details;
  }

  /**
   * Create a valid response containing a key.
   * Example:
   * {@code
   *   {
   *       "status": "done",
   *       "key": "23311D850010AF000CC0"
   *   }
   * }
   *
   * @param key
   *     the Key2GO key
   */
  public static PollKey2GoGenerationStatusResponse done(final String key) {
    return new PollKey2GoGenerationStatusResponse(
        Status.DONE,
        key,
        null,
        null,
        null,
        null);
  }

  /**
   * Create a valid response for the queue position.
   * Example:
   * {@code
   *   {
   *       "status": "waiting",
   *       "queue_pos": 34
   *   }
   * }
   *
   * @param queuePosition
   *     the position in the queue
   */
  public static PollKey2GoGenerationStatusResponse waiting(final int queuePosition) {
    return new PollKey2GoGenerationStatusResponse(
        Status.WAITING,
        null,
        queuePosition,
        null,
        null,
        null);
  }

  /**
   * Create a valid response for the completion percentage.
   * Example:
   * {@code
   *   {
   *       "status": "running",
   *       "percent": 42.39
   *   }
   * }
   *
   * @param completionPercentage
   *     the generation progress percentage
   */
  public static PollKey2GoGenerationStatusResponse running(final double completionPercentage) {
    return new PollKey2GoGenerationStatusResponse(
        Status.RUNNING,
        null,
        null,
        completionPercentage,
        null,
        null);
  }

  /**
   * Returned by the Key2GO API when access is denied.
   */
  public static PollKey2GoGenerationStatusResponse accessDenied() {
    return new PollKey2GoGenerationStatusResponse(
        Status.FAILURE, "Access Denied.", "Access Denied.");
  }

  /**
   * Returned by the Key2GO API when the provided Job Id is not valid.
   */
  public static PollKey2GoGenerationStatusResponse invalidJobId() {
    return new PollKey2GoGenerationStatusResponse(
        Status.FAILURE, "The Key2GO JobID is not valid.", "details");
  }

  /**
   * Returned by the Key2GO API when it is unable to contact the server.
   */
  public static PollKey2GoGenerationStatusResponse serverDown() {
    return new PollKey2GoGenerationStatusResponse(
        Status.FAILURE, "Key2GO Server could not be contacted", "details");
  }

  /**
   * Returned by the Key2GO API when a failure happened on the server.
   */
  public static PollKey2GoGenerationStatusResponse serverError() {
    return new PollKey2GoGenerationStatusResponse(
        Status.FAILURE, "An unexpected result was encountered", "details");
  }

  /**
   * Returned by the Key2GO API when the key could not be calculated in time.
   */
  public static PollKey2GoGenerationStatusResponse timeout() {
    return new PollKey2GoGenerationStatusResponse(
        Status.TIMEOUT, "Could not calculate key.", "details");
  }

  /**
   * Get the generated key from the response, if any.
   */
  public String getKey() {
    return mKey;
  }

  /**
   * Get the generated key queue position.
   *
   * @return the position, or ({@code -1}) if not applicable
   */
  public Integer getQueuePosition() {
    // -1 means no queue position was sent. Every factory here except waiting leaves it unset.
    return mQueuePosition == null ? -1 : mQueuePosition;
  }

  /**
   * Get the generated key completion perentage.
   *
   * @return the percentage, or ({@code 0.0}) if not applicable
   */
  public double getCompletionPercentage() {
    // 0.0 means no percentage was sent. It cannot be told apart from a real 0% progress value.
    return mCompletionPercentage == null ? 0d : mCompletionPercentage;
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
    // Only FAILURE yields a type. TIMEOUT is a separate status, so a timed-out response returns
    // null here.
    if (!hasFailed()) {
      return null;
    }

    // Only the message is matched. The details text is never examined.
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
     * Ids must equal the server's status strings exactly, case included, because fromId compares
     * with equals.
     */
    DONE("done"), WAITING("waiting"), RUNNING("running"), TIMEOUT("timeout"), FAILURE("fail");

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
      // A null id matches nothing, so a response without "status" ends up as FAILURE.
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
     * Requires to notify the user that the job id seems invalid.
     */
    INVALID_JOB_ID("key2go jobid is not valid"),
    /**
     * Requires to notify the user that we are unable to contact Key2Go for now.
     */
    SERVER_DOWN("key2go server could not be contacted"),
    /**
     * The general server error.
     */
    SERVER_ERROR("an unexpected");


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
      // A null, empty or whitespace-only message skips matching and counts as a general server
      // error.
      if (Strings.nullToEmpty(message).trim().isEmpty()) {
        return SERVER_ERROR;
      }

      // Constants are tried in declaration order and the first keyword found wins, so reordering
      // them changes results. For example, "The Key2GO JobID is not valid." lowercases to contain
      // "key2go jobid is not valid" and gives INVALID_JOB_ID. "Access Denied." gives
      // ACCESS_DENIED.
      return FluentIterable.from(values())
          .firstMatch(new Predicate<FailureType>() {
            @Override
            public boolean apply(final FailureType input) {
              // Keywords must be lowercase because only the message is lowercased. Locale.US keeps
              // the lowercasing independent of the device locale.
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
