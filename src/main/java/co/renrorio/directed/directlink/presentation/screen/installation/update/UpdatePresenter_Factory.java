/*
 * Builds UpdatePresenter from two providers of use cases. The code can hold the factory and call
 * get, or call newInstance with instances it already has.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.update;

import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.UpdateUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePresenter_Factory implements Factory<UpdatePresenter> {
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;
  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  public UpdatePresenter_Factory(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider) {
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
  }

  @Override
  public UpdatePresenter get() {
    // Takes a value from each provider on every call, so whether the use cases are shared depends
    // on how each provider is scoped.
    return newInstance(
        getLoggedInUserUseCaseProvider.get(), updateUserUseCaseProvider.get());
  }

  public static UpdatePresenter_Factory create(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider) {
    return new UpdatePresenter_Factory(
        getLoggedInUserUseCaseProvider, updateUserUseCaseProvider);
  }

  /**
   * Builds a presenter without providers, for callers that already hold both use cases.
   */
  public static UpdatePresenter newInstance(
      GetLoggedInUserUseCase getLoggedInUserUseCase, UpdateUserUseCase updateUserUseCase) {
    return new UpdatePresenter(getLoggedInUserUseCase, updateUserUseCase);
  }
}
