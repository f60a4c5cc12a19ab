/*
 * Creates PdfViewerPresenter instances. get reads the URL from the provider on each call and
 * passes it to newInstance, which calls the constructor. create only wraps a provider in a new
 * factory.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfViewerPresenter_Factory implements Factory<PdfViewerPresenter> {
  private final Provider<String> pdfUrlProvider;

  public PdfViewerPresenter_Factory(Provider<String> pdfUrlProvider) {
    this.pdfUrlProvider = pdfUrlProvider;
  }

  @Override
  public PdfViewerPresenter get() {
    return newInstance(pdfUrlProvider.get());
  }

  public static PdfViewerPresenter_Factory create(Provider<String> pdfUrlProvider) {
    return new PdfViewerPresenter_Factory(pdfUrlProvider);
  }

  public static PdfViewerPresenter newInstance(String pdfUrl) {
    return new PdfViewerPresenter(pdfUrl);
  }
}
