/*
 * A Realm-stored user record keyed by id, holding credentials, profile, access flags and settings.
 * The account type is stored as its enum name via Enums.name and turned back into an AccountType
 * by Enums.valueOf on each read. A static field that Realm ignores holds one current User, which
 * callers set and read through setInstance and getInstance; it may be null.
 */
package co.renrorio.directed.directlink.presentation.data.model.user;

import co.renrorio.directed.directlink.presentation.data.helper.Enums;
import co.renrorio.directed.directlink.presentation.data.model.user.settings.UserSettings;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import javax.annotation.Nullable;

public class User extends RealmObject {
    @PrimaryKey
    private int mId;
    private String mUsername;
    private String mPassword;
    private String mFullName;
    private int mAuthenticationStatus;
    /**
     * Holds the enum's name rather than an AccountType. It is written by the constructor and
     * saveAccountType and decoded in getAccountType.
     */
    private String mAccountTypeDescription;
    private boolean mHasKey2GoAccess;
    private boolean mHasDirectWireAccess;
    private boolean mIsSharedAccount;
    /**
     * Static and marked Ignore, so it is shared across the process and is not written to Realm.
     */
    @Nullable
    @Ignore
    private static User mInstance;

    private UserSettings mSettings;

    /**
     * Realm needs a public no-arg constructor; settings start as a fresh UserSettings, so a user
     * built this way has non-null settings.
     */
    public User() {
        mSettings = new UserSettings();
    }

    public User(int id, String username, String password, String fullName, int authenticationStatus, AccountType accountType, boolean hasKey2GoAccess,
                boolean hasDirectWireAccess, boolean isSharedAccount, UserSettings settings) {
        // This default is replaced by the settings argument below, so passing null leaves
        // mSettings null.
        mSettings = new UserSettings();
        mId = id;
        mUsername = username;
        mPassword = password;
        mFullName = fullName;
        mAuthenticationStatus = authenticationStatus;
        mAccountTypeDescription = Enums.name(accountType);
        mHasKey2GoAccess = hasKey2GoAccess;
        mHasDirectWireAccess = hasDirectWireAccess;
        mIsSharedAccount = isSharedAccount;
        mSettings = settings;
    }

    public int getId() {
        return mId;
    }

    public String getUsername() {
        return mUsername;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getFullName() {
        return mFullName;
    }

    public int getAuthenticationStatus() {
        return mAuthenticationStatus;
    }

    /**
     * Decodes the stored name through Enums.valueOf on every call.
     */
    public AccountType getAccountType() {
        return Enums.valueOf(AccountType.class, mAccountTypeDescription);
    }

    public boolean hasKey2GoAccess() {
        return mHasKey2GoAccess;
    }

    public boolean hasDirectWireAccess() {
        return mHasDirectWireAccess;
    }

    public boolean isSharedAccount() {
        return mIsSharedAccount;
    }

    public UserSettings getSettings() {
        return mSettings;
    }

    @Override
    public String toString() {
        return mFullName + " (" + mId + ")";
    }

    public void saveAccountType(AccountType type) {
        mAccountTypeDescription = Enums.name(type);
    }

    @Nullable
    public static User getInstance() {
        return mInstance;
    }

    public static void setInstance(@Nullable User instance) {
        mInstance = instance;
    }
}
