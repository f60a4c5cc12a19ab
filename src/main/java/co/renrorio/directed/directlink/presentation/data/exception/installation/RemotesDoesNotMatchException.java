/*
 * Defines a parcelable exception raised when no remote in a list matches an expected remote id. It
 * stores the list and the id, which is held in mExpectedBrandId, and formats both into its
 * message.
 */
package co.renrorio.directed.directlink.presentation.data.exception.installation;

import co.renrorio.directed.directlink.presentation.data.model.installation.remote.Remote;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.exceptions.DirectedException;
import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

import java.util.List;
import java.util.Locale;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

/**
 * Thrown when a Remote match can't be found for the expected id.
 */
@Parcel(Parcel.Serialization.BEAN)
public class RemotesDoesNotMatchException extends DirectedException {
    @ParcelProperty("remotes")
    List<Remote> mRemotes;

    @ParcelProperty("expectedId")
    int mExpectedBrandId;

    @ParcelConstructor
    public RemotesDoesNotMatchException(List<Remote> remotes, int expectedId) {
        super(DirectedErrorCodes.REMOTES_DO_NOT_MATCH);
        // A null list is rejected because getRemoteString loops over it. An empty list passes, and
        // the message then shows "{ }".
        mRemotes = Preconditions.checkNotNull(remotes, "Remote list must be set.");
        mExpectedBrandId = expectedId;
    }

    @Override
    public String getMessage() {
        return String.format(Locale.US, "Expecting to find a match for remote id [%d] but a match was not found amongst {%s}",
                mExpectedBrandId, getRemoteString());
    }

    /**
     * Writes a leading space and a space after each remote id, so remote ids 3 and 9 give " 3 9 "
     * and the message reads "amongst { 3 9 }".
     */
    private String getRemoteString() {
        StringBuilder builder = new StringBuilder();
        builder.append(" ");
        for (Remote remote : mRemotes) {
            builder.append(remote.getId()).append(" ");
        }
        return builder.toString();
    }
}
