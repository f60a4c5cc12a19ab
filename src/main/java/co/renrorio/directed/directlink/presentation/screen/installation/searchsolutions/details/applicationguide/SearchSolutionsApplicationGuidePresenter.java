/*
 * Drives the application guide screen. When the view is created, it shows a loading state and
 * fetches the logged-in user through a use case. Once the user arrives, it tells the view to load
 * a web page whose address is built from the injected firmware. The inner subscriber carries the
 * result back and clears the loading state on both success and error.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide;

import android.content.Context;
import android.net.Uri;

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.user.User;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Interacts with the application guide page.
 */
@PerActivity
public class SearchSolutionsApplicationGuidePresenter extends LoadDataBasePresenter<SearchSolutionsApplicationGuideView> {

    /**
     * Parameters to inject:
     * <ol>
     * <li>{@code productid}: Firmware Product ID</li>
     * <li>{@code firmwareid}: Firmware ID</li>
     * <li>{@code firmwarename}: Firmware name</li>
     * <li>{@code firmwareversion}: Firmware version</li>
     * </ol>
     */
    public static final String PAGE_URL = "https://compat-guide.example/CompatibilityChart.aspx?productid=%d&c=38&firmwareid=%s&firmwarename=%s&firmwareversion=%s";

    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private User mUser;
    private Vehicle mVehicle;
    private Firmware mFirmware;

    @Inject
    public SearchSolutionsApplicationGuidePresenter(Vehicle vehicle, Firmware firmware, GetLoggedInUserUseCase getLoggedInUserUseCase) {
        mVehicle = vehicle;
        mFirmware = firmware;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
    }

    @Override
    public void onViewCreated(SearchSolutionsApplicationGuideView view) {
        super.onViewCreated(view);
        showLoading("");
        // The subscriber takes the view's context, so the view must already be attached here. The
        // result arrives later in onNext or onError.
        mGetLoggedInUserUseCase.execute(new GetLoggedInUserSubscriber(getView().context()));
    }

    public String getPageUrl() {
        // Locale.US keeps %d as plain ASCII digits whatever the device locale is, and the product
        // id must be an integer type for %d. Name and version go through String.valueOf, so a null
        // becomes the text "null" instead of throwing, and Uri.encode then escapes them. For
        // example, name "A B" and version "1.0" give firmwarename=A%20B and firmwareversion=1.0.
        return String.format(Locale.US, PAGE_URL, mFirmware.getProductId(), mFirmware.getId(),
                Uri.encode(String.valueOf(mFirmware.getName())), Uri.encode(String.valueOf(mFirmware.getVersion())));
    }

    /**
     * Loads the logged in user, then the application guide page.
     */
    private final class GetLoggedInUserSubscriber extends ErrorReportingSubscriber<User> {

        public GetLoggedInUserSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onFinish();
            Timber.d(e, "An error occurred while retrieving logged in user.");
            // Runs after super.onError and after the loading state is hidden, so the error message
            // replaces the spinner.
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(User user) {
            Timber.d("User [%s] loaded with region [%s].", user, user.getSettings().getRegion());
            mUser = user;
            // The address depends only on the firmware. The page load starts before the loading
            // state is hidden.
            getView().loadWebPage(getPageUrl());
            onFinish();
        }

        private void onFinish() {
            hideLoading();
        }
    }
}
