/*
 * Holds the PDF URL given at construction. Once a view attaches, it turns the URL into a Google
 * Docs viewer address and asks the view to open it.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;

import android.net.Uri;

import javax.inject.Inject;

@PerActivity
public class PdfViewerPresenter extends BasePresenter<PdfViewerView> {

    public static final String GOOGLE_DOCS_VIEWER_PREFIX = "https://docs.google.com/viewer?embedded=true&url=";
    private String mPdfUrl;

    @Inject
    public PdfViewerPresenter(String pdfUrl) {
        mPdfUrl = pdfUrl;
    }

    @Override
    public void onViewCreated(PdfViewerView view) {
        super.onViewCreated(view);

        // The URL is percent-encoded so it fits as the url query value. For example, a/b c.pdf
        // becomes a%2Fb%20c.pdf after the prefix.
        getView().openPdfByBrowser(GOOGLE_DOCS_VIEWER_PREFIX+Uri.encode(mPdfUrl));
    }
}
