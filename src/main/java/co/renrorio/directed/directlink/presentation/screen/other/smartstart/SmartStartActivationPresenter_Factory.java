/*
 * Dagger factory for SmartStartActivationPresenter. get() takes a GetLoggedInUserUseCase from its
 * provider and passes it to the constructor through newInstance. newInstance also lets other
 * generated code build the presenter from a use case it already holds.
 */
package co.renrorio.directed.directlink.presentation.screen.other.smartstart;

import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartStartActivationPresenter_Factory implements Factory<SmartStartActivationPresenter> {
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  public SmartStartActivationPresenter_Factory(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider) {
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
  }

  @Override
  public SmartStartActivationPresenter get() {
    // The provider is queried on each call, so how long the use case lives depends on how its
    // binding is scoped.
    return newInstance(getLoggedInUserUseCaseProvider.get());
  }

  public static SmartStartActivationPresenter_Factory create(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider) {
    return new SmartStartActivationPresenter_Factory(getLoggedInUserUseCaseProvider);
  }

  public static SmartStartActivationPresenter newInstance(
      GetLoggedInUserUseCase getLoggedInUserUseCase) {
    return new SmartStartActivationPresenter(getLoggedInUserUseCase);
  }
}
