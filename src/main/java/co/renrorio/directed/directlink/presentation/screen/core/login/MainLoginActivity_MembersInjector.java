/*
 * Holds one Provider for each dependency of the login activity and writes a value from each into
 * the activity's matching field. injectMembers calls the four static inject methods in a fixed
 * order: login use case, forgot-password use case, session repository, then user repository. The
 * static methods can also be called one at a time to set a single field. The injector keeps
 * nothing but the providers, so one instance can fill any number of activities.
 */
package co.renrorio.directed.directlink.presentation.screen.core.login;

import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformForgotPassUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.core.PerformLoginUseCase;
import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainLoginActivity_MembersInjector implements MembersInjector<MainLoginActivity> {
  private final Provider<PerformLoginUseCase> myPerformLoginUseCaseProvider;

  private final Provider<PerformForgotPassUseCase> myPerformForgotPassUseCaseProvider;

  private final Provider<SessionRepository> mSessionRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public MainLoginActivity_MembersInjector(
      Provider<PerformLoginUseCase> myPerformLoginUseCaseProvider,
      Provider<PerformForgotPassUseCase> myPerformForgotPassUseCaseProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.myPerformLoginUseCaseProvider = myPerformLoginUseCaseProvider;
    this.myPerformForgotPassUseCaseProvider = myPerformForgotPassUseCaseProvider;
    this.mSessionRepositoryProvider = mSessionRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<MainLoginActivity> create(
      Provider<PerformLoginUseCase> myPerformLoginUseCaseProvider,
      Provider<PerformForgotPassUseCase> myPerformForgotPassUseCaseProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new MainLoginActivity_MembersInjector(myPerformLoginUseCaseProvider, myPerformForgotPassUseCaseProvider, mSessionRepositoryProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(MainLoginActivity instance) {
    // Each get() asks the provider for a value at this moment, so whether the activity receives a
    // shared or a fresh instance depends on how that provider is scoped.
    injectMyPerformLoginUseCase(instance, myPerformLoginUseCaseProvider.get());
    injectMyPerformForgotPassUseCase(instance, myPerformForgotPassUseCaseProvider.get());
    injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
  }

  /**
   * A plain field assignment, which only compiles because the activity's field is not private and
   * can be reached from this package.
   */
  public static void injectMyPerformLoginUseCase(MainLoginActivity instance,
      PerformLoginUseCase myPerformLoginUseCase) {
    instance.myPerformLoginUseCase = myPerformLoginUseCase;
  }

  public static void injectMyPerformForgotPassUseCase(MainLoginActivity instance,
      PerformForgotPassUseCase myPerformForgotPassUseCase) {
    instance.myPerformForgotPassUseCase = myPerformForgotPassUseCase;
  }

  public static void injectMSessionRepository(MainLoginActivity instance,
      SessionRepository mSessionRepository) {
    instance.mSessionRepository = mSessionRepository;
  }

  public static void injectMUserRepository(MainLoginActivity instance,
      UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }
}
