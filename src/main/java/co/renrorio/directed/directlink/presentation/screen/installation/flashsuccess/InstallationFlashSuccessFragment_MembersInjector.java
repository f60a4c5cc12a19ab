/*
 * Dagger members injector that assigns a presenter from its provider to the fragment's
 * package-visible mPresenter field. injectMembers fetches from the provider on each call, and the
 * static injectMPresenter does the plain assignment.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationFlashSuccessFragment_MembersInjector
  implements MembersInjector<InstallationFlashSuccessFragment>
{
  private final Provider<InstallationFlashSuccessPresenter> mPresenterProvider;
  
  public InstallationFlashSuccessFragment_MembersInjector(Provider<InstallationFlashSuccessPresenter> mPresenterProvider)
  {
    this.mPresenterProvider = mPresenterProvider;
  }
  
  public static MembersInjector<InstallationFlashSuccessFragment> create(Provider<InstallationFlashSuccessPresenter> mPresenterProvider)
  {
    return new InstallationFlashSuccessFragment_MembersInjector(mPresenterProvider);
  }
  
  public void injectMembers(InstallationFlashSuccessFragment instance)
  {
    // One get per injection; whether that yields a new instance depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }
  
  public static void injectMPresenter(InstallationFlashSuccessFragment instance, InstallationFlashSuccessPresenter mPresenter)
  {
    instance.mPresenter = mPresenter;
  }
}
