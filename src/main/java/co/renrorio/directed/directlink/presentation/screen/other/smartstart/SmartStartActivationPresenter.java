/*
 * Drives the SmartStart activation page. When the view is created it asks the view to load the
 * login page. When that exact URL finishes loading, it fetches the logged-in user, and
 * GetLoggedInUserSubscriber's onNext has the view run a script. That script fills the username and
 * password fields and clicks the login button. If fetching the user fails, the error is logged and
 * the form is left empty.
 */
package co.renrorio.directed.directlink.presentation.screen.other.smartstart;

import android.content.Context;
import android.net.Uri;

import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.model.user.User;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

@PerActivity
public class SmartStartActivationPresenter extends LoadDataBasePresenter<SmartStartActivationView> {

    private static final String PAGE_URL = "https://activation.example/Account/Login?ReturnUrl=/SmartStart/InstallSmartStart";

    private GetLoggedInUserUseCase mGetLoggedInUserUseCase;

    @Inject
    SmartStartActivationPresenter(GetLoggedInUserUseCase getLoggedInUserUseCase) {
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
    }

    @Override
    public void onViewCreated(SmartStartActivationView view) {
        super.onViewCreated(view);
        getView().displayWebPage(PAGE_URL);
    }

    public void onPageFinishedLoading(Uri uri) {
        // This is an exact string match against PAGE_URL. Any other URL is ignored, even one that
        // differs only by a trailing slash or an extra query parameter.
        if (!uri.toString().equals(PAGE_URL)) {
            return;
        }
        SmartStartActivationView view = getView();
        if (view != null) {
            Context context = view.context();
            if (context != null) {
                // Nothing happens when the view or its context is gone. The subscriber passes
                // through the base class's onSubscriber before the use case runs it.
                mGetLoggedInUserUseCase.execute(onSubscriber(new GetLoggedInUserSubscriber(context)));
            }
        }
    }

    private void prefillCredentialsOnWebPage(User user) {
        // The view may have detached while the user was being fetched.
        if (getView() == null) {
            return;
        }
        getView().executeJavascriptCode(generatePrefillCredentialsScript(user));
    }

    // Credentials are quoted as JavaScript string literals so quotes in them cannot break the script
    private String generatePrefillCredentialsScript(User user) {
        // For example, with username a and password b, the script sets UserLogin to "a" and
        // Password to "b", then clicks bnLogin.
        return String.format(
                "document.getElementById('UserLogin').value = %s; document.getElementById('Password').value = %s;document.getElementById('bnLogin').click()",
                JSONObject.quote(user.getUsername()), JSONObject.quote(user.getPassword()));
    }

    private class GetLoggedInUserSubscriber extends ErrorReportingSubscriber<User> {

        public GetLoggedInUserSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            Timber.e(exception, "An error occurred while retrieving logged in user, will not prefill credentials.");
        }

        @Override
        public void onNext(User element) {
            // A result that arrives after unsubscription is dropped, so no script is sent to a
            // view that is going away.
            if (isUnsubscribed()) {
                return;
            }
            prefillCredentialsOnWebPage(element);
        }
    }
}
