/*
 * Sets the presenter field of an InstallationVirtualClusterFragment. injectMembers takes a
 * presenter from the stored Provider and passes it to injectMPresenter, which assigns it straight
 * to the package-visible field. create is a factory around the same constructor. Whether each
 * fragment gets a new presenter or a shared one depends on the Provider it is given.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationVirtualClusterFragment_MembersInjector implements MembersInjector<InstallationVirtualClusterFragment> {
  private final Provider<InstallationVirtualClusterPresenter> mPresenterProvider;

  public InstallationVirtualClusterFragment_MembersInjector(
      Provider<InstallationVirtualClusterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationVirtualClusterFragment> create(
      Provider<InstallationVirtualClusterPresenter> mPresenterProvider) {
    return new InstallationVirtualClusterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationVirtualClusterFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationVirtualClusterFragment instance,
      InstallationVirtualClusterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
