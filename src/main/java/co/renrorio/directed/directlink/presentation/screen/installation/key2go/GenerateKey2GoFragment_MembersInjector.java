/*
 * Assigns the fragment's mPresenter from a provider. injectMembers resolves the provider once per
 * call and sets the field through the static injectMPresenter, which also replaces any value
 * already there.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenerateKey2GoFragment_MembersInjector
    implements MembersInjector<GenerateKey2GoFragment> {
  private final Provider<GenerateKey2GoPresenter> mPresenterProvider;

  public GenerateKey2GoFragment_MembersInjector(
      Provider<GenerateKey2GoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GenerateKey2GoFragment> create(
      Provider<GenerateKey2GoPresenter> mPresenterProvider) {
    return new GenerateKey2GoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GenerateKey2GoFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      GenerateKey2GoFragment instance, GenerateKey2GoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
