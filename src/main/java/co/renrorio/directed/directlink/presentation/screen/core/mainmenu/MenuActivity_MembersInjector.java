/*
 * Resolves the user and session repositories from their providers and assigns them to the menu
 * activity's fields, user repository first. Every injectMembers call asks both providers again
 * rather than reusing earlier values.
 */
package co.renrorio.directed.directlink.presentation.screen.core.mainmenu;

import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;
import co.renrorio.directed.directlink.presentation.data.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public MenuActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static MembersInjector<MenuActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new MenuActivity_MembersInjector(userRepositoryProvider, sessionRepositoryProvider);
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSessionRepository(instance, sessionRepositoryProvider.get());
  }

  /**
   * Lets a caller set one field without building an injector; a null argument is simply stored as
   * null.
   */
  public static void injectUserRepository(MenuActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectSessionRepository(MenuActivity instance,
      SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }
}
