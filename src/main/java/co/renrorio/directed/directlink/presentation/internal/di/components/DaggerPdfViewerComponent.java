/*
 * Builds the small graph for the PDF viewer fragment: a URL string from PdfViewerModule feeds a
 * PdfViewerPresenter, which inject stores in the fragment. build requires both a PdfViewerModule
 * and an ApplicationComponent, and the URL and the presenter are each produced once per component
 * and then reused.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.PdfViewerModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.PdfViewerModule_ProvidePdfUrlFactory;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes only builder(); the private PdfViewerComponentImpl holds the providers and performs
 * injection.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPdfViewerComponent {
  private DaggerPdfViewerComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PdfViewerModule pdfViewerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Null is rejected at once with a NullPointerException; the stored module is the only source
     * of the PDF URL.
     */
    public Builder pdfViewerModule(PdfViewerModule pdfViewerModule) {
      this.pdfViewerModule = Preconditions.checkNotNull(pdfViewerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws an IllegalStateException naming the missing type if pdfViewerModule or
     * applicationComponent was never set.
     */
    public PdfViewerComponent build() {
      Preconditions.checkBuilderRequirement(pdfViewerModule, PdfViewerModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new PdfViewerComponentImpl(pdfViewerModule, applicationComponent);
    }
  }

  private static final class PdfViewerComponentImpl implements PdfViewerComponent {
    private final PdfViewerComponentImpl pdfViewerComponentImpl = this;

    private Provider<String> providePdfUrlProvider;

    private Provider<PdfViewerPresenter> pdfViewerPresenterProvider;

    private PdfViewerComponentImpl(PdfViewerModule pdfViewerModuleParam,
        ApplicationComponent applicationComponentParam) {

      initialize(pdfViewerModuleParam, applicationComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PdfViewerModule pdfViewerModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // The URL is taken from the module on first use and cached; the presenter factory captures
      // this cached provider, so every presenter creation sees the same string.
      this.providePdfUrlProvider = DoubleCheck.provider(PdfViewerModule_ProvidePdfUrlFactory.create(pdfViewerModuleParam));
      this.pdfViewerPresenterProvider = DoubleCheck.provider(PdfViewerPresenter_Factory.create(providePdfUrlProvider));
    }

    @Override
    public void inject(PdfViewerFragment pdfViewerFragment) {
      injectPdfViewerFragment(pdfViewerFragment);
    }

    /**
     * Sets mPresenter to the single cached presenter; a second fragment injected from the same
     * component shares it.
     */
    private PdfViewerFragment injectPdfViewerFragment(PdfViewerFragment instance) {
      PdfViewerFragment_MembersInjector.injectMPresenter(instance, pdfViewerPresenterProvider.get());
      return instance;
    }
  }
}
