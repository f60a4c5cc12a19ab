/*
 * Loads the remote brands for the installation's system type, adds a "No Remote" entry to the list
 * and hands the list to the view. It also records the user's choice on the injected Installation
 * before telling the view where to go. The brand list is cached in mBrands, so a later attach
 * shows it again instead of loading again. The asynchronous load runs through a private
 * subscriber, which hides the loading indicator before it reports either the result or the error.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotebrands;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.GetRemoteBrandsUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.google.common.collect.Lists;
import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class InstallationRemoteBrandsPresenter extends LoadDataBasePresenter<InstallationRemoteBrandsView> {

    private final GetRemoteBrandsUseCase mGetRemoteBrandsUseCase;
    private final Installation mInstallation;
    private final Vehicle mVehicle;

    /**
     * Holds the list last shown, including the appended "No Remote" entry; it is replaced, not
     * mutated, on each successful load.
     */
    private List<RemoteBrand> mBrands;

    @Inject
    public InstallationRemoteBrandsPresenter(GetRemoteBrandsUseCase getRemoteBrandsUseCase,
                                             Installation installation,
                                             Vehicle vehicle) {
        mGetRemoteBrandsUseCase = getRemoteBrandsUseCase;
        mInstallation = installation;
        mVehicle = vehicle;
        // Starting with an empty list makes a re-attach before any successful load show the empty
        // view instead of failing on null.
        mBrands = Lists.newArrayList();
    }

    @Override
    public void onViewCreated(InstallationRemoteBrandsView view) {
        super.onViewCreated(view);
        // A load runs only while the base presenter reports initialization; other calls reuse
        // mBrands.
        if (isInitializing()) {
            showLoading("");
            mGetRemoteBrandsUseCase
                    .prepare(mInstallation.getSystemType())
                    .execute(onSubscriber(new GetRemoteBrandsSubscriber(getView().context())));
        } else {
            // After a successful load mBrands always holds at least the "No Remote" entry, so this
            // path shows the list rather than the empty view.
            updateRemoteBrands();
        }
    }

    public void onRemoteBrandClicked(RemoteBrand remoteBrand) {
        Timber.d("User selected remote brand [%s].", remoteBrand);
        goToRemoteSelection(remoteBrand);
    }


    private void goToRemoteSelection(RemoteBrand remoteBrand){
       // The brand is stored on the shared Installation first, because the view's navigation
       // passes no brand of its own.
       mInstallation.setRemoteBrand(remoteBrand);
       getView().navigateToRemoteSelection(mInstallation, mVehicle);
    }

    private void updateRemoteBrands() {
        if (!mBrands.isEmpty()) {
            getView().updateRemoteBrands(mBrands);
        } else {
            getView().showEmptyView();
        }
    }

    public void noRemoteClicked(){
        // Both the brand and any remote chosen earlier are cleared, so the overview does not keep
        // a remote from a brand that is no longer selected.
        mInstallation.setRemoteBrand(null);
        mInstallation.setRemote(null);
        getView().navigateToEditConfiguration(mInstallation, mVehicle);
    }

    private final class GetRemoteBrandsSubscriber extends ErrorReportingSubscriber<List<RemoteBrand>> {
        public GetRemoteBrandsSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            // Hides the loading indicator before the error message is shown.
            onFinish();
            Timber.e(exception, "An error occurred while loading remote brands.");
            showErrorMessage(new DefaultErrorBundle((Exception) exception));
        }

        @Override
        public void onNext(List<RemoteBrand> remoteBrands) {
            onFinish();
            Timber.d("Fetched [%d] remote brands, updating list with them.", remoteBrands.size());
            // Copying the emitted list lets the next line append to it without changing the list
            // the use case delivered.
            mBrands = Lists.newArrayList(remoteBrands);
            // The product line id of -1 is what the fragment checks to tell this entry apart. For
            // example, three fetched brands produce four rows, with "No Remote" last.
            RemoteBrand noRemoteBrand = new RemoteBrand("No Remote", -1, "");
            mBrands.add(noRemoteBrand);
            updateRemoteBrands();
        }

        private void onFinish() {
            Timber.d("Finished loading remote brands.");
            hideLoading();
        }
    }
}
