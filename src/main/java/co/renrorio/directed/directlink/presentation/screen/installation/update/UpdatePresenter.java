/*
 * Presenter for the update screen. Once the view is created it starts a request for the logged-in
 * user. When that request fails, it hides loading and shows the error through the base presenter.
 * The subscriber class overrides only the failure path, so any other result is handled by
 * ErrorReportingSubscriber.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.update;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.UpdateUserUseCase;
import co.renrorio.directed.directlink.presentation.data.model.user.User;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class UpdatePresenter extends LoadDataBasePresenter<UpdateView> {
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final UpdateUserUseCase mUpdateUserUseCase;
    private User mUser;


    @Inject
    public UpdatePresenter(GetLoggedInUserUseCase getLoggedInUserUseCase, UpdateUserUseCase updateUserUseCase) {
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mUpdateUserUseCase = updateUserUseCase;
    }

    @Override
    public void onViewCreated(UpdateView view) {
        super.onViewCreated(view);
        // super.onViewCreated runs first; the subscriber then gets its context from getView(), the
        // view just passed in.
        mGetLoggedInUserUseCase.execute(new GetLoggedInUserSubscriber(getView().context()));
    }

    /**
     * An inner class, so it can reach the presenter's hideLoading and showErrorMessage.
     */
    private final class GetLoggedInUserSubscriber extends ErrorReportingSubscriber<User> {

        public GetLoggedInUserSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            // The base class reports the error first; then loading is hidden, the error is logged
            // and a DefaultErrorBundle wrapping the failure is passed to showErrorMessage.
            super.onError(e);
            onFinish();
            Timber.d(e, "An error occurred while retrieving logged in user.");
            UpdatePresenter.this.showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        private void onFinish() {
            UpdatePresenter.this.hideLoading();
        }
    }
}
