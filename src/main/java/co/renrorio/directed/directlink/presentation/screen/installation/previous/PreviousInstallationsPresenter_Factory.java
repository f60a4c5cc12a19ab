/*
 * Supplies PreviousInstallationsPresenter objects. The two use case providers are held from
 * construction. get asks each provider for a value, list use case first and then load use case,
 * and hands both to newInstance, which calls the presenter constructor in that same order. create
 * is a static way to build the factory, and newInstance can also be used directly with ready use
 * cases.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.previous;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.ListPreviousInstallationsUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.LoadPreviousInstallationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviousInstallationsPresenter_Factory implements Factory<PreviousInstallationsPresenter> {
  private final Provider<ListPreviousInstallationsUseCase> listPreviousInstallationsUseCaseProvider;

  private final Provider<LoadPreviousInstallationUseCase> loadPreviousInstallationUseCaseProvider;

  public PreviousInstallationsPresenter_Factory(Provider<ListPreviousInstallationsUseCase> listPreviousInstallationsUseCaseProvider, Provider<LoadPreviousInstallationUseCase> loadPreviousInstallationUseCaseProvider) {
    this.listPreviousInstallationsUseCaseProvider = listPreviousInstallationsUseCaseProvider;
    this.loadPreviousInstallationUseCaseProvider = loadPreviousInstallationUseCaseProvider;
  }

  @Override
  public PreviousInstallationsPresenter get() {
    // Each call builds a new presenter from whatever the providers return at that time.
    return newInstance(listPreviousInstallationsUseCaseProvider.get(), loadPreviousInstallationUseCaseProvider.get());
  }

  public static PreviousInstallationsPresenter_Factory create(Provider<ListPreviousInstallationsUseCase> listPreviousInstallationsUseCaseProvider, Provider<LoadPreviousInstallationUseCase> loadPreviousInstallationUseCaseProvider) {
    return new PreviousInstallationsPresenter_Factory(listPreviousInstallationsUseCaseProvider, loadPreviousInstallationUseCaseProvider);
  }

  public static PreviousInstallationsPresenter newInstance(
      ListPreviousInstallationsUseCase listPreviousInstallationsUseCase,
      LoadPreviousInstallationUseCase loadPreviousInstallationUseCase) {
    return new PreviousInstallationsPresenter(listPreviousInstallationsUseCase, loadPreviousInstallationUseCase);
  }
}
