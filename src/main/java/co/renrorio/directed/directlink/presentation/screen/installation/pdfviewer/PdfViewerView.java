package co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer;

import co.renrorio.directed.directlink.presentation.view.View;

/**
 * The presenter passes a complete viewer URL, not the bare PDF address.
 */
public interface PdfViewerView extends View {

    /**
     * Opens a PDF file through the given viewer URL.
     *
     * @param url is the Google Viewer URL.
     */
    void openPdfByBrowser(String url);
}
