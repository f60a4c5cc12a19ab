/*
 * Drives the details screen for one firmware picked for one vehicle. On the first view creation it
 * shows loading and starts an asynchronous summary request through the use case. In the same pass
 * it pushes the toolbar title and a list of feature icons built from firmware and vehicle flags.
 * The inner subscriber hides loading, keeps the summary whose description type matches the tag,
 * and pushes it to the view. On later view creations that cached summary is sent again instead of
 * reloading. Click handlers pass the injected vehicle and firmware to view navigation.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.device.GetFirmwareSummaryUseCase;
import co.renrorio.directed.directlink.presentation.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.data.model.device.FirmwareSummary;
import co.renrorio.directed.directlink.presentation.data.model.device.Product;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.model.SupportedFeatureImage;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class SearchSolutionsDetailsPresenter extends LoadDataBasePresenter<SearchSolutionsDetailsView> {

    /**
     * Description type of the summary this screen shows; summaries with any other type in the
     * result are ignored.
     */
    private static final String SOLUTIONS_DESCRIPTION_TAG = "D";
    private final GetFirmwareSummaryUseCase mGetFirmwareSummaryUseCase;
    private final Vehicle mVehicle;
    private final Firmware mFirmware;

    /**
     * Cached summary from the last successful load; it stays null until onNext finds a match, so a
     * view created before then gets no summary.
     */
    private FirmwareSummary mFirmwareSummary;

    @Inject
    public SearchSolutionsDetailsPresenter(Vehicle vehicle, Firmware firmware, GetFirmwareSummaryUseCase getFirmwareSummaryUseCase) {
        mGetFirmwareSummaryUseCase = getFirmwareSummaryUseCase;
        mVehicle = vehicle;
        mFirmware = firmware;
    }

    @Override
    public void onViewCreated(SearchSolutionsDetailsView view) {
        super.onViewCreated(view);

        // isInitializing comes from the base presenter. When it is false no request is made, and
        // only a summary already cached is sent again.
        if (isInitializing()) {
            showLoading("");
            mGetFirmwareSummaryUseCase.prepare(Product.ANY, mFirmware)
                    .execute(onSubscriber(new GetFirmwareSummarySubscriber(getView().context())));
            getView().setToolbarTitle(mFirmware.getName());
            // Building the feature list also sets the harness row's visibility and name on the
            // view, so it has to run while a view is attached.
            getView().setSupportedFeatures(getSupportedFeatures(mFirmware));
        }
        else if (mFirmwareSummary != null) {
            getView().setFirmwareSummary(mFirmwareSummary);
        }
    }

    /**
     * The order of the checks fixes the order of the icons. Example: a 3x-compatible firmware on a
     * vehicle with an OEM remote, a key-to-program count of 1, an after-programming count of 0, an
     * empty harness and no other flags gives [3x OEM, OEM remote, key start 1].
     */
    private List<SupportedFeatureImage> getSupportedFeatures(Firmware firmware) {
        List<SupportedFeatureImage> list = new ArrayList<>();

        if (firmware.is3xLockStartCompatible()) {
            if (mVehicle.hasOemRemoteFunctionality()) {
                list.add(new SupportedFeatureImage(R.drawable.ic_f3xlockstart_oem));
            }
            else {
                list.add(new SupportedFeatureImage(R.drawable.ic_f3xlockstart));
            }
        }

        if (mVehicle.hasOemRemoteFunctionality()) {
            list.add(new SupportedFeatureImage(R.drawable.ic_foem_remote));
        }
        else {
            list.add(new SupportedFeatureImage(R.drawable.ic_foem_remote_no));
        }

        // Counts other than 0 or 1 add no key-start icon.
        if (firmware.getKeyToProgramCount() == 0) {
            list.add(new SupportedFeatureImage(R.drawable.ic_fkeystart_0));
        }
        else if (firmware.getKeyToProgramCount() == 1) {
            list.add(new SupportedFeatureImage(R.drawable.ic_fkeystart_1));
        }

        // Only counts of 1 or 2 add an after-programming icon.
        if (firmware.getKeyAfterProgrammingCount() == 1) {
            list.add(new SupportedFeatureImage(R.drawable.ic_fkey_prog_1));
        }
        else if (firmware.getKeyAfterProgrammingCount() == 2) {
            list.add(new SupportedFeatureImage(R.drawable.ic_fkeyprog_2));
        }

        // An empty harness string hides the harness row. A non-empty one adds its icon and shows
        // its name.
        if (!firmware.getTharness().isEmpty()) {
            list.add(new SupportedFeatureImage(R.drawable.ic_tharness));
            getView().setTharnessVisible(true);
            getView().setTharnessName(mFirmware.getTharness());
        }
        else {
            getView().setTharnessVisible(false);
        }

        if (firmware.isKey2GoCompatible()) {
            list.add(new SupportedFeatureImage(R.drawable.ic_fkey2go));
        }
        if (firmware.isRsrCompatible()) {
            list.add(new SupportedFeatureImage(R.drawable.ic_frsr));
        }
        if (firmware.isRxtCompatible()) {
            list.add(new SupportedFeatureImage(R.drawable.ic_frxt));
        }
        if (firmware.isSmartStartCompatible()) {
            list.add(new SupportedFeatureImage(R.drawable.ic_fsmartstart));
        }

        return list;
    }

    public void onRevisionHistoryClicked() {
        getView().navigateToRevisionHistory(mFirmware);
    }

    void onApplicationGuideClicked() {
        getView().navigateToApplicationGuide(mVehicle, mFirmware);
    }

    void onInstallGuideClicked() {
        // With no guide URL the view shows an error message and does not navigate.
        if (mFirmware.getOriginalInstallGuideUrl() == null) {
            getView().showError(getString(R.string.vehicle_firmware_missing_install_guide_url));
            return;
        }

        getView().navigateToPdfViewer(mFirmware.getOriginalInstallGuideUrl());
    }

    private final class GetFirmwareSummarySubscriber extends ErrorReportingSubscriber<List<FirmwareSummary>> {

        public GetFirmwareSummarySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            // The error path hides loading first, like the success path, so the indicator never
            // stays up after a failure.
            super.onError(e);
            onFinish();
            Timber.e(e, "An error occurred while getting firmware summary models.");
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(List<FirmwareSummary> vehicleSummaries) {
            onFinish();
            Timber.d("Got firmware summary model.");
            for (FirmwareSummary firmwareSummary : vehicleSummaries) {
                if (SOLUTIONS_DESCRIPTION_TAG.equals(firmwareSummary.getDescriptionType())) {
                    mFirmwareSummary = firmwareSummary;
                    getView().setFirmwareSummary(firmwareSummary);
                }
            }
        }

        /**
         * Shared by both outcomes so loading is hidden whether the request succeeds or fails.
         */
        private void onFinish() {
            Timber.d("Finished getting firmware summary models.");
            hideLoading();
        }
    }
}
