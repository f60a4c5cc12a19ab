/*
 * Gives the injector the PDF address string held by a PdfViewerModule.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdfViewerModule_ProvidePdfUrlFactory implements Factory<String> {
  private final PdfViewerModule module;

  public PdfViewerModule_ProvidePdfUrlFactory(PdfViewerModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePdfUrl(module);
  }

  public static PdfViewerModule_ProvidePdfUrlFactory create(PdfViewerModule module) {
    return new PdfViewerModule_ProvidePdfUrlFactory(module);
  }

  public static String providePdfUrl(PdfViewerModule instance) {
    // The same string comes back on each call; a null address given to the module throws
    // NullPointerException here, and the string itself is not checked further.
    return Preconditions.checkNotNullFromProvides(instance.providePdfUrl());
  }
}
