/*
 * Holds the PDF address a viewer screen opens and binds it as a plain String.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;

import dagger.Provides;

/**
 * Provides the address of the PDF to show.
 */
@dagger.Module
public class PdfViewerModule {
    private final String mPdfUrl;

    public PdfViewerModule(String pdfUrl) {
        mPdfUrl = pdfUrl;
    }

    @Provides
    @PerActivity
    String providePdfUrl() {
        // It is bound without a qualifier, so no other unqualified String can be bound in the same
        // component.
        return mPdfUrl;
    }
}
