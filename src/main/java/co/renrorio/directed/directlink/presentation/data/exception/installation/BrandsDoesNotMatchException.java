/*
 * Defines a parcelable exception raised when no remote brand in a list matches an expected id. It
 * stores the list and the id, and its message names the id and each brand's product line id.
 */
package co.renrorio.directed.directlink.presentation.data.exception.installation;

import co.renrorio.directed.directlink.presentation.data.model.installation.remote.RemoteBrand;

import com.google.common.base.Preconditions;
import com.ixsafen.voxxware.ble.exceptions.DirectedException;
import com.ixsafen.voxxware.enumerators.DirectedErrorCodes;

import java.util.List;
import java.util.Locale;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

/**
 * Thrown when a Remote Brand match can't be found for the expected id.
 */
@Parcel(Parcel.Serialization.BEAN)
public class BrandsDoesNotMatchException extends DirectedException {
    @ParcelProperty("brands")
    List<RemoteBrand> mRemoteBrands;

    @ParcelProperty("expectedId")
    int mExpectedBrandId;

    @ParcelConstructor
    public BrandsDoesNotMatchException(List<RemoteBrand> brands, int expectedId) {
        super(DirectedErrorCodes.BRANDS_DO_NOT_MATCH);
        // A null list is refused because getBrandString loops over it. An empty list is accepted,
        // and the message then shows "{ }".
        mRemoteBrands = Preconditions.checkNotNull(brands, "Remote brand list must be set.");
        mExpectedBrandId = expectedId;
    }

    @Override
    public String getMessage() {
        return String.format(Locale.US, "Expecting to find a match for remote brand id [%d] but a match was not found amongst {%s}",
                mExpectedBrandId, getBrandString());
    }

    /**
     * Writes a leading space and then a space after every product line id, so ids 4 and 7 give " 4
     * 7 " and the message ends "amongst { 4 7 }".
     */
    private String getBrandString() {
        StringBuilder builder = new StringBuilder();
        builder.append(" ");
        for (RemoteBrand brand : mRemoteBrands) {
            builder.append(brand.getProductLineId()).append(" ");
        }
        return builder.toString();
    }
}
