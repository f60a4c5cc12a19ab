/*
 * Pairs an AppUpgradeStatus with a message text. Both fields can be read and replaced through
 * getters and setters, and toString joins them with a space.
 */
package co.renrorio.directed.directlink.presentation.data.api.response.app.version;

import java.util.Locale;

public class AppUpgrade {

    //region - Members variables
    private AppUpgradeStatus mStatus;
    private String mMessage;
    //endregion

    //region - Constructors
    public AppUpgrade(AppUpgradeStatus status, String message) {
        mStatus = status;
        mMessage = message;
    }
    //endregion

    @Override
    public String toString() {
        // For example, UPGRADE_REQUIRED with "Please update" prints "UPGRADE_REQUIRED Please
        // update". A null status or message prints as "null".
        return String.format( Locale.US, "%s %s", mStatus, mMessage );
    }

    //region - Setters and getters
    public AppUpgradeStatus getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setStatus(AppUpgradeStatus status) {
        mStatus = status;
    }

    public void setMessage(String message) {
        mMessage = message;
    }
    //endregion
}
