/*
 * Exposes a SessionRepository by taking a RealmSessionRepository from its provider and returning
 * whatever the module's provideSessionRepository makes of it. Injection sites that ask for the
 * SessionRepository type therefore depend on this factory rather than on the concrete repository.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.data.repository.SessionRepository;
import co.renrorio.directed.directlink.presentation.data.repository.session.RealmSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSessionRepositoryFactory implements Factory<SessionRepository> {
  private final ApplicationModule module;

  /**
   * This provider hands out the concrete RealmSessionRepository, the only input the module method
   * receives besides the module itself.
   */
  private final Provider<RealmSessionRepository> sessionRepositoryProvider;

  public ApplicationModule_ProvideSessionRepositoryFactory(ApplicationModule module, Provider<RealmSessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SessionRepository get() {
    // The concrete repository is requested on every get and passed straight through. This class
    // caches nothing, so the module method runs each time.
    return provideSessionRepository(module, sessionRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideSessionRepositoryFactory create(ApplicationModule module, Provider<RealmSessionRepository> sessionRepositoryProvider) {
    return new ApplicationModule_ProvideSessionRepositoryFactory(module, sessionRepositoryProvider);
  }

  /**
   * This method is static so a caller holding a RealmSessionRepository can obtain the
   * SessionRepository directly. checkNotNullFromProvides throws a NullPointerException if the
   * module returns null.
   */
  public static SessionRepository provideSessionRepository(ApplicationModule instance, RealmSessionRepository sessionRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionRepository(sessionRepository));
  }
}
