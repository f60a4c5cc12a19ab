package co.renrorio.directed.directlink.presentation.data.model.session;

import com.google.common.base.Preconditions;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.concurrent.TimeUnit;

import org.threeten.bp.Instant;

/**
 * A session, holding the key for authenticating against Directlink
 */

public class Session extends RealmObject {
    /**
     * Lifetime counted from when the session is created: 20 h = 72,000 s.
     */
    public static final int EXPIRATION_TIME_IN_HOURS = 20;

    @PrimaryKey
    private int mUserId;
    private String mToken;
    /**
     * Epoch milliseconds, converted to an Instant on read.
     */
    private long mExpirationTime;

    /**
     * Realm needs this constructor. Here the token is null and the expiration is 0, so
     * tokenNeedsRefreshing() returns true.
     */
    public Session() {
        //Realm compatible empty constructor
    }

    /**
     * Initialize a new Session with a token
     *
     * @param token Token of session
     */
    public Session(int userId, String token) {
        mUserId = userId;
        mToken = Preconditions.checkNotNull(token, "Token must be set");
        // Expiry is now + 72,000 s, stored in milliseconds.
        mExpirationTime = Instant.now().plusSeconds(TimeUnit.HOURS.toSeconds(EXPIRATION_TIME_IN_HOURS)).toEpochMilli();
    }

    /**
     * Checks if the token needs refreshing
     *
     * @return false if the token doesn't need refreshing true otherwise
     */
    public boolean tokenNeedsRefreshing() {
        // Strictly after: at the exact expiry instant this still returns false.
        return Instant.now().isAfter(Instant.ofEpochMilli(mExpirationTime));
    }

    /**
     * Returns the id of the user, associated with this session
     *
     * @return the id of the user, associated with this session
     */
    public int getUserId() {
        return mUserId;
    }

    /**
     * @return token of session
     */
    public String getToken() {
        return mToken;
    }

    /**
     * @return Expiration time of the session
     */
    public Instant getExpirationTime() {
        return Instant.ofEpochMilli(mExpirationTime);
    }
}
