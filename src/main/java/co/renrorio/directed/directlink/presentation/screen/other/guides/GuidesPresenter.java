/*
 * Drives the guides web view and fills in the login form for the signed-in user. When the view is
 * created it loads the guides page. After each page finishes loading it checks whether the URL
 * starts with the login page prefix, and only then fetches the logged-in user. The subscriber
 * receives the user and has the view run a script that writes the escaped username and password
 * into the form fields.
 */
package co.renrorio.directed.directlink.presentation.screen.other.guides;

import android.content.Context;
import android.net.Uri;

import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.model.user.User;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class GuidesPresenter extends LoadDataBasePresenter<GuidesView> {

    public static final String PAGE_URL = "https://guides.example/Resources/Guides";
    public static final String LOGON_PAGE_URL = "https://guides.example/Account/Login?";
    private GetLoggedInUserUseCase mGetLoggedInUserUseCase;

    @Inject
    public GuidesPresenter(GetLoggedInUserUseCase getLoggedInUserUseCase) {
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
    }

    @Override
    public void onViewCreated(GuidesView view) {
        super.onViewCreated(view);
        getView().displayWebPage(PAGE_URL);
    }

    public void onPageFinishedLoading(Uri uri) {
        // A plain prefix test on the full URL: the login URL followed by any query string matches,
        // while the guides page and every other page return here.
        if (!uri.toString().startsWith(LOGON_PAGE_URL)) {
            return;
        }

        GuidesView view = getView();
        if (view != null) {
            Context context = view.context();
            // The error-reporting subscriber needs the context; with no view or no context, the
            // user is not fetched and nothing is filled.
            if (context != null) {
                mGetLoggedInUserUseCase.execute(onSubscriber(new GetLoggedInUserSubscriber(context)));
            }
        }
    }

    private void prefillCredentialsOnWebPage(User user) {
        // The view may be gone by the time the user arrives.
        if (getView() == null) {
            return;
        }

        getView().executeJavascript(generatePrefillCredentialsScript(user));
    }

    private String generatePrefillCredentialsScript(User user) {
        // Each value is escaped before insertion; for example, O'Neil becomes O\'Neil so the quote
        // does not end the literal. A null value reaches format as null and is written as the text
        // null. Elements with these ids must exist in the page, or the script fails there.
        return String.format(
                "document.getElementById('UserLogin').value = '%s'; document.getElementById('Password').value = '%s';",
                escapeForJavascriptString(user.getUsername()),
                escapeForJavascriptString(user.getPassword()));
    }

    // Escapes a value so it can be placed inside a single-quoted JavaScript string literal
    private static String escapeForJavascriptString(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first; doing it later would also double the backslashes added
        // for quotes and line breaks.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    private class GetLoggedInUserSubscriber extends ErrorReportingSubscriber<User> {

        public GetLoggedInUserSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable exception) {
            // After the base class reports the error, the form is simply left unfilled.
            super.onError(exception);
            Timber.e(exception, "An error occurred while retrieving logged in user, will not prefill credentials.");
        }

        @Override
        public void onNext(User element) {
            // Drops a user that arrives after the subscription was cancelled.
            if (isUnsubscribed()) {
                return;
            }

            prefillCredentialsOnWebPage(element);
        }

    }

}
