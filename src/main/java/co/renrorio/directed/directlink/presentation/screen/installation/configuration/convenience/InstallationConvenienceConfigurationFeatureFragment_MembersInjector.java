/*
 * Fills the fragment's presenter field. injectMembers asks the provider for a presenter on every
 * call and assigns it through injectMPresenter.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationConvenienceConfigurationFeatureFragment_MembersInjector implements MembersInjector<InstallationConvenienceConfigurationFeatureFragment> {
  private final Provider<InstallationConvenienceConfigurationFeaturePresenter> mPresenterProvider;

  public InstallationConvenienceConfigurationFeatureFragment_MembersInjector(Provider<InstallationConvenienceConfigurationFeaturePresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationConvenienceConfigurationFeatureFragment> create(Provider<InstallationConvenienceConfigurationFeaturePresenter> mPresenterProvider) {  
      return new InstallationConvenienceConfigurationFeatureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationConvenienceConfigurationFeatureFragment instance) {  
    // Calls get() once per injection, so the provider's scope decides whether each fragment
    // receives a fresh presenter or a shared one.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationConvenienceConfigurationFeatureFragment instance, InstallationConvenienceConfigurationFeaturePresenter mPresenter) {  
    // Assigns the field directly from this class, which is why the fragment's mPresenter must stay
    // at least package-private.
    instance.mPresenter = mPresenter;
  }
}
