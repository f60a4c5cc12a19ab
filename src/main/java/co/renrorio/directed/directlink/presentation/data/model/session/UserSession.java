/*
 * Holds a login result that Gson deserializes from the JSON keys named in each SerializedName,
 * exposed through read-only accessors. Whether login failed is decided by the session id alone
 * (isAuthenticationFailure), not by the numeric authentication status.
 */
package co.renrorio.directed.directlink.presentation.data.model.session;

import co.renrorio.directed.directlink.presentation.data.model.user.AccountType;

import com.google.gson.annotations.SerializedName;

public class UserSession {
    @SerializedName("UserName")
    private String mUserName;
    @SerializedName("UserID")
    private int mUserId;
    @SerializedName("AuthenticationStatus")
    private int mAuthenticationStatus;
    /**
     * Read through the enum's SerializedName values, so the JSON value must be one of the strings
     * "0" to "3" to map to a constant.
     */
    @SerializedName("AccountType")
    private AccountType mAccountType;

    @SerializedName("HasKey2GoAccess")
    private boolean mHasKey2GoAccess;

    /**
     * The JSON key IsIPAccount feeds this shared-account flag, which isSharedAccount returns.
     */
    @SerializedName("IsIPAccount")
    private boolean mIsSharedAccount;

    @SerializedName("SessionID")
    private String mSessionId;

    @SerializedName("HasAccessToDirectWire")
    private boolean mHasDirectWireAccess;

    /**
     * Builds a session directly without JSON; isSharedAccount is the value that JSON would carry
     * under IsIPAccount.
     */
    public UserSession(String userName, int userId, int authenticationStatus, AccountType accountType, boolean hasKey2GoAccess, boolean isSharedAccount, String sessionId, boolean hasDirectWireAccess) {
        this.mUserName = userName;
        this.mUserId = userId;
        this.mAuthenticationStatus = authenticationStatus;
        this.mAccountType = accountType;
        this.mHasKey2GoAccess = hasKey2GoAccess;
        this.mIsSharedAccount = isSharedAccount;
        this.mSessionId = sessionId;
        this.mHasDirectWireAccess = hasDirectWireAccess;
    }

    public String getUserName() {
        return mUserName;
    }

    public int getUserId() {
        return mUserId;
    }

    /**
     * Provide the status of the authentication
     *
     * @return the authentication status
     */
    public int getAuthenticationStatus() {
        return mAuthenticationStatus;
    }

    public AccountType getAccountType() {
        return mAccountType;
    }

    public boolean hasKey2GoAccess() {
        return mHasKey2GoAccess;
    }

    public boolean isSharedAccount() {
        return mIsSharedAccount;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public boolean hasDirectWireAccess() {
        return mHasDirectWireAccess;
    }

    /**
     * Only the session id is checked: a null SessionID counts as failure even if
     * AuthenticationStatus is set, and any non-null id counts as success.
     */
    public boolean isAuthenticationFailure() {
        return mSessionId == null;
    }
}
