/*
 * Fills the fragment's two @Inject fields from providers. injectMembers asks each provider for a
 * value, the presenter first and then the installation, and assigns each one straight to the
 * package-visible field. The static helpers let a single field be set without an injector
 * instance.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.transmission;

import co.renrorio.directed.directlink.presentation.data.model.installation.Installation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleTransmissionFragment_MembersInjector implements MembersInjector<VehicleTransmissionFragment> {
  private final Provider<VehicleTransmissionPresenter> mPresenterProvider;

  private final Provider<Installation> mInstallationProvider;

  public VehicleTransmissionFragment_MembersInjector(
      Provider<VehicleTransmissionPresenter> mPresenterProvider,
      Provider<Installation> mInstallationProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInstallationProvider = mInstallationProvider;
  }

  public static MembersInjector<VehicleTransmissionFragment> create(
      Provider<VehicleTransmissionPresenter> mPresenterProvider,
      Provider<Installation> mInstallationProvider) {
      return new VehicleTransmissionFragment_MembersInjector(mPresenterProvider, mInstallationProvider);
  }

  @Override
  public void injectMembers(VehicleTransmissionFragment instance) {
    // Every injectMembers call takes new values from the providers; whether these are new objects
    // depends on each provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMInstallation(instance, mInstallationProvider.get());
  }

  public static void injectMPresenter(
      VehicleTransmissionFragment instance, VehicleTransmissionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMInstallation(
      VehicleTransmissionFragment instance, Installation mInstallation) {
    instance.mInstallation = mInstallation;
  }
}
