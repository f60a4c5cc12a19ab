/*
 * Loads the direct wire entries for one vehicle once, caches them, and drives a DirectWireView
 * with them. onViewCreated shows loading, sets the title from the vehicle, and starts the use case
 * only while no list is cached. The GetDirectWires subscriber stores the result and fills the
 * view, and resume refills the view from the cache. Expand and image clicks from the view look up
 * or pass through entries and send single updates back.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.api.response.other.DirectWireResponse;
import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.other.GetDirectWireUseCase;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.ixsafen.voxxware.directLink.data.database.models.Vehicle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class DirectWirePresenter extends LoadDataBasePresenter<DirectWireView> {

    private final Vehicle mVehicle;

    private GetDirectWireUseCase mGetDirectWireUseCase;

    /**
     * Null until the first successful load; the null check in onViewCreated is what stops a
     * reattached view from fetching again.
     */
    private List<DirectWireResponse> mDirectWireResponses;

    @Inject
    public DirectWirePresenter(
            GetDirectWireUseCase getDirectWireUseCase,
            Vehicle vehicle
    ) {
        mGetDirectWireUseCase = getDirectWireUseCase;
        mVehicle = vehicle;
    }

    @Override
    public void onViewCreated(DirectWireView view) {
        super.onViewCreated(view);
        showLoading("");

        // Set on every view creation, since a new view starts without the title even when entries
        // are already cached.
        getView().setListTitle(mVehicle.getDisplayName());

        if (mDirectWireResponses == null) {
            mGetDirectWireUseCase.execute(onSubscriber(new GetDirectWires(getView().context())));
        }
    }

    @Override
    public void resume() {
        super.resume();

        updateDirectWireView();
    }

    private void updateDirectWireView() {
        if (mDirectWireResponses != null) {
            getView().fillDirectWireView(mDirectWireResponses);
            hideLoading();
        }
    }

    void onDirectWireExpand(DirectWireResponse directWireResponse) {
        // Equality decides the match: the stored element at indexOf is the one flipped, so the
        // cached list keeps the new state and a later resume refills the view with it.
        if (mDirectWireResponses.contains(directWireResponse)) {
            DirectWireResponse currentdirectWireResponse = mDirectWireResponses.get(mDirectWireResponses.indexOf(directWireResponse));
            currentdirectWireResponse.setVisibility(!currentdirectWireResponse.isVisibile());

            getView().updateSingleElement(currentdirectWireResponse);
        }
    }

    void onFullScreenImageClicked(DirectWireResponse directWireResponse) {
        Timber.d("Clicked on full screen image for [%s].", directWireResponse.getImageUri());

        getView().displayFullScreenImage(directWireResponse.getImageUri());
        hideLoading();
    }

    private final class GetDirectWires extends ErrorReportingSubscriber<List<DirectWireResponse>> {

        public GetDirectWires(Context context) { super(context); }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            onFinish();

            Timber.e(exception, "An error occurred while loading direct wire responses.");

            DirectWirePresenter.this.showErrorMessage(new DefaultErrorBundle((Exception) exception));
        }

        @Override
        public void onNext(List<DirectWireResponse> directWireResponses) {
            // Copied into a new ArrayList, so later changes to the passed list do not alter the
            // cache.
            mDirectWireResponses = new ArrayList<>(directWireResponses);
            updateDirectWireView();
            onFinish();

            Timber.d("Fetched [%d] direct wire responses.", directWireResponses.size());
        }

        /**
         * Both the error path and the success path end here, so the spinner is dismissed either
         * way.
         */
        private void onFinish() {
            Timber.d("Finished loading direct wire responses.");

            DirectWirePresenter.this.hideLoading();
        }
    }

}
