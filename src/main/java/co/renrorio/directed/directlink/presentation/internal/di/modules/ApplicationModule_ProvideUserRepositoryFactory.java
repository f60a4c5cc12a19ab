/*
 * Exposes a UserRepository by taking a RealmUserRepository from its provider and returning what
 * the module's provideUserRepository yields for it. Code that injects the UserRepository type
 * depends on this factory, not on the concrete Realm class.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.data.repository.UserRepository;
import co.renrorio.directed.directlink.presentation.data.repository.user.RealmUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final ApplicationModule module;

  /**
   * This provider supplies the concrete RealmUserRepository, the single input the module method
   * needs besides the module.
   */
  private final Provider<RealmUserRepository> userRepositoryProvider;

  public ApplicationModule_ProvideUserRepositoryFactory(ApplicationModule module, Provider<RealmUserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // The concrete repository is fetched on every get and passed through unchanged. Nothing is
    // cached, so the module method runs each time.
    return provideUserRepository(module, userRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideUserRepositoryFactory create(ApplicationModule module, Provider<RealmUserRepository> userRepositoryProvider) {
    return new ApplicationModule_ProvideUserRepositoryFactory(module, userRepositoryProvider);
  }

  /**
   * This static variant takes a RealmUserRepository directly. If the module returns null,
   * checkNotNullFromProvides throws a NullPointerException rather than letting null be injected.
   */
  public static UserRepository provideUserRepository(ApplicationModule instance, RealmUserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(userRepository));
  }
}
