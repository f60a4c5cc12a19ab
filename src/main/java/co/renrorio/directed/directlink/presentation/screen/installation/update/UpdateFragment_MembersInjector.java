/*
 * Puts the presenter into UpdateFragment: each injectMembers call takes one presenter from the
 * provider and writes it to the fragment's package-private field.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.update;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateFragment_MembersInjector implements MembersInjector<UpdateFragment> {
  private final Provider<UpdatePresenter> mPresenterProvider;

  public UpdateFragment_MembersInjector(Provider<UpdatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdateFragment> create(Provider<UpdatePresenter> mPresenterProvider) {
      return new UpdateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so it only works from within the same package as UpdateFragment.
   */
  public static void injectMPresenter(UpdateFragment instance, UpdatePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
