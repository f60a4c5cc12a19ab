/*
 * Shows the SmartStart activation page in a WebView and relays page events to the presenter. After
 * injection in onCreate, onViewCreated configures the WebView and then does one of two things: on
 * a fresh start it asks the presenter to load the page, otherwise it restores the WebView history
 * that onSaveInstanceState stored under STATE_WEB_VIEW. Each finished page load is passed to the
 * presenter, which calls back displayWebPage or executeJavascriptCode. Back presses walk the
 * WebView history before leaving the screen.
 */
package co.renrorio.directed.directlink.presentation.screen.other.smartstart;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.OtherComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.OnBackPressedListener;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import javax.inject.Inject;

public class SmartStartActivationFragment extends LoadDataBaseFragment<SmartStartActivationPresenter>
        implements SmartStartActivationView, OnBackPressedListener {

    private static final String STATE_WEB_VIEW = "stateWebView";

    @BindView(R.id.smart_start_activation_web_view)
    WebView mWebView;

    @Inject
    SmartStartActivationPresenter mPresenter;

    public SmartStartActivationFragment() {
        // The fragment instance is kept across configuration changes, so the injected presenter
        // survives activity recreation.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity must supply an OtherComponent; mPresenter stays null until this
        // line runs.
        getComponent(OtherComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smart_start_activation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configureWebView(mWebView);
        // On a fresh start the presenter loads the page. On recreation the saved WebView state is
        // restored instead, so the page is not loaded a second time.
        if (savedInstanceState == null) {
            mPresenter.onViewCreated(this);
        } else {
            Bundle bundle = savedInstanceState.getBundle(STATE_WEB_VIEW);
            if (bundle != null) {
                mWebView.restoreState(bundle);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle bundle = new Bundle();
        mWebView.saveState(bundle);
        outState.putBundle(STATE_WEB_VIEW, bundle);
    }

    private void configureWebView(WebView webView) {
        configureWebViewSettings(webView);
        configureWebViewClient(webView);
    }

    private void configureWebViewSettings(WebView webView) {
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        // JavaScript must be enabled, or the scripts sent through executeJavascriptCode would not
        // run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    private void configureWebViewClient(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Fires for every page that finishes loading; the presenter itself filters out all
                // URLs except its login page.
                mPresenter.onPageFinishedLoading(Uri.parse(url));
            }
        });
    }

    @Override
    protected SmartStartActivationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false lets the host handle back normally once the WebView has no history left.
        // Returning true marks the press as consumed.
        if (!mWebView.canGoBack()) {
            return false;
        }
        mWebView.goBack();
        return true;
    }

    @Override
    public void displayWebPage(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void executeJavascriptCode(String script) {
        // The null callback means the script's result is discarded.
        mWebView.evaluateJavascript(script, null);
    }
}
