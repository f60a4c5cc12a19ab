/*
 * Shows the PDF in a WebView. The fragment is injected in onCreate, then its layout is inflated
 * and the WebView settings are applied. Finally the presenter is told the view exists, and it
 * calls back openPdfByBrowser with the viewer address, which the WebView loads.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.PdfViewerComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;

import javax.inject.Inject;

/**
 * Fragment displaying PDF file with Google Docs online viewer.
 */
public class PdfViewerFragment extends BaseFragment<PdfViewerPresenter> implements PdfViewerView {

    @Inject
    PdfViewerPresenter mPresenter;

    @BindView(R.id.pdf_viewer_webview)
    WebView mWebView;

    public PdfViewerFragment() {
        // Retaining the instance keeps this fragment and its injected presenter across
        // configuration changes instead of rebuilding them.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs here, before any view exists, so mPresenter is already set when
        // onViewCreated uses it.
        getComponent(PdfViewerComponent.class)
            .inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pdf_viewer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Settings are applied before the presenter is notified, because the presenter responds at
        // once with a URL to load. This way the first load already runs with JavaScript and DOM
        // storage enabled.
        configureWebViewSettings(mWebView.getSettings());

        mPresenter.onViewCreated(this);
    }

    private void configureWebViewSettings(final WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }

    @Override
    protected PdfViewerPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void openPdfByBrowser(final String url) {
        mWebView.loadUrl(url);
    }
}
