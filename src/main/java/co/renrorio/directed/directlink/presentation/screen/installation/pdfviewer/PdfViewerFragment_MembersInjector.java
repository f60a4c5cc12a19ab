/*
 * Sets the fragment's presenter field. injectMembers asks the provider for a presenter on each
 * call and stores it through the static injectMPresenter. That setter can also be called on its
 * own to assign a given presenter directly.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfViewerFragment_MembersInjector implements MembersInjector<PdfViewerFragment> {
  private final Provider<PdfViewerPresenter> mPresenterProvider;

  public PdfViewerFragment_MembersInjector(Provider<PdfViewerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PdfViewerFragment> create(
      Provider<PdfViewerPresenter> mPresenterProvider) {
    return new PdfViewerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PdfViewerFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PdfViewerFragment instance, PdfViewerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
