/*
 * Shows the guides website in a web view and lets the presenter drive it. The fragment is injected
 * in onCreate. In onViewCreated it configures the web view before asking the presenter to load the
 * first page, and it reports each finished page URL back to the presenter. The presenter can
 * answer by running JavaScript in the page, and back presses step back through the web view's
 * history first.
 */
package co.renrorio.directed.directlink.presentation.screen.other.guides;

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

public class GuidesFragment extends LoadDataBaseFragment<GuidesPresenter> implements GuidesView, OnBackPressedListener {

    private static final String MIME_TYPE_PDF = "application/pdf";

    @Inject
    GuidesPresenter mPresenter;

    @BindView(R.id.guides_web_view)
    WebView mWebView;

    public GuidesFragment() {
        // The fragment instance, with its injected presenter, survives configuration changes
        // instead of being recreated.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens here so mPresenter is set before onViewCreated uses it.
        getComponent(OtherComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guides, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Configured before the presenter is told the view exists, so the client and settings
        // already apply to the first page it loads.
        configureWebView(mWebView);
        mPresenter.onViewCreated(this);
    }

    private void configureWebView(WebView webView) {
        configureWebViewSettings(webView);
        configureWebViewClient(webView);
    }

    private void configureWebViewSettings(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
    }

    private void configureWebViewClient(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Fires for every page, including a redirect to the login page, which the
                // presenter detects from the URL.
                mPresenter.onPageFinishedLoading(Uri.parse(url));
            }
        });

        // PDF downloads are shown through an online viewer instead of being downloaded
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (mimetype.equals(MIME_TYPE_PDF) && (url != null && !url.isEmpty())) {
                // The file URL is percent-encoded so its own query characters stay inside the
                // viewer's url parameter; other download types, or a PDF with no URL, are ignored.
                webView.loadUrl("https://docs.google.com/viewer?embedded=true&url=" + Uri.encode(url));
            }
        });
    }

    @Override
    protected GuidesPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onBackPressed() {
        if (!mWebView.canGoBack()) {
            // Returning false tells the caller the back press was not consumed, so normal back
            // handling goes ahead.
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
    public void executeJavascript(String javascript) {
        // The null callback discards whatever the script returns.
        mWebView.evaluateJavascript(javascript, null);
    }

}
