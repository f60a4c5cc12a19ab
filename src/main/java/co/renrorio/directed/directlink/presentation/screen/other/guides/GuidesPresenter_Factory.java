/*
 * Dagger factory for the presenter. get asks the provider for a use case and passes it to
 * newInstance, which calls the injected constructor, while create just wraps the provider. Nothing
 * is cached here, so each get call builds a new presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.other.guides;

import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuidesPresenter_Factory implements Factory<GuidesPresenter> {
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  public GuidesPresenter_Factory(Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider) {
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
  }

  @Override
  public GuidesPresenter get() {
    return newInstance(getLoggedInUserUseCaseProvider.get());
  }

  public static GuidesPresenter_Factory create(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider) {
    return new GuidesPresenter_Factory(getLoggedInUserUseCaseProvider);
  }

  public static GuidesPresenter newInstance(GetLoggedInUserUseCase getLoggedInUserUseCase) {
    return new GuidesPresenter(getLoggedInUserUseCase);
  }
}
