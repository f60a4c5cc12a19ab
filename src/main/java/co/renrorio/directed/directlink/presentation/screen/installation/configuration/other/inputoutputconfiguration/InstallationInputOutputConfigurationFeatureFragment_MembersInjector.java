/*
 * Fills the fragment's injected presenter field. It keeps a presenter provider, and injectMembers
 * takes a presenter from it and writes it straight into the fragment's package-private mPresenter
 * field.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationInputOutputConfigurationFeatureFragment_MembersInjector implements MembersInjector<InstallationInputOutputConfigurationFeatureFragment> {
  private final Provider<InstallationInputOutputConfigurationFeaturePresenter> mPresenterProvider;

  public InstallationInputOutputConfigurationFeatureFragment_MembersInjector(Provider<InstallationInputOutputConfigurationFeaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationInputOutputConfigurationFeatureFragment> create(Provider<InstallationInputOutputConfigurationFeaturePresenter> mPresenterProvider) {
    return new InstallationInputOutputConfigurationFeatureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationInputOutputConfigurationFeatureFragment instance) {
    // Every call asks the provider again, so whether fragments share a presenter depends on how
    // that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationInputOutputConfigurationFeatureFragment instance, InstallationInputOutputConfigurationFeaturePresenter mPresenter) {
    // The direct write works because mPresenter is package-private and this class is in the same
    // package.
    instance.mPresenter = mPresenter;
  }
}
