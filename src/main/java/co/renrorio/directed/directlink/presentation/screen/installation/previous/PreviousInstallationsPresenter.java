/*
 * Drives the previous installations screen by running two use cases and reporting their results to
 * the view. On the initializing attach it shows a loading dialog and fetches the list; the list
 * subscriber caches the result, and later attaches redraw from that cache. A click runs the second
 * use case for the chosen id, and its subscriber hands the loaded installation to the view for
 * navigation. Both subscribers hide the loading dialog before reporting success or an error.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.previous;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.api.response.installation.PreviousInstallationResultResponse;
import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.ListPreviousInstallationsUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.LoadPreviousInstallationUseCase;
import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter driving the previous installations logic.
 */
public class PreviousInstallationsPresenter extends LoadDataBasePresenter<PreviousInstallationsView> {

    private final ListPreviousInstallationsUseCase mListPreviousInstallationsUseCase;
    private final LoadPreviousInstallationUseCase mLoadPreviousInstallationUseCase;

    /**
     * Cached copy of the last fetched list. It starts empty, and an empty cache is drawn as the
     * empty view.
     */
    private List<PreviousInstallationResultResponse> mPreviousInstallations;

    @Inject
    public PreviousInstallationsPresenter(ListPreviousInstallationsUseCase listPreviousInstallationsUseCase,
                                          LoadPreviousInstallationUseCase loadPreviousInstallationUseCase) {
        mListPreviousInstallationsUseCase = listPreviousInstallationsUseCase;
        mLoadPreviousInstallationUseCase = loadPreviousInstallationUseCase;
        mPreviousInstallations = Lists.newArrayList();
    }

    @Override
    public void onViewCreated(final PreviousInstallationsView view) {
        super.onViewCreated(view);

        // Only the initializing attach runs the fetch. Any later attach redraws the cached list
        // without executing the use case again.
        if (isInitializing()) {
            showLoading(PreviousInstallationsView.FETCH_FAVORITES_LOADING_TAG);

            Timber.d("Retrieving previous installations.");

            // Fetch all previous installations.
            mListPreviousInstallationsUseCase.execute(onSubscriber(new PreviousInstallationsSubscriber(getView().context())));
        } else {
            updatePreviousInstallations();
        }
    }

    /**
     * Updates the previous installations list view.
     */
    private void updatePreviousInstallations() {
        // An empty list goes to the empty view rather than to the adapter. For example, a fetch
        // that returns zero items ends in showEmptyView.
        if (!mPreviousInstallations.isEmpty()) {
            getView().updatePreviousInstallations(mPreviousInstallations);
        } else {
            getView().showEmptyView();
        }
    }

    /**
     * Callback called when a previous installation is clicked.
     *
     * @param previousInstallation is the clicked previous installation.
     */
    public void onPreviousInstallationClicked(PreviousInstallationResultResponse previousInstallation) {
        // The restore tag lets the fragment pick the restore loading message. Both outcomes of
        // LoadPreviousInstallationSubscriber hide this dialog again.
        getView().showLoading(PreviousInstallationsView.RESTORE_INSTALLATION_LOADING_TAG);
        // The use case is first prepared with the clicked item's id and then executed. The result
        // arrives in LoadPreviousInstallationSubscriber.
        mLoadPreviousInstallationUseCase.prepare(previousInstallation.getId())
                .execute(onSubscriber(new LoadPreviousInstallationSubscriber(getView().context())));
    }

    /**
     * Previous installations subscriber.
     */
    private final class PreviousInstallationsSubscriber extends ErrorReportingSubscriber<List<PreviousInstallationResultResponse>> {

        /**
         * Creates a new error reporting subscriber.
         *
         * @param context is the Android context.
         */
        public PreviousInstallationsSubscriber(final Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            // The base subscriber's error handling runs first. Then the dialog is hidden, the
            // error is logged, and it is shown through the presenter.
            super.onError(e);

            onFinish();

            Timber.e(e, "An error occurred while loading previous installations.");
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(List<PreviousInstallationResultResponse> previousInstallations) {
            // Loading is hidden before anything else in both outcomes, so the dialog closes
            // whether the fetch succeeds or fails.
            onFinish();

            Timber.d("Fetched [%d] previous installations, updating list with them.", previousInstallations.size());

            // The emitted list is copied into a new ArrayList, so the cache is a separate list
            // from the one the use case emitted.
            mPreviousInstallations = Lists.newArrayList(previousInstallations);

            // Update list.
            updatePreviousInstallations();
        }

        /**
         * Called when retrieving the previous installations is done, that is
         * when loading is done.
         */
        private void onFinish() {
            Timber.d("Finished loading previous installations.");

            // No more loading.
            hideLoading();
        }
    }

    /**
     * Load previous installation subscriber.
     */
    private final class LoadPreviousInstallationSubscriber extends ErrorReportingSubscriber<Installation> {

        /**
         * Creates a new error reporting subscriber.
         *
         * @param context is the Android context.
         */
        public LoadPreviousInstallationSubscriber(final Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // As with the list fetch, the dialog is hidden before the error is logged and shown.
            onFinish();

            Timber.e(e, "An error occurred while loading previous installation.");
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(Installation previousInstallation) {
            // The dialog is closed before the view is told to navigate.
            onFinish();

            Timber.d("Fetched previous installation with id [%d].", previousInstallation.getId());

            // The fragment passes this installation to Installation.copy with its injected one and
            // then opens the installation overview.
            getView().navigateToInstallationOverview(previousInstallation);
        }

        /**
         * Called when retrieving the previous installation is done, that is
         * when loading is done.
         */
        private void onFinish() {
            Timber.d("Finished loading previous installation.");

            // No more loading.
            hideLoading();
        }
    }
}
