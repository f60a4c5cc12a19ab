/*
 * Fills the two use-case fields of an ActivitySettings from Dagger providers. The constructor and
 * create only store the providers. Each injectMembers call asks both providers for a value, the
 * logged-in-user one first and then the logout one, and passes each value to a static setter. The
 * setters write the fields directly, so those fields on ActivitySettings cannot be private. Each
 * setter can also be called on its own to set one field.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings;

import co.renrorio.directed.directlink.presentation.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformLogoutUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitySettings_MembersInjector implements MembersInjector<ActivitySettings> {
  private final Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider;

  private final Provider<PerformLogoutUseCase> mLogoutUseCaseProvider;

  public ActivitySettings_MembersInjector(
      Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
      Provider<PerformLogoutUseCase> mLogoutUseCaseProvider) {
    this.mGetLoggedInUserUseCaseProvider = mGetLoggedInUserUseCaseProvider;
    this.mLogoutUseCaseProvider = mLogoutUseCaseProvider;
  }

  public static MembersInjector<ActivitySettings> create(
      Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
      Provider<PerformLogoutUseCase> mLogoutUseCaseProvider) {
    return new ActivitySettings_MembersInjector(mGetLoggedInUserUseCaseProvider, mLogoutUseCaseProvider);
  }

  @Override
  public void injectMembers(ActivitySettings instance) {
    // Each call asks the provider again; whether it returns a new use case or a shared one depends
    // on the provider.
    injectMGetLoggedInUserUseCase(instance, mGetLoggedInUserUseCaseProvider.get());
    injectMLogoutUseCase(instance, mLogoutUseCaseProvider.get());
  }

  public static void injectMGetLoggedInUserUseCase(ActivitySettings instance,
      GetLoggedInUserUseCase mGetLoggedInUserUseCase) {
    instance.mGetLoggedInUserUseCase = mGetLoggedInUserUseCase;
  }

  public static void injectMLogoutUseCase(ActivitySettings instance,
      PerformLogoutUseCase mLogoutUseCase) {
    instance.mLogoutUseCase = mLogoutUseCase;
  }
}
