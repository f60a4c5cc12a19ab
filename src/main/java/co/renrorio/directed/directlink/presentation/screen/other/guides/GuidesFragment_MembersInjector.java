/*
 * Sets the fragment's presenter field from a provider. injectMembers asks the provider for a
 * presenter on each call and assigns it straight to the package-visible field.
 */
package co.renrorio.directed.directlink.presentation.screen.other.guides;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuidesFragment_MembersInjector implements MembersInjector<GuidesFragment> {
  private final Provider<GuidesPresenter> mPresenterProvider;

  public GuidesFragment_MembersInjector(Provider<GuidesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GuidesFragment> create(
      Provider<GuidesPresenter> mPresenterProvider) {
    return new GuidesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GuidesFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which is why mPresenter in the fragment cannot be private.
   */
  public static void injectMPresenter(GuidesFragment instance, GuidesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
