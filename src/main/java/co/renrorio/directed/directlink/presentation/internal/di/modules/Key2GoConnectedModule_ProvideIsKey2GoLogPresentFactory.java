/*
 * Lets the injector read the isKey2GoLogPresent flag from a Key2GoConnectedModule; get() and the
 * static method both return the module's value after a null check.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Key2GoConnectedModule_ProvideIsKey2GoLogPresentFactory implements Factory<Boolean> {
  private final Key2GoConnectedModule module;

  public Key2GoConnectedModule_ProvideIsKey2GoLogPresentFactory(Key2GoConnectedModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsKey2GoLogPresent(module);
  }

  public static Key2GoConnectedModule_ProvideIsKey2GoLogPresentFactory create(Key2GoConnectedModule module) {
    return new Key2GoConnectedModule_ProvideIsKey2GoLogPresentFactory(module);
  }

  public static Boolean provideIsKey2GoLogPresent(Key2GoConnectedModule instance) {
    // The null check can't fire here, since the module returns a boxed primitive, which is true or
    // false and never null.
    return Preconditions.checkNotNullFromProvides(instance.provideIsKey2GoLogPresent());
  }
}
