/*
 * Fills the @Inject field mPresenter of InstallationOtherFeaturesSelectorFragment for Dagger,
 * asking its provider for a presenter on each injectMembers call.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationOtherFeaturesSelectorFragment_MembersInjector implements MembersInjector<InstallationOtherFeaturesSelectorFragment> {
  private final Provider<InstallationOtherFeaturesSelectorPresenter> mPresenterProvider;

  public InstallationOtherFeaturesSelectorFragment_MembersInjector(Provider<InstallationOtherFeaturesSelectorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationOtherFeaturesSelectorFragment> create(Provider<InstallationOtherFeaturesSelectorPresenter> mPresenterProvider) {
    return new InstallationOtherFeaturesSelectorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationOtherFeaturesSelectorFragment instance) {
    // The provider decides whether each call yields a new presenter or a shared one;
    // InstallationOtherFeaturesSelectorPresenter_Factory, for example, builds a new one on every
    // call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      InstallationOtherFeaturesSelectorFragment instance,
      InstallationOtherFeaturesSelectorPresenter mPresenter) {
    // A plain field write, possible because mPresenter is package-private and this class sits in
    // the same package.
    instance.mPresenter = mPresenter;
  }
}
