/*
 * Builds InstallationVirtualClusterPresenter instances for Dagger by reading both use cases from
 * their providers. Each get call builds a new presenter with whatever the providers return, and
 * newInstance lets callers build one from ready-made dependencies.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster;

import co.renrorio.directed.directlink.presentation.data.interactor.installation.virtualcluster.FetchVirtualClusterDataUseCase;
import co.renrorio.directed.directlink.presentation.data.interactor.installation.virtualcluster.ScanVehicleStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory for the presenter; this class stores no presenter, so any scoping
 * has to come from the component that uses it.
 */
public final class InstallationVirtualClusterPresenter_Factory implements Factory<InstallationVirtualClusterPresenter> {
  private final Provider<FetchVirtualClusterDataUseCase> fetchVirtualClusterDataUseCaseProvider;

  private final Provider<ScanVehicleStatusUseCase> scanVehicleStatusUseCaseProvider;

  public InstallationVirtualClusterPresenter_Factory(
      Provider<FetchVirtualClusterDataUseCase> fetchVirtualClusterDataUseCaseProvider,
      Provider<ScanVehicleStatusUseCase> scanVehicleStatusUseCaseProvider) {
    this.fetchVirtualClusterDataUseCaseProvider = fetchVirtualClusterDataUseCaseProvider;
    this.scanVehicleStatusUseCaseProvider = scanVehicleStatusUseCaseProvider;
  }

  /**
   * Asks each provider for a value on every call, so the use cases are as shared or as new as
   * their providers make them.
   */
  @Override
  public InstallationVirtualClusterPresenter get() {
    return newInstance(fetchVirtualClusterDataUseCaseProvider.get(), scanVehicleStatusUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the two providers; it does the same as calling the constructor.
   */
  public static InstallationVirtualClusterPresenter_Factory create(
      Provider<FetchVirtualClusterDataUseCase> fetchVirtualClusterDataUseCaseProvider,
      Provider<ScanVehicleStatusUseCase> scanVehicleStatusUseCaseProvider) {
    return new InstallationVirtualClusterPresenter_Factory(fetchVirtualClusterDataUseCaseProvider, scanVehicleStatusUseCaseProvider);
  }

  public static InstallationVirtualClusterPresenter newInstance(
      FetchVirtualClusterDataUseCase fetchVirtualClusterDataUseCase,
      ScanVehicleStatusUseCase scanVehicleStatusUseCase) {
    return new InstallationVirtualClusterPresenter(fetchVirtualClusterDataUseCase, scanVehicleStatusUseCase);
  }
}
