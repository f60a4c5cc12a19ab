/*
 * Injects the presenter into InstallationDefaultSelectorFragment. injectMembers takes one
 * presenter from the provider per call and hands it to injectMPresenter, which assigns the field.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationDefaultSelectorFragment_MembersInjector implements MembersInjector<InstallationDefaultSelectorFragment> {
  private final Provider<InstallationDefaultSelectorPresenter> mPresenterProvider;

  public InstallationDefaultSelectorFragment_MembersInjector(Provider<InstallationDefaultSelectorPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationDefaultSelectorFragment> create(Provider<InstallationDefaultSelectorPresenter> mPresenterProvider) {  
      return new InstallationDefaultSelectorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationDefaultSelectorFragment instance) {  
    // The provider's scope decides whether repeated injections share one presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationDefaultSelectorFragment instance, InstallationDefaultSelectorPresenter mPresenter) {  
    // Assigns the field from outside the fragment class, so the fragment's mPresenter field cannot
    // be private.
    instance.mPresenter = mPresenter;
  }
}
